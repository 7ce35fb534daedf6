/*
 * Collects a new customer report: name, phone prefix and suffix, sex, province, city and area, an
 * optional date and an optional building. It sends the report through CustomerApi.reportCustomer.
 * The layout is inflated and bound once and cached in rootView. onClick opens a picker for the
 * sex, city or date row and sends the commit button to submitReport. The building box draws
 * suggestions from buildingAdapter, and its tag holds the building id that submitReport checks.
 * resetForm clears every input so the same cached view can take another report.
 */
package com.telrimex.personalbroker.ui.customer.fragment;

import android.os.Bundle;
import android.support.v7.widget.ListPopupWindow;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.RequestParams;

import com.telrimex.personalbroker.utils.RegexUtils;
import com.telrimex.personalbroker.utils.LogUtils;
import com.dalridor.smulibary.utils.SpManager;
import com.telrimex.personalbroker.utils.ToastInfo;
import com.dalridor.smulibary.ui.customui.SmuEditText;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.api.CustomerApi;
import com.telrimex.personalbroker.adapter.AutoCompleteAdapter;
import com.telrimex.personalbroker.app.BaseApplication;
import com.telrimex.personalbroker.utils.CommonUtils;
import com.telrimex.personalbroker.customerview.CustomerDatePicker;
import com.telrimex.personalbroker.ui.BaseFragment;

import java.util.ArrayList;
import java.util.Calendar;

public class ReportCustomerFragment extends BaseFragment {
    public static final String TAG = "ReportCustomerFragment";

    View rootView;

    @BindView(R.id.customer_report_name)         SmuEditText            etCustomerName;
    @BindView(R.id.customer_report_phone_front)  SmuEditText            etCustomerPhoneFront;
    @BindView(R.id.customer_report_phone_behind) SmuEditText            etCustomerPhoneBehind;
    @BindView(R.id.customer_report_sex_name)     TextView               tvSex;
    @BindView(R.id.rl_report_customer_sex_container) RelativeLayout     rlSexContainer;
    @BindView(R.id.customer_report_city)         TextView               tvCity;
    @BindView(R.id.rl_report_customer_city_container) RelativeLayout    rlCity;
    @BindView(R.id.customer_report_tag)          TextView               tvTime;
    @BindView(R.id.rl_report_customer_tag_container) RelativeLayout     rlTime;
    @BindView(R.id.customer_report_build)        AutoCompleteTextView   actBuilding;
    @BindView(R.id.rl_report_customer_building_container) RelativeLayout rlBuilding;
    @BindView(R.id.report_customer_commit)       Button                 reportCustomerCommit;

    /**
     * Built on the first tap of the sex row and reused afterwards.
     */
    ListPopupWindow sexPopup;

    AutoCompleteAdapter buildingAdapter;

