/*
 * Lets the user pick a building from a searchable list loaded from the server, and hands the
 * choice back to the calling screen. initData builds the adapter and refresh listeners and sends
 * the first request. Pull-to-refresh and emptying the search box ask for a fresh first page, while
 * scrolling to the bottom asks for the next page. getServer stores the request kind in the
 * isLoadMore field, and onLoadSuccess reads it to decide whether the reply replaces or extends the
 * adapter's list. Tapping a building open for reporting returns its name and id with RESULT_OK and
 * closes the screen.
 */
package com.telrimex.personalbroker.activity.newhouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.adapter.SelectorHouseAdapter;
import com.telrimex.personalbroker.base.BasicActivity;
import com.telrimex.personalbroker.bean.SelectorHouseVO;
import com.telrimex.personalbroker.view.RefreshLayout;
import com.telrimex.personalbroker.utils.LogUtils;
import com.telrimex.personalbroker.utils.SharedUtils;
import com.telrimex.personalbroker.utils.ToastInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectorHouseActivity extends BasicActivity implements TextWatcher, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {


    @BindView(R.id.iv_new_house_search)
    ImageView ivHomepagerSearch;
    @BindView(R.id.et_new_house_search)
    EditText etHomepagerSearch;

    @BindView(R.id.lv_selector_house)
    ListView lvSelectorHouse;
    private SelectorHouseAdapter selectorHouseAdapter;
    private List<SelectorHouseVO> messageVOList;

    //公共参数
    @BindView(R.id.base_list_refresh)
    RefreshLayout baseListRefresh;
    /**
     * True when the latest getServer call was a first-page request (flag 0), false for a next-page
     * request (flag 1); onLoadSuccess reads it.
     */
    private boolean isLoadMore;
    private boolean needLoad;

    public static final String ADDRESS = "address";
    public final static String FRAGMENT_TAG = "SelectorHouseFragment";


    @Override
    protected void initViews() {
        initActionBar(true);
        setActionBarTitle("选择楼盘");

        setContentView(R.layout.fragment_selector);
        // Binding must follow setContentView so the views exist, and the text listener is added
        // after binding because etHomepagerSearch is null until then.
        ButterKnife.bind(this);
        etHomepagerSearch.addTextChangedListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //初始化楼盘列表数据
        messageVOList = new ArrayList<>();
        selectorHouseAdapter = new SelectorHouseAdapter(this, messageVOList);
        lvSelectorHouse.setAdapter(selectorHouseAdapter);
        lvSelectorHouse.setOnItemClickListener(new MyOnItemClickListener());
        //设置刷新监听
        baseListRefresh.setOnRefreshListener(this);
        baseListRefresh.setOnLoadListener(this);
        baseListRefresh.setColorSchemeResources(R.color.swiperefreshlayout1, R.color.swiperefreshlayout2, R.color.swiperefreshlayout3, R.color.swiperefreshlayout4);
        // The initial load asks for the first page (flag 0).
        getServer(true);
    }


    @OnClick({R.id.iv_new_house_search})
    public void onClick() {
    }

    @Override
    public void onLoad() {
        getServer(false);
    }

    @Override
    public void onRefresh() {
        getServer(true);
        // The spinner is hidden at once rather than when the reply arrives; the layout's loading
        // state is reset separately in onLoadSuccess.
        baseListRefresh.setRefreshing(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only an empty box triggers a reload, which brings back the unfiltered first page. Typing
        // text sends no request by itself; loadParams reads the text on the next request.
        if (TextUtils.isEmpty(s)) {
            getServer(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Here true means a first-page request: loadParams sends flag 0 for true, and flag 1 plus
     * last_building_id for false.
     */
    private void getServer(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        Map<String, String> map = loadParams(isLoadMore);
        // onLoadSuccess picks out the reply by this same address string, which it receives as the
        // tag.
        requestHeadPost("http://api.broker.example/building/getBuildingList.json", map, null, false);
    }

    @Override
    public void onLoadSuccess(String result, Object extra, String tag) {
        super.onLoadSuccess(result, extra, tag);
        switch (tag) {
            case "http://api.broker.example/building/getBuildingList.json":
                LogUtils.i("customerVisitList---->" + result);

                JSONObject object = JSONObject.parseObject(result);
                JSONArray array = object.getJSONArray("list");
                // On a non-empty reply, if the adapter has no list yet the page becomes its list.
                // Otherwise a first-page reply clears the old rows first and a next-page reply
                // appends to them. For example, 10 rows shown plus a next-page reply of 10 leaves
                // 20.
                if (array != null && array.size() > 0) {
                    List<SelectorHouseVO> tempMsgList = JSONArray.parseArray(array.toString(), SelectorHouseVO.class);
                    List<SelectorHouseVO> oldMsgList = selectorHouseAdapter.getList();
                    if (oldMsgList == null) {
                        selectorHouseAdapter.setList(tempMsgList);
                    } else {
                        if (isLoadMore) {
                            selectorHouseAdapter.clearList();
                        }
                        selectorHouseAdapter.getList().addAll(tempMsgList);
                    }
                    selectorHouseAdapter.notifyDataSetChanged();

                    baseListRefresh.setLoading(false);
                } else if (isLoadMore) {
                    ToastInfo.shortToast(SelectorHouseActivity.this, "暂无数据！");
                    selectorHouseAdapter.clearList();
                    selectorHouseAdapter.notifyDataSetChanged();
                    baseListRefresh.setLoading(false);
                } else if (!isLoadMore) {
                    baseListRefresh.setLoading(false);
                }
                break;
        }
    }


    /**
     * Builds the request form from merchant_id in shared preferences, the current search text or
     * an empty string, flag, and a fixed page_size of 10. For a next page the id of the last row
     * shown goes in last_building_id; when the list is empty that field is left out.
     */
    private Map<String, String> loadParams(boolean isPull) {
        Map<String, String> map = new HashMap<>();
        String merchant_id = new SharedUtils(this, "telrimex_broker").getString("merchant_id");
        map.put("merchant_id", merchant_id);
        String searchField;
        if (TextUtils.isEmpty(etHomepagerSearch.getText())) {
            searchField = "";
        } else {
            searchField = etHomepagerSearch.getText().toString();
        }
        map.put("search_field", searchField);
        if (isPull) {
            //下拉刷新
            map.put("flag", "0");
        } else {
            //上拉加载
            map.put("flag", "1");
            List<SelectorHouseVO> list = selectorHouseAdapter.getList();
            if (list != null && list.size() > 0) {
                String lastId = list.get(list.size() - 1).getBuilding_id();
                map.put("last_building_id", lastId);
            }
        }
        map.put("page_size", "10");
        return map;
    }


    /**************************************************************************
     * 事件
     **************************************************************************/
    private class MyOnItemClickListener implements AdapterView.OnItemClickListener {


        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Rows are read from messageVOList, the list given to the adapter in initData, indexed
            // directly by position. An is_commit_user of "0" blocks the pick with a toast, "1"
            // returns building_name and building_id to the caller and finishes, and any other
            // value does nothing.
            if (messageVOList != null && messageVOList.size() > 0) {
                if (messageVOList.get(position).getIs_commit_user().equals("0")) {
                    ToastInfo.shortToast(SelectorHouseActivity.this, "该楼盘暂时不能报备，请选择其他楼盘");
                } else if (messageVOList.get(position).getIs_commit_user().equals("1")) {
                    getSupportFragmentManager().beginTransaction();
                    Intent intent;
                    String building_name = messageVOList.get(position).getName();
                    String building_id = messageVOList.get(position).getBuilding_id();
                    intent = new Intent();
                    intent.putExtra("building_name", building_name);
                    intent.putExtra("building_id", building_id);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }
}
