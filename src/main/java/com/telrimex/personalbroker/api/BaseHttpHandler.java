package com.telrimex.personalbroker.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;

/**
 * Callback of one ApiClient request, run on the main thread: onStart, then onSuccess with the
 * converted body (result "ok") or onFailure with the server's error_msg, then onFinish.
 */
public class BaseHttpHandler<T> {

    protected final Context context;
    protected final boolean showLoading;
    private ProgressDialog loading;

    public BaseHttpHandler(Context context) {
        this(context, false);
    }

    public BaseHttpHandler(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    public void onStart() {
        // A dialog needs a live Activity window; any other context shows none.
        if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            // Cancelable: the user can dismiss it, and the request and its callbacks still run.
            loading = ProgressDialog.show(context, null, "加载中...", true, true);
        }
    }

    public void onSuccess(T result) {
    }

    public void onFailure(String message) {
        // A null or empty message shows no toast, e.g. a failure reply with no error_msg.
        if (context != null && message != null && !message.isEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void onFinish() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }

    /** Turns the reply body into the result type; the default hands on the JSON object itself. */
    @SuppressWarnings("unchecked")
    protected T convert(JSONObject body) {
        // Handlers typed other than JSONObject must override this, or onSuccess fails with a
        // ClassCastException.
        return (T) body;
    }

    final void deliver(JSONObject body, String networkError) {
        try {
            if (body == null) {
                onFailure(networkError);
            } else if ("ok".equals(body.getString("result"))) {
                onSuccess(convert(body));
            } else {
                onFailure(body.getString("error_msg"));
            }
        } finally {
            // onFinish runs even when onSuccess or onFailure throws, so the dialog is always
            // closed.
            onFinish();
        }
    }
}
