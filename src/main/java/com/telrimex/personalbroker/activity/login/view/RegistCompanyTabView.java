/*
 * Builds the company broker registration tab. initTabView inflates the layout, lets ButterKnife
 * fill the annotated fields and attach handlers, then underlines the agreement link. The check box
 * enables or disables the commit button, and onClick routes three views by id. Validated input
 * leaves this class only through the OnRegistListenter given to setOnRegistListener, either as a
 * request for an SMS code or as a full registration. With no listener set, valid phone-code and
 * commit taps do nothing after their checks.
 */
package com.telrimex.personalbroker.activity.login.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.data.H5Data;
import com.telrimex.personalbroker.utils.LogUtils;
import com.telrimex.personalbroker.utils.RegexUtils;
import com.telrimex.personalbroker.utils.ToastInfo;

/**
 * 公司经纪人注册TabView
 */

public class RegistCompanyTabView implements TabView {
    /**
     * Set by initTabView and used for inflating, toasts and the agreement page; it is null until
     * initTabView runs.
     */
    private Context context;

    @BindView(R.id.regist_company_name)
    EditText etCompanyName;
    @BindView(R.id.regist_company_manager)
    EditText etCompanyManager;
    @BindView(R.id.regist_company_phone_code_get)
    TextView btnCompanyPhoneCodeGet;
    @BindView(R.id.regist_company_phone_num)
    EditText etCompanyPhoneNum;
    @BindView(R.id.regist_company_phone_code)
    EditText etCompanyPhoneCode;
    @BindView(R.id.regist_company_password)
    EditText etCompanyPassword;
    @BindView(R.id.regist_company_btn_commit)
    Button btnCompanyBtnCommit;
    @BindView(R.id.regist_company_check_box)
    CheckBox cbCompanyCheckBox;
    @BindView(R.id.regist_company_agreement)
    TextView tvCompanyAgreement;

    private OnRegistListenter listener;

    @Override
    public View initTabView(Context cxt) {
        this.context = cxt;

        View view = View.inflate(context, R.layout.item_regist_company, null);

        // Binding must come before initView, which reads tvCompanyAgreement; until this call every
        // @BindView field is null.
        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    public void initView() {
        // getPaint gives the view's own paint, so setting the flag underlines the agreement text;
        // setFlags replaces the paint's other flags rather than adding to them.
        tvCompanyAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }


    public void setOnRegistListener(OnRegistListenter listener) {
        this.listener = listener;
    }

    @OnCheckedChanged(R.id.regist_company_check_box)
    public void onCheckChangeListener(CompoundButton view, boolean isChecked) {
        // Commit is enabled only while the agreement box is checked; its state before the first
        // change comes from the layout.
        if (isChecked) {
            btnCompanyBtnCommit.setEnabled(true);
        } else {
            btnCompanyBtnCommit.setEnabled(false);
        }
    }

    @OnClick({R.id.regist_company_btn_commit, R.id.regist_company_phone_code_get, R.id.regist_company_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.regist_company_phone_code_get:
                LogUtils.d("dddddd");
                // The format check below runs on the untrimmed text, while the listener gets a
                // trimmed copy, so surrounding spaces must pass RegexUtils.phoneNumCheck on their
                // own.
                Editable phoneNumText = etCompanyPhoneNum.getText();
                if (TextUtils.isEmpty(phoneNumText)) {
                    ToastInfo.shortToast(context, "请填写手机号！");
                    return;
                }

                if (!RegexUtils.phoneNumCheck(phoneNumText.toString())) {
                    ToastInfo.shortToast(context, "手机号格式错误！");
                    return;
                }

                if (null != listener) {
                    // The button view is handed to the listener together with the number; the tab
                    // does nothing more after a valid request.
                    listener.onPhoneCode(phoneNumText.toString().trim(), btnCompanyPhoneCodeGet);
                }
                break;
            case R.id.regist_company_btn_commit:
                registInfoCommit();
                break;
            case R.id.regist_company_agreement:
                // The agreement page opens through H5Data with a fixed key and title whether or
                // not a listener is set; the listener is only notified afterwards.
                H5Data.loadWebView(context, "xieyi_url", "用户协议");
                if (listener != null) {
                    listener.onGetH5Data();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns. For example,
     * an empty manager field stops the method before the company name is read, so the user sees
     * one message per tap.
     */
    private void registInfoCommit() {
        // 请确认
        if (!cbCompanyCheckBox.isChecked()) {
            ToastInfo.shortToast(context, "请确认同意用户协议！");
            return;
        }

        Editable managerText = etCompanyManager.getText();
        if (TextUtils.isEmpty(managerText)) {
            ToastInfo.shortToast(context, "请输入用户名！");
            return;
        }

        Editable companyNameText = etCompanyName.getText();
        if (TextUtils.isEmpty(companyNameText)) {
            ToastInfo.shortToast(context, "请输入公司名称！");
            return;
        }

        Editable phoneNumText = etCompanyPhoneNum.getText();
        if (TextUtils.isEmpty(phoneNumText)) {
            ToastInfo.shortToast(context, "请输入手机号");
            return;
        }

        if (!RegexUtils.phoneNumCheck(phoneNumText.toString())) {
            ToastInfo.shortToast(context, "手机号格式不正确！");
            return;
        }

        Editable phoneCodeText = etCompanyPhoneCode.getText();
        if (TextUtils.isEmpty(phoneCodeText)) {
            ToastInfo.shortToast(context, "请输入短信验证码！");
            return;
        }

        Editable passwordText = etCompanyPassword.getText();
        if (TextUtils.isEmpty(passwordText)) {
            ToastInfo.shortToast(context, "请填写密码！");
            return;
        }
        // Only a non-empty password reaches RegexUtils.newPasswordCheck; the toast on failure
        // states the 6 to 18 character rule.
        if (!RegexUtils.newPasswordCheck(passwordText.toString())) {
            ToastInfo.shortToast(context, "密码长度需为6~18位！");
            return;
        }

        if (listener != null) {
            // Every value is trimmed before it is sent; the third argument is always an empty
            // string and the last is always the fixed "2".
            listener.onRegist(managerText.toString().trim(), companyNameText.toString().trim(),
                    "", passwordText.toString().trim(), phoneNumText.toString().trim(),
                    phoneCodeText.toString().trim(), "2");
        }
    }

}
