/*
 * Password reset screen: one button asks for a verification code for the entered phone, and
 * another sends the phone, code and new password to AccountApi.resetPassword. The root view is
 * inflated once and kept, so the entered text survives when the view is requested again. Each
 * RegexUtils check receives the activity, and a failing check only stops the step here.
 */
package com.telrimex.personalbroker.ui.loginview.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.RequestParams;

import com.telrimex.personalbroker.utils.RegexUtils;
import com.dalridor.smulibary.ui.customui.SmuEditText;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.api.AccountApi;
import com.telrimex.personalbroker.ui.BaseFragment;

public class ForgetPasswordFragment extends BaseFragment {

    public static final String TAG = "ForgetPasswordFragment";

    /**
     * Also set as the activity title each time the view is created.
     */
    public static final String TITLE = "找回密码";

    @BindView(R.id.forget_password_phone) SmuEditText etPasswordPhone;
    @BindView(R.id.forget_password_phone_code_get) TextView btnPasswordPhoneCodeGet;
    @BindView(R.id.forget_password_phone_code) SmuEditText etPasswordPhoneCode;
    @BindView(R.id.forget_password) SmuEditText etPassword;
    @BindView(R.id.forget_password_commit) Button commitBtn;

    /**
     * Cached so that onCreateView inflates the layout only once and returns the same view after
     * that.
     */
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        setActivityTitle(TITLE);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_forget_password, container, false);
            ButterKnife.bind(this, rootView);
        }
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @OnClick({R.id.forget_password_phone_code_get, R.id.forget_password_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_password_phone_code_get: // 获取验证码
                // No code is requested unless the phone passes phoneNumCheck. The code button
                // itself is passed to AccountApi.sendVerifyCode together with the phone.
                String phone = etPasswordPhone.getText().toString();
                if (RegexUtils.phoneNumCheck(phone, getActivity())) {
                    AccountApi.sendVerifyCode(phone, "2", getActivity(), btnPasswordPhoneCodeGet);
                }
                break;
            case R.id.forget_password_commit:   // 提交
                submitNewPassword();
                break;
            default:
                break;
        }
    }

    /**
     *  提交新密码
     */
    private void submitNewPassword() {
        // Checks phone, then verification code, then new password, and stops at the first that
        // fails, so later fields are not checked. Only when all three pass is a request built with
        // keys newPwd, phone and vcode.
        String phone = etPasswordPhone.getText().toString();
        boolean isValid = RegexUtils.phoneNumCheck(phone, getActivity());
        if (!isValid) {
            return ;
        }
        String phoneCode = etPasswordPhoneCode.getText().toString();
        isValid = RegexUtils.phoneCodeCheck(phoneCode, getActivity());
        if (!isValid) {
            return ;
        }
        String password = etPassword.getText().toString();
        isValid = RegexUtils.newPasswordCheck(password, getActivity());
        if (!isValid) {
            return ;
        }
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("newPwd", password);
        builder.add("phone", phone);
        builder.add("vcode", phoneCode);
        RequestParams params = builder.build();

        AccountApi.resetPassword(getActivity(), params);
    }
}
