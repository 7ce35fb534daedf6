/*
 * Shows one customer record. initViews inflates the detail layout, binds its views and hides every
 * sibling of the customer block. onResume runs only when the host intent's "TAG" extra is
 * "AllRecorderFragment". It posts the intent's record id to the detail endpoint and fills the
 * status label straight from the intent. onLoadSuccess later parses the reply into a
 * CustomerDetailVO and fills the remaining labels. As a result, the status can appear before the
 * other fields arrive.
 */
package com.telrimex.personalbroker.activity.customer.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.base.BasicFragment;
import com.telrimex.personalbroker.bean.CustomerDetailVO;
import com.telrimex.personalbroker.utils.DisplayUtil;
import com.telrimex.personalbroker.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class CustomerDetailFragment extends BasicFragment {
    @BindView(R.id.detail_customer_name)
    TextView detailCustomerName;
    @BindView(R.id.detail_customer_phone)
    TextView detailCustomerPhone;
    @BindView(R.id.detail_customer_sex)
    TextView detailCustomerSex;
    @BindView(R.id.detail_customer_city)
    TextView detailCustomerCity;
    @BindView(R.id.detail_customer_houses)
    TextView detailCustomerHouses;
    @BindView(R.id.detail_customer_time)
    TextView detailCustomerTime;
    @BindView(R.id.ll_customer_detail_content)
    LinearLayout ll_customer_detail_content;
    @BindView(R.id.tv_customer_state)
    TextView detailCustomerState;

    /**
     * Matches the tag PublicActivity passes to replace when it adds this fragment.
     */
    public static String FRAGMENT_TAG = "CustomerDetailFragment";

    private String record_status_chinese;

    @Override
    protected void initViews() {
        setHasOptionsMenu(true);
        setActionBarTitle("\u5ba2\u6237\u8be6\u60c5");
        // The layout is inflated only when no content view exists yet. Binding runs again just
        // below in either case, so the fields point at the current view.
        if (mContentView == null) {
            setContentView(R.layout.fragment_customer_detail);
            ButterKnife.bind(this, mContentView);
        }
        ButterKnife.bind(this, mContentView);
        // The layout is shared with the program's detail: only this fragment's block is shown.
        ViewGroup content = (ViewGroup) ll_customer_detail_content.getParent();
        // With three children where the customer block is the second, the first and third become
        // GONE and take no layout space, while the block is VISIBLE.
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            child.setVisibility(child == ll_customer_detail_content ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity().getIntent().getStringExtra("TAG").equals("AllRecorderFragment")) {
            LogUtils.e(getActivity().getIntent().getStringExtra("Record_id"));
            String Record_id = getActivity().getIntent().getStringExtra("Record_id");
            record_status_chinese = getActivity().getIntent().getStringExtra("record_status_chinese");
            Map<String, String> map = new HashMap<>();
            map.put("record_id", Record_id);
            // The reply is routed back to onLoadSuccess, which matches it by this exact URL
            // string.
            requestHeadPost("http://api.broker.example/broker_user/detail_user_record.json", map, null, false);
            // Width is 16 dp per character of the status text, converted to pixels by
            // DisplayUtil.dip2px. For example, a four-character status asks for 64 dp.
            int length = record_status_chinese.length();
            ViewGroup.LayoutParams layoutParams = detailCustomerState.getLayoutParams();
            layoutParams.width = DisplayUtil.dip2px(getActivity(), length * 16);
            detailCustomerState.setLayoutParams(layoutParams);
            detailCustomerState.setText(record_status_chinese);
        }
    }

    @Override
    public void onLoadSuccess(String content, Object tag, String url) {
        super.onLoadSuccess(content, tag, url);
        // A String switch compares with equals, so only a reply for the URL posted in onResume is
        // handled; any other URL falls through untouched.
        switch (url) {
            case "http://api.broker.example/broker_user/detail_user_record.json":
                LogUtils.e("CustomerDetailFragment" + content);
                // Repeats the intent check from onResume, so the labels are filled only for that
                // launch path.
                if (getActivity().getIntent().getStringExtra("TAG").equals("AllRecorderFragment")) {
                    CustomerDetailVO cv = JSONObject.parseObject(content, CustomerDetailVO.class);
                    String userName = cv.getUser_name();
                    String userPhone = cv.getUser_phone();
                    String sex = cv.getUser_sex();
                    String province = cv.getUser_province();
                    String city = cv.getUser_city();
                    String town = cv.getUser_area();
                    String building_name = cv.getBuilding_name();
                    String order_date = cv.getOrder_date();
                    detailCustomerName.setText(userName);
                    detailCustomerPhone.setText(userPhone);
                    detailCustomerSex.setText(sex);
                    // Province, city and area are joined with no separator. A null part shows as
                    // the text "null", because string concatenation converts null that way.
                    detailCustomerCity.setText(province + city + town);
                    detailCustomerHouses.setText(building_name);
                    detailCustomerTime.setText(order_date);
                }
                break;
        }
    }
}
