/*
 * Subclasses bind the views and call initReuploadView; a tap on a frame stores its slot in
 * clickImg and opens the photo picker. onActivityResult then sends camera and gallery results to
 * the crop screen and the crop result to upload, which shows the image, spins the slot's frame and
 * posts the file. clickImg and photoPath are shared between these steps, so they must still hold
 * the tapped slot and the camera file when the results come back.
 */
package com.telrimex.personalbroker.activity.personal.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.base.BasicFragment;
import com.telrimex.personalbroker.bean.CertificationVO;
import com.telrimex.personalbroker.customerview.TakeOrSelectPhotoView;
import com.telrimex.personalbroker.ui.PhotoCorpActivity;
import com.telrimex.personalbroker.utils.FileUploadUtil;
import com.telrimex.personalbroker.utils.HttpResponseListener;
import com.telrimex.personalbroker.utils.ToastInfo;

import java.io.File;

import okhttp3.Call;
import okhttp3.Headers;

/**
 * Base of the older qualification forms: the photo slots (200 ID front, 300 ID back, 400 licence)
 * are picked or taken, cropped and uploaded here; the uploaded name goes into the slot's path,
 * which the form submits. The form fills itself in dataLoadSuccess and locks in
 * certificationCommitSuccess.
 */
public abstract class BaseQualificationBrokerFragment extends BasicFragment {

    /**
     * Request code of the crop screen; it has to differ from the picker's TAKE_PHOTO and
     * SELECT_PHOTO codes, since all three share the switch in onActivityResult.
     */
    static final int CROP_PHOTO = 102;

    ImageView ivIdentificationFront;
    ImageView ivIdentificationReferse;
    ImageView ivCompanyLicence;
    ImageView ivIdentificationFrontReDo;
    ImageView ivIdentificationReversReDo;
    ImageView ivCompanyReDo;
    FrameLayout flIdentificationFront;
    FrameLayout flIdentificationRevers;
    FrameLayout flCompany;

    String identificationFrontPath;
    String identificationReversPath;
    String licensePath;

    /**
     * The slot being edited: 200, 300 or 400. upload treats any value other than 200 or 300 as
     * 400.
     */
    int clickImg;
    /** The file a camera photo is written to. */
    String photoPath;

    public abstract void dataLoadSuccess(CertificationVO certificationVO);

    public abstract void certificationCommitSuccess();

    /**
     * The frames over the photos show only while an upload runs; a tap on one picks that photo again.
     */
    void initReuploadView() {
        reuploadFrame(flIdentificationFront, 200);
        reuploadFrame(flIdentificationRevers, 300);
        reuploadFrame(flCompany, 400);
    }

    /**
     * A null frame is skipped, so a form lacking one of the slots still works; each tap sets
     * clickImg before the picker opens.
     */
    private void reuploadFrame(FrameLayout frame, final int slot) {
        if (frame != null) {
            frame.setVisibility(View.GONE);
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickImg = slot;
                    changeAvatar();
                }
            });
        }
    }

    /** 选择照片：拍照或从相册选取 */
    void changeAvatar() {
        TakeOrSelectPhotoView picker = TakeOrSelectPhotoView.getInstance();
        picker.initTakeOrSelectPhotoView(getActivity(), this);
        picker.addItemClickListener(new TakeOrSelectPhotoView.OnItemClick() {
            @Override
            public void selectPhoto() {
            }

            @Override
            public void takePicture(File file) {
                // Only the camera file is recorded here; a gallery pick is read back from the
                // result Intent instead, so selectPhoto has nothing to keep.
                photoPath = file.getPath();
            }
        });
        picker.createPhotoView(getActivity().getCacheDir().getPath()).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the slot as it was; nothing is cropped or uploaded.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case TakeOrSelectPhotoView.TAKE_PHOTO:
                // TAKE_PHOTO relies on photoPath saved by takePicture, while SELECT_PHOTO gets its
                // path from the returned Intent.
                crop(photoPath);
                break;
            case TakeOrSelectPhotoView.SELECT_PHOTO:
                crop(getSelectImagePath(data));
                break;
            case CROP_PHOTO:
                upload(data.getStringExtra(PhotoCorpActivity.CROP_RESULT_PATH));
                break;
        }
    }

    private void crop(String path) {
        Intent intent = new Intent(getActivity(), PhotoCorpActivity.class);
        intent.putExtra("crop_image", path);
        startActivityForResult(intent, CROP_PHOTO);
    }

    /** Shows the cropped photo in its slot and uploads it, the slot's frame spinning meanwhile. */
    private void upload(String path) {
        // The slot is copied now, so the reply writes the path of the photo that was cropped even
        // if clickImg changes before it arrives.
        final int slot = clickImg;
        Glide.with(getActivity()).load(new File(path)).into(slotImage(slot));
        // Picks the slot's frame and spinner; e.g. slot 300 gives flIdentificationRevers and
        // ivIdentificationReversReDo, and any other value but 200 gives the licence pair.
        final FrameLayout frame = slot == 200 ? flIdentificationFront : slot == 300 ? flIdentificationRevers : flCompany;
        final ImageView spinner = slot == 200 ? ivIdentificationFrontReDo : slot == 300 ? ivIdentificationReversReDo : ivCompanyReDo;
        frame.setVisibility(View.VISIBLE);
        Animation loading = AnimationUtils.loadAnimation(getActivity(), R.anim.loading_progress);
        loading.setInterpolator(new LinearInterpolator());
        spinner.startAnimation(loading);
        // The upload completes after this method returns; success and failure both stop the
        // spinner and hide the frame before anything else.
        FileUploadUtil.uploadFile("0", new File(path), new HttpResponseListener(getActivity(), false) {
            @Override
            public void onSuccess(Call call, int code, Headers headers, String response) {
                spinner.clearAnimation();
                frame.setVisibility(View.GONE);
                JSONObject body = JSON.parseObject(response);
                // A reply whose result is not "ok" shows its error_msg and leaves the slot's path
                // unchanged, so the form submits the earlier upload, or none, though the new
                // picture is already shown.
                if (!"ok".equals(body.getString("result"))) {
                    ToastInfo.shortToast(context, body.getString("error_msg"));
                } else if (slot == 200) {
                    identificationFrontPath = body.getString("image_path");
                } else if (slot == 300) {
                    identificationReversPath = body.getString("image_path");
                } else {
                    licensePath = body.getString("image_path");
                }
            }

            @Override
            public void onFail(Call call, int code, Headers headers, String response) {
                // A failed request likewise keeps the earlier path.
                super.onFail(call, code, headers, response);
                spinner.clearAnimation();
                frame.setVisibility(View.GONE);
                ToastInfo.shortToast(context, "图片上传失败，请重试！");
            }
        });
    }

    /**
     * Same mapping as upload: 200 the ID front, 300 the back, anything else the licence.
     */
    private ImageView slotImage(int slot) {
        return slot == 200 ? ivIdentificationFront : slot == 300 ? ivIdentificationReferse : ivCompanyLicence;
    }
}
