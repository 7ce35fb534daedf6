package com.telrimex.personalbroker.utils;

import android.content.Context;

import okhttp3.Call;
import okhttp3.Headers;

/**
 * Callback of an HttpUtil request, run on the main thread: onSuccess with the reply text of an
 * answered request, onFail with the code (-1 when the request failed) and whatever text came back.
 */
public abstract class HttpResponseListener {

    /**
     * Only stored here; neither field is read in this class.
     */
    protected Context context;
    protected boolean showLoading;

    public HttpResponseListener() {
    }

    public HttpResponseListener(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    public abstract void onSuccess(Call call, int code, Headers headers, String response);

    /**
     * Override to react to failures; this default only logs. After a failed request the code is -1
     * and both headers and response are null.
     */
    public void onFail(Call call, int code, Headers headers, String response) {
        LogUtils.e("request failed (" + code + "): " + response);
    }
}
