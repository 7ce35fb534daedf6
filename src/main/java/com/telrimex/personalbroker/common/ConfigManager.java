package com.telrimex.personalbroker.common;

import android.content.Context;

/**
 * App settings, set up at start with the application context.
 */
public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();
    private Context context;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
