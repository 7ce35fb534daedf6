/*
 * One tag and one switch, both static, govern every call, so a single setDebug or setTag at
 * startup applies everywhere.
 */
package com.telrimex.personalbroker.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * The app's log: Log.e/i/d under one tag while debugging is on; logToast also toasts then.
 */
public class LogUtils {

    private static final LogUtils INSTANCE = new LogUtils();
    /**
     * Starts true, so every call logs until setDebug(false) is called.
     */
    private static boolean debug = true;
    private static String tag = "jss";

    public static LogUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The instance setters change the static fields, and returning this lets them be chained.
     */
    public LogUtils setDebug(boolean isDebug) {
        debug = isDebug;
        return this;
    }

    public LogUtils setTag(String logTag) {
        tag = logTag;
        return this;
    }

    public static void e(String msg) {
        if (debug) {
            // String.valueOf turns a null message into the text "null" before it reaches Log.
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void logToast(Context context, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
