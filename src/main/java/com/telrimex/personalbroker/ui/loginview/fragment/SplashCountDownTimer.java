package com.telrimex.personalbroker.ui.loginview.fragment;

import android.os.CountDownTimer;

/**
 * When the splash time is up, the splash decides where to go (guide, login or home).
 */
class SplashCountDownTimer extends CountDownTimer {

    private final LaunchFragment fragment;

    SplashCountDownTimer(LaunchFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // A timer that is not cancelled outlives the fragment; isAdded skips the version check
        // once the splash is detached.
        if (fragment.isAdded()) {
            fragment.checkAppVersion();
        }
    }
}
