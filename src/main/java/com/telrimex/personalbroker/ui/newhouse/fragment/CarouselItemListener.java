package com.telrimex.personalbroker.ui.newhouse.fragment;

import android.content.Intent;
import android.view.View;

import com.dalridor.smulibary.ui.customui.DraweeViewHost;
import com.telrimex.personalbroker.ui.newhouse.PhotoAlbumActivity;

/**
 * Tap on a carousel image of the building detail: opens the building's album at that photo (the
 * album takes its mode from the action and its start page from the flags).
 */
class CarouselItemListener implements DraweeViewHost.OnItemClickListener {
    private final NewHouseDetailFragment fragment;

    CarouselItemListener(NewHouseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int clickPage) {
        Intent intent = new Intent(fragment.getActivity(), PhotoAlbumActivity.class);
        // The action puts the album in its building-image mode.
        intent.setAction(PhotoAlbumActivity.BUILD_IMG_ALBUM);
        // The tapped page goes in as the flags; the album reads its start page back from them.
        intent.setFlags(clickPage);
        // buildId is read when the tap happens, so the album gets the building shown at that
        // moment.
        intent.putExtra("build_id", fragment.buildId);
        fragment.startActivity(intent);
    }
}
