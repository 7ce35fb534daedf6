/*
 * Falls back to the bundled loading image on the splash view. It finds the showing LaunchFragment
 * through ImageReadyRunnable.launchFragment and, if both the fragment and its image view exist,
 * sets that image as the placeholder and as the displayed URI.
 */
package com.telrimex.personalbroker.ui.loginview.fragment;

import android.net.Uri;

import com.facebook.drawee.drawable.ScalingUtils;
import com.telrimex.personalbroker.R;

/**
 * The saved splash image is not in the cache yet: the splash shows the default image.
 */
class ImageMissingRunnable implements Runnable {

    private final LaunchFragment.GuideImageSubscriber<?> subscriber;

    ImageMissingRunnable(LaunchFragment.GuideImageSubscriber<?> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        LaunchFragment fragment = ImageReadyRunnable.launchFragment();
        if (fragment != null && fragment.guideImg != null) {
            // The placeholder is stretched to the view's bounds with FIT_XY.
            fragment.guideImg.getHierarchy().setPlaceholderImage(
                    fragment.getResources().getDrawable(R.mipmap.loading), ScalingUtils.ScaleType.FIT_XY);
            fragment.guideImg.setImageURI(Uri.parse("res:///" + R.mipmap.loading));
        }
    }
}
