/*
 * Screen for reporting a customer to the server. The user types or picks a contact's name and
 * phone, chooses sex, city, building and appointment time, and submits. onClick dispatches each
 * tap by view id either to a picker or to dateInfoCommitCheck. That method validates the inputs in
 * a fixed order, shows a toast for the first failure, and otherwise posts a map of fields through
 * requestHeadPost. The reply arrives in onLoadSuccess, matched by the request address used as tag,
 * and a result of ok leads to viewReset. The building id and name come from static fields of
 * NewHomeDetailActivity and from the host CustomerActivity.
 */
package com.telrimex.personalbroker.activity.customer.fragment;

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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.activity.customer.CustomerActivity;
import com.telrimex.personalbroker.activity.customer.PublicActivity;
import com.telrimex.personalbroker.activity.newhouse.NewHomeDetailActivity;
import com.telrimex.personalbroker.activity.newhouse.SelectorHouseActivity;
import com.telrimex.personalbroker.adapter.AutoCompleteAdapter;
import com.telrimex.personalbroker.base.BasicFragment;
import com.telrimex.personalbroker.utils.AppUtil;
import com.telrimex.personalbroker.utils.DateFormatUtil;
import com.telrimex.personalbroker.utils.LogUtils;
import com.telrimex.personalbroker.utils.RegexUtils;
import com.telrimex.personalbroker.utils.SharedUtils;
import com.telrimex.personalbroker.utils.ToastInfo;
import com.telrimex.personalbroker.widget.DateAndTimeDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ReportCustomerFragment extends BasicFragment {
    /**
     * Sent as the sex field. It starts as the value that tv_man sets, so a report sent without
     * touching either radio button still carries one.
     */
    private String sex="男";
    @BindView(R.id.rl_addcustom_reportcustomer)
    RelativeLayout ivputcustomReportcustom;
    @BindView(R.id.report_customer_name)
    EditText etCustomerName;
    @BindView(R.id.report_customer_phone)
    EditText reportCustomerPhone;
    @BindView(R.id.rl_report_customer_city_container)
    RelativeLayout ivCustomerSelectorCity;
    @BindView(R.id.report_customer_city)
    TextView tvCity;
    @BindView(R.id.tv_customer_houses)
    TextView tvCustomerHouses;
    @BindView(R.id.iv_customer_selector_houses)
    ImageView ivCustomerSelectorHouses;
    @BindView(R.id.rl_report_customer_container)
    RelativeLayout rl_report_customer_container;
    @BindView(R.id.report_customer_houses)
    TextView actBuilding;
    @BindView(R.id.rl_report_customer_tag_container)
    RelativeLayout rlTime;
    @BindView(R.id.report_customer_time)
    TextView tvTime;
    @BindView(R.id.report_customer_commit)
    Button reportCustomerCommit;
    @BindView(R.id.tv_man)
    RadioButton tvMan;
    @BindView(R.id.tv_falman)
    RadioButton tvFalman;
    public static final String FRAGMENT_TAG = "ReportCustomerFragment";

    private AutoCompleteAdapter autoCompleteAdapter;
    private boolean isonActivityResult;
    boolean itemClick = false;
    private String temp;
    public String building_id;
    public String building_name;

    /**
     * Inflates fragment_reportcustomer only when no content view exists yet, then binds the
     * fields. building_id is seeded from the static NewHomeDetailActivity.buildingId.
     */
    @Override
    protected void initViews() {
        setHasOptionsMenu(true);
        setActionBarTitle("报备客户");
        if (mContentView == null) {
            setContentView(R.layout.fragment_reportcustomer);
            ButterKnife.bind(this, mContentView);
        }
        ButterKnife.bind(this,mContentView);
        if (NewHomeDetailActivity.buildingId != "") {
            building_id = NewHomeDetailActivity.buildingId;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
    /**
     * Runs on every return to this screen, including after the building picker closes, so the
     * building text and id are refreshed each time. The detail page's building name is shown only
     * when the host intent carries Tag from_detail_activity. The host's own buildingName, if set,
     * is applied after it and overrides both the text and building_id. The cast requires the host
     * to be a CustomerActivity.
     */
    @Override
    public void onResume() {
        super.onResume();

                if (NewHomeDetailActivity.buildingName !=""){
                    if ("from_detail_activity".equals(getActivity().getIntent().getStringExtra("Tag"))){
                        actBuilding.setText(NewHomeDetailActivity.buildingName);
                    }
                }
            if (((CustomerActivity)getActivity()).buildingName != ""){
                actBuilding.setText(((CustomerActivity)getActivity()).buildingName);
                building_id = ((CustomerActivity)getActivity()).buildingId;
            }

    }

    @OnClick({R.id.tv_man, R.id.tv_falman, R.id.rl_report_customer_city_container,R.id.rl_report_customer_tag_container,R.id.rl_addcustom_reportcustomer,R.id.rl_report_customer_container,R.id.report_customer_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_man:
                sex = "男";
                break;
            case R.id.tv_falman:
                sex = "女";
                break;
            case R.id.rl_report_customer_city_container:
                selectCity(tvCity);
                break;
            case R.id.rl_report_customer_tag_container://选择时间
                selectTime();
                break;
            case R.id.rl_addcustom_reportcustomer://通讯录选取
                // Started from the fragment with request code 0, so the picked contact comes back
                // to this fragment's onActivityResult.
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),0);
                break;
            case R.id.rl_report_customer_container://点击所有楼盘展示
                Intent intent = new Intent(getActivity(),SelectorHouseActivity.class);
                // Started on the activity with code 103, so the framework delivers the result to
                // the host activity's onActivityResult, not to this fragment.
                getActivity().startActivityForResult(intent,103);

                break;
            case R.id.report_customer_commit:
                dateInfoCommitCheck();
                break;
        }
    }

    /**
     * Checks run in this order and stop at the first failure with a toast: merchant_id in the
     * telrimex_broker preferences (empty sends the user to login), name, phone present, phone
     * length, provinceName, cityName, countyName, building text, appointment time. The map is
     * built and posted only when every check passes.
     */
    private void dateInfoCommitCheck() {
        //获取提交到服务器的字段
        SharedUtils sharedUtils = new SharedUtils(getActivity(),"telrimex_broker");
        String merchantId = sharedUtils.getString("merchant_id","");
        String category_id = sharedUtils.getString("category_id");
        String reportTime = tvTime.getText().toString();
        String buildName = actBuilding.getText().toString();

        if ("".equals(merchantId)){
            ToastInfo.shortToast(getActivity(),"用户未登录，请重新登录！");
            AppUtil.toLoginView(getActivity());
        } else {
            //客户姓名
            Editable cusName = etCustomerName.getText();
            if (TextUtils.isEmpty(cusName)) {
                ToastInfo.shortToast(getActivity(), "请输入客户姓名！");
            } else {
                //客户手机号
                String phoneAll = reportCustomerPhone.getText().toString();
                //判断：手机号码（1.是否为空，2.是否电话正确）、省、市、区（县）、预约楼盘、预约时间
                if (!TextUtils.isEmpty(phoneAll)) {
                    // Length is taken on the raw text. A 10-character entry is rejected here,
                    // while an 11-character one moves on to the location checks.
                    if (phoneAll.length() < 11 ) {
                        ToastInfo.shortToast(getActivity(), "手机格式不正确！");
                    } else if (RegexUtils.isEmpty(provinceName)) {
                        ToastInfo.shortToast(getActivity(), "请选择省！");
                    } else if (RegexUtils.isEmpty(cityName)) {
                        ToastInfo.shortToast(getActivity(), "请选择市！");
                    } else if (RegexUtils.isEmpty(countyName)) {
                        ToastInfo.shortToast(getActivity(), "请选择区（县）！");
                    } else if (RegexUtils.isEmpty(buildName)) {
                        ToastInfo.shortToast(getActivity(), "请选择预约楼盘！");
                    } else if (RegexUtils.isEmpty(reportTime)) {
                        ToastInfo.shortToast(getActivity(), "请选择预约时间！");
                    } else {

                        Map<String, String> builder = new HashMap<String, String>();
                        builder.clear();
                        builder.put("merchant_id", merchantId); //商家id
                        builder.put("name", cusName.toString());      //客户名
                        builder.put("category_id", category_id); //行业分类
                        // Dashes and spaces are removed, so an entry such as 138-0000-0000 is sent
                        // as 13800000000.
                        phoneAll = phoneAll.replaceAll("-", "").replaceAll(" ", "");
                        builder.put("phone", phoneAll);          //客户电话
                        builder.put("sex", sex);       //客户性别
                        builder.put("province", provinceName);      //省
                        builder.put("city", cityName);   // 市
                        builder.put("area", countyName);          //区
                        builder.put("order_date", reportTime);             //预约时间
                        builder.put("building_name", buildName);      //预约楼盘名字
                        builder.put("building_id", building_id);     //预约楼盘id

                        //提交到服务器
                        requestHeadPost("https://api.broker-app.example/broker_user/report_user_record.json", builder, null, true);
                        LogUtils.e(builder.toString());
                    }
                } else {
                    ToastInfo.shortToast(getActivity(), "手机号不能为空");
                }
            }
        }
    }

    /**
     * Only responses tagged with the report request's address are handled here. The body is parsed
     * as JSON, and its result string decides the outcome. ok shows a success toast and calls
     * viewReset. Any other value, including a missing result, shows the message that a customer
     * whose report was already approved cannot be reported again.
     */
    @Override
    public void onLoadSuccess(String body, Object data, String tag) {
        super.onLoadSuccess(body, data, tag);
        switch (tag) {
            case "https://api.broker-app.example/broker_user/report_user_record.json":
                LogUtils.i("body--->" + body);
                String result = JSONObject.parseObject(body).getString("result");
                if ("ok".equals(result)){
                    ToastInfo.shortToast(getContext(),"提交成功");
                    viewReset();
                }else {
                    ToastInfo.shortToast(getContext(),"报备审核成功的客户，不允许再次报备，请报备其他客户");
                }
                break;
        }

    }
    /**
     * Opens the date-and-time dialog and registers a listener. The listener formats the chosen
     * fields through DateFormatUtil and writes the text into tvTime, which dateInfoCommitCheck
     * later sends as order_date.
     */
    public void selectTime(){
        DateAndTimeDialog dateAndTimeDialog = new DateAndTimeDialog(getActivity());
        dateAndTimeDialog.generateDialog();
        dateAndTimeDialog.dialogShowAndMiss();
        Calendar.getInstance();
        LogUtils.e("2");

        dateAndTimeDialog.setOnSelectTimeListener(new DateAndTimeDialog.SelectTimeListener() {
            @Override
            public void onSelectTime(int year, int month, int day, int hour, int minute, int seconds) {
                String time = DateFormatUtil.getFormatInstance().getFormatDate(year,month, day,hour,minute,seconds);
                tvTime.setText(time);
            }
        });
    }
    /**
     * Any RESULT_OK reaching this fragment is read as a contact pick, whatever the requestCode.
     */
    @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        isonActivityResult = true;
        if (resultCode == Activity.RESULT_OK) {
            ContentResolver reContentResolverol = getActivity().getContentResolver();
            //读取电话号码
            Uri contactData = data.getData();
            Cursor cursor = getActivity().managedQuery(contactData, null, null, null, null);
            // The picked contact's row gives the display name and _ID, and the _ID then selects
            // that contact's rows in the phone data table.
            cursor.moveToFirst();
            String username = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{String.valueOf(contactId)}, null);
            // Each phone row overwrites both fields, so a contact with numbers A then B ends with
            // B in the phone field. If there are no phone rows, the name is not filled in either.
            while (phone.moveToNext()) {
                String usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                usernumber = usernumber.replaceAll("-", "").replaceAll(" ", "");
                etCustomerName.setText(username);//设置联系人
                reportCustomerPhone.setText(usernumber);//设置联系电话
            }
        }
    }

    /**
     * Leaves the form fields as they are and opens PublicActivity on the customer detail fragment,
     * with tag home_pager, after a successful report.
     */
    public void viewReset(){
        Intent intent = new Intent(getActivity(), PublicActivity.class);
        intent.putExtra(PublicActivity.FRAGMENT_INDEX, PublicActivity.CUSTOMER_DETAIL_FRAGMENT);
        intent.putExtra("tag", "home_pager");
        startActivity(intent);
    }
}
