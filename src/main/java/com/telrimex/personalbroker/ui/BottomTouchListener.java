package com.telrimex.personalbroker.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swallows taps on the tab bar while a list refresh runs.
 */
class BottomTouchListener implements View.OnTouchListener {

    private final MainActivity activity;

    BottomTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return !MainActivity.refreshEnabled;
    }
}
