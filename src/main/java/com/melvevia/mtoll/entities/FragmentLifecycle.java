/*
 * Declares pause and resume callbacks; implementers must provide both.
 */
package com.melvevia.mtoll.entities;

public interface FragmentLifecycle {

    public void onPauseFragment();

    public void onResumeFragment();
}
