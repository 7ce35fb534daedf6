/*
 * Shows the organisation's brokers in a swipe-to-delete list, loaded ten rows at a time from
 * list_broker.json. Pull-to-refresh, the login event and initViews ask for the first page.
 * Reaching the end of the list asks for the next page, keyed by the last shown broker_id. Each
 * keystroke in the search box sends a new first-page query with that text. Replies come back
 * through onLoadSuccess, which routes them by request URL to getAnalysis; the isLoadMore field,
 * set before every list request, tells it whether to replace or append rows. Swiping a row and
 * tapping delete posts delete_broker.json and removes the row locally right after posting.
 */
package com.telrimex.personalbroker.activity.team.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.MainActivity;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.activity.team.BrokerDetailActivity;
import com.telrimex.personalbroker.activity.team.NewBrokersZyyActivity;
import com.telrimex.personalbroker.adapter.GroupListViewAdapter;
import com.telrimex.personalbroker.base.BasicFragment;
import com.telrimex.personalbroker.bean.GroupListVO;
import com.telrimex.personalbroker.customerview.RefreshLayout;
import com.telrimex.personalbroker.utils.LogUtils;
import com.telrimex.personalbroker.utils.LoginFinish;
import com.telrimex.personalbroker.utils.SharedUtils;
import com.telrimex.personalbroker.widget.SwipeMenu;
import com.telrimex.personalbroker.widget.SwipeMenuCreator;
import com.telrimex.personalbroker.widget.SwipeMenuItem;
import com.telrimex.personalbroker.widget.SwipeMenuListView;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * The fragment is its own refresh, load-more and click listener. The list field holds the rows the
 * adapter shows. It is re-read from adapter.getList() before paging and parsing, so it follows
 * whatever list the adapter currently holds.
 */
public class TeamManagerFragment extends BasicFragment implements  SwipeRefreshLayout.OnRefreshListener,RefreshLayout.OnLoadListener, View.OnClickListener {

    public static final String FRAGMENT_TAG = "NewBrokersFragment";
    private  ImageView iv_team_back;
    private  ImageView iv_team_search;
    private SwipeMenuListView lv_group;
    private Button btn_group_increase;
    private RefreshLayout rfl_group;
    private GroupListViewAdapter adapter;
    private List<GroupListVO> list;
    /**
     * Holds the isPull flag of the latest list request. True means a first-page reply is expected
     * and false means a next-page reply; getAnalysis reads it when the reply arrives.
     */
    private boolean isLoadMore;
    /**
     * Organisation id, read from the "telrimex_broker" preferences at first view setup and sent as
     * org_id with every list and search request.
     */
    private String merchant_id;
    private EditText et_team_search;

