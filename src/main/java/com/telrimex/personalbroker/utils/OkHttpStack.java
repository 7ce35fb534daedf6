/*
 * Carries each Volley request over a per-request copy of the app's okhttp3 client, which has that
 * request's timeout. The request's headers, body and method are copied over and the call runs
 * synchronously. The status, headers and body stream then go back to Volley as its HttpResponse.
 */
package com.telrimex.personalbroker.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;
import com.telrimex.personalbroker.api.ApiClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Volley's transport on the app's okhttp3 client.
 */
public class OkHttpStack extends BaseHttpStack {

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        int timeout = request.getTimeoutMs();
        // newBuilder keeps the shared client's pool and settings and changes only the timeouts;
        // for HttpRequest's calls these come from its retry policy, so they are 10 s.
        OkHttpClient client = ApiClient.getClient().newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        Map<String, String> headers = new HashMap<>(request.getHeaders());
        // Added after the request's own headers, so an additional header replaces one of the same
        // name.
        headers.putAll(additionalHeaders);
        for (Map.Entry<String, String> h : headers.entrySet()) {
            // header() replaces instead of appending, so each name is sent once.
            builder.header(h.getKey(), h.getValue());
        }
        byte[] body = request.getBody();
        RequestBody requestBody = body == null ? null
                : RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
        // the app sends only GET (the builder's default) and POST
        if (request.getMethod() == Request.Method.POST) {
            // okhttp requires a body for POST, so a POST without params sends an empty one.
            builder.post(emptyIfNull(requestBody));
        }
        // A blocking call, which Volley makes on its network thread.
        Response response = client.newCall(builder.build()).execute();
        List<Header> responseHeaders = new ArrayList<>();
        Headers h = response.headers();
        for (int i = 0; i < h.size(); i++) {
            responseHeaders.add(new Header(h.name(i), h.value(i)));
        }
        // Without a body, only the status and headers are returned.
        if (response.body() == null) {
            return new HttpResponse(response.code(), responseHeaders);
        }
        // contentLength is -1 when the length is unknown, and the int cast passes that on.
        return new HttpResponse(response.code(), responseHeaders,
                (int) response.body().contentLength(), response.body().byteStream());
    }

    private static RequestBody emptyIfNull(RequestBody body) {
        return body != null ? body : RequestBody.create(null, new byte[0]);
    }
}
