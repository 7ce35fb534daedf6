package com.dalridor.smulibary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's string preferences, all in one file ("telrimex_broker"). with(Context) remembers the
 * application context, so getInstance() alone works once the application has started.
 */
public class SpManager {

    public static final String PREFS_NAME = "telrimex_broker";

    private static final SpManager INSTANCE = new SpManager();
    private static Context appContext;

    public static SpManager getInstance() {
        return INSTANCE;
    }

    public SpManager with(Context context) {
        // Held statically, so every call site shares the last context given.
        appContext = context.getApplicationContext();
        return this;
    }

    private SharedPreferences prefs() {
        // Throws until with() has run once, since appContext is null before that.
        return appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background; the new value is readable at once.
        prefs().edit().putString(key, value).apply();
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
