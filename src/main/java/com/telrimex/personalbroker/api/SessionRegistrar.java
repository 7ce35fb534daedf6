package com.telrimex.personalbroker.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

/**
 * The logged-in session's hook at the home screen, and the server-given web pages (user agreement,
 * building info, loan calculator), opened in the browser.
 */
public final class SessionRegistrar {

    private SessionRegistrar() {
    }

    /** Called when the home screen opens; the chat SDK that the session was registered with is not part of this app. */
    public static void register(Activity activity) {
    }

    /**
     * Opens the page without a building id.
     */
    public static void openWebPage(Context context, String key, String title) {
        openWebPage(context, key, title, null);
    }

    /** Asks /broker/get_h5.json for the page addresses, then opens the one under key (with the building id, if any). */
    public static void openWebPage(final Context context, final String key, String title, final String buildingId) {
        // The page addresses are fetched again on every call; nothing is cached.
        ApiClient.post("/broker/get_h5.json", new HashMap<String, String>(), new BaseHttpHandler<JSONObject>(context) {
            @Override
            public void onSuccess(JSONObject body) {
                String url = body.getString(key);
                // A missing or empty address goes through this handler's onFailure, so it is
                // reported like a failed request.
                if (url == null || url.isEmpty()) {
                    onFailure("暂无该页面");
                    return;
                }
                if (buildingId != null) {
                    // Uses "&" when the address already has a query. For example, "page?a=1" with
                    // id 7 becomes "page?a=1&building_id=7", and "page" becomes
                    // "page?building_id=7".
                    url = url + (url.contains("?") ? "&" : "?") + "building_id=" + buildingId;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });
    }
}
