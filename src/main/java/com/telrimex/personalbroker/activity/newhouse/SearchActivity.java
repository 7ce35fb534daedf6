/*
 * Runs a building search: each edit that leaves text in the search box requests a first page of
 * matching buildings near the coordinates held in MainActivity. Results fill a paged list with
 * pull-to-refresh and load-more. getServer builds the request and sets flag; onLoadSuccess reads
 * flag to decide whether the response replaces the list or is appended to it, and last_building_id
 * carries the paging position between the two. Tapping a row opens that building's detail screen,
 * and each row's collect control posts a collect or uncollect request.
 */
package com.telrimex.personalbroker.activity.newhouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.ui.MainActivity;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.ui.newhouse.NewHouseDetailActivity;
import com.telrimex.personalbroker.adapter.NewHouseSearchAdapter;
import com.telrimex.personalbroker.base.BasicActivity;
import com.telrimex.personalbroker.bean.SearchVO;
import com.telrimex.personalbroker.view.RefreshLayout;
import com.telrimex.personalbroker.utils.LogUtils;
import com.telrimex.personalbroker.utils.SharedUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BasicActivity implements TextWatcher, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @BindView(R.id.et_customer_manager_search)
    EditText etCustomerManagerSearch;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.search_listview)
    ListView searchListview;
    @BindView(R.id.all_list_refresh)
    RefreshLayout refreshLayout;
    private List<SearchVO> list;
    private NewHouseSearchAdapter adapter;
    /**
     * "0" for a first page and "1" for the next page; set in getServer and read again when the
     * response arrives.
     */
    private String flag;
    private boolean isPull;
    private String last_building_id = "";//翻页的最后一项；
    private ArrayList<SearchVO> mAppList;

    @Override
    protected void initViews() {
        // Views are bound only after setContentView, so the ButterKnife fields stay null before
        // this point.
        initActionBar(false);
        hideActionBar();
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        etCustomerManagerSearch.addTextChangedListener(this);

        // 设置下拉、刷新监听
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadListener(this);
        refreshLayout.setColorSchemeResources(R.color.swiperefreshlayout1, R.color.swiperefreshlayout2, R.color.swiperefreshlayout3, R.color.swiperefreshlayout4);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        list = new ArrayList<>();
        mAppList = new ArrayList<SearchVO>();

        // The callback receives the tapped view and a building id. The view's tag must hold an
        // Integer: 0 sends uncollect and any other value sends collect.
        adapter = new NewHouseSearchAdapter(SearchActivity.this, list, new NewHouseSearchAdapter.ShouchangListener() {
            @Override
            public void click(View v, String id) {
                String merchant_id = new SharedUtils(SearchActivity.this, "telrimex_broker").getString("merchant_id");
                Map<String, String> map = new HashMap<>();
                map.put("building_id",id);
                map.put("merchant_id",merchant_id);
                if ((int)v.getTag() == 0){
                    requestHeadPost("http://api.broker.example/building/uncollect.json",map,null,false);
                }else{
                    requestHeadPost("http://api.broker.example/building/collect.json",map,null,false);
                }
            }
        });
        searchListview.setAdapter(adapter);
        searchListview.setOnItemClickListener(new MyOnItemClickListener());
        // The first request passes true, so it goes out as a next-page request carrying the
        // initial empty cursor.
        getServer(true);

    }

    @OnClick(R.id.cancel_btn)
    public void onClick() {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the box sends no request, so the previous results stay on screen.
        if (!TextUtils.isEmpty(s)) {
            // 请求服务器数据
            getServer(false);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public void getServer(boolean isPull) {
        this.isPull = isPull;
        // The mapping runs opposite to the argument: isPull true gives flag "1" (next page), and
        // false gives flag "0" (first page).
        flag = isPull ? "1" : "0";

        String page_size = "10";

        // Coordinates are read from static fields on MainActivity at the time of each request.
        String coordinateX = MainActivity.COORDINATEX;
        String coordinateY = MainActivity.COORDINATEY;

        SharedUtils sharedUtils = new SharedUtils(this, "telrimex_broker");
        String merchant_id = sharedUtils.getString("merchant_id");

        String search_field;
        if (TextUtils.isEmpty(etCustomerManagerSearch.getText())) {
            search_field = "";
        } else {
            search_field = etCustomerManagerSearch.getText().toString();
        }

        Map<String, String> map = new HashMap<>();
        map.put("coordinateX", coordinateX);
        map.put("coordinateY", coordinateY);
        map.put("flag", flag);
        map.put("page_size", page_size);
        map.put("search_field", search_field);
        map.put("merchant_id", merchant_id);
        Log.e("FLAG",flag);
        // A first page resets the cursor so the server starts over; a next page sends the id of
        // the last building received.
        if (flag.equals("0")) {
            last_building_id = "";
            map.put("last_building_id", last_building_id + "");
            Log.e("DATA","AAAAAAAAAAAAA");
        } else {
            map.put("last_building_id", last_building_id + "");
            Log.e("DATA","QQQQQQQQQQQQQQQ");
        }
        requestHeadPost("http://api.broker.example/building/getBuildingList.json", map, null, false);

    }

    @Override
    public void onLoadSuccess(String result, Object parameter, String actionUrl) {
        super.onLoadSuccess(result, parameter, actionUrl);
        // Stops the refresh spinner for every response, including collect and uncollect replies.
        refreshLayout.setRefreshing(false);
        switch (actionUrl) {
            case "http://api.broker.example/building/getBuildingList.json":
                LogUtils.e("customerVisitList---->" + result);
                JSONObject jsonObject = JSONObject.parseObject(result);
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                //图片地址
                String baseImageUrl = jsonObject.getString("baseImageUrl");
                // Runs before the empty check, so even an empty page updates the image base URL.
                adapter.setBaseImageUrl(baseImageUrl);
                // An empty page shows a toast; an empty first page also clears the list, while an
                // empty next page leaves the list and the paging cursor as they were.
                if (jsonArray == null || jsonArray.size() <= 0) {
                    if (flag.equals("0")) {
                        list = new ArrayList<>();
                        adapter.setList(list);
                        adapter.notifyDataSetChanged();
                    }
                    Toast.makeText(SearchActivity.this, "没有更多数据！", 0).show();
                    refreshLayout.setLoading(false);
                    return;
                }
                List<SearchVO> searchVOList = JSONArray.parseArray(jsonArray.toString(), SearchVO.class);
                // A first page starts a new list object; a next page appends to the current one.
                if (flag.equals("0")) {
                    list = new ArrayList<>();
                }
                for (int i = 0; i < searchVOList.size(); i++) {
                    list.add(searchVOList.get(i));
                }
                // After a page whose last item has building id "b20", the next load-more sends
                // last_building_id "b20". The list cannot be empty at this point, because the page
                // held at least one item.
                last_building_id = list.get(list.size() - 1).getBuilding_id();
                Log.e("last_building_id", "last_building_id" + last_building_id);
                if (flag.equals("1")) {
                    refreshLayout.setLoading(false);
                }

                // The adapter is handed the field's current list, which is a new object after a
                // first-page load.
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                break;
            // Collect and uncollect replies are only logged; no row state changes here.
            case "http://api.broker.example/building/collect.json":
                LogUtils.e("收藏成功");
                break;
            case "http://api.broker.example/building/uncollect.json":
                LogUtils.e("取消收藏成功");
                break;
            default:
                break;
        }

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the first page for the current search text.
        getServer(false);
    }

    @Override
    public void onLoad() {
        // Load-more asks for the page after last_building_id; the loading indicator is cleared
        // when that response arrives.
        getServer(true);
        refreshLayout.setRefreshing(false);
    }

    private class MyOnItemClickListener implements android.widget.AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            LogUtils.e("item点击了");
            // Rows are read from the adapter's list, which is the one last passed to setList, and
            // a tap does nothing while that list is empty.
            if (adapter.getList() != null && adapter.getList().size() > 0) {
                String building_id = adapter.getList().get(position).getBuilding_id();
                String buildingName = adapter.getList().get(position).getName();
                String is_collected = adapter.getList().get(position).getIs_collected();

                Intent intent = new Intent(SearchActivity.this, NewHouseDetailActivity.class);
                intent.putExtra("buildingName", buildingName);
                // The detail screen receives the building id under build_id, along with its name
                // and collected state.
                intent.putExtra("build_id", building_id);
                intent.putExtra("is_collected", is_collected);

                startActivity(intent);
            }

        }
    }
}
