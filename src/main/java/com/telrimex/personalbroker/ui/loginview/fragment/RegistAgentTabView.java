/*
 * Builds the agent registration tab: createView inflates its layout, binds the fields and returns
 * the view, and the bound handlers then react to input. Ticking the agreement box enables the
 * commit button. The code button validates the phone number before requesting an SMS code. The
 * commit button validates every input in a fixed order, stops at the first failure with a toast,
 * and otherwise sends the registration. The context saved in createView is used by all later
 * toasts and calls, so createView must run first.
 */
package com.telrimex.personalbroker.ui.loginview.fragment;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import http.RequestParams;

import com.telrimex.personalbroker.utils.RegexUtils;
import com.telrimex.personalbroker.utils.ToastInfo;
import com.dalridor.smulibary.ui.customui.SmuEditText;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.api.AccountApi;
import com.telrimex.personalbroker.api.SessionRegistrar;
import com.telrimex.personalbroker.customerview.TabView;

/**
 * 经纪人注册
 */
public class RegistAgentTabView implements TabView {

    Context context;
    @BindView(R.id.regist_agent_company_code)
    SmuEditText etAgentCompanyCode;
    @BindView(R.id.regist_agent_name)
    SmuEditText etAgentName;
    @BindView(R.id.regist_agent_phone_code_get)
    TextView btnAgentPhoneCodeGet;
    @BindView(R.id.regist_agent_phone_num)
    SmuEditText etAgentPhoneNum;
    @BindView(R.id.regist_agent_phone_code)
    SmuEditText etAgentPhoneCode;
    @BindView(R.id.regist_agent_password)
    SmuEditText etAgentPassword;
    @BindView(R.id.regist_agent_btn_commit)
    Button btnAgentBtnCommit;
    @BindView(R.id.regist_agent_check_box)
    CheckBox cbAgentCheckBox;
    @BindView(R.id.regist_agent_agreement)
    TextView tvAgentAgreement;

    @Override
    public View createView(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.item_regist_agent, null);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    public void initViews() {

    }

    @OnCheckedChanged(R.id.regist_agent_check_box)
    public void onCheckChangeListener(CompoundButton compoundButton, boolean isChecked) {
        // The commit button's enabled state just mirrors the box. Before the first toggle it has
        // whatever state the layout gives it, which is why submitRegistration checks the box
        // again.
        if (isChecked) {
            btnAgentBtnCommit.setEnabled(true);
        } else {
            btnAgentBtnCommit.setEnabled(false);
        }
    }

    @OnClick({R.id.regist_agent_phone_code_get, R.id.regist_agent_btn_commit, R.id.regist_agent_agreement})
    public void onClick(View view) {
        // One handler serves three views, told apart by ID. Any other ID does nothing.
        switch (view.getId()) {
            case R.id.regist_agent_phone_code_get:
                //获取验证码
                sendCode();
                break;
            case R.id.regist_agent_btn_commit:
                //提交注册信息
                submitRegistration();
                break;
            case R.id.regist_agent_agreement:
                //跳转到用户协议界面
                SessionRegistrar.openWebPage(context, "userUrl", "用户协议");
                break;
        }
    }


    //获取验证码
    private void sendCode() {
        Editable phoneNumEditable = etAgentPhoneNum.getText();
        // TextUtils.isEmpty treats null or zero-length text as empty, so a blank field stops here
        // before the format check.
        if (TextUtils.isEmpty(phoneNumEditable)) {
            ToastInfo.shortToast(context, "请填写手机号！");
            return;
        }
        String phoneNum = phoneNumEditable.toString();
        // Only a number that passes RegexUtils.phoneNumCheck triggers the code request. Any other
        // number gets a format toast and no request.
        if (RegexUtils.phoneNumCheck(phoneNum)) {
            AccountApi.sendVerifyCode(phoneNum, "1", context, btnAgentPhoneCodeGet);
        } else {
            ToastInfo.shortToast(context, "手机号格式错误！");
        }
    }

    private void submitRegistration() {
        //判断是否同意用户协议
        if (!cbAgentCheckBox.isChecked()) {
            ToastInfo.shortToast(context, "请确认同意用户协议！");
            return;
        }
        //机构代码
        Editable companyCodeEditable = etAgentCompanyCode.getText();
        //姓名
        Editable nameEditable = etAgentName.getText();
        if (TextUtils.isEmpty(nameEditable)) {
            ToastInfo.shortToast(context, "请输入用户名！");
            return;
        }
        //手机号
        Editable phoneNumEditable = etAgentPhoneNum.getText();
        if (TextUtils.isEmpty(phoneNumEditable)) {
            ToastInfo.shortToast(context, "请输入手机号");
            return;
        }
        if (!RegexUtils.phoneNumCheck(phoneNumEditable.toString())) {
            ToastInfo.shortToast(context, "手机号格式不正确！");
            return;
        }
        //短信验证码
        Editable phoneCodeEditable = etAgentPhoneCode.getText();
        if (TextUtils.isEmpty(phoneCodeEditable)) {
            ToastInfo.shortToast(context, "请输入短信验证码！");
            return;
        }
        //登录密码
        Editable passwordEditable = etAgentPassword.getText();
        if (TextUtils.isEmpty(passwordEditable)) {
            ToastInfo.shortToast(context, "请填写密码！");
            return;
        }
        if (!RegexUtils.newPasswordCheck(passwordEditable.toString())) {
            ToastInfo.shortToast(context, "密码长度需为6~18位！");
            return;
        }

        // Parameters are collected in a builder, and flag is fixed at 3 for this form.
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("flag", "3");
        builder.add("name", nameEditable.toString());
        // Company code is the only optional input. An empty field is sent as an empty org_code
        // rather than left out.
        builder.add("org_code", TextUtils.isEmpty(companyCodeEditable) ? "" : companyCodeEditable.toString());
        builder.add("password", passwordEditable.toString());
        builder.add("phone", phoneNumEditable.toString());
        builder.add("vcode", phoneCodeEditable.toString());
        RequestParams params = builder.build();
        // Phone and password reach register both inside params and as separate arguments.
        AccountApi.register(context, params, phoneNumEditable.toString(), passwordEditable.toString());
    }

}