    @Override
    protected void initViews() {
        // Views are looked up only the first time the content view is built, but the first-page
        // request below runs on every call.
        if (mContentView == null) {
            ((MainActivity) getActivity()).hideActionBar();
            setContentView(R.layout.group_layout);
            lv_group = (SwipeMenuListView) findViewById(R.id.lv_group);
            btn_group_increase = (Button) findViewById(R.id.btn_group_increase);
            rfl_group = (RefreshLayout) findViewById(R.id.rfl_group);
            iv_team_search = (ImageView) findViewById(R.id.iv_team_search);
            et_team_search = (EditText) findViewById(R.id.et_team_search);
            SharedUtils mSp = new SharedUtils(getActivity(), "telrimex_broker");
            merchant_id = mSp.getString("merchant_id");
        }
        getServer(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        list = new ArrayList<>();
        adapter = new GroupListViewAdapter(getActivity(), list);
        lv_group.setAdapter(adapter);
        lv_group.setDivider(null);
        rfl_group.setOnLoadListener(this);
        rfl_group.setOnRefreshListener(this);
        btn_group_increase.setOnClickListener(this);
        et_team_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String addText = s.toString();
                // Each change sends a first-page search with the full current text, so typing five
                // characters sends five requests. Clearing the box sends an empty search_field.
                setSearchparameters(true,addText);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 删除（创建一个侧划菜单）
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // 创建并设置一个侧划条目
                SwipeMenuItem openItem = new SwipeMenuItem(getActivity());
                openItem.setBackground(new ColorDrawable(Color.RED)); // 背景
                // Converted through dp2px, so 90 dp becomes 180 px on a screen with density 2.0.
                openItem.setWidth(dp2px(90)); // 宽度
                openItem.setTitle("删除"); // 标题
                openItem.setTitleSize(18); // 标题大小
                openItem.setTitleColor(Color.WHITE); // 标题颜色
                menu.addMenuItem(openItem); // 把条目加入到菜单中
            }
        };
        //设置菜单条目的创建者
        lv_group.setMenuCreator(creator);
        /**
         * ListView的点击事件
         */
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String broker_id = list.get(position).getBroker_id();
                Intent intent =  new Intent(getContext(), BrokerDetailActivity.class);
                intent.putExtra("broker_id", broker_id);
                startActivity(intent);
            }
        });

        /**
         * menu 点击事件
         */
        lv_group.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {

                // Index 0 is the only item the creator adds: the delete button.
                switch (index) {
                    case 0:
                        // Must run before the removal because setServie reads the broker_id at
                        // this position. Removing first would delete the following broker, or
                        // throw on the last row.
                        setServie(position);
                        list.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                }

            }
        });
    }
    /**
     * Stores the flag before posting, so getAnalysis can tell how to merge the reply. The search
     * always passes true, so its results replace the shown rows.
     */
    private void setSearchparameters(boolean isLoadMore,String what){
        this.isLoadMore = isLoadMore;
        Map<String,String> map = LoadingParamsSearch(isLoadMore,what);
        requestHeadPost("https://api.brokerapp.example/broker/list_broker.json",map,null,false);
    }
    /**
     * Builds the same parameters as LoadingParams plus search_field. A null what becomes the text
     * "null" through the string concatenation.
     */
    private Map<String,String> LoadingParamsSearch(boolean isPull,String what){
        Map<String,String> map = new HashMap<>();
        // The same fixed coordinate pair is sent with every list and search request.
        String coordinateX = "116.41667";
        String coordinateY  = "39.91667";
        map.put("coordinateX", coordinateX);
        map.put("coordinateY", coordinateY);
        // First page: flag 0 and an empty cursor. Next page: flag 1 and the broker_id of the last
        // shown row as the cursor. When no rows are shown, last_broker_id is left out of the map.
        if (isPull) {
            map.put("flag", "0");
            map.put("last_broker_id", "");
        } else {
            map.put("flag", "1");
            list = adapter.getList();
            if (list != null && list.size() > 0) {
                String broker_id = list.get(list.size() -1).getBroker_id();
                map.put("last_broker_id", broker_id);
            }

        }
        map.put("page_size", "10");
        map.put("search_field", ""+what);
        map.put("org_id", merchant_id);
        return map;
    }
    /**
     * Posts the delete for the row at pos. The reply is only logged, and the caller removes the
     * row itself.
     */
    private void setServie(int pos){
        Map<String,String> map = new HashMap<>();
        String broker_id = list.get(pos).getBroker_id();
        map.put("broker_id",broker_id);
        requestHeadPost("https://api.brokerapp.example/broker/delete_broker.json",map,null,false);
    }
    @Override
    public void onLoad() {
        getServer(false);
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped right after the request is posted, not when the reply arrives.
        getServer(true);
        rfl_group.setRefreshing(false);
    }
    /**
     * The flag is stored before posting, so the reply is parsed as a replace (true) or an append
     * (false).
     */
    private void getServer(boolean isPull){
        this.isLoadMore = isPull;
        Map<String,String> maps = LoadingParams(isPull);
        requestHeadPost("https://api.brokerapp.example/broker/list_broker.json",maps,null,false);

    }
    private Map<String,String> LoadingParams(boolean isPull){
        Map<String,String> map = new HashMap<>();
        String coordinateX = "116.41667";
        String coordinateY  = "39.91667";
        map.put("coordinateX", coordinateX);
        map.put("coordinateY", coordinateY);
        if (isPull) {
            map.put("flag", "0");
            map.put("last_broker_id", "");
        } else {
            map.put("flag", "1");
            // Also repoints the list field at the adapter's list before the last row is read.
            list = adapter.getList();
            if (list != null && list.size() > 0) {
                // With ten rows shown, the cursor is the broker_id at index 9, sent along with
                // page_size 10.
                String broker_id = list.get(list.size() -1).getBroker_id();
                map.put("last_broker_id", broker_id);
            }

        }
        map.put("page_size", "10");
        map.put("org_id", merchant_id);
        return map;
    }
    @Override
    public void onLoadSuccess(String data, Object extra, String tag) {
        super.onLoadSuccess(data, extra, tag);
        // The request URL doubles as the tag, so each reply is routed by the endpoint it came
        // from.
        switch (tag) {
            case "https://api.brokerapp.example/broker/list_broker.json":
                LogUtils.d(data.toString());
                getAnalysis(data);
                break;
            case "https://api.brokerapp.example/broker/delete_broker.json":
                LogUtils.e("删除成功");
                break;

        }
        // Clears the load-more indicator after every reply, including deletes and empty pages.
        rfl_group.setLoading(false);
    }
    /**
     * Parses a list reply. base_image_url goes to the adapter as the image prefix, and the list
     * array is mapped to GroupListVO rows.
     */
    private void getAnalysis(String data){
        JSONObject dataObj = JSONObject.parseObject(data);
        String path = dataObj.getString("base_image_url");
        dataObj.getString("self_pic");
        adapter.setIageUrl(path);
        JSONArray jsonArray = dataObj.getJSONArray("list");
        if (jsonArray != null && jsonArray.size() > 0){
            List<GroupListVO> gList = JSONArray.parseArray(jsonArray.toString(),GroupListVO.class);
            list = adapter.getList();
            // When the adapter has no list yet, the parsed page becomes its list whatever the
            // mode.
            if (list == null) {
                adapter.setList(gList);
            } else {
                // True here means a first-page reply: the old rows are dropped and replaced.
                // Load-more replies (false) are appended after the rows already shown.
                if (isLoadMore) {
                    adapter.clearList();
                }
                adapter.getList().addAll(gList);
                adapter.notifyDataSetChanged();
                rfl_group.setLoading(false);
            }
        }else {
            // An empty next-page reply leaves the shown rows as they are and only refreshes the
            // view.
            if (!isLoadMore){
                adapter.notifyDataSetChanged();
            }else {
                // An absent "list" key or an empty array yields an empty page that clears the
                // list.
                List<GroupListVO> gList = jsonArray == null ? new ArrayList<GroupListVO>()
                        : JSONArray.parseArray(jsonArray.toString(),GroupListVO.class);
                list = adapter.getList();
                if (list == null) {
                    adapter.setList(gList);
                } else {
                    if (isLoadMore) {
                        adapter.clearList();
                        adapter.getList().addAll(gList);
                    }
                    adapter.notifyDataSetChanged();
                    rfl_group.setLoading(false);
                }
            }

        }

    }
    @Override
    public void onClick(View v) {
        // Any click routed here opens the new-broker screen; only the add button registers this
        // listener.
        Intent intent = new Intent(getActivity(),NewBrokersZyyActivity.class);
        startActivity(intent);
    }
    /**
     * dp转为像素
     *
     * @param dp
     * @return
     */
    private int dp2px(int dp) {
        // applyDimension multiplies by the screen density and the cast truncates. For example, 90
        // dp at density 2.625 is 236.25, returned as 236.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so login events reach this fragment from
        // creation to destruction.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * A finished login reloads the first page as a replace.
     */
    @Subscribe
    public void onEventMainThread(LoginFinish event) {
        //登录成功后刷新页面
        getServer(true);
    }

}
