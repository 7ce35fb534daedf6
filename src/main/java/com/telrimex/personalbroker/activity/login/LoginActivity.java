/*
 * Login screen. It checks that the account is in phone-number format and that the password is not
 * empty, then posts both to the login endpoint. On an "ok" reply it saves the broker's session
 * fields to the "telrimex_broker" preferences and replaces the shared Authorization header. It
 * then opens MainActivity and closes itself. The forgot-password and register buttons open their
 * own activities, and initData asks for several permissions through the AppPermissionRequest
 * singleton.
 */
package com.telrimex.personalbroker.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.telrimex.personalbroker.MainActivity;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.base.BasicActivity;
import com.telrimex.personalbroker.bean.BrokerInfoBean;
import com.telrimex.personalbroker.utils.AppPermissionRequest;
import com.telrimex.personalbroker.utils.HeadStringRequest;
import com.telrimex.personalbroker.utils.LogUtils;
import com.telrimex.personalbroker.utils.RegexUtils;
import com.telrimex.personalbroker.utils.SharedUtils;
import com.telrimex.personalbroker.utils.ToastInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆页面
 *
 */
public class LoginActivity extends BasicActivity implements View.OnClickListener {

    private Button btnLogin;
    private EditText etAccount;
    private EditText etPassword;
    private Button tvForgetPassword;
    private Button btnRegist;
    /**
     * Kept as a field because onLoadSuccess stores it as user_account when the reply arrives,
     * after requestData has returned.
     */
    private String account;

    private ProgressDialog pd;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_login);
        //账号
        etAccount = (EditText) findViewById(R.id.login_view_user_account);
        //密码
        etPassword = (EditText) findViewById(R.id.login_view_user_password);
        //忘记密码
        tvForgetPassword = (Button) findViewById(R.id.login_view_forget_password);
        //登陆按钮
        btnLogin = (Button) findViewById(R.id.login_view_commit_btn);
        btnRegist = (Button) findViewById(R.id.login_view_regist_btn);

        btnLogin.setOnClickListener(this);
        tvForgetPassword.setOnClickListener(this);
        btnRegist.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initPermission receives this activity before the individual permission requests run.
        AppPermissionRequest appPermissionRequest = AppPermissionRequest.getInstance();
        appPermissionRequest.initPermission(this);
        appPermissionRequest.sdCardReadPermission();
        appPermissionRequest.readContects();
        appPermissionRequest.sharePermission();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_view_commit_btn:
                requestData();
                break;
            case R.id.login_view_forget_password:
                Intent intent = new Intent(LoginActivity.this, PasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.login_view_regist_btn:
                Intent intent2 = new Intent(LoginActivity.this, RegistActivity.class);
                startActivity(intent2);
                break;
        }
    }


    /**
     * 请求数据
     */
    private void requestData() {
        // Both inputs are trimmed, so an account of only spaces counts as empty.
        account = etAccount.getText().toString().trim();
        String passwd = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastInfo.shortToast(LoginActivity.this, "请输入帐号！");
        } else {
            // The format check runs only after the empty check, so an empty account shows just the
            // first message.
            if (!RegexUtils.phoneNumCheck(account.toString())) {
                ToastInfo.shortToast(LoginActivity.this, "帐号格式不正确！");
                return;
            }
            if (TextUtils.isEmpty(passwd)) {
                ToastInfo.shortToast(LoginActivity.this, "请输入密码！");
            } else {
                setDialogShowMsg("提交中");
                // Both fields are sent as entered, after trimming.
                Map<String, String> params = new HashMap<>(2);
                params.put("phone", account);
                params.put("password", passwd);
                // Passing BrokerInfoBean.class is what makes objparsed in onLoadSuccess hold a
                // BrokerInfoBean.
                requestHeadPost("http://api.broker.example/broker/login.json", params, BrokerInfoBean.class, true);
            }
        }
    }


    @Override
    public void onLoadSuccess(String obj, Object objparsed, String url) {
        super.onLoadSuccess(obj, objparsed, url);
        LogUtils.i(obj);
        try {
            // org.json getString throws JSONException when "result" is missing. The catch below
            // only prints the trace, so no toast appears.
            JSONObject jsonObject = new JSONObject(obj);
            String result = jsonObject.getString("result");
            LogUtils.i(result);
            if ("ok".equals(result)) {
                // The cast depends on the login request, the only request sent here, having
                // supplied BrokerInfoBean.class.
                BrokerInfoBean brokerInfoBean = (BrokerInfoBean) objparsed;
                // This is the same preferences file from which UnTurnoverPager reads category_id
                // and merchant_id.
                SharedUtils sharedUtils = new SharedUtils(this, "telrimex_broker");
                sharedUtils.put("category_id", brokerInfoBean.getCategory_id());
                sharedUtils.put("broker_name", brokerInfoBean.getBroker_name());
                sharedUtils.put("org_code", brokerInfoBean.getOrg_code());
                sharedUtils.put("authorization", brokerInfoBean.getAuthorization());
                sharedUtils.put("merchant_id", brokerInfoBean.getMerchant_id());
                sharedUtils.put("token", brokerInfoBean.getToken());
                sharedUtils.put("user_token_id", brokerInfoBean.getUser_token_id());
                sharedUtils.put("user_account", account);

                HeadStringRequest.header.remove("Authorization");
                // Requests sent after this use the new Authorization value held in
                // HeadStringRequest.header.
                HeadStringRequest.header.put("Authorization", brokerInfoBean.getAuthorization());

                Intent intent = new Intent(this, MainActivity.class);
                Log.e("TAG","登录成功");
                startActivity(intent);
                // Closing login means pressing back in MainActivity does not return to this
                // screen.
                finish();
            } else {
                // A reply without error_msg throws here, and the catch prints the error instead of
                // showing a toast.
                String msg = jsonObject.getString("error_msg");
                ToastInfo.shortToast(this, msg.toString());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
