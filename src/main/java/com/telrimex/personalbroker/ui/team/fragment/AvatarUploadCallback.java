package com.telrimex.personalbroker.ui.team.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.utils.HttpResponseListener;
import com.telrimex.personalbroker.utils.ToastInfo;

import okhttp3.Call;
import okhttp3.Headers;

/**
 * Reply of the new broker's avatar upload: on success the stored picture name is kept for the form
 * and the overlay goes; on failure the overlay stays, so a tap on it retries.
 */
class AvatarUploadCallback extends HttpResponseListener {

    private final BrokerAddFragment fragment;

    AvatarUploadCallback(BrokerAddFragment fragment) {
        super(fragment.getActivity(), false);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Call call, int code, Headers headers, String response) {
        // Reset before parsing, so a reply that fails to parse still stops the spinner and clears
        // uploading.
        fragment.uploading = false;
        fragment.stopLoading(fragment.ivUpload);
        JSONObject body = JSON.parseObject(response);
        if ("ok".equals(body.getString("result"))) {
            // selfPic changes only on an ok reply, so an error or failure keeps the previous
            // picture name for the form.
            fragment.selfPic = body.getString("image_path");
            fragment.lluploadFrame.setVisibility(View.GONE);
            ToastInfo.shortToast(context, "头像上传成功！");
        } else {
            ToastInfo.shortToast(context, body.getString("error_msg"));
        }
    }

    @Override
    public void onFail(Call call, int code, Headers headers, String response) {
        fragment.uploading = false;
        fragment.stopLoading(fragment.ivUpload);
        ToastInfo.shortToast(context, "头像上传失败，点击重试！");
    }
}
