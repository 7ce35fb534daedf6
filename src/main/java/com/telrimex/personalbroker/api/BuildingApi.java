package com.telrimex.personalbroker.api;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalridor.smulibary.utils.SpManager;
import com.telrimex.personalbroker.adapter.AutoCompleteAdapter;
import com.telrimex.personalbroker.adapter.NewHouseAdapter;
import com.telrimex.personalbroker.base.BaseApp;
import com.telrimex.personalbroker.bean.AutoCompleteVO;
import com.telrimex.personalbroker.bean.BuildingVO;
import com.telrimex.personalbroker.bean.QueryConditionVO;
import com.telrimex.personalbroker.customerview.NewHouseTitle;
import com.telrimex.personalbroker.ui.BaseListFragment;
import com.telrimex.personalbroker.utils.ObjectWriteAndRead;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import http.RequestParams;

/**
 * The building requests of the new-house screens; each hands its result to the view, adapter or
 * screen it is given.
 */
public final class BuildingApi {

    /** The file the last building list is cached in (read back by ObjectWriteAndRead). */
    public static final String BUILDINGS_CACHE_KEY = BaseApp.BASE_FILE_PATH + "/cache/build.obj";

    private BuildingApi() {
    }

    /**
     * One page of buildings: isFirst replaces the list, otherwise the page is appended. The image
     * base url is kept in the adapter and in pref "build_url", and the list is cached.
     */
    public static void getBuildingList(Context context, RequestParams params, final NewHouseAdapter<BuildingVO> adapter,
                                       final boolean isFirst, final BaseListFragment fragment) {
        ApiClient.post("/building/getBuildingList.json", params, new BaseHttpHandler<JSONObject>(context) {
            @Override
            public void onSuccess(JSONObject body) {
                String baseUrl = body.getString("baseImageUrl");
                JSONArray array = body.getJSONArray("list");
                if (isFirst) {
                    adapter.getData().clear();
                }
                if (array != null && array.size() > 0) {
                    adapter.setBuildUrl(baseUrl);
                    adapter.getData().addAll(array.toJavaList(BuildingVO.class));
                    SpManager.getInstance().with(context).putString("build_url", baseUrl);
                    ObjectWriteAndRead.getInstance().writeObjectFile(BUILDINGS_CACHE_KEY, new ArrayList<>(adapter.getData()));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                fragment.finishLoading();
            }
        });
    }

    /** Up to the requested number of building names that hold the typed text. */
    public static void searchBuildingNames(final Context context, RequestParams params, final AutoCompleteAdapter adapter) {
        ApiClient.post("/building/searchBuilding.json", params, new BaseHttpHandler<JSONObject>(context) {
            @Override
            public void onSuccess(JSONObject body) {
                adapter.clearList();
                JSONArray array = body.getJSONArray("list");
                List<AutoCompleteVO> found = array == null ? new ArrayList<AutoCompleteVO>() : array.toJavaList(AutoCompleteVO.class);
                if (found.isEmpty()) {
                    Toast.makeText(context, "没有相应的楼盘！", Toast.LENGTH_SHORT).show();
                }
                adapter.getList().addAll(found);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /** The filter bar's choices (/area/getInitData.json), each list led by 不限 ("-1"). */
    public static void getQueryConditionList(Context context, final NewHouseTitle title) {
        RequestParams params = new RequestParams.Builder().add("type", "0").build();
        ApiClient.post("/area/getInitData.json", params, new BaseHttpHandler<JSONObject>(context) {
            @Override
            public void onSuccess(JSONObject body) {
                title.setAreaVOs(conditions(body, "areaList"));
                title.setLineVOs(conditions(body, "lineInfoList"));
                title.setPriceVOs(conditions(body, "priceList"));
                title.setFitVOs(conditions(body, "fitmentList"));
                title.setTypeVOs(conditions(body, "roomList"));
                title.setBuldingIdVOs(conditions(body, "buildingStatusList"));
            }
        });
    }

    static List<QueryConditionVO> conditions(JSONObject body, String name) {
        List<QueryConditionVO> list = new ArrayList<>();
        QueryConditionVO any = new QueryConditionVO();
        any.setName("不限");
        any.setId("-1");
        list.add(any);
        JSONArray array = body.getJSONArray(name);
        if (array != null) {
            list.addAll(array.toJavaList(QueryConditionVO.class));
        }
        return list;
    }

    /** Books a viewing of a building for the customer records; on success the booking screen closes. */
    public static void orderHouseVisit(Map<String, String> params, final Activity activity) {
        ApiClient.post("/building/reserve_building.json", params, true, new BaseHttpHandler<JSONObject>(activity, true) {
            @Override
            public void onSuccess(JSONObject body) {
                Toast.makeText(activity, "预约成功！", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        });
    }
}
