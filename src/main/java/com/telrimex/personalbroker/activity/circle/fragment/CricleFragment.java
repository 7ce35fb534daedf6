/*
 * Shows a one-line teaser of the newest building update and opens the full update list when
 * tapped. initData fetches a single item from the same list_dynamic endpoint. onLoadSuccess then
 * writes that item's content and time into the two text views, or a placeholder title when the
 * list is empty.
 */
package com.telrimex.personalbroker.activity.circle.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.ui.MainActivity;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.activity.circle.FloorDynamiciActivity;
import com.telrimex.personalbroker.base.BasicFragment;
import com.telrimex.personalbroker.bean.CircleVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CricleFragment extends BasicFragment {
    private TextView tv_circle_Circleoffriends_time,tv_circle_Circleoffriends_title;
    private LinearLayout ll_circle;
    private String coordinateX = "116.41667";
    private String coordinateY = "39.91667";
    private List<CircleVO> lists;

    @Override
    protected void initViews() {
        setContentView(R.layout.cricle_main);
        ((MainActivity)getActivity()).hideActionBar();
        tv_circle_Circleoffriends_time = (TextView) findViewById(R.id.tv_circle_Circleoffriends_time);
        tv_circle_Circleoffriends_title = (TextView) findViewById(R.id.tv_circle_Circleoffriends_title);
        ll_circle = (LinearLayout) findViewById(R.id.ll_circle);
        ll_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No "build_id" extra is passed, so the opened list is not limited to one
                // building.
                Intent intent = new Intent(getActivity(),FloorDynamiciActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The teaser is requested once, when data is initialised.
        getServer(true);
    }

    private void getServer(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        Map<String, String> params = LoadingParams(isLoadMore);
        requestHeadPost("http://api.broker.example/building/list_dynamic.json", params, null, false);
    }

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
        // Asks for the first page with a single item, the newest update.
        params.put("flag","0");
        params.put("page_size", "1");
        return params;
    }

    @Override
    public void onLoadSuccess(String msg, Object o, String requestURL) {
        super.onLoadSuccess(msg, o, requestURL);
        // The request URL is not checked, so every successful response this fragment receives is
        // parsed as the update list.
        JSONObject jsonObject = JSONObject.parseObject(msg);
        JSONArray jsonArray = jsonObject.getJSONArray("list");
        // A missing "list" key leaves both text views as they were.
        if (jsonArray != null) {
            List<CircleVO> floorDynamicVOs = JSONArray.parseArray(jsonArray.toString(), CircleVO.class);
            if (floorDynamicVOs != null && floorDynamicVOs.size()>0) {
                String title = floorDynamicVOs.get(0).getContent();
                String time = floorDynamicVOs.get(0).getCreate_time_str();
                tv_circle_Circleoffriends_title.setText(title);
                tv_circle_Circleoffriends_time.setText(time);
            }else{
                // An empty list shows the placeholder title and leaves the time text unchanged.
                tv_circle_Circleoffriends_title.setText("暂无动态信息");
            }

    }
}
}
