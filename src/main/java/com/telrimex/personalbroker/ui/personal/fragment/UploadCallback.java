/*
 * Receives the avatar upload reply for MorePersonalInfoFragment. Both outcomes clear the
 * fragment's uploading flag, stop the animation on ivUpload and hide the upload frame. When the
 * reply's result is "ok", image_path and base_image_url are written into the fragment's
 * personalInfo; any other result shows the server's error_msg, and a failed call shows a fixed
 * message.
 */
package com.telrimex.personalbroker.ui.personal.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.utils.HttpResponseListener;
import com.telrimex.personalbroker.utils.ToastInfo;

import okhttp3.Call;
import okhttp3.Headers;

/**
 * Reply of the avatar upload: the spinner stops; on success the stored picture path and image
 * base go into the profile, otherwise the server's message is shown.
 */
class UploadCallback extends HttpResponseListener {
    private final MorePersonalInfoFragment fragment;

    UploadCallback(MorePersonalInfoFragment fragment) {
        super(fragment.getActivity(), false);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Call call, int code, Headers headers, String response) {
        // Reset in both paths, so the fragment never stays marked as uploading after a reply.
        fragment.uploading = false;
        fragment.clearViewAnimation(fragment.ivUpload);
        fragment.lluploadFrame.setVisibility(View.GONE);
        JSONObject body = JSON.parseObject(response);
        if ("ok".equals(body.getString("result"))) {
            // With no profile loaded yet, the new picture path and base are dropped.
            if (fragment.personalInfo != null) {
                fragment.personalInfo.setSelf_pic(body.getString("image_path"));
                fragment.personalInfo.setBase_image_url(body.getString("base_image_url"));
            }
        } else {
            ToastInfo.shortToast(context, body.getString("error_msg"));
        }
    }

    @Override
    public void onFail(Call call, int code, Headers headers, String response) {
        fragment.uploading = false;
        fragment.clearViewAnimation(fragment.ivUpload);
        fragment.lluploadFrame.setVisibility(View.GONE);
        ToastInfo.shortToast(context, "头像上传失败！");
    }
}
