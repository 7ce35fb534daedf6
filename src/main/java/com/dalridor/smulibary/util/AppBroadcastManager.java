package com.dalridor.smulibary.util;

import android.content.Context;

/**
 * The app-wide broadcast hook started by the splash. Nothing in the app sends it a broadcast, so
 * registering only marks it started.
 */
public class AppBroadcastManager {

    private static final AppBroadcastManager INSTANCE = new AppBroadcastManager();
    private Context context;
    private boolean registered;

    public static AppBroadcastManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeps the application context, so the singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    public void register() {
        // Stays unregistered if init has not run first.
        registered = context != null;
    }
}
