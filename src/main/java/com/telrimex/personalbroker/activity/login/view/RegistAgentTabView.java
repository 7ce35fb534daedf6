/*
 * Builds the agent registration form and validates it before handing the data to an
 * OnRegistListenter. initTabView inflates the layout and binds the fields. The agreement check box
 * then gates the commit button, and clicks on the code button, agreement link and commit button
 * all route through onClick by view ID. Validation stops at the first empty or malformed field and
 * shows a toast. Only a fully valid form reaches the listener, and only if one was set through
 * setOnRegistListener.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.data.H5Data;
import com.telrimex.personalbroker.utils.RegexUtils;
import com.telrimex.personalbroker.utils.ToastInfo;

public class RegistAgentTabView implements TabView {


    // 个人经纪人注册
    @BindView(R.id.regist_agent_name)//姓名
    EditText etAgentName;
    @BindView(R.id.regist_agent_company_code)//公司机构代码
    EditText etAgentCompanyCode;
    @BindView(R.id.regist_agent_phone_code_get)//发送验证码
    TextView btnAgentPhoneCodeGet;
    @BindView(R.id.regist_agent_phone_num)//手机号
    EditText etAgentPhoneNum;
    @BindView(R.id.regist_agent_phone_code)//验证码
    EditText etAgentPhoneCode;
    @BindView(R.id.regist_agent_password)//密码
    EditText etAgentPassword;
    @BindView(R.id.regist_agent_btn_commit)//提交
    Button btnAgentBtnCommit;
    @BindView(R.id.regist_agent_check_box)//协议checkBox
    CheckBox cbAgentCheckBox;
    @BindView(R.id.regist_agent_agreement)//协议
    TextView tvAgentAgreement;
    /**
     * Stored by initTabView; every toast and the agreement page use it.
     */
    Context context;

    private OnRegistListenter listenter;
    /**
     * Looked up from the same inflated view and ID as cbAgentCheckBox, so both refer to the check
     * box that the commit handler tests.
     */
    private CheckBox regist_agent_check_box;

    public RegistAgentTabView() {
    }

    @Override
    public View initTabView(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.item_regist_agent, null);
        regist_agent_check_box = (CheckBox) view.findViewById(R.id.regist_agent_check_box);
        // Binding must follow inflation, and initView must follow binding, because
        // tvAgentAgreement is null until bind assigns it.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        tvAgentAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Without a listener, code requests and registration are still validated but never sent.
     */
    public void setOnRegistListener(OnRegistListenter onRegistListener) {
        listenter = onRegistListener;
    }

    @OnCheckedChanged(R.id.regist_agent_check_box)
    public void onCheckChangeListener(CompoundButton compoundButton, boolean b) {
        // Commit is enabled exactly while the box is checked; its state before the first change
        // comes from the layout.
        if (b) {
            btnAgentBtnCommit.setEnabled(true);
        } else {
            btnAgentBtnCommit.setEnabled(false);

        }
    }

    @OnClick({R.id.regist_agent_phone_code_get, R.id.regist_agent_btn_commit, R.id.regist_agent_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.regist_agent_phone_code_get://获取验证码
                Editable phoneNum = etAgentPhoneNum.getText();
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastInfo.shortToast(context,"请填写手机号！");
                    return;
                }
                // The format check sees the raw text while the listener gets the trimmed number,
                // so surrounding spaces reach RegexUtils.
                if (RegexUtils.phoneNumCheck(phoneNum.toString())) {
                    if (listenter != null) {
                        // The TextView is passed along so the activity can start the countdown on
                        // it after a successful send.
                        listenter.onPhoneCode(phoneNum.toString().trim(), btnAgentPhoneCodeGet);
                    }
                } else {
                    ToastInfo.shortToast(context,"手机号格式错误！");
                }
                break;



            case R.id.regist_agent_agreement://用户协议
                // Opens the page by key "xieyi_url" before notifying the listener;
                // RegistActivity's onGetH5Data does nothing.
                H5Data.loadWebView(context,"xieyi_url","用户协议");
                if (listenter != null) {
                    listenter.onGetH5Data();
                }
                break;
            case R.id.regist_agent_btn_commit:
                // This tests regist_agent_check_box, and registInfoCommit tests cbAgentCheckBox
                // again, each with its own message.
                if (! regist_agent_check_box.isChecked()){

                    Toast.makeText(context, "您还没有选择协议", Toast.LENGTH_SHORT).show();
                } else {


                    registInfoCommit();
                }
                break;
        }
    }

    /**
     * 校验并提交注册信息
     */

    private void registInfoCommit() {
        // Checks run in this order: agreement, company code, name, phone present, phone format,
        // SMS code, password present, password rule. The first failure shows its toast and
        // returns, so each tap shows one error.
        if (!cbAgentCheckBox.isChecked()) {
            ToastInfo.shortToast(context,"请确认同意用户协议！");
            return;
        }
        Editable agentCompanyCode = etAgentCompanyCode.getText();
        if (TextUtils.isEmpty(agentCompanyCode)) {
            ToastInfo.shortToast(context,"请输入公司机构代码！");
            return;
        }
        Editable agentName = etAgentName.getText();
        if (TextUtils.isEmpty(agentName)) {
            ToastInfo.shortToast(context,"请输入姓名！");
            return;
        }
        Editable phoneNum = etAgentPhoneNum.getText();
        if (TextUtils.isEmpty(phoneNum)) {
            ToastInfo.shortToast(context,"请输入手机号");
            return;
        } else {
            if (! RegexUtils.phoneNumCheck(phoneNum.toString())) {
                ToastInfo.shortToast(context,"手机号格式不正确！");
                return;
            }
        }

        Editable agentPhoneCode = etAgentPhoneCode.getText();
        if (TextUtils.isEmpty(agentPhoneCode)) {
            ToastInfo.shortToast(context,"请输入短信验证码！");
            return;
        }
        Editable agentPassword = etAgentPassword.getText();
        if (TextUtils.isEmpty(agentPassword)) {
            ToastInfo.shortToast(context,"请填写密码！");
            return;
        }
        // The accepted lengths are whatever RegexUtils.newPasswordCheck enforces; the toast only
        // describes them.
        if (! RegexUtils.newPasswordCheck(agentPassword.toString())){
            ToastInfo.shortToast(context,"密码长度需为6~18位！");
            return;
        }
        if (null != listenter) {
            // Name and company code are trimmed, while password, phone and code go as typed;
            // org_name is always empty and flag is "3". For example, a name of " Ann " arrives as
            // "Ann", but a password of " pw123 " keeps its spaces.
            listenter.onRegist(agentName.toString().trim(), "", agentCompanyCode.toString().trim(), agentPassword.toString(), phoneNum.toString(), agentPhoneCode.toString(),"3");
        }
    }

}
