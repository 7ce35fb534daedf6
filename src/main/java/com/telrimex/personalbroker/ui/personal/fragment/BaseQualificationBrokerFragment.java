/*
 * Drives each certification photo slot from choice to upload. A tap on a frame sets pendingSlot
 * and opens the take-or-select picker. onActivityResult then sends the taken or picked image to
 * PhotoCorpActivity, and the crop result is shown and uploaded. pendingSlot is the state shared
 * across these asynchronous steps, so it has to stay put between the tap and the crop result.
 * Subclasses must set the view fields before calling bindClickListeners and must supply
 * showCertification and onDataReady.
 */
package com.telrimex.personalbroker.ui.personal.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.bean.CertificationVO;
import com.telrimex.personalbroker.customerview.TakeOrSelectPhotoView;
import com.telrimex.personalbroker.ui.BaseFragment;
import com.telrimex.personalbroker.ui.PhotoCorpActivity;
import com.telrimex.personalbroker.utils.FileUploadUtil;
import com.telrimex.personalbroker.utils.HttpResponseListener;
import com.telrimex.personalbroker.utils.ToastInfo;

import java.io.File;

import okhttp3.Call;
import okhttp3.Headers;

/**
 * Base of the certification forms: the photo slots (pendingSlot 200 front, 300 back, 400 licence)
 * are picked or taken, cropped and uploaded here, and the uploaded name goes into the slot's field
 * (qualificationNumber, qualificationName, qualificationType), which the form submits. The chosen
 * area arrives in province, city and area.
 */
public abstract class BaseQualificationBrokerFragment extends BaseFragment {

    /**
     * Request code of the crop step; onActivityResult tells it apart from the picker's two codes
     * by value.
     */
    static final int CROP_PHOTO = 102;

    SimpleDraweeView sdPhotoFront;
    SimpleDraweeView sdPhotoBack;
    SimpleDraweeView sdPhotoHandheld;
    ImageView ivLoadingFirst;
    ImageView ivLoadingSecond;
    ImageView ivLoadingThird;
    FrameLayout flLoadingFirst;
    FrameLayout flLoadingSecond;
    FrameLayout flLoadingThird;

    String qualificationNumber;
    String qualificationName;
    String qualificationType;

    /**
     * The slot the current pick is for (200, 300 or 400); upload reads it when the crop result
     * arrives.
     */
    int pendingSlot;
    /** The file a camera photo is written to. */
    String photoPath;

    public abstract void showCertification(CertificationVO certification);

    public abstract void onDataReady();

    /**
     * The frames over the photos show only while an upload runs; a tap on one picks that photo again.
     */
    void bindClickListeners() {
        // Each frame is hidden at bind time; upload shows it again only while that slot's upload
        // runs.
        bindFrame(flLoadingFirst, 200);
        bindFrame(flLoadingSecond, 300);
        bindFrame(flLoadingThird, 400);
    }

    private void bindFrame(FrameLayout frame, final int slot) {
        frame.setVisibility(View.GONE);
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored here because the picker and crop screens answer later through
                // onActivityResult, which carries no slot of its own.
                pendingSlot = slot;
                showAvatarDialog();
            }
        });
    }

    /** 选择照片：拍照或从相册选取 */
    void showAvatarDialog() {
        TakeOrSelectPhotoView picker = TakeOrSelectPhotoView.getInstance();
        picker.initTakeOrSelectPhotoView(getActivity(), this);
        picker.addItemClickListener(new TakeOrSelectPhotoView.OnItemClick() {
            @Override
            public void selectPhoto() {
            }

            @Override
            public void takePicture(File file) {
                // Only the camera file's path is kept; crop reads photoPath when TAKE_PHOTO
                // returns.
                photoPath = file.getPath();
            }
        });
        picker.createPhotoView(getActivity().getCacheDir().getPath()).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped, so the slot's preview and field stay as they
        // were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case TakeOrSelectPhotoView.TAKE_PHOTO:
                crop(photoPath);
                break;
            case TakeOrSelectPhotoView.SELECT_PHOTO:
                crop(getPathFromIntent(data));
                break;
            case CROP_PHOTO:
                // The crop screen returns the cropped file's path under CROP_RESULT_PATH, and that
                // file is what gets uploaded.
                upload(data.getStringExtra(PhotoCorpActivity.CROP_RESULT_PATH));
                break;
        }
    }

    private void crop(String path) {
        Intent intent = new Intent(getActivity(), PhotoCorpActivity.class);
        // The crop screen reads its source path from the "crop_image" extra.
        intent.putExtra("crop_image", path);
        startActivityForResult(intent, CROP_PHOTO);
    }

    /** Shows the cropped photo in its slot and uploads it, the slot's frame spinning meanwhile. */
    private void upload(String path) {
        // Copied into a final local so the async reply maps to this slot even if pendingSlot
        // changes before the reply arrives.
        final int slot = pendingSlot;
        // 200 maps to the front photo, 300 to the back, and any other value, 400 included, to the
        // handheld one. The frame and spinner below follow the same rule.
        SimpleDraweeView photo = slot == 200 ? sdPhotoFront : slot == 300 ? sdPhotoBack : sdPhotoHandheld;
        // The preview is shown from the local file before the upload finishes.
        photo.setImageURI(Uri.fromFile(new File(path)));
        final FrameLayout frame = slot == 200 ? flLoadingFirst : slot == 300 ? flLoadingSecond : flLoadingThird;
        final ImageView spinner = slot == 200 ? ivLoadingFirst : slot == 300 ? ivLoadingSecond : ivLoadingThird;
        frame.setVisibility(View.VISIBLE);
        Animation loading = AnimationUtils.loadAnimation(getActivity(), R.anim.loading_progress);
        // A linear interpolator keeps the spin rate even through each loop.
        loading.setInterpolator(new LinearInterpolator());
        spinner.startAnimation(loading);
        FileUploadUtil.uploadFile("0", new File(path), new HttpResponseListener(getActivity(), false) {
            @Override
            public void onSuccess(Call call, int code, Headers headers, String response) {
                spinner.clearAnimation();
                frame.setVisibility(View.GONE);
                JSONObject body = JSON.parseObject(response);
                // A reply whose result is not "ok" (a missing result included) shows its error_msg
                // and leaves the slot's field unchanged.
                if (!"ok".equals(body.getString("result"))) {
                    ToastInfo.shortToast(context, body.getString("error_msg"));
                } else if (slot == 200) {
                    // For example, an "ok" reply for slot 200 stores its image_path in
                    // qualificationNumber; 300 fills qualificationName, and any other slot fills
                    // qualificationType.
                    qualificationNumber = body.getString("image_path");
                } else if (slot == 300) {
                    qualificationName = body.getString("image_path");
                } else {
                    qualificationType = body.getString("image_path");
                }
            }

            @Override
            public void onFail(Call call, int code, Headers headers, String response) {
                // Base failure handling runs first; then the spinner stops, the frame hides and a
                // retry toast is shown.
                super.onFail(call, code, headers, response);
                spinner.clearAnimation();
                frame.setVisibility(View.GONE);
                ToastInfo.shortToast(context, "图片上传失败，请重试！");
            }
        });
    }
}
