package com.telrimex.personalbroker.ui.personal.fragment;

import com.telrimex.personalbroker.customerview.TakeOrSelectPhotoView;

import java.io.File;

/**
 * The profile's avatar choice: a camera photo is written to the given file, which the crop step
 * (request 100) then reads; a gallery pick brings its path back with the result (101).
 */
class AvatarDialogListener implements TakeOrSelectPhotoView.OnItemClick {
    private final MorePersonalInfoFragment fragment;

    AvatarDialogListener(MorePersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void selectPhoto() {
    }

    @Override
    public void takePicture(File file) {
        // Kept in a static field shared by all instances, so the camera result can find the file
        // to crop.
        MorePersonalInfoFragment.cropImage = file.getPath();
    }
}
