package com.telrimex.personalbroker.common;

import android.app.Application;

import com.telrimex.personalbroker.api.ApiClient;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Builds the app's HTTP client (10 s timeouts) and hands it to the api layer.
 */
public class AppInitializer {

    private final Application application;

    public AppInitializer(Application application) {
        this.application = application;
    }

    public void init() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        ApiClient.init(client);
    }
}
