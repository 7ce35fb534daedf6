package com.dalridor.smulibary.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application, so helpers can reach a context without one being passed.
 */
public class AppRegistry {

    private static final AppRegistry INSTANCE = new AppRegistry();
    private Application application;

    public static AppRegistry getInstance() {
        return INSTANCE;
    }

    public void register(Application application) {
        this.application = application;
        // Also primes SpManager, so its getInstance() works afterwards without a context.
        SpManager.getInstance().with(application);
    }

    public Context getContext() {
        // Null until register has run.
        return application;
    }
}
