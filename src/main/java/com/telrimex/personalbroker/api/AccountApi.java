/*
 * Wraps the broker account endpoints in static calls that post through ApiClient and act only in
 * each BaseHttpHandler's onSuccess, so failures reach just the base handler's toast. A successful
 * login writes the session fields to SpManager and AppInfo, then replaces the task with
 * MainActivity. Registration chains straight into login with the same phone and password, so it
 * ends in the same state.
 */
package com.telrimex.personalbroker.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalridor.smulibary.utils.SpManager;
import com.telrimex.personalbroker.ui.MainActivity;
import com.telrimex.personalbroker.utils.AppInfo;
import com.telrimex.personalbroker.utils.PhonePasswordTimer;
import com.telrimex.personalbroker.utils.ToastInfo;

import java.util.Timer;

import http.RequestParams;

/**
 * Account requests: login, verification codes, password reset, registration.
 */
public final class AccountApi {

    /**
     * Keys copied one by one from the login reply into same-named preferences; the stored
     * authorization is what ApiClient later sends as the Authorization header.
     */
    private static final String[] SESSION_FIELDS = {"merchant_id", "authorization", "category_id", "broker_name",
            "org_code", "token", "user_token_id"};

    private AccountApi() {
    }

    /** Logs in with {phone, password}; on success stores the session and opens the home screen. */
    public static void login(final Context context, RequestParams params, final String account) {
        // The true flag makes the handler show a loading dialog while the login is in flight.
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
                // Clearing the task drops the login screens, so back from the home screen leaves
                // the app; the new-task flag also lets a non-Activity context start it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    /**
     * Asks the server to send a code to phone (flag 1 register, 2 forgot password, 3 withdrawal);
     * on success the button is selected and counts down.
     */
    public static void sendVerifyCode(String phone, String flag, final Context context, final TextView button) {
        RequestParams params = new RequestParams.Builder().add("phone", phone).add("flag", flag).build();
        ApiClient.post("/broker/get_vcode.json", params, new BaseHttpHandler<JSONObject>(context) {
            @Override
            public void onSuccess(JSONObject result) {
                ToastInfo.shortToast(context, "验证码发送成功！");
                if (button != null) {
                    button.setSelected(true);
                    // A daemon Timer thread runs PhonePasswordTimer on the button at once and then
                    // every 1000 ms; with a null button the code is still sent but nothing counts
                    // down.
                    new Timer(true).schedule(new PhonePasswordTimer(button), 0, 1000);
                }
            }
        });
    }

    /** Sets a new password {newPwd, phone, vcode}; on success goes back. */
    public static void resetPassword(final Context context, RequestParams params) {
        ApiClient.post("//broker/getPasswd.json", params, new BaseHttpHandler<JSONObject>(context) {
            @Override
            public void onSuccess(JSONObject result) {
                ToastInfo.shortToast(context, "密码修改成功！");
                ((Activity) context).onBackPressed();
            }
        });
    }

    /** Registers an account; on success logs in with phone and password. */
    public static void register(final Context context, RequestParams params, final String phone, final String password) {
        ApiClient.post("/broker/register.json", params, new BaseHttpHandler<JSONObject>(context) {
            @Override
            public void onSuccess(JSONObject result) {
                // The phone doubles as the stored user_account, so a fresh registration leaves the
                // same session as logging in by hand.
                login(context, new RequestParams.Builder().add("phone", phone).add("password", password).build(), phone);
            }
        });
    }
}
