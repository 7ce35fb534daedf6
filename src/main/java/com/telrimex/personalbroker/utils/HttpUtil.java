/*
 * Sends a form or a ready request body as a POST to a path that ApiClient.url resolves, on
 * ApiClient's shared client. Each call reads the stored authorization at the moment it is sent, so
 * a login or logout changes the next request. okhttp runs the call on its own thread, and both
 * outcomes are posted back through one main-looper handler. Only there does the listener learn the
 * result: onSuccess for 2xx, otherwise onFail.
 */
package com.telrimex.personalbroker.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalridor.smulibary.utils.SpManager;
import com.telrimex.personalbroker.api.ApiClient;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The older screens' HTTP helper: posts to the broker server (relative paths) on the app's okhttp3
 * client with the stored authorization and hands the reply to the listener on the main thread.
 */
public class HttpUtil {

    private static final HttpUtil INSTANCE = new HttpUtil();
    /**
     * Both outcomes are posted through this handler, so listener code runs on the main thread and
     * can touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private Context context;

    public static HttpUtil getInstance() {
        return INSTANCE;
    }

    public void initHttpUtil(Context context) {
        this.context = context;
    }

    public static void postAsync(String path, Map<String, String> params, HttpResponseListener listener) {
        postAsync(path, params, false, listener);
    }

    public static void postAsync(String path, Map<String, String> params, boolean showLoading, HttpResponseListener listener) {
        FormBody.Builder form = new FormBody.Builder();
        // params must not be null; a null value goes as an empty field because FormBody.Builder
        // does not accept null.
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        postAsync(path, form.build(), showLoading, listener);
    }

    public static void postAsync(String path, RequestBody body, HttpResponseListener listener) {
        postAsync(path, body, false, listener);
    }

    public static void postAsync(String path, RequestBody body, boolean showLoading, final HttpResponseListener listener) {
        // Authorization is always sent, with "" when no session is stored.
        Request request = new Request.Builder()
                .url(ApiClient.url(path))
                .header("Authorization", SpManager.getInstance().getString("authorization", ""))
                .post(body)
                .build();
        ApiClient.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed call has no status, headers or body, so onFail gets -1 and
                        // nulls for headers and text.
                        listener.onFail(call, -1, null, null);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                final int code = response.code();
                final okhttp3.Headers headers = response.headers();
                final String text;
                try {
                    // The body is read in full on okhttp's thread, because it cannot be read once
                    // the response is closed.
                    text = response.body().string();
                } finally {
                    // Closes the response even when reading the body throws.
                    response.close();
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only 2xx counts as success; a 401 or 500 with a body goes to onFail with
                        // that code and text.
                        if (code >= 200 && code < 300) {
                            listener.onSuccess(call, code, headers, text);
                        } else {
                            listener.onFail(call, code, headers, text);
                        }
                    }
                });
            }
        });
    }
}
