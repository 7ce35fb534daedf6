/*
 * Activities are added with register and read back with top. Because only weak references are
 * kept, the list never keeps an activity alive.
 */
package com.dalridor.smulibary.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The activities created so far, weakly held, newest last.
 */
public class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Pruning before each add drops entries whose activity was collected or is finishing, so the
     * list does not fill with dead references.
     */
    public void register(Activity activity) {
        for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext(); ) {
            Activity a = it.next().get();
            if (a == null || a.isFinishing()) {
                it.remove();
            }
        }
        activities.add(new WeakReference<>(activity));
    }

    /** The newest activity still alive, or null. */
    public Activity top() {
        // Scans from the newest end, skipping collected or finishing activities, so a closing
        // screen is never returned.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a != null && !a.isFinishing()) {
                return a;
            }
        }
        return null;
    }
}
