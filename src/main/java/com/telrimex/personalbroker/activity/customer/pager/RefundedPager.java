/*
 * Shows a pull-to-refresh, load-more list of customer records requested with status "26", and lets
 * the user extend a record's protection time. initData builds the view, registers this class as
 * refresh and load listener and sends the first request. getServer posts the query and stores in
 * isPull whether it was a refresh. onLoadSuccess reads that same field to decide whether to clear
 * the rows before appending the new page. Paging works by cursor: each request carries the
 * record_id of the last row the adapter holds.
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

/**
 * 描述：客户报备列表页面（报备状态 26）
 * Package：com.telrimex.personalbroker.activity.customer.pager
 */
public class RefundedPager extends BaseView implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    private final Context context;
    private ArrayList<RecorderCustomerListVO> listVOs;
    private AllRecorderListViewAdapter adapter;

    private RefreshLayout refreshLayout;//刷新视图
    private ListView lv;
    /**
     * Only the mode of the most recent getServer call is kept, so each list response is handled as
     * a refresh or a load-more according to the latest request.
     */
    private boolean isPull;
    /**
     * Called without a null check when a row is tapped, so the constructor must be given a
     * non-null listener.
     */
    private ItemClickListener itemClickListener;

    public RefundedPager(Context context, ItemClickListener itemClickListener) {
        super(context);
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void initData() {
        // Inflated with no parent; it joins the screen only when added to fl_baseachievement at
        // the end of this method.
        View view = View.inflate(context, R.layout.item_all_recorder, null);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.all_list_refresh);
        lv = (ListView) view.findViewById(R.id.lv_all_recorder);
        // The empty-list text view is shown by the ListView whenever the adapter reports no rows.
        lv.setEmptyView(view.findViewById(R.id.item_empty_list_tv));
        listVOs = new ArrayList<>();
        adapter = new AllRecorderListViewAdapter(context, listVOs);
        lv.setOnItemClickListener(new MyOnItemClickListener());
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadListener(this);
        refreshLayout.setColorSchemeResources(R.color.swiperefreshlayout1,
                R.color.swiperefreshlayout2,
                R.color.swiperefreshlayout3,
                R.color.swiperefreshlayout4);
        //初始化网络请求
        getServer(true);
        // getServer(true) above reads adapter.getList(), so adapter must be created before that
        // call; the ListView gets the adapter further down.
        adapter.setOverTimeListener(new AllRecorderListViewAdapter.OverTimeListener() {
            @Override
            public void clickView(View v, int position, String Record_id) {
                LogUtils.e("RecorderPager==================================");
                // The adapter's over-time button posts only the tapped record's id; the reply is
                // handled by the add_protect_time case in onLoadSuccess.
                Map<String, String> map = new HashMap<String, String>();map.put("record_id",Record_id);
                requestHeadPost("http://api.broker.example/broker_user/add_protect_time.json", map, null, false);
            }
        });
        lv.setAdapter(adapter);

        // Clearing first means a repeated initData replaces the content instead of stacking a
        // second list.
        fl_baseachievement.removeAllViews();
        fl_baseachievement.addView(view);
    }

    /**
     * 获取网络数据
     *
     * @param isPull true下拉刷新数据，false上拉加载更多数据
     */
    private void getServer(boolean isPull) {
        this.isPull = isPull;
        SharedUtils sp = new SharedUtils(context, "telrimex_broker");
        String category_id = sp.getString("category_id", "");
        String merchant_id = sp.getString("merchant_id", "");//商家id
        // A refresh sends flag "0", a load-more sends "1".
        String flag = isPull ? "0" : "1";
        // Cursor value sent while the adapter holds no rows.
        String last_record_id = "0";
        String page_size = "10";
        String search_field = "";
        String status = "26";

        // Example: with 10 rows whose last record_id is "57", a load-more sends flag=1,
        // last_record_id=57, page_size=10; a refresh also sends last_record_id=57 but with flag=0;
        // an empty adapter sends last_record_id=0.
        if (adapter.getList().size() > 0) {
            RecorderCustomerListVO temp = (RecorderCustomerListVO) adapter.getList().get(adapter.getList().size() - 1);
            last_record_id = temp.getRecord_id();
        }
        //添加请求参数
        Map<String, String> map = new HashMap<String, String>();
        map.put("category_id", category_id);
        map.put("merchant_id", merchant_id);
        map.put("flag", flag);
        map.put("page_size", page_size);
        map.put("last_record_id", last_record_id);
        map.put("search_field", search_field);
        map.put("status", status);
        // The URL string doubles as the key that onLoadSuccess switches on.
        requestHeadPost("http://api.broker.example/broker_user/list_user_record.json", map, null, false);
    }

    @Override
    public void onLoadSuccess(String result, Object data, String flag) {
        super.onLoadSuccess(result, data, flag);

        // The cases are the two URLs this class posts to; any other flag falls through and does
        // nothing.
        switch (flag) {
            //报备客户列表
            case "http://api.broker.example/broker_user/list_user_record.json":
                LogUtils.i("AllRecorderPager---->" + result);
                JSONObject jsonObject1 = JSONObject.parseObject(result);

                String total_count = jsonObject1.getString("total_count");
                // total_count is passed on as the raw string, separate from how many rows are
                // loaded.
                adapter.setTotalCount(total_count);

                JSONArray jsonArray = jsonObject1.getJSONArray("list");
                // When "list" is missing or empty, the current rows are left as they are, even on
                // a refresh, and only the loading indicator is stopped.
                if (jsonArray != null && jsonArray.size() > 0) {
                    List<RecorderCustomerListVO> temps = JSONArray.parseArray(jsonArray.toString(), RecorderCustomerListVO.class);
                    // A null list is replaced outright; otherwise a refresh clears the rows first
                    // and a load-more appends the page after the existing ones.
                    if (adapter.getList() == null) {
                        adapter.setList(temps);
                    } else {
                        if (isPull) {
                            adapter.clearList();
                        }
                        adapter.getList().addAll(temps);
                    }
                    adapter.notifyDataSetChanged();
                    refreshLayout.setLoading(false);
                } else if (isPull) {
                    refreshLayout.setLoading(false);
                } else if (!isPull) {
                    refreshLayout.setLoading(false);
                }
                break;
            case "http://api.broker.example/broker_user/add_protect_time.json":
                JSONObject jsonObject = JSONObject.parseObject(result);
                // Only a "result" of "ok" produces the toast; any other reply is silent.
                if ("ok".equals(jsonObject.getString("result"))) {
                    ToastInfo.shortToast(context,"延长保护期成功");
                }
                break;
        }
    }

    @Override
    public void onLoad() {
        //加载更多
        getServer(false);
    }

    @Override
    public void onRefresh() {
        //刷新数据
        getServer(true);
        // The pull spinner is stopped right after the request is issued, not when the response
        // arrives.
        refreshLayout.setRefreshing(false);

    }

    /**
     * 供外界调用
     */
    public interface ItemClickListener {
        /**
         * Receives the tapped view, its position, the record id and the record_status_chinese text
         * as title.
         */
        void clickView(View v, int postion, String id, String title);
    }

    /**
     * ListView子项的点击事件
     */
    private class MyOnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Looks the row up in listVOs, the list handed to the adapter's constructor, by the
            // tapped position.
            String Record_id = listVOs.get(position).getRecord_id();
            String record_status_chinese = listVOs.get(position).getRecord_status_chinese();
            /**
             * 供外界调用
             */
            itemClickListener.clickView(view, position, Record_id, record_status_chinese);
        }
    }
}
