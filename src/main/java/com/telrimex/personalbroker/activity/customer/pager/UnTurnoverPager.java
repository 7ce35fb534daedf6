/*
 * Shows a pull-to-refresh, load-more list of customer records from the server, filtered by a fixed
 * status code and by the category and merchant ids that login saved to preferences. initData
 * builds the view, wires the refresh and load callbacks and sends the first request. getServer
 * builds each paging request, using the id of the adapter's last row as the cursor. onLoadSuccess
 * then either clears and refills the adapter or appends to it, depending on the isPull flag set by
 * the latest getServer call. Tapping a row passes its record id and status text to the listener
 * given at construction, and the adapter's overtime callback asks the server to extend a record's
 * protection time.
 */
package com.telrimex.personalbroker.activity.customer.pager;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.adapter.AllRecorderListViewAdapter;
import com.telrimex.personalbroker.bean.RecorderCustomerListVO;
import com.telrimex.personalbroker.view.RefreshLayout;
import com.telrimex.personalbroker.utils.LogUtils;
import com.telrimex.personalbroker.utils.SharedUtils;
import com.telrimex.personalbroker.utils.ToastInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnTurnoverPager extends BaseView implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    private final Context context;
    private RefreshLayout refreshLayout;
    private ListView lv;
    private AllRecorderListViewAdapter adapter;
    private ArrayList<RecorderCustomerListVO> listVOs;
    private ItemClickListener itemClickListener;

    /**
     * True for a refresh (first page) and false for load-more; onLoadSuccess reads it to decide
     * whether to clear the list before adding the page. Only the latest call's value is kept, so
     * overlapping requests share one flag.
     */
    private boolean isPull;

    public UnTurnoverPager(Context ctx, ItemClickListener itemClickListener) {
        super(ctx);
        this.context = ctx;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void initData() {
        // This inflated layout replaces everything in fl_baseachievement at the end of initData.
        View view = View.inflate(context, R.layout.item_all_recorder, null);
        // 显示视图
        refreshLayout = (RefreshLayout) view.findViewById(R.id.all_list_refresh);
        lv = (ListView) view.findViewById(R.id.lv_all_recorder);
        lv.setEmptyView(view.findViewById(R.id.item_empty_list_tv));
        // This list is handed to the adapter, and row clicks read from it by position.
        listVOs = new ArrayList<>();
        adapter = new AllRecorderListViewAdapter(context, listVOs);
        lv.setOnItemClickListener(new MyOnItemClickListener());

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadListener(this);

        //改变加载显示的颜色
        refreshLayout.setColorSchemeResources(R.color.swiperefreshlayout1, R.color.swiperefreshlayout2,
                R.color.swiperefreshlayout3, R.color.swiperefreshlayout4);
        // Sent while the adapter is still empty, so the first request carries last_record_id "0".
        getServer(true);

        adapter.setOverTimeListener(new AllRecorderListViewAdapter.OverTimeListener() {
            @Override
            public void clickView(View v, int position, String Record_id) {
                Map<String, String> map = new HashMap<>();
                map.put("record_id", Record_id);
                // The reply is handled by the second case in onLoadSuccess, which shows a toast
                // only when result is "ok".
                requestHeadPost("http://api.broker.example/broker_user/add_protect_time.json", map, null, false);
            }
        });
        lv.setAdapter(adapter);
        fl_baseachievement.removeAllViews();
        fl_baseachievement.addView(view);
    }


    private void getServer(boolean b) {
        isPull = b;

        SharedUtils sharedUtils = new SharedUtils(context, "telrimex_broker");
        String category_id = sharedUtils.getString("category_id", "");
        String merchant_id = sharedUtils.getString("merchant_id", "");

        // A refresh sends flag "0" and a load-more sends "1"; page_size is fixed at 10 rows.
        String flag = b ? "0" : "1";
        String page_size = "10";
        String last_record_id = "0";
        // With rows already shown, the cursor is the last row's id, for example the tenth row's id
        // after one full page. This applies to refreshes too, so a pull with rows on screen also
        // sends that id.
        if (adapter.getList().size() > 0) {
            RecorderCustomerListVO recorderCustomerListVO = (RecorderCustomerListVO) adapter.getList().get(adapter.getList().size() - 1);
            last_record_id = recorderCustomerListVO.getRecord_id();
        }
        String search_field = "";
        String status = "17";

        Map<String, String> map = new HashMap<>();
        map.put("category_id", category_id);
        map.put("merchant_id", merchant_id);
        map.put("flag", flag);
        map.put("page_size", page_size);
        map.put("last_record_id", last_record_id);
        map.put("search_field", search_field);
        map.put("status", status);

        // The reply arrives in onLoadSuccess, where it is matched on this same URL string.
        requestHeadPost("http://api.broker.example/broker_user/list_user_record.json", map, null, false);
    }


    @Override
    public void onLoadSuccess(String obj, Object objparsed, String url) {
        super.onLoadSuccess(obj, objparsed, url);
        // Replies are dispatched by request URL; any other URL is ignored here.
        switch (url) {
            case "http://api.broker.example/broker_user/list_user_record.json":
                LogUtils.i("AllRecorderPager---->" + obj);
                JSONObject jsonObject = JSONObject.parseObject(obj);
                String total_count = jsonObject.getString("total_count");
                // total_count is passed to the adapter as the raw string, and is null if the key
                // is absent.
                adapter.setTotalCount(total_count);
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                // When the list is missing or empty, the adapter is left untouched and only the
                // loading indicator is stopped.
                if (jsonArray != null && jsonArray.size() > 0) {
                    List<RecorderCustomerListVO> vos = JSONArray.parseArray(jsonArray.toString(), RecorderCustomerListVO.class);
                    List<RecorderCustomerListVO> list = adapter.getList();
                    // With no list in the adapter, the parsed page becomes its list. Otherwise a
                    // refresh clears it first and a load-more appends to it.
                    if (list == null) {
                        adapter.setList(vos);
                    } else {
                        if (isPull) {
                            adapter.clearList();
                        }
                        adapter.getList().addAll(vos);
                    }
                    adapter.notifyDataSetChanged();
                    refreshLayout.setLoading(false);
                } else {
                    if (isPull) {
                        refreshLayout.setLoading(false);
                    } else {
                        if (!isPull) {
                            refreshLayout.setLoading(false);
                        }
                    }
                }
                break;
            case "http://api.broker.example/broker_user/add_protect_time.json":
                JSONObject object = JSONObject.parseObject(obj);
                if ("ok".equals(object.getString("result"))) {
                    ToastInfo.shortToast(context, "延长保护期成功");
                }
                break;
        }
    }


    @Override
    public void onLoad() {
        getServer(false);
    }

    @Override
    public void onRefresh() {
        getServer(true);
        // Refreshing is switched off as soon as the request is sent, not when the reply arrives.
        refreshLayout.setRefreshing(false);
    }

    public interface ItemClickListener {
        void clickView(View v, int position, String record_id, String record_status_chinese);
    }

    private class MyOnItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The clicked position indexes listVOs directly.
            String Record_id = listVOs.get(position).getRecord_id();
            String record_status_chinese = listVOs.get(position).getRecord_status_chinese();
            itemClickListener.clickView(view, position, Record_id, record_status_chinese);
        }
    }
}
