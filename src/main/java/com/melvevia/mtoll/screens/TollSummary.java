/*
 * Shows the activity_toll_summary layout on top of the shared AppBaseActivity setup, with no state
 * of its own.
 */
package com.melvevia.mtoll.screens;

import android.os.Bundle;

import com.melvevia.mtoll.R;

public class TollSummary extends AppBaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toll_summary);
    }
}
