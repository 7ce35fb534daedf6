/*
 * Runs a withdrawal form that shows the user's phone, bank card and bank address. It keeps the
 * amount field to two decimals and to a maximum read from the arguments, requests an SMS
 * verification code, and posts the amount together with that code. initViews binds the layout and
 * sets the input rules. initData then fills the fields from the arguments or, if bank details are
 * missing, from a wallet request. All three requests go through requestHeadPost, and their replies
 * come back to onLoadSuccess, which picks a branch by the exact request URL.
 */
package com.telrimex.personalbroker.activity.personal.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.base.BasicFragment;
import com.telrimex.personalbroker.bean.SalaryVO;
import com.telrimex.personalbroker.utils.AppUtil;
import com.telrimex.personalbroker.utils.LogUtils;
import com.telrimex.personalbroker.utils.NumberFormatUtil;
import com.telrimex.personalbroker.utils.PhonePasswordTimer;
import com.telrimex.personalbroker.utils.RegexUtils;
import com.telrimex.personalbroker.utils.ToastInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class SalaryExecuteApplyFragment extends BasicFragment implements TextWatcher {
    public static final String FRAGMENT_TAG = "SalaryExecuteApplyFragment";
    public static final String PHONE_NUM = "phone_num";
    public static final String BANK_CARD_CODE = "bank_card_code";
    public static final String BANK_ADDRESS = "bank_address";
    /**
     * Argument keys; MAX_SALARY holds a double, and a missing key falls back to an empty string or
     * 0.
     */
    public static final String MAX_SALARY = "max_salary";
    @BindView(R.id.extract_salary_phone)
    TextView tvPhone;
    @BindView(R.id.extract_salary_phone_code_get)
    TextView tvPhoneCodeGet;//获取验证码
    @BindView(R.id.extract_salary_phone_code)
    EditText etPhoneCode;//输入验证码
    @BindView(R.id.extract_salary_money)
    EditText etMoney;//提现金额
    @BindView(R.id.extract_salary_bank_card_code)
    TextView tvBankCode;
    @BindView(R.id.extract_salary_bank_address)
    TextView tvBankAddress;
    @BindView(R.id.extract_salary_commit)
    Button btnCommit;

    String phone;
    View rootView;
    /**
     * Upper limit for etMoney, copied from the arguments in initView. It stays 0 if the key is
     * absent, which makes any positive entry reset to 0.0.
     */
    double maxSalary = 0;

    @Override
    protected void initViews() {
        setHasOptionsMenu(true);
        setActionBarTitle("提佣申请");
        // Layout and binding run only while mContentView is null; otherwise the fields bound
        // earlier are reused.
        if (mContentView == null) {
            setContentView(R.layout.fragment_salary_execute_apply);
            ButterKnife.bind(this, mContentView);
        }
        etMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The filter runs before each edit. A point typed into an empty field becomes "0.". Once
        // the text from the point onward is three characters long (e.g. "12.34" gives ".34"),
        // every further insertion is replaced by nothing, which keeps at most two decimals.
        etMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    String spitStr = dest.toString().substring(index);
                    if (spitStr.length() == 3) {
                        return "";
                    }
                }
                return null;
            }
        }});
        // Set after ButterKnife.bind, so it replaces the debounced listener the binder attached;
        // commit taps call commitExtractSalaryData directly and never reach onClick.
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commitExtractSalaryData();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initView();
    }

    public void initView() {
        etMoney.addTextChangedListener(this);
        // getArguments is used without a null check, so the fragment must be created with an
        // arguments Bundle.
        Bundle bundle = getArguments();
        String bankCardCode = bundle.getString(BANK_CARD_CODE, "");
        String bankAddress = bundle.getString(BANK_ADDRESS, "");
        maxSalary = bundle.getDouble(MAX_SALARY, 0);
        // If either bank value is missing, the labels stay empty until the wallet reply reaches
        // onLoadSuccess; otherwise they are filled at once.
        if ("".equals(bankAddress) || "".equals(bankCardCode)) {
            String merchantId = AppUtil.getPersonalInfo(context, "merchant_id");
            Map<String, String> commitData = new HashMap<String, String>();
            commitData.put("merchant_id", merchantId);
            requestHeadPost("http://api.broker.example/broker/my_wallet.json", commitData, null, false);
        } else {
            initBankInfo(bankAddress, bankCardCode);
        }
        CharSequence moneyHint = etMoney.getHint();
        // The maximum is appended using Java's double formatting, e.g. 500 is shown as
        // "（最高可提500.0元）" after the layout's hint text.
        String moneyAdd = "（最高可提" + maxSalary + "元）";
        moneyHint = moneyHint + moneyAdd;
        etMoney.setHint(moneyHint);
        phone = AppUtil.getPersonalInfo(getActivity(), "user_account");
        tvPhone.setText(phone);
    }

    private void getPhoneCode() {
        Map<String, String> formBody = new HashMap<>();
        formBody.put("phone", phone);
        formBody.put("flag", "3");
        requestHeadPost("http://api.broker.example/broker/get_vcode.json", formBody, null, false);
    }

    /**
     * Checks the code first and the amount second, and stops at the first failure. The amount is
     * sent as raw text, already limited by the filter and by the cap in onTextChanged.
     */
    private void commitExtractSalaryData() {
        //校验验证码
        String phoneCode = etPhoneCode.getText().toString();
        boolean isValid = RegexUtils.phoneCodeCheck(phoneCode, getActivity());
        if (!isValid) return;
        //校验金钱
        CharSequence money = etMoney.getText();
        if (TextUtils.isEmpty(money)) {
            ToastInfo.shortToast(getActivity(), "请输入提现金额！");
            return;
        }
        // Reads the account again rather than using the field, so the submitted phone is whatever
        // is stored at submit time.
        String phone = AppUtil.getPersonalInfo(getActivity(), "user_account");
        Map<String, String> commitData = new HashMap<String, String>();
        commitData.put("money", money.toString());
        commitData.put("phone", phone);
        commitData.put("vcode", phoneCode);
        requestHeadPost("http://api.broker.example/borker/extract_money_apply.json", commitData, null, false);
    }

    //解析网络请求到的数据
    @Override
    public void onLoadSuccess(String obj, Object filterObj, String url) {
        super.onLoadSuccess(obj, filterObj, url);
        // Each case string must match the URL passed to requestHeadPost character for character,
        // or the reply falls into default and is ignored.
        switch (url) {
            case "http://api.broker.example/broker/my_wallet.json":
                SalaryVO salaryVO = JSONObject.parseObject(obj, SalaryVO.class);
                initBankInfo(salaryVO.getBank_card_address(), salaryVO.getBank_card_id());
                break;
            case "http://api.broker.example/borker/extract_money_apply.json":
                JSONObject json = JSONObject.parseObject(obj);
                String result = json.getString("result");
                String error_msg = json.getString("error_msg");
                // Any result other than "error" counts as success: it shows a toast and leaves the
                // screen through onBackPressed.
                if (!result.equals("error")) {
                    Toast.makeText(getActivity(), "申请提交成功", Toast.LENGTH_SHORT).show();
                    getActivity().onBackPressed();
                } else {
                    Toast.makeText(getActivity(), error_msg, Toast.LENGTH_SHORT).show();
                }
                LogUtils.e("===============" + result + "===" + error_msg);
                break;
            case "http://api.broker.example/broker/get_vcode.json"://获取验证码
                JSONObject phoneCodeJSON = JSONObject.parseObject(obj);
                String result3 = phoneCodeJSON.getString("result");
                if ("ok".equals(result3)) {
                    ToastInfo.shortToast(context, "验证码发送成功！");
                    // Only if the bound view still exists: marks it selected and schedules a
                    // PhonePasswordTimer on it immediately and then every 1000 ms.
                    if (tvPhoneCodeGet != null) {
                        tvPhoneCodeGet.setSelected(true);
                        Timer timer = new Timer();
                        PhonePasswordTimer timesk = new PhonePasswordTimer(tvPhoneCodeGet);
                        timer.schedule(timesk, 0, 1000);
                    }
                } else {
                    ToastInfo.shortToast(context, phoneCodeJSON.getString("error_msg"));
                }
                break;
            default:
                break;
        }
    }

    //初始化提现基础信息
    public void initBankInfo(String bankAddress, String bankCode) {
        // Called either directly from initView or from the wallet reply, depending on which source
        // supplied the bank details.
        tvBankAddress.setText(bankAddress);
        tvBankCode.setText(bankCode);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.transparent_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @OnClick({R.id.extract_salary_phone_code_get, R.id.extract_salary_commit})
    public void onClick(View view) {
        // Only the code button does anything here; the commit id lands in default because its
        // listener was replaced in initViews.
        switch (view.getId()) {
            case R.id.extract_salary_phone_code_get:
                getPhoneCode();
                break;
            default:
                break;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (!TextUtils.isEmpty(charSequence)) {
            String money = charSequence.toString();
            double inputMoney = NumberFormatUtil.getInstance().convertToDouble(money);
            // Example: with maxSalary 500.0, typing 600 changes the text to "500.0" and moves the
            // cursor to position 5. The setText call fires this method again, but 500.0 is not
            // above 500.0, so it stops there.
            if (inputMoney > maxSalary) {
                etMoney.setText("" + maxSalary);
                etMoney.setSelection(("" + maxSalary).length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
