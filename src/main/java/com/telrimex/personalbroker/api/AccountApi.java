package com.telrimex.personalbroker.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.dalridor.smulibary.utils.SpManager;
import com.telrimex.personalbroker.ui.MainActivity;
import com.telrimex.personalbroker.utils.AppInfo;

import http.RequestParams;

/**
 * Account requests: login.
 */
public final class AccountApi {

    private static final String[] SESSION_FIELDS = {"merchant_id", "authorization", "category_id", "broker_name",
            "org_code", "token", "user_token_id"};

    private AccountApi() {
    }

    /** Logs in with {phone, password}; on success stores the session and opens the home screen. */
    public static void login(final Context context, RequestParams params, final String account) {
        ApiClient.post("/broker/login.json", params, new BaseHttpHandler<JSONObject>(context, true) {
            @Override
            public void onSuccess(JSONObject body) {
                SpManager sp = SpManager.getInstance().with(context);
                for (String field : SESSION_FIELDS) {
                    sp.putString(field, body.getString(field));
                }
                sp.putString("user_account", account);
                AppInfo.getInstance().setAppAuthorization(body.getString("authorization"));
                Intent intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }
}
