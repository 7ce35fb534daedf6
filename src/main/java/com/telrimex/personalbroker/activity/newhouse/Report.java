/*
 * Shows a paged list of customer report records for one building, with pull-to-refresh and
 * load-more. getServer posts the building id from the intent, plus the category and merchant ids
 * from shared preferences, to the record-list endpoint, and records in isPull whether the request
 * is a fresh load. onLoadSuccess reads isPull to decide whether the parsed records replace the
 * adapter's rows or are appended to them. Refresh asks for a fresh first page, load-more asks for
 * the page after the last shown record, and tapping a row opens the customer detail screen for
 * that record.
 */
package com.telrimex.personalbroker.activity.newhouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.activity.customer.PublicActivity;
import com.telrimex.personalbroker.adapter.ReportAdapter;
import com.telrimex.personalbroker.base.BasicActivity;
import com.telrimex.personalbroker.bean.RecorderCustomerListVO;
import com.telrimex.personalbroker.view.RefreshLayout;
import com.telrimex.personalbroker.utils.LogUtils;
import com.telrimex.personalbroker.utils.SharedUtils;
import com.telrimex.personalbroker.utils.ToastInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Report extends BasicActivity implements RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener{

    /**
     * Records used for the row-click lookup and the paging cursor; created in onCreate before the
     * first request.
     */
    private ArrayList<RecorderCustomerListVO> list;
    private ReportAdapter adapter;
    private String last_record_id;
    /**
     * Set by each getServer call and read when the matching response arrives, so a newer request
     * replaces the mode of an older one.
     */
    private boolean isPull;
    private Button iv_report_back;
    private ListView lv_report;
    private RefreshLayout rfl_report;

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report);


        // 关闭标题布局
        hideActionBar();

        //后退按钮
        iv_report_back = (Button) findViewById(R.id.iv_report_back);

        //listView
        lv_report = (ListView) findViewById(R.id.lv_report);
        rfl_report = (RefreshLayout) findViewById(R.id.rfl_report);

        iv_report_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        /**
         * 设置listView的点击事件
         */
        lv_report.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the activity's list, which is the list the adapter shows.
                Intent intent = new Intent(Report.this, PublicActivity.class);
                String record_id = list.get(position).getRecord_id();

                // Opens PublicActivity on its customer detail fragment; the extras carry a source
                // tag, the record id and the record's status text.
                intent.putExtra(PublicActivity.FRAGMENT_INDEX, PublicActivity.CUSTOMER_DETAIL_FRAGMENT);
                intent.putExtra("TAG", "AllRecorderFragment");
                intent.putExtra("Record_id",record_id);
                intent.putExtra("record_status_chinese", list.get(position).getRecord_status_chinese());
                startActivity(intent);
            }
        });

        //上拉或下拉刷新
        rfl_report.setOnLoadListener(this);
        rfl_report.setOnRefreshListener(this);

        // Must exist before getServer runs, because a continuation request reads its size and last
        // element.
        list = new ArrayList<>();

        getServer(true);

        adapter = new ReportAdapter(Report.this, list);
        lv_report.setAdapter(adapter);
    }

    /**
     * 获取网络数据
     */
    private void getServer(boolean isPull){

        this.isPull = isPull;
        String building_id = getIntent().getStringExtra("building_id");

        SharedUtils sharedUtils = new SharedUtils(this, "telrimex_broker");
        String category_id = sharedUtils.getString("category_id");
        String merchant_id = sharedUtils.getString("merchant_id");


        // Flag "0" marks a fresh load and "1" a continuation; it is sent together with
        // last_record_id, which is blank for a fresh load.
        String flag = isPull ? "0" : "1";

        // Paging continues from the last record's id; the adapter fills this same list, and with
        // no records shown there is no id to continue from.
        if (!isPull) {
            // With three rows whose last record id is 57, the request sends last_record_id "57";
            // the + "" turns the id into a String.
            last_record_id = list.isEmpty() ? "" : list.get(list.size() - 1).getRecord_id() + "";
        } else {
            last_record_id = "";
        }
        // Fixed request values: ten rows per page, no search text, and status "-1".
        String page_size = "10";
        String search_field = "";
        String status = "-1";

        Map<String, String> map = new HashMap<>();
        map.put("building_id", building_id);
        map.put("category_id", category_id);
        map.put("merchant_id", merchant_id);
        map.put("flag", flag);
        map.put("page_size", page_size);
        map.put("last_record_id", last_record_id);
        map.put("search_field", search_field);
        map.put("status", status);


        // The response returns to onLoadSuccess keyed by this exact URL string, so the string here
        // and the case label there must match.
        requestHeadPost("http://api.broker.example/broker_user/list_user_record.json", map, null, false);
    }

    @Override
    public void onLoadSuccess(String result, Object parameter, String actionUrl) {
        super.onLoadSuccess(result, parameter, actionUrl);

        switch (actionUrl) {
            // Only the record-list URL is handled here; other URLs get just the base class
            // handling from the super call.
            case "http://api.broker.example/broker_user/list_user_record.json": {

                LogUtils.i("AllRecorderPager---->" + result);
                JSONObject resultObj = JSONObject.parseObject(result);

                JSONArray jsonArray = resultObj.getJSONArray("list");

                // An empty fresh load clears the rows and shows the toast; an empty further page
                // only stops the loading indicator.
                if (jsonArray == null || jsonArray.size() <= 0) {

                    if (isPull) {
                        ToastInfo.shortToast(this, "暂无数据！");
                        adapter.clearList();
                        adapter.notifyDataSetChanged();
                        rfl_report.setLoading(false);

                    } else if (!isPull) {
                        rfl_report.setLoading(false);
                    }
                    return;

                }
                // Serializes the array back to text and binds each element to a
                // RecorderCustomerListVO by field name.
                List<RecorderCustomerListVO> customerList = JSONArray.parseArray(jsonArray.toString(), RecorderCustomerListVO.class);

                // This local list hides the field of the same name and refers to whatever list the
                // adapter currently holds.
                List<RecorderCustomerListVO> list = adapter.getList();

                // If the adapter has no list yet, it takes the parsed page as is. Otherwise a
                // fresh load clears the rows before appending, and a continuation only appends.
                if (list == null) {
                    adapter.setList(customerList);
                } else {

                    if (isPull) {
                        // 清除之前的数据
                        adapter.clearList();
                    }

                    adapter.getList().addAll(customerList);

                }
                adapter.notifyDataSetChanged();
                rfl_report.setLoading(false);
                break;
            }
        }
    }

    @Override
    public void onLoad() {
        // Load-more requests the next page; the loading indicator is turned off right after the
        // request is sent, and again when the response is handled.
        getServer(false);
        Log.e("TAG", "加载更多了");
        rfl_report.setLoading(false);
    }

    @Override
    public void onRefresh() {

        // Refresh reloads from the first page, and the spinner is hidden as soon as the request is
        // sent.
        getServer(true);
        Log.e("TAG", "下拉刷新");
        rfl_report.setRefreshing(false);

    }
}
