package com.telrimex.personalbroker.ui.loginview.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Records where a touch on the guide starts and ends; at its end the guide checks for the swipe
 * past the last page.
 */
class GuideTouchListener implements View.OnTouchListener {

    private final GuideFragment fragment;

    GuideTouchListener(GuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                fragment.startX = event.getX();
                fragment.startY = event.getY();
                break;
            // The end point is stored before navigateToLoginOnSwipe is called, so the check sees
            // this touch's end.
            case MotionEvent.ACTION_UP:
                fragment.endX = event.getX();
                fragment.endY = event.getY();
                fragment.navigateToLoginOnSwipe();
                break;
            default:
                break;
        }
        // Returning false leaves the event to the pager, so pages still scroll.
        return false;
    }
}
