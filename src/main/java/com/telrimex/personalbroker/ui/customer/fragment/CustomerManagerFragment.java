/*
 * Shows a broker's customer list with paging, pull-to-refresh and filters chosen in a title bar.
 * It also has a search box that both narrows the list and offers suggestions. onCreateView
 * configures the activity's search bar each time. Only when the root view is first created does it
 * build the list, add a report button for some categories, request filter conditions and load the
 * first page. Every list request goes through loadCustomers, which merges the title filters,
 * search text and paging fields with the merchant and category ids read through CommonUtils, then
 * hands them with customerAdapter and this fragment to CustomerApi. Typing also sends a separate
 * suggestion request that fills suggestionAdapter.
 */
package com.telrimex.personalbroker.ui.customer.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import http.RequestParams;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.api.CustomerApi;
import com.telrimex.personalbroker.api.CustomerConditionApi;
import com.telrimex.personalbroker.adapter.AutoCompleteAdapter;
import com.telrimex.personalbroker.adapter.CustomerManagerAdapter;
import com.telrimex.personalbroker.utils.CommonUtils;
import com.telrimex.personalbroker.bean.CustomerConditionVO;
import com.telrimex.personalbroker.bean.CustomerVO;
import com.telrimex.personalbroker.customerview.CustomerTitle;
import com.telrimex.personalbroker.ui.BaseListFragment;
import com.telrimex.personalbroker.ui.MainActivity;
import com.telrimex.personalbroker.ui.customer.CustomerDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomerManagerFragment extends BaseListFragment
        implements TextWatcher, AdapterView.OnItemClickListener,
        CustomerTitle.CustomerTitleListener,
        BaseListFragment.LoadMoreListener, BaseListFragment.RefreshListener {

    public static final String TAG = "CustomerManagerFragment";
    public static final String KEY_NEED_RELOAD = "is_need_reload";
    public static final int REQUEST_CODE = 20000;

    /**
     * Root view cached across onCreateView calls, so the list, its adapter and the loaded
     * customers survive the view being requested again.
     */
    View rootView2;
    View headerView;
    CustomerTitle       customerTitle;
    AutoCompleteTextView searchInput;
    CustomerManagerAdapter customerAdapter;
    AutoCompleteAdapter    suggestionAdapter;

    List<CustomerConditionVO> conditions;

    /**
     * While true, the next text change runs no search and only clears this flag back to false.
     */
    boolean skipNextTextChange = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Runs on every call, outside the null check, so the search bar is fetched from the
        // activity and configured again each time, while list setup and the first load below
        // happen once.
        initViews();
        if (rootView2 == null) {
            rootView2 = super.onCreateView(inflater, container, savedInstanceState);
            setupListView();
            initData();
        }
        return rootView2;
    }

    @Override public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity that reports RESULT_OK with non-null data triggers a reload from
        // the first page; the request code is not compared with REQUEST_CODE.
        if (Activity.RESULT_OK == resultCode && data != null) {
                loadCustomers(true);
        }
    }

    private void initViews() {
        searchInput = ((MainActivity) getActivity()).createSearchBar();
        searchInput.setHint(R.string.customer_manager_place_holder);
        searchInput.addTextChangedListener(this);
        searchInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        searchInput.setDropDownBackgroundDrawable(getResources().getDrawable(R.drawable.popup_back));
        // Starts empty; searchCustomers in onTextChanged fills it with suggestions.
        suggestionAdapter = new AutoCompleteAdapter(getActivity(), R.layout.item_auto_complete, new ArrayList<>());
        searchInput.setAdapter(suggestionAdapter);
        searchInput.setOnItemClickListener(new SearchItemClickListener(this));
    }



    private void setupListView() {
        setLoadMoreListener(this);
        setRefreshListener(this);

        customerTitle = new CustomerTitle(getActivity());
        customerTitle.setListener(this);
        View title = customerTitle.getView();
        baseListTopArea.addView(title);

        customerAdapter = new CustomerManagerAdapter(getActivity());
        mListView.setAdapter(customerAdapter);
        mListView.setOnItemClickListener(this);

        // Switching on a String throws NullPointerException when the value is null, so a category
        // id must be stored before this runs. Categories "1" and "3" get a report button in the
        // bottom area; "2" and any other value get none.
        String category = CommonUtils.getValue(getActivity(), "category_id");
        switch (category) {
            case "1":
            case "3":
                Button addBtn = new Button(getActivity());
                addBtn.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.add_btn_selector));
                addBtn.setTextColor(Color.WHITE);
                addBtn.setText(R.string.customer_manager_report);
                addBtn.setOnClickListener(new ReportClickListener(this));
                baseListBottomArea.addView(addBtn);
                break;
            case "2":
                break;
        }
    }

    final void loadConditions() {
        CustomerConditionApi.loadConditions(getActivity(), new ConditionCallback(this, getActivity()));
    }


    private void initData() {
        requestFilterConditions();
        loadCustomers(true);
    }

    private void requestFilterConditions() {
        String merchant = CommonUtils.getValue(getActivity(), "merchant_id");
        String category = CommonUtils.getValue(getActivity(), "category_id");
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("MERCHANT_ID", merchant);
        builder.add("category_id", category);
        CustomerApi.fetchCustomerConditions(getActivity(), builder.build(), this);
    }

    /**
     * With reload true it asks for the first page with flag 0. With reload false it asks for the
     * next page with flag 1 and the record id of the adapter's last customer, or an empty id when
     * the list is empty. For example, with 15 customers shown, load-more sends the record id at
     * index 14. Title filters go in first, then the search text, a fixed page size of 15 and the
     * merchant and category ids.
     */
    private void loadCustomers(boolean reload) {
        String merchant = CommonUtils.getValue(getActivity(), "merchant_id");
        String category = CommonUtils.getValue(getActivity(), "category_id");


        RequestParams.Builder builder = new RequestParams.Builder();
        addFilterParams(builder);
        if (reload) {
            builder.add("flag", "0");
        } else {
            builder.add("flag", "1");
            List<CustomerVO> datas = customerAdapter.getCustomers();
            int dataSize = datas.size();
            builder.add("last_record_id", dataSize > 0 ? datas.get(dataSize - 1).getRecord_id() : "");
        }
        Editable searchField = searchInput.getText();
        // An empty box still sends search_field, as an empty string.
        builder.add("search_field", TextUtils.isEmpty(searchField) ? "" : searchField.toString());
        builder.add("page_size", "15");
        builder.add("merchant_id", merchant);
        builder.add("category_id", category);
        CustomerApi.fetchCustomers(getActivity(), builder.build(), customerAdapter, reload, this);
    }

    /**
     * Copies each key and value from the title bar's current filter selections into the request.
     */
    private void addFilterParams(final RequestParams.Builder builder) {
        Map<String, String> filterParams = customerTitle.getParams();
        for (Map.Entry<String, String> entry : filterParams.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
    }

    public void setConditions(List<CustomerConditionVO> list) {
        customerTitle.setConditions(list);
    }

    public void setCustomers(List<CustomerVO> customers) {
        // Replaces the adapter's list and redraws it.
        customerAdapter.setData(customers);
        customerAdapter.notifyDataSetChanged();
    }

    @Override public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // List positions count header views but adapter indexes do not: with one header, a tap on
        // position 1 opens customer 0.
        int actualPosition = position - mListView.getHeaderViewsCount();

        CustomerVO customer = customerAdapter.getCustomers().get(actualPosition);
        Intent intent = new Intent(getActivity(), CustomerDetailActivity.class);
        // The customer's record id is passed to the detail screen under the key "user_id".
        intent.putExtra("user_id", customer.getRecord_id());
        startActivity(intent);
    }

    @Override public void onReload() {
        loadCustomers(true);
    }

    @Override public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        // Text starting with the app's package name is ignored entirely, and the skip flag is left
        // as it is.
        if (!charSequence.toString().startsWith("com.telrimex.personalbroker")) {
            if (!skipNextTextChange) {
                // Clearing the box reloads the unfiltered first page. A single character does
                // nothing. Two or more characters request suggestions with a pageSize of 5 into
                // suggestionAdapter, leaving the main list unchanged.
                if (TextUtils.isEmpty(charSequence)) {
                    loadCustomers(true);
                } else if (charSequence.length() > 1) {
                    String merchant = CommonUtils.getValue(getActivity(), "merchant_id");
                    String category = CommonUtils.getValue(getActivity(), "category_id");

                    RequestParams.Builder builder = new RequestParams.Builder();
                    builder.add("search_field", charSequence.toString())
                            .add("pageSize", "5");
                    builder.add("merchant_id", merchant);
                    builder.add("category_id", category);
                    builder.add("status", "-1");
                    builder.add("flag", "0");
                    CustomerApi.searchCustomers(getActivity(), builder.build(), suggestionAdapter);
                }
            } else {
                skipNextTextChange = false;
            }
        }

    }

    @Override public void afterTextChanged(final Editable s) {

    }

    @Override public void onLoadMore(final AbsListView view) {
        // Load-more needs the last shown record id, so an empty list never pages; its first page
        // comes from initData, a refresh or a reload.
        if (customerAdapter.getCustomers().size() > 0) {
            loadCustomers(false);
        }
    }

    @Override
    public void onRefreshStarted(SwipeRefreshLayout view) {
        // Pull-to-refresh restarts from the first page.
        loadCustomers(true);
    }
}
