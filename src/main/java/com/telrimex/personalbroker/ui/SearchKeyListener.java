/*
 * Watches key events in the search view and hides the soft keyboard when Enter is released.
 */
package com.telrimex.personalbroker.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Enter in the search bar hides the keyboard.
 */
class SearchKeyListener implements View.OnKeyListener {

    private final MainActivity activity;

    SearchKeyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acting only on ACTION_UP hides the keyboard once per Enter press rather than on both
        // down and up.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        // Returning false leaves the event unconsumed, so the view still gets its own Enter
        // handling.
        return false;
    }
}
