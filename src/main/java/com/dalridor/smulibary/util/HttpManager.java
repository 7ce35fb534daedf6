/*
 * A singleton whose init keeps the application context; post is static and passes the path,
 * parameters, loading flag and handler straight to ApiClient.post, so calling it does not depend
 * on init.
 */
package com.dalridor.smulibary.util;

import android.content.Context;

import com.telrimex.personalbroker.api.ApiClient;
import com.telrimex.personalbroker.api.BaseHttpHandler;

import java.util.Map;

/**
 * Posts through the app's ApiClient.
 */
public class HttpManager {

    private static final HttpManager INSTANCE = new HttpManager();
    private Context context;

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void post(String path, Map<String, String> params, boolean showLoading, BaseHttpHandler<?> handler) {
        ApiClient.post(path, params, showLoading, handler);
    }
}
