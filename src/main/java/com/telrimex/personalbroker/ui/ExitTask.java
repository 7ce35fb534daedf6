package com.telrimex.personalbroker.ui;

import java.util.TimerTask;

/**
 * Two seconds after the first Back, a Back warns again instead of leaving.
 */
class ExitTask extends TimerTask {

    /**
     * Runs on the Timer's own thread and writes a static field of MainActivity.
     */
    private final MainActivity activity;

    ExitTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.backPressCount = -1;
    }
}
