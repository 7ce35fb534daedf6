package com.dalridor.smulibary.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.dalridor.smulibary.utils.SpManager;
import com.telrimex.personalbroker.api.ApiClient;
import com.telrimex.personalbroker.api.BaseHttpHandler;
import com.telrimex.personalbroker.utils.FrescoImagePreCache;

import java.util.HashMap;

/**
 * Asks the server for the splash image; a new URL is stored under the given key and fetched into
 * the image cache, so a later start can show it.
 */
public class GuideImageQuery {

    public static void query(final Context context, final String prefKey) {
        ApiClient.post("/app/guide_image.json", new HashMap<String, String>(), new BaseHttpHandler<JSONObject>(context) {
            @Override
            public void onSuccess(JSONObject body) {
                String url = body.getString("url");
                // An absent or empty URL leaves the previously stored URL and cache untouched.
                if (url != null && !url.isEmpty()) {
                    SpManager.getInstance().with(context).putString(prefKey, url);
                    FrescoImagePreCache.prefetchLoadImageToDiskCache(url, null);
                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }
}
