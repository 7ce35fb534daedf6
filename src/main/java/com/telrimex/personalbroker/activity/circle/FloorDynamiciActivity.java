/*
 * Shows a paged list of building updates fetched from the list_dynamic endpoint, optionally
 * narrowed to one building by the "build_id" intent extra. getServer records which kind of request
 * is in flight, LoadingParams builds the query from the adapter's current contents, and
 * onLoadSuccess either replaces or extends the adapter's list depending on that recorded flag. The
 * initial load and pull-down refresh pass true, which asks for the first page and later swaps the
 * list. Scrolling to the bottom passes false, which asks for items after the last loaded id and
 * appends them. Tapping an item opens that building's detail screen.
 */
package com.telrimex.personalbroker.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.ui.MainActivity;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.ui.newhouse.NewHouseDetailActivity;
import com.telrimex.personalbroker.adapter.FloorDynamiciAdapter;
import com.telrimex.personalbroker.base.BasicActivity;
import com.telrimex.personalbroker.bean.CircleFloorDynamicVO;
import com.telrimex.personalbroker.view.RefreshLayout;
import com.telrimex.personalbroker.utils.LogUtils;
import com.telrimex.personalbroker.utils.ToastInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FloorDynamiciActivity extends BasicActivity implements SwipeRefreshLayout.OnRefreshListener,RefreshLayout.OnLoadListener,View.OnClickListener{
    private ListView lv_floordynamici;
    private FloorDynamiciAdapter adapter;
    private RefreshLayout rfl_floordynamici;
    private List<CircleFloorDynamicVO> list;
    /**
     * Read from the intent each time parameters are built; stays null when the extra is missing,
     * and requests are then not filtered by building.
     */
    private String build_id;
    private Button iv_floordaynamici_back;
    /**
     * Default coordinates; LoadingParams overwrites both from MainActivity before every request.
     */
    private String coordinateX = "116.41667";
    private String coordinateY = "39.91667";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_floor);
        hideActionBar();
        lv_floordynamici = (ListView) findViewById(R.id.lv_floordynamici);
        rfl_floordynamici = (RefreshLayout) findViewById(R.id.rfl_floordynamici);
        iv_floordaynamici_back = (Button) findViewById(R.id.iv_floordaynamici_back);


        rfl_floordynamici.setOnLoadListener(this);
        rfl_floordynamici.setOnRefreshListener(this);

        iv_floordaynamici_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        list = new ArrayList<>();
        // Called before the adapter is created. With true, LoadingParams never reaches
        // adapter.getList(), and by the time the adapter below is built this call has already set
        // build_id from the intent.
        getServer(true);
        // The adapter gets the same list instance the activity holds; an item click opens the
        // detail screen for the tapped building, marked as not collected.
        adapter = new FloorDynamiciAdapter(this,list,build_id, new FloorDynamiciAdapter.ClickFloorListener(){
            @Override
            public void click(String building_id) {
                super.click(building_id);
                Intent intent = new Intent(FloorDynamiciActivity.this,NewHouseDetailActivity.class);
                intent.putExtra("build_id", building_id);
                intent.putExtra("is_collected","0");
                startActivity(intent);
            }
        });
        lv_floordynamici.setAdapter(adapter);

    }

    /**
     * Layout and listeners are set up in onCreate, so these hooks stay empty.
     */
    @Override
    protected void initViews() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    @Override
    public void onClick(View view) {
    }

    /**
     * False means "continue after the last loaded item"; onLoadSuccess then appends the returned
     * page.
     */
    @Override
    public void onLoad() {
        //上拉加载
        getServer(false);

    }

    @Override
    public void onRefresh() {
        //下拉刷新
        getServer(true);
        // Stops the refresh indicator without waiting for the response; onLoadSuccess clears it
        // again when the reply arrives.
        rfl_floordynamici.setRefreshing(false);
    }

    private void getServer(boolean isLoadMore) {
        // Remembered so that onLoadSuccess, which only receives the response, knows whether to
        // replace or append.
        this.isLoadMore = isLoadMore;
        Map<String, String> params = LoadingParams(isLoadMore);
        requestHeadPost("http://api.broker.example/building/list_dynamic.json", params, null, false);
    }

    /**
     * True while the latest request is a first-page request; if calls overlap, the last call's
     * value is the one onLoadSuccess sees.
     */
    private boolean isLoadMore = false;

    /**
     * 组装参数
     *
     * @param isPull 是否下拉
     */
    private Map<String, String> LoadingParams(boolean isPull) {
        Map<String, String> params = new HashMap<String, String>();
        coordinateX = MainActivity.COORDINATEX;
        coordinateY = MainActivity.COORDINATEY;
        params.put("coordinateX",coordinateX);
        params.put("coordinateY",coordinateY);
        // Flag 0 asks for the first page; flag 1 with last_id continues after the last item shown.
        // Example: with 10 items loaded, a load-more sends flag=1 and the id of the item at index
        // 9.
        if(isPull || adapter.getList().isEmpty()) {
            params.put("flag","0");
        }else{
            params.put("flag","1");
            // Only reached with a non-empty list; with no items loaded the first page is asked for.
            String last_id = adapter.getList().get(adapter.getList().size() - 1).getId();
            params.put("last_id", last_id);
        }
        build_id = getIntent().getStringExtra("build_id");
        if(build_id != null) {
            params.put("building_id",build_id);
        }
        // Ten items per page, for both the first page and continuations.
        params.put("page_size", "10");

        return params;
    }


    @Override
    public void onLoadSuccess(String msg, Object o, String requestURL) {
        super.onLoadSuccess(msg, o, requestURL);
        switch (requestURL) {
            case "http://api.broker.example/building/list_dynamic.json": {
                LogUtils.d("楼盘动态数据请求成功" + msg.toString());
                JSONObject jsonObject = JSONObject.parseObject(msg);
                // The image base URL is passed to the adapter on every response, before the list
                // is checked.
                String url = jsonObject.getString("base_image_url");
                adapter.setUrl(url);
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                // An empty or missing list leaves the current items in place, even on refresh;
                // only the indicators below are reset.
                if (jsonArray != null && jsonArray.size()>0) {
                    List<CircleFloorDynamicVO> floorDynamicVOs = JSONArray.parseArray(jsonArray.toString(), CircleFloorDynamicVO.class);
                    list = adapter.getList();

                    // If the adapter has no backing list yet, the new page becomes that list.
                    if (list == null) {
                        adapter.setList(floorDynamicVOs);
                    } else if(isLoadMore){

                        // Refresh path: old items are dropped and replaced by the first page, and
                        // a toast reports the update.
                        adapter.clearList();
                        ToastInfo.shortToast(FloorDynamiciActivity.this,"加载了最新动态!");
                        adapter.getList().addAll(floorDynamicVOs);
                        adapter.notifyDataSetChanged();
                        
                    }else {
                        // Load-more path: the page is appended after the items already shown.
                        adapter.getList().addAll(floorDynamicVOs);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Both indicators are cleared whatever the response held, so neither spinner stays
                // on after an empty page.
                rfl_floordynamici.setLoading(false);
                rfl_floordynamici.setRefreshing(false);
                break;
            }

        }
    }


}
