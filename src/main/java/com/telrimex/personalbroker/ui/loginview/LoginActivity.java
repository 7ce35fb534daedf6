/*
 * Login screen: after the account and password fields are bound, it handles the three buttons.
 * Login runs attemptLogin, which checks the inputs in order and then passes a phone/password
 * request to AccountApi.login. Forget-password and register both open PasswordActivity, and the
 * EXTRA_TO_FRAGMENT extra tells it which screen to show.
 */
package com.telrimex.personalbroker.ui.loginview;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrimex.personalbroker.utils.ToastInfo;
import com.dalridor.smulibary.ui.customui.SmuEditText;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.api.AccountApi;
import com.telrimex.personalbroker.ui.BaseActivity;
import com.telrimex.personalbroker.utils.RegexUtils;

import http.RequestParams;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_view_user_account) AutoCompleteTextView etAccount;
    @BindView(R.id.login_view_user_password) SmuEditText etPassword;
    @BindView(R.id.login_view_forget_password) TextView tvForgetPassword;
    @BindView(R.id.login_view_commit_btn) Button btnLogin;
    @BindView(R.id.login_view_regist_btn) Button btnRegist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.login_view_forget_password, R.id.login_view_commit_btn, R.id.login_view_regist_btn})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.login_view_commit_btn:
                attemptLogin();
                break;
            case R.id.login_view_forget_password:
                intent.setClass(this, PasswordActivity.class);
                intent.putExtra(PasswordActivity.EXTRA_TO_FRAGMENT, PasswordActivity.FRAGMENT_FORGET_PASSWORD);
                startActivity(intent);
                break;
            case R.id.login_view_regist_btn:
                intent.setClass(this, PasswordActivity.class);
                intent.putExtra(PasswordActivity.EXTRA_TO_FRAGMENT, PasswordActivity.FRAGMENT_REGISTER);
                startActivity(intent);
                break;
            default:

                break;
        }
    }

    /**
     * Checks the login form and, if account and password were entered, sends the login request.
     */
    private void attemptLogin() {

        // The checks run in order: account present, account passes RegexUtils.phoneNumCheck,
        // password present. Each failure shows a toast and sends nothing. A non-empty account that
        // fails the phone check ends the method there, so the password is never looked at. The
        // account string is passed both inside the params and as its own argument to
        // AccountApi.login.
        Editable account = etAccount.getText();
        Editable password = etPassword.getText();

        if (TextUtils.isEmpty(account)) {
            ToastInfo.shortToast(this, "请输入帐号！");
        } else {
            // A bad phone format stops here with a toast.
            if (!RegexUtils.phoneNumCheck(account.toString())) {
                ToastInfo.shortToast(this, "帐号格式不正确！");
                return;
            }

            if (TextUtils.isEmpty(password)) {
                ToastInfo.shortToast(this, "请输入密码！");
            } else {
                RequestParams.Builder builder = new RequestParams.Builder();
                builder.add("phone", account.toString());
                builder.add("password", password.toString());
                RequestParams params = builder.build();

                AccountApi.login(this, params, account.toString());
            }
        }
    }
}
