/*
 * Lets a broker choose an appointment date for a building visit and submit it. The first
 * onCreateView inflates and binds the layout and reads the building and customer ids from the
 * arguments. Tapping the time text or its container opens a date picker that receives this
 * fragment through DateSelectListener. The submit button sends whatever text tvTime shows,
 * together with the stored ids, to BuildingApi.orderHouseVisit. If no time is shown, it shows a
 * toast instead.
 */
package com.telrimex.personalbroker.ui.newhouse.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrimex.personalbroker.utils.ToastInfo;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.api.BuildingApi;
import com.telrimex.personalbroker.utils.CommonUtils;
import com.telrimex.personalbroker.customerview.CustomerDatePicker;
import com.telrimex.personalbroker.ui.BaseFragment;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class NewHouseOrderTimeFragment extends BaseFragment {
    public static final String TAG = "NewHouseOrderTimeFragment";

    @BindView(R.id.order_time_container)
    RelativeLayout rlContainer;
    @BindView(R.id.order_time)
    TextView tvTime;

    @BindView(R.id.customer_order_time_btn)
    Button btnCommit;

    String buildingName = "";
    String buildingId = "";
    String customerIds = "";

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setHasOptionsMenu(true);
        setActivityTitle("预约看房");

        // The inflated view is cached, so when the fragment's view is recreated (for example, on
        // return from the back stack) binding and argument reading are not repeated and the picked
        // time text survives.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_new_house_order_time, container, false);
            ButterKnife.bind(this, rootView);
            readArguments();
        }

        return rootView;
    }

    /**
     * Requires arguments to have been set before the view is created. Each missing key falls back
     * to an empty string, which is then sent as is.
     */
    public void readArguments() {
        Bundle arguments = getArguments();

        buildingId = arguments.getString("BUILDING_ID", "");
        buildingName = arguments.getString("BUILDING_NAME", "");
        customerIds = arguments.getString("CUSTOMER_IDS", "");
    }

    @Override
    public void onCreateOptionsMenu(@android.support.annotation.NonNull Menu menu, @android.support.annotation.NonNull MenuInflater inflater) {

        inflater.inflate(R.menu.transparent_menu, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }
    /**
     * A new picker is built on every tap and opens on the current date and time.
     */
    public void showTimePicker() {
        CustomerDatePicker picker = new CustomerDatePicker(getActivity());

        picker.init();
        picker.setOnDateSelectListener(new DateSelectListener(this));
        picker.setDate(Calendar.getInstance().getTime());

        picker.show();
    }

    @OnClick({R.id.order_time_container, R.id.order_time, R.id.customer_order_time_btn})
    public void onClick(View view) {
        // The container and the text inside it share one action, so a tap anywhere on the row
        // opens the picker.
        switch (view.getId()) {
            case R.id.order_time_container:
            case R.id.order_time:
                showTimePicker();
                break;
            case R.id.customer_order_time_btn:
                submitOrder();
                break;
        }
    }

    private void submitOrder() {
        CharSequence date = tvTime.getText();

        // TextUtils.isEmpty is true for null or zero length, so the order is blocked until a time
        // has been placed in tvTime.
        if (TextUtils.isEmpty(date)) {
            ToastInfo.shortToast(getActivity(), "请选择预约时间！");
            return;
        }

        // The broker id is the locally stored merchant_id value.
        String brokerId = CommonUtils.getValue(getActivity(), "merchant_id");

        Map<String, String> params = new HashMap<>();
        params.put("broker_id", brokerId);
        params.put("building_id", buildingId);
        params.put("building_name", buildingName);
        params.put("order_date", date.toString());
        params.put("record_id", customerIds);

        BuildingApi.orderHouseVisit(params, getActivity());
    }
}
