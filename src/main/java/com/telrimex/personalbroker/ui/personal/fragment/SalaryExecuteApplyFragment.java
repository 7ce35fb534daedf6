/*
 * Shows a withdrawal form for salary. It reads the bank card, address and maximum amount from the
 * fragment arguments, and fetches bank details from SalaryApi when either bank field is blank. It
 * caps the typed amount at that maximum and sends a verification code or the withdrawal request on
 * button taps. The view is inflated and bound once and then reused, so initData runs once per
 * fragment instance. Taps reach onClick through the view binder, and amount edits reach
 * onTextChanged because the fragment registers itself as the money field's watcher.
 */
package com.telrimex.personalbroker.ui.personal.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrimex.personalbroker.utils.RegexUtils;
import com.dalridor.smulibary.utils.MoneyUtil;
import com.telrimex.personalbroker.utils.ToastInfo;
import com.dalridor.smulibary.ui.customui.SmuEditText;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.api.AccountApi;
import com.telrimex.personalbroker.api.SalaryApi;
import com.telrimex.personalbroker.utils.CommonUtils;
import com.telrimex.personalbroker.ui.BaseFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 薪金申请提取
 */

public class SalaryExecuteApplyFragment extends BaseFragment implements TextWatcher {
    public static final String TAG = "SalaryExecuteApplyFragment";
    @BindView(R.id.extract_salary_commit)
    Button btnCommit;
    @BindView(R.id.extract_salary_money)
    SmuEditText etMoney;
    @BindView(R.id.extract_salary_phone_code)
    SmuEditText etPhoneCode;
    @BindView(R.id.extract_salary_bank_address)
    TextView tvBankAddress;
    @BindView(R.id.extract_salary_bank_card_code)
    TextView tvBankCode;
    @BindView(R.id.extract_salary_phone)
    TextView tvPhone;
    @BindView(R.id.extract_salary_phone_code_get)
    TextView tvPhoneCodeGet;
    View rootView;
    public static final String BANK_CARD_CODE_KEY = "bank_card_code";//银行卡id key
    public static final String BANK_ADDRESS_KEY = "bank_address";//银行卡地址
    public static final String PHONE_NUM_KEY = "phone_num";//手机号码
    public static final String MAX_SALARY_KEY = "max_salary";//可提最大额
    double maxSalary = 0;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        setActivityTitle("提佣申请");
        // Reusing rootView keeps the view, the bindings and the single TextWatcher registration
        // from being duplicated when the view is requested again.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_salary_execute_apply,container,false);
            ButterKnife.bind(this,rootView);
            initData();
        }
        return rootView;
    }


    public void initData(){
        etMoney.addTextChangedListener(this);
        Bundle arguments = getArguments();
        String bankCardCode = arguments.getString(BANK_CARD_CODE_KEY,"");
        String bankAddress = arguments.getString(BANK_ADDRESS_KEY,"");
        // A missing maximum leaves maxSalary at 0, which makes onTextChanged reset any positive
        // amount to "0.0".
        maxSalary = arguments.getDouble(MAX_SALARY_KEY, 0);
        if("".equals(bankAddress)||"".equals(bankCardCode)){//如果没有银行卡信息就要发请求获取
            SalaryApi.requestBankInfo(getActivity(),this);
        }else{
            showBankInfo(bankAddress, bankCardCode);
        }
        // Appends the cap to the existing hint; for a maximum of 1500.0 the suffix reads
        // （最高可提1500.0元）.
        String hint = String.valueOf(etMoney.getHint()) + "（最高可提"+maxSalary+"元）";
        etMoney.setHint(hint);

    }

    /**
     * 发送验证码
     */
    private void sendPhoneCode(){
        String phone = CommonUtils.getValue(getActivity(), "user_account");
        tvPhone.setText(phone);
        // The code-request view is handed to the API together with the account number and the
        // fixed type "3".
        AccountApi.sendVerifyCode(phone, "3", getActivity(), tvPhoneCodeGet);

    }

    /**
     * 提交提佣申请
     */
    private void submitExtract(){
        String phoneCode = etPhoneCode.getText().toString();
        // The code is checked before the amount, so an invalid code stops submission without
        // looking at the money field.
        if(RegexUtils.phoneCodeCheck(phoneCode, getActivity())) {
            CharSequence money = etMoney.getText();
            if (TextUtils.isEmpty(money)) {
                ToastInfo.shortToast(getActivity(), "请输入提现金额！");
                return;
            }
            String phone = CommonUtils.getValue(getActivity(), "user_account");
            Map<String,String> params = new HashMap<String,String>();
            // The amount is sent exactly as typed; onTextChanged has already capped it at
            // maxSalary.
            params.put("money", money.toString());
            params.put("phone", phone);
            params.put("vcode", phoneCode);

            SalaryApi.submitExtractApply(getActivity(), params);
        }
    }


    public void showBankInfo(String bankAddress, String bankCardCode){
        tvBankAddress.setText(bankAddress);
        tvBankCode.setText(bankCardCode);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.transparent_menu,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @OnClick({R.id.extract_salary_phone_code_get,R.id.extract_salary_commit})
    public void onClick(View v) {
        // Both the code-request view and the commit button arrive here; any other id is ignored.
        switch (v.getId()){
            case R.id.extract_salary_phone_code_get:
                sendPhoneCode();
                break;
            case R.id.extract_salary_commit:
                submitExtract();
                break;
        }

    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(!TextUtils.isEmpty(s)){
            String mo = s.toString();
            double moneyInt = MoneyUtil.getInstance().parseMoney(mo);
            // Worked case: with maxSalary 1500.0, typing 2000 replaces the text with "1500.0".
            // That setText fires this method again, but 1500.0 is not greater than the cap, so the
            // reset happens only once.
            if(moneyInt>maxSalary){
                etMoney.setText(""+maxSalary);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
