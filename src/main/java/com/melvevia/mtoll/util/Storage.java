package com.melvevia.mtoll.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's local key-value storage: the default shared preferences of the context it is made
 * with, the same store that MtollPreferences uses.
 */
public class Storage {

    private final SharedPreferences preferences;

    public Storage(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
