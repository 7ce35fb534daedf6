/*
 * Process-wide singleton that shows a dialog to pick an image from the gallery or take one with
 * the camera, launching either through the stored Fragment.
 */
package com.telrimex.personalbroker.customerview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.telrimex.personalbroker.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TakeOrSelectPhotoView {

    /**
     * The single instance keeps the last Context, Fragment and listener it was given until they
     * are replaced.
     */
    private static TakeOrSelectPhotoView takeOrSelectPhotoView = new TakeOrSelectPhotoView();
    /**
     * Request codes passed to startActivityForResult, so the fragment's onActivityResult can tell
     * the two results apart.
     */
    public static final int TAKE_PHOTO = 100;
    public static final int SELECT_PHOTO = 101;

    private TakeOrSelectPhotoView() {

    }

    public static TakeOrSelectPhotoView getInstance() {
        return takeOrSelectPhotoView;
    }

    public interface OnItemClick {
        void selectPhoto();

        void takePicture(File file);
    }

    Context context;
    Fragment fragment;
    OnItemClick onItemClick;

    /**
     * Must be called, along with addItemClickListener, before createPhotoView, because the dialog
     * and both click handlers read these fields.
     */
    public void initTakeOrSelectPhotoView(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public void addItemClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Assigned in createPhotoView; the click handlers read it when tapped, after it has been set.
     */
    AlertDialog dialog = null;

    public AlertDialog createPhotoView(final String direct) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_photo, null);
        view.findViewById(R.id.dialog_photo_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Gallery pick, reported with SELECT_PHOTO; the selectPhoto callback fires right
                // after the launch, not when the result returns.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI); // 调用android的图库
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

                fragment.startActivityForResult(intent, SELECT_PHOTO);
                onItemClick.selectPhoto();
            }
        });
        view.findViewById(R.id.dialog_photo_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The camera writes to this file, which the caller receives now and reads once the
                // TAKE_PHOTO result arrives.
                File file = takePhoto(TAKE_PHOTO, direct);
                onItemClick.takePicture(file);
            }
        });

        builder.setView(view);
        dialog = builder.create();
        return dialog;
    }

    private File takePhoto(int requestCode, String direct) {
        Intent intentTAKE = new Intent("android.media.action.IMAGE_CAPTURE");
        intentTAKE.setAction(MediaStore.ACTION_IMAGE_CAPTURE);// 调用android的相机
        // The photo goes straight into the root of external storage, under a name based on the
        // time.
        File tempFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());
        //从文件中创建uri
        intentTAKE.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));

        fragment.startActivityForResult(intentTAKE, requestCode);
        return tempFile;
    }

    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // Gives IMG_ followed by yyyyMMdd_HHmmss and .jpg, so two shots in the same second get the
        // same name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * Labels for the two choices: take a photo, then pick from the album.
     */
    static final String[] AVATAR_SELECTOR = {
            "拍照", "从相册选取"
    };
}