    boolean skipNextTextChange = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        setActivityTitle("报备客户");
        // Binding and input setup run only when rootView is first created, so values already typed
        // survive the view being requested again.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_report_customer, container, false);
            ButterKnife.bind(this, rootView);
            setupBuildingInput();
        }
        return rootView;
    }

    @Override public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        LogUtils.d("menu size " + menu.size());

        super.onCreateOptionsMenu(menu, inflater);
    }

    public void setupBuildingInput() {
        actBuilding.setDropDownBackgroundDrawable(getResources().getDrawable(R.drawable.popup_back));
        // Starts empty; the click listener and text watcher added below both receive this
        // fragment.
        buildingAdapter = new AutoCompleteAdapter(getActivity(), R.layout.item_auto_complete, new ArrayList());
        actBuilding.setAdapter(buildingAdapter);
        actBuilding.setOnItemClickListener(new BuildingItemClickListener(this));
        actBuilding.addTextChangedListener(new BuildingTextWatcher(this));
    }

    public void resetForm() {
        etCustomerName.setText("");
        etCustomerPhoneFront.setText("");
        etCustomerPhoneBehind.setText("");
        tvSex.setText("");
        tvCity.setText("");
        // Clears province, city and area together, so submitReport asks for the whole region
        // again.
        province = city = area = null;
        actBuilding.setText("");
        // Sets the tag to an empty string rather than null. That keeps the building check in
        // submitReport active, so building text typed without an id is rejected.
        actBuilding.setTag("");
        tvTime.setText("");
    }

    /**
     * The popup is two thirds of the page wide and shifted a sixth of the page to the right of the
     * anchor. With integer division, a 1080 px page gives left_margin 360, an offset of 180 and a
     * width of 720.
     */
    private ListPopupWindow createPopup(View anchor, String[] data, int pageWidth) {
        int left_margin = pageWidth / 3;

        ListPopupWindow listPopupWindow = new ListPopupWindow(getActivity());
        listPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_back));
        listPopupWindow.setAdapter(new ArrayAdapter(getActivity(), R.layout.item_single_text, R.id.single_popup_item_text, data));
        listPopupWindow.setHorizontalOffset(left_margin / 2);
        listPopupWindow.setWidth(left_margin * 2);
        listPopupWindow.setAnchorView(anchor);
        listPopupWindow.setModal(true);
        return listPopupWindow;
    }

    private void showSexPopup(View anchor) {
        if (null == sexPopup) {
            // Screen width is read once, when the popup is first built, and kept for later shows.
            int pageWidth = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth();
            String[] sex = BaseApplication.genderOptions;
            sexPopup = createPopup(anchor, sex, pageWidth);
            sexPopup.setOnItemClickListener(new SexPopupItemClickListener(this));
        }
        // Avoids calling show again while the popup is already open.
        if (!sexPopup.isShowing()) {
            sexPopup.show();
        }

    }

    public void showDatePicker() {
        // Builds a new picker on every tap, shows it, then presets it to the current date.
        CustomerDatePicker datePicker = new CustomerDatePicker(getActivity());
        datePicker.init();
        datePicker.show();
        datePicker.setDate(Calendar.getInstance().getTime());
        datePicker.setOnDateSelectListener(new DatePickListener(this));
    }

    private void submitReport() {
        // Checks run in order, and the first failure shows a toast and returns, so nothing is sent
        // until every required field passes. An empty stored merchant id also calls
        // CommonUtils.logout.
        SpManager sp = SpManager.getInstance().with(getActivity());
        String userId = sp.getString("merchant_id", "");
        if ("".equals(userId)) {
            ToastInfo.shortToast(getActivity(), "用户未登录，请重新登录！");
            CommonUtils.logout(getActivity());
            return;
        }
        Editable editableName = etCustomerName.getText();
        if (TextUtils.isEmpty(editableName)) {
            ToastInfo.shortToast(getActivity(), "请输入客户姓名！");
            return ;
        }
        String name = editableName.toString();

        // The prefix and suffix are validated separately by RegexUtils.
        String phoneFront = etCustomerPhoneFront.getText().toString();
        if (!RegexUtils.phoneHeaderCheck(phoneFront)) {
            ToastInfo.shortToast(getActivity(), "手机格式不正确！");
            return ;
        }
        String phoneBehind = etCustomerPhoneBehind.getText().toString();
        if (!RegexUtils.phoneEndCheck(phoneBehind)) {
            ToastInfo.shortToast(getActivity(), "手机格式不正确！");
            return ;
        }
        CharSequence editableSex = tvSex.getText();
        if (TextUtils.isEmpty(editableSex)) {
            ToastInfo.shortToast(getActivity(), "请选择用户性别！");
            return;
        }

        // Province, city and area are each checked with RegexUtils.isEmpty, in that order.
        if (RegexUtils.isEmpty(province)) {
            ToastInfo.shortToast(getActivity(), "请选择省！");
            return ;
        }
        if (RegexUtils.isEmpty(city)) {
            ToastInfo.shortToast(getActivity(), "请选择市！");
            return ;
        }
        if (RegexUtils.isEmpty(area)) {
            ToastInfo.shortToast(getActivity(), "请选择区（县）！");
            return ;
        }


        Editable editableBuilding = actBuilding.getText();
        Object tag = actBuilding.getTag();
        // A null tag skips the building check. Otherwise, non-empty text with an empty id is
        // rejected. For example, after resetForm the tag is "", so a typed name with no id set
        // fails here.
        if (null != tag) {
            String buildId = tag.toString();
            if (!TextUtils.isEmpty(editableBuilding) && RegexUtils.isEmpty(buildId)) {
                ToastInfo.shortToast(getActivity(), "请填选正确的楼盘");
                return ;
            }
        }


        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("merchant_id", userId);
        builder.add("name", name);
        // Only the two ends of the number are sent, joined around four asterisks: prefix 138 and
        // suffix 5678 give 138****5678.
        builder.add("phone", phoneFront + "****" + phoneBehind);
        builder.add("sex", editableSex.toString());
        builder.add("province", province);
        builder.add("city", city);
        builder.add("area", area);
        // The date is not validated and may be sent empty.
        builder.add("order_date", tvTime.getText().toString());
        // A null tag sends an empty building id, alongside whatever building text was typed.
        builder.add("building_id", null == tag ? "" : tag.toString());
        builder.add("building_name", editableBuilding.toString());

        CustomerApi.reportCustomer(getActivity(), builder.build(), this);
    }

    @OnClick ({R.id.rl_report_customer_sex_container, R.id.rl_report_customer_city_container,
            R.id.rl_report_customer_tag_container, R.id.report_customer_commit})
    public void onClick(View target) {
        switch (target.getId()) {
            case R.id.rl_report_customer_sex_container:
                showSexPopup(target);
                break;
            case R.id.rl_report_customer_city_container:
                // The city row opens the area picker, which fills province, city and area.
                showSelectDialog(tvCity);
                break;
            case R.id.rl_report_customer_tag_container:
                showDatePicker();
                break;
            case R.id.report_customer_commit:
                submitReport();
                break;
        }

    }


}
