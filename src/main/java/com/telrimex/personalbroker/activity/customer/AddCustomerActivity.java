/*
 * Lets the user add a customer or edit an existing one, then submits the record to the add_user
 * endpoint. initData picks the mode from the intent extras and prefills the form. onClick sends
 * the address row to the contacts picker, the radio buttons to the sex value and the commit button
 * to validation. onActivityResult copies a picked contact's name and phone into the form.
 * dateInfoCommitCheck needs a stored merchant id, a name and a phone that passes the regex check
 * before posting; onLoadSuccess reports the outcome and closes the screen on success.
 */
package com.telrimex.personalbroker.activity.customer;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.base.BasicActivity;
import com.telrimex.personalbroker.utils.AppUtil;
import com.telrimex.personalbroker.utils.EditTextTextWatcher;
import com.telrimex.personalbroker.utils.LogUtils;
import com.telrimex.personalbroker.utils.RegexUtils;
import com.telrimex.personalbroker.utils.SharedUtils;
import com.telrimex.personalbroker.utils.ToastInfo;

import java.util.HashMap;
import java.util.Map;

public class AddCustomerActivity extends BasicActivity {

    public static final String FRAGMENT_TAG = AddCustomerActivity.class.getSimpleName();
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.add_customer_name)
    EditText addCustomerName;
    @BindView(R.id.add_customer_phone)
    EditText addCustomerPhone;
    @BindView(R.id.tv_add_man)
    RadioButton tvAddMan;
    @BindView(R.id.tv_add_falman)
    RadioButton tvAddFalman;
    @BindView(R.id.et_customer_manager)
    EditText etCustomerManager;
    @BindView(R.id.tv_zishu)
    TextView etCustomerNumber;
    @BindView(R.id.add_customer_commit_btn)
    Button addCustomerCommitBtn;

    /**
     * Submitted sex value; starts as "男" and changes only through the radio buttons or, in edit
     * mode, the intent.
     */
    private String sex = "男";
    /**
     * Empty for a new customer and set from the "user_id" extra in edit mode; it is sent in both
     * cases.
     */
    private String user_id = "";
    @Override
    protected void initViews() {
        initActionBar(true);
        setContentView(R.layout.fragment_add_customer);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Edit mode needs all four extras (name, phone, sex and remark); if any one is missing,
        // the form stays blank and the title reads as adding.
        if(getIntent() != null && getIntent().getStringExtra("user_name") != null && getIntent().getStringExtra("user_phone") != null && getIntent().getStringExtra("user_sex") != null && getIntent().getStringExtra("user_remark") != null) {
            String sex = getIntent().getStringExtra("user_sex");
            // A sex value other than the two known ones checks no radio button and keeps "男".
            if(sex.equals("男")){
                tvAddMan.setChecked(true);
                this.sex = "男";
            }else if(sex.equals("女")){
                tvAddFalman.setChecked(true);
                this.sex = "女";
            }
            String user_name = getIntent().getStringExtra("user_name");
            addCustomerName.setText(user_name);
            String user_phone = getIntent().getStringExtra("user_phone");
            addCustomerPhone.setText(user_phone);
            String user_remark = getIntent().getStringExtra("user_remark");
            etCustomerManager.setText(user_remark);
            // user_id is not part of the edit-mode condition, so it can be null here.
            user_id = getIntent().getStringExtra("user_id");
            setActionBarTitle("修改客户资料");
        }else {
            setActionBarTitle("添加客户");
        }
        // Attached after the prefill, so the prefilled remark does not pass through this watcher;
        // only later edits do.
        etCustomerManager.addTextChangedListener(new EditTextTextWatcher(this, etCustomerManager, etCustomerNumber, true, 500));
    }
    @OnClick({R.id.rl_address, R.id.add_customer_commit_btn,R.id.tv_add_man,R.id.tv_add_falman})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                // Request code 0; onActivityResult does not check the code and handles any
                // RESULT_OK result.
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent,0);
                break;
            case R.id.tv_add_man:
                sex = "男";
                break;
            case R.id.tv_add_falman:
                sex = "女";
                break;
            case R.id.add_customer_commit_btn:
                dateInfoCommitCheck();
                break;
        }
    }

    /**
     * 提交数据合法性验证
     */
    private void dateInfoCommitCheck() {
        String merchantId = new SharedUtils(this, "telrimex_broker").getString("merchant_id");
        // An empty merchant id counts as not logged in: the user is sent to login and nothing is
        // posted.
        if ("".equals(merchantId)) {
            ToastInfo.shortToast(this, "用户未登录，请重新登录！");
            AppUtil.toLoginView(this);
        } else {
            Editable cusName = addCustomerName.getText();
            if (TextUtils.isEmpty(cusName)) {
                ToastInfo.shortToast(this, "请输入客户姓名！");
                return;
            }
            String phone = addCustomerPhone.getText().toString();
            // The regex check runs on the phone text as typed, and dashes and spaces are removed
            // only afterwards. For example, "138-0000 0000" is checked in that form and sent as
            // "13800000000".
            if (!RegexUtils.phoneNumCheck(phone)) {
                ToastInfo.shortToast(this, "手机格式不正确！");
                return;
            }
            // Add and edit post the same fields to the same endpoint; the user_id value is what
            // tells them apart in the request.
            Map<String, String> builder = new HashMap<>();
            builder.put("merchant_id", merchantId);
            builder.put("user_name", cusName.toString());
            phone = phone.replaceAll("-","").replaceAll(" ","");
            builder.put("user_phone", phone);
            builder.put("user_sex",sex);
            builder.put("user_id", user_id);
            builder.put("user_remark",etCustomerManager.getText().toString() );
            requestHeadPost("http://api.broker.example/broker_user/add_user.json", builder, null, false);
            LogUtils.e(sex + "           " +   etCustomerManager.getText().toString());
        }

    }


    @Override
    public void onLoadSuccess(String msg, Object o, String requestURL) {
        super.onLoadSuccess(msg, o, requestURL);
        switch (requestURL) {
            case "http://api.broker.example/broker_user/add_user.json":
                LogUtils.i("body--->" + msg);
                String result = JSONObject.parseObject(msg).getString("result");
                if ("ok".equals(result)) {
                    // The message depends only on the user_name extra, not on the full four-extra
                    // condition used in initData.
                    if(getIntent() != null && getIntent().getStringExtra("user_name") != null) {
                        ToastInfo.shortToast(this, "修改客户成功");
                    } else {
                        ToastInfo.shortToast(this, "添加客户成功");
                    }
                    // Runs only when the result was "ok", so a failed save keeps the form open.
                    viewReset();
                } else {
                    // Any result other than "ok" shows the server's error_msg and keeps the form
                    // open.
                    ToastInfo.shortToast(this, JSONObject.parseObject(msg).getString("error_msg"));
                }
                break;
        }
    }

    /**
     * Clears the three text fields and closes the screen.
     */
    public void viewReset() {
        addCustomerName.setText("");
        addCustomerPhone.setText("");
        etCustomerManager.setText("");
        finish();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled pick leaves the form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            ContentResolver reContentResolverol = getContentResolver();
            Uri contactData = data.getData();
            @SuppressWarnings("deprecation")
                    Cursor cursor = managedQuery(contactData, null, null, null, null);
            // The picked URI points at one contact, so the first row holds its display name and
            // id.
            cursor.moveToFirst();
            String username = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // Looks up every phone row that belongs to the picked contact id.
            Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
            // Each phone row overwrites the fields, so the last number wins. A contact with no
            // phone rows fills in neither the name nor the number.
            while (phone.moveToNext()) {
                String usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        .replaceAll("-", "").replaceAll(" ", "");
                addCustomerName.setText(username);
                addCustomerPhone.setText(usernumber);
            }
        }
    }
}
