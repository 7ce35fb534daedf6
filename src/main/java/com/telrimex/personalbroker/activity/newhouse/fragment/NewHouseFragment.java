/*
 * initViews inflates the list layout, then initData attaches an empty adapter and posts one
 * request for the first ten buildings, sending the merchant id from the telrimex_broker
 * preferences and the coordinates held in MainActivity. The reply comes back in onLoadSuccess,
 * matched by the request URL used as its tag, and sets the adapter's image base and replaces its
 * rows. The adapter gets getClass().getSimpleName(), so a subclass such as NewDynamicFragment gets
 * its own row mode with no code of its own.
 */
package com.telrimex.personalbroker.activity.newhouse.fragment;

import android.os.Bundle;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.adapter.NewHouseAdpater;
import com.telrimex.personalbroker.base.BasicFragment;
import com.telrimex.personalbroker.bean.NewHouseVO;
import com.telrimex.personalbroker.ui.MainActivity;
import com.telrimex.personalbroker.utils.SharedUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 新楼盘: the buildings open for reporting, each with its reporting period (HousePublicActivity,
 * fragment_index 0x30000). The adapter's row mode is this class's simple name.
 */
public class NewHouseFragment extends BasicFragment {
    private static final String BUILDING_LIST = "http://api.broker.example/building/getBuildingList.json";
    private ListView listView;
    private NewHouseAdpater adapter;

    @Override
    protected void initViews() {
        setContentView(R.layout.fragment_house_public_list);
        listView = (ListView) findViewById(R.id.lv_house_public);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        adapter = new NewHouseAdpater(getActivity(), new ArrayList<NewHouseVO>(), getClass().getSimpleName());
        listView.setAdapter(adapter);
        Map<String, String> map = new HashMap<>();
        map.put("merchant_id", new SharedUtils(getActivity(), "telrimex_broker").getString("merchant_id"));
        map.put("coordinateX", MainActivity.COORDINATEX);
        map.put("coordinateY", MainActivity.COORDINATEY);
        map.put("flag", "0");
        map.put("page_size", "10");
        // The URL doubles as the request tag, which is how onLoadSuccess tells this reply apart
        // from any other.
        requestHeadPost(BUILDING_LIST, map, null, false);
    }

    @Override
    public void onLoadSuccess(String result, Object data, String tag) {
        super.onLoadSuccess(result, data, tag);
        if (BUILDING_LIST.equals(tag)) {
            JSONObject object = JSONObject.parseObject(result);
            JSONArray array = object.getJSONArray("list");
            adapter.setBaseImageURL(object.getString("baseImageUrl"));
            // Without a list array the adapter keeps its current rows, though the image base is
            // set either way.
            if (array != null) {
                adapter.setList(JSONArray.parseArray(array.toString(), NewHouseVO.class));
                adapter.notifyDataSetChanged();
            }
        }
    }
}
