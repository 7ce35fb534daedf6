/*
 * Lets the user tick several customers and book them for a viewing of one building, whose id and
 * name arrive in the fragment arguments. The list header holds a search box, a divider and a
 * CustomerTitle filter bar. The list is multiple-choice and is filled by
 * CustomerApi.fetchCustomers with 15 customers per page, status 1 and the stored merchant and
 * category ids. loadCustomers builds every list request, and the refresh, reload, load-more,
 * search-clear and suggestion-pick callbacks all route through it. The first page goes out with
 * flag 0 and later pages with flag 1 plus the last record id. The order button joins the record
 * ids of the chosen customers and hands them with the building to NewHouseOrderTimeFragment, and
 * the menu item opens ReportCustomerFragment.
 */
package com.telrimex.personalbroker.ui.newhouse.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import http.RequestParams;

import com.telrimex.personalbroker.utils.ToastInfo;
import com.telrimex.personalbroker.utils.LogUtils;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.api.CustomerApi;
import com.telrimex.personalbroker.adapter.AutoCompleteAdapter;
import com.telrimex.personalbroker.adapter.CustomerOrderAdapter;
import com.telrimex.personalbroker.utils.CommonUtils;
import com.telrimex.personalbroker.bean.CustomerVO;
import com.telrimex.personalbroker.customerview.CustomerTitle;
import com.telrimex.personalbroker.ui.BaseListFragment;
import com.telrimex.personalbroker.ui.customer.fragment.ReportCustomerFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewHouseOrderFragment extends BaseListFragment implements TextWatcher, AdapterView.OnItemClickListener, CustomerTitle.CustomerTitleListener, BaseListFragment.LoadMoreListener, BaseListFragment.RefreshListener {
    public static final String TAG = "NewHouseOrderFragment";

    /**
     * Filled from the arguments in onCreateView and passed on unchanged by submitOrder.
     */
    String buildingId = "";

    String buildingName = "";

    View contentView;

    CustomerTitle customerTitle;

    LinearLayout titleContainer;

    AutoCompleteTextView searchView;

    CustomerOrderAdapter adapter;

    /**
     * When true, the next onTextChanged call is skipped and the flag reset.
     */
    boolean ignoreTextChange = false;

    AutoCompleteAdapter searchAdapter;

    public NewHouseOrderFragment() {

    }

    @Override
    public void onLoadMore(AbsListView view) {
        // No size check is needed here, since loadCustomers sends an empty last_record_id for an
        // empty list.
        loadCustomers(false);
    }

    @Override
    public void onRefreshStarted(SwipeRefreshLayout view) {
        loadCustomers(true);
    }

    @Override
    public void onReload() {
        loadCustomers(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Taps are only logged; the ticks come from the list's multiple choice mode.
        LogUtils.d("position---"+position+"--id--"+id);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!ignoreTextChange) {
            // Clearing the search box reloads the first page without a search term.
            if (TextUtils.isEmpty(s)) {
                loadCustomers(true);
            } else {
                // Suggestions need at least two characters.
                if (s.length() >= 2) {
                    if (s.length() > 1) {
                        String merchantId = CommonUtils.getValue(getActivity(), "merchant_id");
                        String categoryId = CommonUtils.getValue(getActivity(), "category_id");
                        RequestParams.Builder requestBuilder = new RequestParams.Builder();
                        // Suggestions use the same merchant, category and status filters as the
                        // list, capped at five.
                        requestBuilder.add("search_field", s.toString()).add("pageSize", "5");
                        requestBuilder.add("merchant_id", merchantId);
                        requestBuilder.add("category_id", categoryId);
                        requestBuilder.add("status", "1");
                        requestBuilder.add("flag", "0");
                        CustomerApi.searchCustomers(getActivity(), requestBuilder.build(), searchAdapter);
                    }
                }

            }
        } else {
            ignoreTextChange = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // Needed so the framework calls onCreateOptionsMenu and onOptionsItemSelected for this
        // fragment.
        setHasOptionsMenu(true);
        setActivityTitle("预约看房");
        // contentView survives view recreation, so the arguments are read and the list is built
        // and loaded only once.
        if (contentView == null) {
            contentView = super.onCreateView(inflater, container, savedInstanceState);
            // Arguments must be present; missing keys fall back to empty strings.
            Bundle bundle = getArguments();
            buildingId = bundle.getString("BUILDING_ID","");
            buildingName = bundle.getString("BUILDING_NAME","");
            // initViews2 must run first, since loadCustomers reads the adapter, customerTitle and
            // searchView it creates.
            initViews2();
            loadCustomers(true);
        }
        return contentView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.report_customer_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.report_customer_menu:
                replaceFragmentWithStack(new ReportCustomerFragment(), "ReportCustomerFragment", R.id.new_house_order_container, true);
                break;
        }
        // super is called for every item, including the handled one.
        return super.onOptionsItemSelected(item);
    }

    /**
     * 在appbar中添加一个搜索框
     */
    public void initViews() {
        // titleContainer stacks, from top to bottom, the search bar, the divider and the
        // CustomerTitle view, which initViews2 adds later.
        titleContainer = new LinearLayout(getActivity());
        View layout = View.inflate(getActivity(), R.layout.main_custom_action_bar, null);
        layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.customer_order_rectangle));
        searchView = (AutoCompleteTextView) layout.findViewById(R.id.main_title_search);
        initSearchView();
        View dividerLine =new View(getActivity());
        dividerLine.setBackgroundColor(getResources().getColor(R.color.themeDividerColor));

        titleContainer.setOrientation(LinearLayout.VERTICAL);
        titleContainer.addView(layout);
        titleContainer.addView(dividerLine);
        titleContainer.setBackgroundColor(Color.WHITE);


        // The search bar was inflated without a parent, so its LinearLayout params exist only
        // after the addView above; reading them earlier would give null.
        LinearLayout.LayoutParams searchLP = (LinearLayout.LayoutParams)layout.getLayoutParams();
        int widthMargin = (int)getResources().getDimension(R.dimen.customer_order_title_horizon_margin);
        int heightMargin = (int)getResources().getDimension(R.dimen.customer_order_title_vertical_margin);

        searchLP.leftMargin = widthMargin;
        searchLP.topMargin = heightMargin;
        searchLP.rightMargin = widthMargin;
        searchLP.bottomMargin = heightMargin;
        layout.setLayoutParams(searchLP);

        // The divider is 1dp high, converted to pixels.
        int height = CommonUtils.dip2px(1.0F);

        dividerLine.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                height));
    }


    /**
     * 初始化选择框提示
     */
    public void initSearchView() {
        searchView.setHint(R.string.customer_manager_place_holder);
        searchView.addTextChangedListener(this);
        searchView.setDropDownBackgroundDrawable(getResources().getDrawable(R.drawable.popup_back));
        searchAdapter = new AutoCompleteAdapter(getActivity(), R.layout.item_auto_complete, new ArrayList<String>());
        searchView.setAdapter(searchAdapter);
        searchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // 选中提示项后重新查询客户列表
                loadCustomers(true);
            }
        });
    }

    /**
     * 添加客户状态检索条件
     */
    private void addStatusParams(RequestParams.Builder requestBuilder) {
        Map<String, String> conditions =  customerTitle.getParams();
        // status is forced to 1, replacing any status the title supplied.
        conditions.put("status", "1");
        for (Map.Entry<String, String> reconditionVOsortVO : conditions.entrySet()) {
            requestBuilder.add(reconditionVOsortVO.getKey(), reconditionVOsortVO.getValue());
        }
    }

    /**
     * 执行网络请求，查询客户列表
     *
     * @param isFirst
     */
    public void loadCustomers(boolean isFirst) {
        String merchantId = CommonUtils.getValue(getActivity(), "merchant_id");
        String categoryId = CommonUtils.getValue(getActivity(), "category_id");
        RequestParams.Builder requestBuilder = new RequestParams.Builder();
        // Title filters go in first; the merchant, category, search and paging values added below
        // follow them.
        addStatusParams(requestBuilder);
        if (isFirst) {
            // A reload drops the ticks, which the list keeps by position, with the chosen customers.
            mListView.clearChoices();
            adapter.getItems().clear();
            requestBuilder.add("flag", "0");
        } else {
            requestBuilder.add("flag", "1");
            List<CustomerVO> customerVOs = adapter.getList();
            int size = customerVOs.size();
            // With no listed customers, the last record id is sent as an empty string.
            requestBuilder.add("last_record_id", size > 0 ? customerVOs.get(size - 1).getRecord_id() : "");
        }
        // An empty search box sends an empty search_field.
        Editable inputText = searchView.getText();
        requestBuilder.add("search_field", TextUtils.isEmpty(inputText) ? "" : inputText.toString());
        requestBuilder.add("page_size", "15");
        requestBuilder.add("merchant_id", merchantId);
        requestBuilder.add("category_id", categoryId);
        CustomerApi.fetchCustomers(getActivity(), requestBuilder.build(), adapter, isFirst, this);
    }


    private void initViews2() {
        // initViews first creates titleContainer, which the title view is added to below.
        initViews();
        setLoadMoreListener(this);
        setRefreshListener(this);
        customerTitle = new CustomerTitle(getActivity());
        customerTitle.setListener(this);
        View titleView = customerTitle.getView();
        customerTitle.setSelectable(false);
        titleContainer.addView(titleView);
        baseListTopArea.addView(titleContainer);
        adapter = new CustomerOrderAdapter(getActivity());
        // Multiple choice lets several customers be ticked for one booking.
        mListView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);

        Button orderBtn = new Button(getActivity());
        orderBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_btn_selector));
        orderBtn.setTextColor(Color.WHITE);
        orderBtn.setText(R.string.customer_manager_order);
        orderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder();
            }
        });

        // The order button sits in the bottom area under the list.
        baseListBottomArea.addView(orderBtn);
    }

    /**
     * 预约选中的客户 对时间进行设定
     */
    public void submitOrder(){
        // getItems holds the chosen customers, which loadCustomers clears on a first-page load.
        List<CustomerVO> list =adapter.getItems();
        if(list.size()>0){
            StringBuffer sbuffer = new StringBuffer();
            for(CustomerVO customerVO:list){
                sbuffer.append(customerVO.getRecord_id()+",");
            }

            // Only the trailing comma is removed: ids 12 and 15 give "12,15," and then "12,15";
            // the size check above means a comma always exists.
            sbuffer.deleteCharAt(sbuffer.lastIndexOf(","));

            NewHouseOrderTimeFragment fragment = new NewHouseOrderTimeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("BUILDING_ID",buildingId);
            bundle.putString("BUILDING_NAME", buildingName);
            bundle.putString("CUSTOMER_IDS",sbuffer.toString());
            fragment.setArguments(bundle);
            // The time fragment replaces this one inside new_house_order_container.
            replaceFragmentWithStack(fragment,"NewHouseOrderTimeFragment", R.id.new_house_order_container,true);

        }else{
            // With no customer chosen, only a toast is shown.
            ToastInfo.shortToast(getActivity(),"请选择要预约客户！");
        }
    }
}
