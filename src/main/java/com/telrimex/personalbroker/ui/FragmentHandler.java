package com.telrimex.personalbroker.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Hands the messages sent to a fragment's handler to its onMessage, on the main thread.
 */
class FragmentHandler extends Handler {

    private final BaseFragment fragment;

    FragmentHandler(BaseFragment fragment) {
        // Bound to the main looper, so onMessage runs on the UI thread whichever thread sends the
        // message.
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.onMessage(msg);
    }
}
