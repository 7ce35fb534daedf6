package com.telrimex.personalbroker.ui.team.fragment;

import com.telrimex.personalbroker.customerview.TakeOrSelectPhotoView;

import java.io.File;

/**
 * The avatar choice: a camera photo is written to the given file, which the crop step (request 100)
 * then reads; a gallery pick brings its path back with the result (101).
 */
class AvatarPickListener implements TakeOrSelectPhotoView.OnItemClick {

    private final BrokerAddFragment fragment;

    AvatarPickListener(BrokerAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void selectPhoto() {
    }

    @Override
    public void takePicture(File file) {
        // A static field, so every BrokerAddFragment instance reads the path of the last photo
        // taken.
        BrokerAddFragment.cropImagePath = file.getPath();
    }
}
