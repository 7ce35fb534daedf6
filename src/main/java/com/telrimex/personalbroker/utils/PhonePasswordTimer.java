package com.telrimex.personalbroker.utils;

import android.widget.TextView;

import java.util.TimerTask;

/**
 * The 60 s countdown on a "get code" button, run by a Timer every second: the button shows the
 * seconds left and takes no taps; at the end it shows "获取验证码" again and is unselected.
 */
public class PhonePasswordTimer extends TimerTask {

    private static final int SECONDS = 60;

    private final TextView button;
    private int left = SECONDS;

    public PhonePasswordTimer(TextView button) {
        this.button = button;
    }

    @Override
    public void run() {
        // Post-decrement: the first run shows 60, the 60th shows 1, and the 61st gets 0 and resets
        // the button.
        final int seconds = left--;
        if (seconds <= 0) {
            // cancel only stops later runs. This run still posts the reset below.
            cancel();
        }
        // TimerTask runs on the Timer's thread, so view changes are posted to the button's thread.
        button.post(new Runnable() {
            @Override
            public void run() {
                if (seconds > 0) {
                    button.setEnabled(false);
                    button.setText(seconds + "秒后重新获取");
                } else {
                    button.setEnabled(true);
                    button.setSelected(false);
                    button.setText("获取验证码");
                }
            }
        });
    }
}
