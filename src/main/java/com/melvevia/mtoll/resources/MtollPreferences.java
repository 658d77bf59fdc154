/*
 * Static helpers that read and write single values in the app's default SharedPreferences file,
 * with one loader and one savePreferences overload per type. Loaders return a fixed default when
 * the key is absent: "", false, 0, 0f, 0L, or null for a string set. Savers commit each value on
 * its own, writing it before they return and ignoring the success result. Loaders trim the key but
 * savers store it unchanged, so a value saved under a key with outer spaces is not found by any
 * loader.
 */
package com.melvevia.mtoll.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Set;

public class MtollPreferences {

    /**
     * get String Preferences
     */
    public static String loadStringPreferences(String strKey, Context mContext) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        // A key stored with a different type makes getString throw ClassCastException rather than
        // return the default.
        return sp.getString(strKey.trim(), "");
    }

    /**
     * get Boolean Preferences
     */
    public static boolean loadBooleanPreferences(String strKey, Context mContext) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sp.getBoolean(strKey.trim(), false);
    }

    /**
     * get Integer Preferences
     */
    public static int loadIntPreferences(String strKey, Context mContext) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Zero doubles as the unset value, so a stored 0 and a missing key look the same to
        // callers.
        return sp.getInt(strKey.trim(), 0);
    }

    /**
     * get Float Preferences
     */
    public static float loadFloatPreferences(String strKey, Context mContext) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sp.getFloat(strKey.trim(), 0);
    }

    /**
     * get Long Preferences
     */
    public static long loadLongPreferences(String strKey, Context mContext) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sp.getLong(strKey.trim(), 0L);
    }

    /**
     * get StringSet Preferences
     */
    @SuppressLint("NewApi")
    public static Set<String> loadStringSetPreferences(String strKey, Context mContext) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Returns null, not an empty set, when the key is missing, so callers must check for null
        // before iterating.
        return sp.getStringSet(strKey.trim(), null);
    }

    /**
     * set Boolean preferences
     */
    public static void savePreferences(String key, boolean value, Context mContext) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(key, value);
        // commit writes synchronously on the calling thread. Each call opens its own editor, so
        // saving several values means several separate writes.
        edit.commit();
    }

    /**
     * set String preferences
     */
    public static void savePreferences(String key, String value, Context mContext) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor edit = sp.edit();
        // Passing null as value removes the key, so a later loadStringPreferences returns the
        // empty string.
        edit.putString(key, value);
        edit.commit();
    }

    /**
     * set Integer preferences
     */
    public static void savePreferences(String key, int value, Context mContext) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(key, value);
        edit.commit();
    }

    /**
     * set Float preferences
     */
    public static void savePreferences(String key, float value, Context mContext) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor edit = sp.edit();
        edit.putFloat(key, value);
        edit.commit();
    }

    /**
     * set Long preferences
     */
    public static void savePreferences(String key, long value, Context mContext) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor edit = sp.edit();
        edit.putLong(key, value);
        edit.commit();
    }

    /**
     * set StringSet preferences
     */
    @SuppressLint("NewApi")
    public static void savePreferences(String key, Set<String> value, Context mContext) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor edit = sp.edit();
        edit.putStringSet(key, value);
        edit.commit();
    }
}
