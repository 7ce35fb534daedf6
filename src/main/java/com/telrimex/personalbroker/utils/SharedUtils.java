/*
 * Opens one named SharedPreferences file on the application context. The getters default to "" or
 * false. put stores a Boolean as a boolean and any other value as its text, then saves it with
 * apply.
 */
package com.telrimex.personalbroker.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences of one named file ("telrimex_broker" holds the session, as SpManager does).
 */
public class SharedUtils {

    private final SharedPreferences prefs;

    public SharedUtils(Context context, String name) {
        // The application context is used so an activity passed in is not held.
        prefs = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public Object get(String key) {
        // Returns the value in the type it was stored in, or null when the key is absent.
        return prefs.getAll().get(key);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // An Integer 5 is stored as the string "5", so getString reads it back; a null value
            // removes the key.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // apply writes to disk in the background, and the new value is visible in memory at once.
        editor.apply();
    }
}
