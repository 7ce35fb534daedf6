/*
 * Shows a pull-to-refresh, paged list of customer records inside BaseView's frame, and lets each
 * row extend its protection time. initData builds the list, adapter and listeners, then getServer
 * posts a list request. The reply comes back through the inherited onLoadSuccess, which replaces
 * the rows on a refresh or appends them on a load-more. The isPull field carries the mode from
 * getServer to that callback, so it always reflects the request sent last. Row taps go out through
 * ItemClickListener with the record id and its status text.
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
 * 全部是显示所有的客户页面
 */

public class AllRecorderPager extends BaseView implements SwipeRefreshLayout.OnRefreshListener,RefreshLayout.OnLoadListener{

    private final Context context;
    private ListView lv;
    /**
     * True for a refresh, where rows are replaced, and false for a load-more, where rows are
     * appended; set on each getServer call and read when the reply arrives.
     */
    private boolean isPull;
    public AllRecorderListViewAdapter adapter;
    public static final String FRAGMENT_TAG="AllRecorderPager";
    private ItemClickListener itemClickListener;
    private RefreshLayout refreshLayout;
    /**
     * The list handed to the adapter's constructor; row taps look items up here by position.
     */
    private ArrayList<RecorderCustomerListVO> listVOs;
    public AllRecorderPager(Context context, ItemClickListener itemClickListener) {
        super(context);
        this.context = context;
        this.itemClickListener=itemClickListener;
    }

    @Override
    public void initData() {
        // A new view tree is inflated on each call and then placed into fl_baseachievement below.
        View viewAll=View.inflate(context, R.layout.item_all_recorder,null);
        refreshLayout= (RefreshLayout) viewAll.findViewById(R.id.all_list_refresh);
        lv= (ListView) viewAll.findViewById(R.id.lv_all_recorder);
        lv.setEmptyView(viewAll.findViewById(R.id.item_empty_list_tv));
        listVOs=new ArrayList<>();
        adapter=new AllRecorderListViewAdapter(context,listVOs);
        lv.setOnItemClickListener(new MyOnItemClickListener());
        //给刷新控件绑定监听
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadListener(this);
        //设置参数
        refreshLayout.setColorSchemeResources(R.color.swiperefreshlayout1,
                R.color.swiperefreshlayout2, R.color.swiperefreshlayout3,
                R.color.swiperefreshlayout4);
        //请求服务器
        getServer(true);
        // getServer has already run at this point, which works because it only needs the adapter
        // object created above. Tapping the adapter's protection-time control posts that row's
        // record id, and the reply is handled in the add_protect_time branch of onLoadSuccess.
        adapter.setOverTimeListener(new AllRecorderListViewAdapter.OverTimeListener() {
            @Override
            public void clickView(View v, int position, String Record_id) {
                Map<String,String> map=new HashMap<String, String>();
                map.put("record_id",Record_id);
                requestHeadPost("http://api.broker.example/broker_user/add_protect_time.json",map,null,false);
            }
        });
        lv.setAdapter(adapter);
        // Clearing the frame first keeps a single list view in it if initData runs again.
        fl_baseachievement.removeAllViews();
        fl_baseachievement.addView(viewAll);
    }

    private class MyOnItemClickListener implements android.widget.AdapterView.OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Reads from listVOs at the tapped position, so that position must fall inside this
            // list.
            String Record_id=listVOs.get(position).getRecord_id();
            String record_status_chinese=listVOs.get(position).getRecord_status_chinese();
            itemClickListener.clickView(view,position,Record_id,record_status_chinese);
            }

    }

    /**
     * 请求网络加载数据
     */
    private void getServer(boolean isPull) {
        this.isPull = isPull;
        SharedUtils sharedUtils=new SharedUtils(context,"telrimex_broker");
        String category_id=sharedUtils.getString("category_id","");
        String merchant_id=sharedUtils.getString("merchant_id","");
        // flag is "0" for a refresh and "1" for a load-more; the initial "0" is always replaced by
        // the branch below.
        String flag = "0";
        if (isPull) {
            flag = "0";
        } else {
            flag = "1";
        }
        String page_size = "10";
        String last_record_id = "0";
        String search_field = "";
        // This pager sends status "-1"; the sibling pagers send the same request with their own
        // fixed status.
        String status="-1";
        // The last row's record id tells the server where the next page starts. Example: after a
        // first page whose last row has id "57", a load-more sends flag "1" and last_record_id
        // "57". A refresh on the same list also sends "57", because this check ignores isPull.
        if (adapter.getList().size() > 0) {
            RecorderCustomerListVO VO = (RecorderCustomerListVO) adapter.getList().get(adapter.getList().size() - 1);
            last_record_id = VO.getRecord_id();
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("category_id", category_id);
        params.put("merchant_id", merchant_id);
        params.put("flag", flag);
        params.put("page_size", page_size);
        params.put("last_record_id",last_record_id);
        params.put("search_field",search_field);
        params.put("status",status);
        requestHeadPost("http://api.broker.example/broker_user/list_user_record.json",params,null,false);
    }

    @Override
    public void onLoadSuccess(String urlString, Object responseObject, String response) {
        super.onLoadSuccess(urlString, responseObject, response);
        // The switch keys on the response argument, which is compared with the request URLs, while
        // the urlString argument is the JSON text that gets parsed.
        switch (response) {
            case "http://api.broker.example/broker_user/list_user_record.json":
                LogUtils.i("AllRecorderPager---->"+urlString);
                JSONObject object= JSONObject.parseObject(urlString);
                String total_count=object.getString("total_count");
                // total_count is passed to the adapter on every list reply, even one with no rows.
                adapter.setTotalCount(total_count);
                JSONArray jsonArray=object.getJSONArray("list");
                if (null!=jsonArray&&jsonArray.size()>0){
                    List<RecorderCustomerListVO> VOs=JSONArray.parseArray(jsonArray.toString(),RecorderCustomerListVO.class);
                    List<RecorderCustomerListVO> list=adapter.getList();
                    if(list==null){
                        adapter.setList(VOs);
                    }else {
                        // A refresh clears the old rows only when the new page has rows, so an
                        // empty refresh reply leaves the current list in place.
                        if(isPull){
                            adapter.clearList();
                        }
                        adapter.getList().addAll(VOs);
                    }
                    adapter.notifyDataSetChanged();
                    // Hides the load-more indicator. Both branches of the empty case below do the
                    // same, so every list reply hides it.
                    refreshLayout.setLoading(false);
                }else {
                    if(isPull){
                        refreshLayout.setLoading(false);
                    }else {
                        if (!isPull) {
                            refreshLayout.setLoading(false);
                        }
                    }
                }
                break;
            case "http://api.broker.example/broker_user/add_protect_time.json":
                JSONObject jsonObject=JSONObject.parseObject(urlString);
                String result=jsonObject.getString("result");
                // Any other result, or a missing one, ends without a message.
                if ("ok".equals(result)){
                    ToastInfo.shortToast(context,"延长保护期成功");
                }
        }
    }

    /**
     * 加载
     */
    @Override
    public void onLoad() {
        getServer(false);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        getServer(true);
        // The refresh spinner is hidden as soon as the request is sent, not when the reply
        // arrives.
        refreshLayout.setRefreshing(false);
    }

    /**
     * Implemented by the host to react to a row tap, with the tapped view, its position, the
     * record id and the status text.
     */
    public interface ItemClickListener{
        public void clickView(View v, int position, String Record_id,String record_status_chinese);
    }
}
