/*
 * Password reset screen. The user first asks for an SMS verification code for a phone number, then
 * submits the phone, the code and a new password typed twice. onCreate sets up all views and
 * listeners, and initViews and initData do nothing. onLoadSuccess dispatches on the request URL. A
 * successful reset shows a toast and goes back. A successful code request marks the code button
 * selected and starts a PhonePasswordTimer that runs every second. onLoadError adds a message only
 * for the code request.
 */
package com.telrimex.personalbroker.activity.login;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.base.BasicActivity;
import com.telrimex.personalbroker.utils.LogUtils;
import com.telrimex.personalbroker.utils.PhonePasswordTimer;
import com.telrimex.personalbroker.utils.RegexUtils;
import com.telrimex.personalbroker.utils.ToastInfo;

import java.util.HashMap;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码页面
 *
 */
public class PasswordActivity extends BasicActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private EditText etPasswordPhone;
    private TextView btnPasswordPhoneCodeGet;
    private EditText etPasswordPhoneCode;
    private EditText etPassword;
    private EditText et_reset_confirmpassword;
    private Button commitBtn;
    private Button iv_password_back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化透明色状体栏
        hideActionBar();
        // Makes the status bar and navigation bar translucent, so the layout draws behind them.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_password);
        etPasswordPhone = (EditText) findViewById(R.id.forget_password_phone);
        btnPasswordPhoneCodeGet = (TextView) findViewById(R.id.forget_password_phone_code_get);
        etPasswordPhoneCode = (EditText) findViewById(R.id.forget_password_phone_code);
        etPassword = (EditText) findViewById(R.id.forget_password);
        et_reset_confirmpassword = (EditText) findViewById(R.id.et_reset_confirmpassword);

        commitBtn = (Button) findViewById(R.id.forget_password_commit);
        //获取返回按钮
        iv_password_back = (Button) findViewById(R.id.iv_password_back);

        btnPasswordPhoneCodeGet.setOnClickListener(this);
        iv_password_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commitBtn.setOnClickListener(this);
    }


    @Override
    protected void initViews() {

    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void modifyCommit() {
        setDialogShowMsg("提交中");
        String passwordPhone = etPasswordPhone.getText().toString();
        // Checks run in order: phone, code, new password, confirmation. The first failure stops
        // the submission, and the context is passed so each check can report its own failure.
        if (!RegexUtils.phoneNumCheck(passwordPhone, this)) {
            return;
        }
        String phoneCode = etPasswordPhoneCode.getText().toString();
        if (!RegexUtils.phoneCodeCheck(phoneCode, this)) {
            return;
        }
        String password = etPassword.getText().toString();
        if (!RegexUtils.newPasswordCheck(password, this)) {
            return;
        } else if(!et_reset_confirmpassword.getText().toString().equals(password)){
            ToastInfo.longToast(this,"两次输入的密码不一致！");
            return;
        }
        //请求修改密码接口
        HashMap<String, String> params = new HashMap<>(3);
        params.put("newPwd", password);
        params.put("phone", passwordPhone);
        params.put("vcode", phoneCode);
        // The case label in onLoadSuccess uses this identical string, including the doubled slash,
        // so both must change together.
        requestHeadPost("http://api.broker.example//broker/getPasswd.json", params, null, false);
    }


    /**
     * 获取验证码
     */
    private void getPhoneCode() {
        // The number is trimmed here, but onClick checks the untrimmed text before calling this.
        String phoneNumber = etPasswordPhone.getText().toString().trim();
        if (!RegexUtils.phoneNumCheck(phoneNumber, PasswordActivity.this)) {
            return;
        }
        //请求验证码接口
        HashMap<String, String> params = new HashMap<>(2);
        params.put("phone", phoneNumber);
        params.put("flag", "2");
        requestHeadPost("http://api.broker.example/broker/get_vcode.json", params, null, false);
    }


    @Override
    public void onLoadSuccess(String obj, Object objparsed, String url) {
        super.onLoadSuccess(obj, objparsed, url);
        switch (url) {
            case "http://api.broker.example//broker/getPasswd.json":
                LogUtils.i(obj);
                try {
                    JSONObject object = new JSONObject(obj);
                    String resultdata = object.getString("result");
                    if ("ok".equals(resultdata)) {
                        Toast.makeText(PasswordActivity.this, "密码修改成功！", Toast.LENGTH_SHORT).show();
                        // Leaves the screen after the success toast.
                        this.onBackPressed();
                    } else {
                        String error_msg = object.getString("error_msg");
                        ToastInfo.shortToast(PasswordActivity.this,error_msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "http://api.broker.example/broker/get_vcode.json":
                try {
                    JSONObject jsonObject = new JSONObject(obj);
                    String result = jsonObject.getString("result");
                    if ("ok".equals(result)) {
                        ToastInfo.shortToast(PasswordActivity.this, "验证码发送成功");
                        if (btnPasswordPhoneCodeGet != null) {
                            btnPasswordPhoneCodeGet.setSelected(true);
                            // The timer starts at once and fires every 1000 ms with the code
                            // button passed in. A new Timer is created for each successful code
                            // reply.
                            new Timer().schedule(new PhonePasswordTimer(btnPasswordPhoneCodeGet), 0, 1000);
                        }
                    } else {
                        String error_msg = jsonObject.getString("error_msg");
                        ToastInfo.shortToast(PasswordActivity.this, error_msg);
                    }
                } catch (
                        JSONException e
                        )

                {
                    e.printStackTrace();
                }
                break;
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_password_phone_code_get:
                String phone = etPasswordPhone.getText().toString();
                // The phone is checked twice: once here on the raw text and again in getPhoneCode
                // on the trimmed text.
                if (RegexUtils.phoneNumCheck(phone, this)) {
                    getPhoneCode();
                }
                break;
            case R.id.forget_password_commit:
                modifyCommit();
                break;
        }
    }

    @Override
    public void onLoadError(String errormsg, String url) {
        super.onLoadError(errormsg, url);
        // Only a failed code request gets this extra toast; a failed reset gets only the base
        // class handling.
        if (url.equals("http://api.broker.example/broker/get_vcode.json")) {
            ToastInfo.shortToast(this, "验证码发送失败，请重试！");
        }
    }
}
