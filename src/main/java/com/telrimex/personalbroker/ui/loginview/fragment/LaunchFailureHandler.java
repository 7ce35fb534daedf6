/*
 * An Executor that posts every command to a Handler on the main looper, so callbacks from
 * background threads can touch views.
 */
package com.telrimex.personalbroker.ui.loginview.fragment;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs the splash image's cache-check callbacks on the main thread.
 */
class LaunchFailureHandler implements Executor {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LaunchFragment fragment;

    LaunchFailureHandler(LaunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute(Runnable command) {
        // Posting queues the command; it runs later and never inline, even when execute is called
        // on the main thread.
        handler.post(command);
    }
}
