/*
 * Builds the company registration tab. createView inflates the layout, binds its views through the
 * generated binder, and stores the context that toasts and API calls use later. The agreement
 * checkbox toggles the commit button, and the phone-code button checks the phone number before
 * requesting a code. The commit button runs submitRegister, which checks each field in a fixed
 * order and, if all pass, sends the form through AccountApi.register. createView must run before
 * any handler fires, since every handler reads the bound fields and context.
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

public class RegistCompanyTabView implements TabView {
    /**
     * This is null until createView runs, and it is used by every toast, the code request and
     * registration.
     */
    Context context;
    @BindView(R.id.regist_company_name)
    SmuEditText etCompanyName;
    @BindView(R.id.regist_company_manager)
    SmuEditText etCompanyManager;
    @BindView(R.id.regist_company_phone_code_get)
    TextView btnCompanyPhoneCodeGet;
    @BindView(R.id.regist_company_phone_num)
    SmuEditText etCompanyPhoneNum;
    @BindView(R.id.regist_company_phone_code)
    SmuEditText etCompanyPhoneCode;
    @BindView(R.id.regist_company_password)
    SmuEditText etCompanyPassword;
    @BindView(R.id.regist_company_btn_commit)
    Button btnCompanyBtnCommit;
    @BindView(R.id.regist_company_check_box)
    CheckBox cbCompanyCheckBox;
    @BindView(R.id.regist_company_agreement)
    TextView tvCompanyAgreement;


    @Override
    public View createView(Context context) {
        this.context = context;
        View root = View.inflate(context, R.layout.item_regist_company, null);
        ButterKnife.bind(this, root);
        initViews();
        return root;
    }

    public void initViews() {

    }





    @OnCheckedChanged(R.id.regist_company_check_box)
    public void onCheckChangeListener(CompoundButton button, boolean isChecked){
        // Commit is enabled only while the agreement box is checked. submitRegister still checks
        // the box itself before sending anything.
        if (isChecked){
            btnCompanyBtnCommit.setEnabled(true);
        }else {
            btnCompanyBtnCommit.setEnabled(false);
        }
    }

    @OnClick({R.id.regist_company_phone_code_get,
                R.id.regist_company_btn_commit,
                R.id.regist_company_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.regist_company_phone_code_get://获取验证码
                Editable phone = etCompanyPhoneNum.getText();
                // TextUtils.isEmpty treats both null and zero-length text as empty. An empty field
                // shows a toast and breaks out before the format check.
                if (TextUtils.isEmpty(phone)) {
                    ToastInfo.shortToast(context,"请填写手机号！");
                    break;
                }
                if (RegexUtils.phoneNumCheck(phone.toString())) {
                    // The button itself is passed along with the number and the fixed "1"
                    // argument.
                    AccountApi.sendVerifyCode(phone.toString(),"1",context,btnCompanyPhoneCodeGet);
                } else {
                    ToastInfo.shortToast(context,"手机号格式错误！");
                }
                break;

            case R.id.regist_company_agreement:
                // Opens a web page looked up by the key "userUrl", titled as the user agreement.
                SessionRegistrar.openWebPage(context, "userUrl", "用户协议");
                break;

            case R.id.regist_company_btn_commit:
                submitRegister();
                break;

        }
    }

    /**
     * Checks run in a fixed order: agreement, manager name, company name, phone present, phone
     * format, code, password present, password rule. The method returns at the first failure, so
     * only one toast appears. For example, an empty company name together with an empty password
     * shows only the company-name message.
     */
    private void submitRegister() {
        if (!cbCompanyCheckBox.isChecked()){
            ToastInfo.shortToast(context,"请确认同意用户协议！");
            return;
        }
        Editable manager = etCompanyManager.getText();
        if (TextUtils.isEmpty(manager)){
            ToastInfo.shortToast(context,"请输入用户名！");
            return;
        }
        Editable companyName = etCompanyName.getText();
        if (TextUtils.isEmpty(companyName)){
            ToastInfo.shortToast(context,"请输入公司名称！");
            return;
        }

        Editable phoneNum = etCompanyPhoneNum.getText();
        if (TextUtils.isEmpty(phoneNum)){
            ToastInfo.shortToast(context, "请输入手机号");
            return;
        }
        if (!RegexUtils.phoneNumCheck(phoneNum.toString())) {
            ToastInfo.shortToast(context, "手机号格式不正确！");
            return;
        }

        Editable phoneCode = etCompanyPhoneCode.getText();
        if (TextUtils.isEmpty(phoneCode)){
            ToastInfo.shortToast(context,"请输入短信验证码！");
            return;
        }
        Editable pwd = etCompanyPassword.getText();
        if (TextUtils.isEmpty(pwd)){
            ToastInfo.shortToast(context,"请填写密码！");
            return;
        }
        if (!RegexUtils.newPasswordCheck(pwd.toString())){
            ToastInfo.shortToast(context,"密码长度需为6~18位！");
            return;
        }
        // These are the form keys sent for registration. The flag is always "2" here, and each
        // value is the raw field text.
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("flag","2");
        builder.add("name",manager.toString());
        builder.add("org_name",companyName.toString());
        builder.add("password",pwd.toString());
        builder.add("phone",phoneNum.toString());
        builder.add("vcode",phoneCode.toString());
        RequestParams params = builder.build();
        // The phone number and password are passed again alongside the built params.
        AccountApi.register(context, params, phoneNum.toString(), pwd.toString());

    }


}
