/*
 * Shows the cached splash image. run finds the LaunchFragment on the top activity and points its
 * image view at the subscriber's imagePath. The static launchFragment lookup is shared with
 * ImageMissingRunnable.
 */
package com.telrimex.personalbroker.ui.loginview.fragment;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.dalridor.smulibary.utils.ActivityTracker;

/**
 * The saved splash image is in the cache: the splash shows it.
 */
class ImageReadyRunnable implements Runnable {

    private final LaunchFragment.GuideImageSubscriber<?> subscriber;

    ImageReadyRunnable(LaunchFragment.GuideImageSubscriber<?> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        // The fragment is looked up at run time rather than held, so a splash that has left the
        // screen is simply skipped.
        LaunchFragment fragment = launchFragment();
        if (fragment != null && fragment.guideImg != null) {
            fragment.guideImg.setImageURI(Uri.parse(subscriber.imagePath));
        }
    }

    /** The splash fragment of the current screen, if it is showing. */
    static LaunchFragment launchFragment() {
        // Only a FragmentActivity has a support fragment manager; any other top activity, or none,
        // yields null.
        if (ActivityTracker.getInstance().top() instanceof FragmentActivity) {
            Fragment f = ((FragmentActivity) ActivityTracker.getInstance().top()).getSupportFragmentManager()
                    .findFragmentByTag(LaunchFragment.TAG);
            // The instanceof test also covers a missing tag, where findFragmentByTag returns null.
            if (f instanceof LaunchFragment) {
                return (LaunchFragment) f;
            }
        }
        return null;
    }
}
