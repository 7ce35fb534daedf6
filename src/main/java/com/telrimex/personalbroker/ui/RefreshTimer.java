package com.telrimex.personalbroker.ui;

import android.os.CountDownTimer;

/**
 * Shortly after a list refresh ends, lets the tabs take taps again.
 */
class RefreshTimer extends CountDownTimer {

    RefreshTimer(BaseListFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // A static flag, so it re-enables the tabs for every screen; the fragment argument is not
        // kept.
        MainActivity.refreshEnabled = true;
    }
}
