/*
 * Application subclass that holds a process-wide image base URL, initially empty.
 */
package com.dalridor.smulibary.ui;

import android.app.Application;

public class BaseApplication extends Application {
    public static String imageBaseUrl = "";
    @Override
    public void onCreate() {
        super.onCreate();
    }

}
