/*
 * Each entry point builds a different Volley request: one with the session headers, a plain form
 * POST, or a GET with a query string. All three go through send, which tells the listener the load
 * started, sets the timeout policy and queues the request. success and error turn Volley's
 * callbacks into the listener's calls, tagged with the url the caller passed.
 */
package com.telrimex.personalbroker.utils;

import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.telrimex.personalbroker.base.AbsBaseApp;

import java.util.HashMap;
import java.util.Map;

/**
 * The older screens' requests on the application's Volley queue. Every reply with a body goes to
 * onLoadSuccess (the callers read "result" themselves), parsed into mClass when one is given; the
 * tag handed back is the url exactly as the caller passed it.
 */
public class HttpRequest {

    public static void RequestHeadPost(HttpListener listener, String url, Map<String, String> params, Class mClass) {
        // HeadStringRequest adds the stored authorization and the shared header map on top of this
        // plain POST.
        send(listener, new HeadStringRequest(Request.Method.POST, url, params, success(listener, url, mClass), error(listener, url)), url);
    }

    public static void RequestPost(HttpListener listener, String url, final Map<String, String> params, Class mClass) {
        send(listener, new StringRequest(Request.Method.POST, url, success(listener, url, mClass), error(listener, url)) {
            @Override
            protected Map<String, String> getParams() {
                // With no params, returning null gives Volley nothing to encode, so the POST goes
                // with no body.
                if (params == null) {
                    return null;
                }
                // Volley refuses a null value; a field not set yet goes as empty, as in HeadStringRequest.
                Map<String, String> body = new HashMap<String, String>();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    body.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
                return body;
            }
        }, url);
    }

    public static void RequestGet(HttpListener listener, String url, Map<String, String> params, Class mClass) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is dropped from the query, while both POST paths send it as an
                // empty field.
                if (entry.getValue() != null) {
                    builder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        // Volley gets the url with the query, but callbacks get the bare url, so two GETs to one
        // path with different params arrive with the same tag.
        send(listener, new StringRequest(Request.Method.GET, builder.build().toString(), success(listener, url, mClass), error(listener, url)), url);
    }

    private static void send(HttpListener listener, Request<String> request, String url) {
        // onLoadStart runs on the caller's thread before the request is queued.
        listener.onLoadStart(url);
        // 10 s timeout, zero retries, backoff multiplier 1, so a request that times out fails once
        // and is not sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1f));
        AbsBaseApp.getHttpQueues().add(request);
    }

    private static Response.Listener<String> success(final HttpListener listener, final String url, final Class mClass) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String body) {
                // Without mClass, data stays null and only the raw body is passed on.
                Object data = null;
                if (mClass != null) {
                    try {
                        data = JSON.parseObject(body, mClass);
                    } catch (RuntimeException e) {
                        // A body that fastjson cannot turn into mClass reaches onLoadError, and
                        // onLoadSuccess is not called for it.
                        listener.onLoadError("json解析出错", url);
                        return;
                    }
                }
                listener.onLoadSuccess(body, data, url);
            }
        };
    }

    private static Response.ErrorListener error(final HttpListener listener, final String url) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.e("request failed: " + url + " " + error);
                // Every Volley failure, whether a timeout, no connection or a non-2xx status,
                // gives the listener the same message; only the log keeps the error's detail.
                listener.onLoadError("网络异常", url);
            }
        };
    }
}
