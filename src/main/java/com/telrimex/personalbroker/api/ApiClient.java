/*
 * Every request goes through send: it calls the handler's onStart on the calling thread, adds the
 * stored authorization header and enqueues the call on the OkHttp client set by init. Whatever
 * comes back, including a network failure or an unreadable body, is passed to the handler's
 * deliver on the main looper, with null standing for no usable JSON.
 */
package com.telrimex.personalbroker.api;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalridor.smulibary.utils.SpManager;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import http.RequestParams;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The program's HTTP client: form-encoded POSTs to the broker server with the stored authorization,
 * whose JSON replies are handed to a BaseHttpHandler on the main thread.
 */
public final class ApiClient {

    public static final String BASE_URL = "http://api.broker.example";

    /** Built by AppInitializer when the application starts. */
    private static OkHttpClient client;
    /**
     * OkHttp runs its callbacks on its own threads; posting through this handler lets deliver and
     * its callbacks touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ApiClient() {
    }

    /**
     * Must run before the first request, since send uses client with no check.
     */
    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static OkHttpClient getClient() {
        return client;
    }

    public static String url(String path) {
        // For example "/broker/login.json" becomes BASE_URL followed by that path, while any
        // string starting with "http" is sent unchanged.
        return path.startsWith("http") ? path : BASE_URL + path;
    }

    public static void post(String path, Map<String, String> params, BaseHttpHandler<?> handler) {
        post(path, params, false, handler);
    }

    public static void post(String path, RequestParams params, BaseHttpHandler<?> handler) {
        post(path, params.toMap(), false, handler);
    }

    public static void post(String path, Map<String, String> params, boolean showLoading, BaseHttpHandler<?> handler) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // A null value is sent as an empty field rather than being left out.
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        send(path, form.build(), handler);
    }

    public static void upload(String path, Map<String, String> fields, String fileField, File file, BaseHttpHandler<?> handler) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : fields.entrySet()) {
            body.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        body.addFormDataPart(fileField, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        send(path, body.build(), handler);
    }

    private static void send(String path, RequestBody body, final BaseHttpHandler<?> handler) {
        handler.onStart();
        Request request = new Request.Builder()
                .url(url(path))
                .header("Authorization", SpManager.getInstance().getString("authorization", ""))
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(handler, null, "网络连接失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject json = null;
                try {
                    // The HTTP status is not looked at: any body that parses as a JSON object goes
                    // to deliver, which decides success by its result field; a read or parse error
                    // leaves json null.
                    json = JSON.parseObject(response.body().string());
                } catch (IOException | RuntimeException e) {
                    json = null;
                } finally {
                    response.close();
                }
                post(handler, json, "服务器数据异常");
            }
        });
    }

    private static void post(final BaseHttpHandler<?> handler, final JSONObject body, final String error) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                handler.deliver(body, error);
            }
        });
    }
}
