/*
 * Installs itself as the default handler and keeps the handler it replaced. An uncaught exception
 * is logged and then passed to that earlier handler, which may still end the process.
 */
package com.telrimex.personalbroker.utils;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught exception, then hands it on to the handler that was there before.
 */
public class UncatchTypeError implements Thread.UncaughtExceptionHandler {

    private static final UncatchTypeError INSTANCE = new UncatchTypeError();
    private Thread.UncaughtExceptionHandler previous;

    public static UncatchTypeError getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Guards a second init; otherwise previous would become this and uncaughtException would
        // call itself endlessly.
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("UncatchTypeError", "uncaught exception in " + thread.getName(), ex);
        // When no earlier handler existed, the exception is only logged.
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
