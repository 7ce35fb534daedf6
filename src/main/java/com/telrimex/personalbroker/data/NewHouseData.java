/*
 * Sends asynchronous POST requests for the new-house screens and hands the parsed results to the
 * caller's activity, fragment, adapter or title view. orderNewHouse uses
 * SimpleHttpRequestListener, which passes in a JSONObject body. The other methods get the raw
 * response string from HttpResponseListener, parse it with fastjson, and act only when its
 * "result" field equals "ok". buildList is the only method that also saves data: it writes the
 * image base URL to shared preferences and the adapter's whole list to the file at BUILD_CACHE.
 * The class keeps no mutable state; its fields are these two constant keys.
 */
package com.telrimex.personalbroker.data;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.ui.BaseListFragment;
import com.telrimex.personalbroker.activity.newhouse.fragment.BuildingAlbumFragment;
import com.telrimex.personalbroker.adapter.AutoCompleteAdapter;
import com.telrimex.personalbroker.adapter.BaseListAdapter;
import com.telrimex.personalbroker.base.BaseApp;
import com.telrimex.personalbroker.bean.AlbumVO;
import com.telrimex.personalbroker.bean.AutoCompleteVO;
import com.telrimex.personalbroker.bean.BuildingPhotoVO;
import com.telrimex.personalbroker.bean.BuildingVO;
import com.telrimex.personalbroker.bean.QueryConditionVO;
import com.telrimex.personalbroker.customerview.NewHouseTitle;
import com.telrimex.personalbroker.utils.HttpResponseListener;
import com.telrimex.personalbroker.utils.HttpUtil;
import com.telrimex.personalbroker.utils.LogUtils;
import com.telrimex.personalbroker.utils.ObjectWriteAndRead;
import com.telrimex.personalbroker.utils.SharedUtils;
import com.telrimex.personalbroker.utils.SimpleHttpRequestListener;
import com.telrimex.personalbroker.utils.ToastInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.RequestBody;

/**
 * Holds only static helpers and two constants. Every method returns void, so results reach the
 * screen only through the objects passed in.
 */
public class NewHouseData {

    /**
     * Key under which the latest list image base URL is stored in the "telrimex_broker" shared
     * preferences. buildList writes it each time a non-empty page arrives.
     */
    public static final String BUILD_URL = "build_url";
    // 楼盘列表的缓存文件
    public static final String BUILD_CACHE = BaseApp.BASE_FILE_PATH + "/cache/build.obj";

    /**
     * 预约新房
     *
     * @param loadParams    预约参数
     * @param orderActivity 预约Activity
     */
    public static void orderNewHouse(Map<String, String> loadParams, final Activity orderActivity) {
        // initHttpUtil is called with the activity before this map-based post; the
        // RequestBody-based posts further down in this class do not make this call.
        HttpUtil.getInstance().initHttpUtil(orderActivity);
        HttpUtil.postAsync("/building/reserve_building.json", loadParams, true,
                new SimpleHttpRequestListener(orderActivity, false) {
                    // Runs only on a reported success: a toast is shown and the activity is
                    // finished, so the reservation screen closes. Nothing in this anonymous
                    // listener handles failure, so on failure the screen stays open for another
                    // attempt.
                    @Override
                    public void success(Call call, int rspCode, Headers headers, JSONObject body) {
                        LogUtils.i("orderNewHouse--->" + body);
                        ToastInfo.shortToast(orderActivity, "预约成功！");
                        orderActivity.finish();
                    }
                });
    }


    /**
     * 加载楼盘的图片（效果图、实景图、样板图、现场图、配套图）
     *
     * @param context      调用的Activity
     * @param body         请求参数
     * @param albumFragment 回调处
     */
    public static void loadBuildingPhoto(Context context, RequestBody body, final BuildingAlbumFragment albumFragment) {
        // Merges the five photo groups list1 to list5 in a fixed order (效果图, 实景图, 样板图, 现场图, 配套图)
        // into one flat list of large image paths, plus one AlbumVO per group that has pictures.
        HttpUtil.postAsync("/building/getBuildingImage.json", body, new HttpResponseListener(context, false) {
            @Override
            public void onSuccess(Call call, int responseCode, Headers headers, String responseBody) {
                JSONObject resultObj = JSONObject.parseObject(responseBody);
                String result = resultObj.getString("result");
                if ("ok".equals(result)) {
                    String baseUrl = resultObj.getString("baseImageUrl");
                    JSONArray effectImg = resultObj.getJSONArray("list1"); // 效果图
                    // Paths are appended group after group in the same order that albums are added
                    // to albumVOS, so the two lists stay aligned.
                    List<String> allStrings = new ArrayList<>();
                    List<AlbumVO> albumVOS = new ArrayList<>();
                    // A missing or empty group is skipped entirely and gets no album. The running
                    // sum of imgNum gives each group's start index in allStrings. Example: list1
                    // with 3 photos and list3 with 2 give 5 paths and two albums, 效果图 (3) and 样板图
                    // (2), with 样板图 starting at index 3.
                    if (effectImg != null && effectImg.size() > 0) {
                        List<BuildingPhotoVO> buildingPhotoVOS = JSONArray.parseArray(effectImg.toString(), BuildingPhotoVO.class);
                        for (BuildingPhotoVO photoVO : buildingPhotoVOS) {
                            allStrings.add(photoVO.getLargePath());
                        }
                        AlbumVO albumVO = new AlbumVO();
                        albumVO.setAlbumName("效果图");
                        albumVO.setImgNum(buildingPhotoVOS.size());
                        albumVOS.add(albumVO);
                    }
                    // The remaining four arrays are read here but handled below exactly like
                    // list1, one block per group, in list2-to-list5 order.
                    JSONArray realMap = resultObj.getJSONArray("list2");  // 实景图
                    JSONArray modelRoom = resultObj.getJSONArray("list3"); // 样板图
                    JSONArray projectImg = resultObj.getJSONArray("list4");  // 现场图
                    JSONArray matchImg = resultObj.getJSONArray("list5");  // 配套图
                    if (realMap != null && realMap.size() > 0) {
                        List<BuildingPhotoVO> buildingPhotoVOS = JSONArray.parseArray(realMap.toString(), BuildingPhotoVO.class);
                        for (BuildingPhotoVO photoVO : buildingPhotoVOS) {
                            allStrings.add(photoVO.getLargePath());
                        }
                        AlbumVO albumVO = new AlbumVO();
                        albumVO.setAlbumName("实景图");
                        albumVO.setImgNum(buildingPhotoVOS.size());
                        albumVOS.add(albumVO);
                    }
                    if (modelRoom != null && modelRoom.size() > 0) {
                        List<BuildingPhotoVO> buildingPhotoVOS = JSONArray.parseArray(modelRoom.toString(), BuildingPhotoVO.class);
                        for (BuildingPhotoVO photoVO : buildingPhotoVOS) {
                            allStrings.add(photoVO.getLargePath());
                        }
                        AlbumVO albumVO = new AlbumVO();
                        albumVO.setAlbumName("样板图");
                        albumVO.setImgNum(buildingPhotoVOS.size());
                        albumVOS.add(albumVO);
                    }
                    if (projectImg != null && projectImg.size() > 0) {
                        List<BuildingPhotoVO> buildingPhotoVOS = JSONArray.parseArray(projectImg.toString(), BuildingPhotoVO.class);
                        for (BuildingPhotoVO photoVO : buildingPhotoVOS) {
                            allStrings.add(photoVO.getLargePath());
                        }
                        AlbumVO albumVO = new AlbumVO();
                        albumVO.setAlbumName("现场图");
                        albumVO.setImgNum(buildingPhotoVOS.size());
                        albumVOS.add(albumVO);
                    }
                    if (matchImg != null && matchImg.size() > 0) {
                        List<BuildingPhotoVO> buildingPhotoVOS = JSONArray.parseArray(matchImg.toString(), BuildingPhotoVO.class);
                        for (BuildingPhotoVO photoVO : buildingPhotoVOS) {
                            allStrings.add(photoVO.getLargePath());
                        }
                        AlbumVO albumVO = new AlbumVO();
                        albumVO.setAlbumName("配套图");
                        albumVO.setImgNum(buildingPhotoVOS.size());
                        albumVOS.add(albumVO);
                    }
                    // Reached only when result is "ok"; any other result leaves the fragment
                    // untouched. Paths are passed as returned, with the base URL alongside them.
                    albumFragment.loadViewPage(allStrings, albumVOS,baseUrl);
                }
            }
        });
    }

    /**
     * 根据输入的文字加载数据
     *
     * @param context 所在activity
     * @param body    请求参数
     * @param adapter 加载的adapter
     */
    public static void loadDataBySearchField(Context context, RequestBody body, final AutoCompleteAdapter adapter) {
        // Fills the adapter with the server's matches for the typed text. The old suggestions are
        // removed only inside an "ok" response, so a request that never reaches onSuccess leaves
        // them in place.
        HttpUtil.postAsync("/building/searchBuilding.json", body, new HttpResponseListener(context, false) {
            @Override
            public void onSuccess(Call call, int responseCode, Headers headers, String responseBody) {
                JSONObject jsonObject = JSONObject.parseObject(responseBody);
                String result = jsonObject.getString("result");
                if ("ok".equals(result)) {
                    String data = jsonObject.getString("list");
                    // The adapter's own list is cleared and then refilled in place, rather than
                    // replaced by a new list object.
                    adapter.clearList();
                    List<AutoCompleteVO> list = adapter.getList();
                    // If "list" is absent, data is null and parseArray may return null, which is
                    // treated as no matches.
                    List<AutoCompleteVO> list1 = JSONArray.parseArray(data, AutoCompleteVO.class);
                    if (list1 == null) {
                        list1 = new ArrayList<>();
                    }
                    // An empty match set still clears the old suggestions and shows the same toast
                    // as a non-"ok" result.
                    if (list1.size() == 0) {
                        ToastInfo.shortToast(context, "没有相应的楼盘！");
                    }
                    list.addAll(list1);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastInfo.shortToast(context, "没有相应的楼盘！");
                }
            }
        });
    }

    /**
     * 获取查询条件
     *
     * @param context      调用的activity
     * @param newHouseTitle 标题
     */
    public static void getQueryConditionList(final Context context, final NewHouseTitle newHouseTitle) {
        // type=0 is the only parameter sent; an "ok" reply is expected to carry six condition
        // lists for the filter title.
        RequestBody body = new FormBody.Builder()
                .add("type", "0")
                .build();
        HttpUtil.postAsync("/area/getInitData.json", body, new HttpResponseListener(context, false) {
            @Override
            public void onSuccess(Call call, int responseCode, Headers headers, String responseBody) {
                JSONObject jsonObject = JSONObject.parseObject(responseBody);
                String result = jsonObject.getString("result");
                if ("ok".equals(result)) {
                    // One shared "不限" entry with id -1 goes to index 0 of all six lists, so each
                    // filter offers it as its first choice. Because it is the same object, a
                    // change to it in one list shows in all six.
                    QueryConditionVO conditionVO = new QueryConditionVO();
                    conditionVO.setName("不限");
                    conditionVO.setId("-1");
                    List<QueryConditionVO> decorateList = JSONArray.parseArray(jsonObject.getString("fitmentList"), QueryConditionVO.class);
                    List<QueryConditionVO> roomList = JSONArray.parseArray(jsonObject.getString("roomList"), QueryConditionVO.class);
                    List<QueryConditionVO> lineList = JSONArray.parseArray(jsonObject.getString("lineInfoList"), QueryConditionVO.class);
                    List<QueryConditionVO> priceList = JSONArray.parseArray(jsonObject.getString("priceList"), QueryConditionVO.class);
                    List<QueryConditionVO> areaList = JSONArray.parseArray(jsonObject.getString("areaList"), QueryConditionVO.class);
                    List<QueryConditionVO> buildingStatusList = JSONArray.parseArray(jsonObject.getString("buildingStatusList"), QueryConditionVO.class);
                    // Each of the six response keys must be present in an "ok" reply, because the
                    // parsed lists are used here without a null check.
                    decorateList.add(0, conditionVO);
                    roomList.add(0, conditionVO);
                    lineList.add(0, conditionVO);
                    priceList.add(0, conditionVO);
                    areaList.add(0, conditionVO);
                    buildingStatusList.add(0, conditionVO);
                    // Keys and setters do not match by name: fitmentList feeds setFitVOs, roomList
                    // feeds setTypeVOs, and buildingStatusList feeds setBuldingIdVOs.
                    newHouseTitle.setAreaVOs(areaList);
                    newHouseTitle.setLineVOs(lineList);
                    newHouseTitle.setPriceVOs(priceList);
                    newHouseTitle.setFitVOs(decorateList);
                    newHouseTitle.setTypeVOs(roomList);
                    newHouseTitle.setBuldingIdVOs(buildingStatusList);
                }
            }

            // Only defers to the base failure handling; the title keeps whatever conditions it
            // already had.
            @Override
            public void onFail(Call call, int responseCode, Headers headers, String responseBody) {
                super.onFail(call, responseCode, headers, responseBody);
            }
        });
    }

    /**
     * 根据筛选条件加载新楼盘列表
     *
     * @param context  调用的activity
     * @param body     参数
     * @param adapter  新楼盘adapter
     * @param isPull   标志位
     * @param fragment 调用的fragment
     */
    public static void buildList(Context context, RequestBody body, final BaseListAdapter adapter, boolean isPull, final BaseListFragment fragment) {
        // Loads one page of buildings. isPull true replaces the shown rows with the page; false
        // appends the page after them.
        HttpUtil.postAsync("/building/getBuildingList.json", body, new HttpResponseListener(context, false) {
            @Override
            public void onSuccess(Call call, int responseCode, Headers headers, String responseBody) {
                JSONObject jsonObject = JSONObject.parseObject(responseBody);
                String result = jsonObject.getString("result");
                if ("ok".equals(result)) {
                    String baseURL = jsonObject.getString("baseImageUrl");
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    // If "list" is missing, jsonArray is null and is treated as an empty page.
                    if (jsonArray != null && jsonArray.size() != 0) {
                        // The array is serialised back to text and parsed again into BuildingVO
                        // objects.
                        List<BuildingVO> buildingVOS = JSONArray.parseArray(JSON.toJSONString(jsonArray), BuildingVO.class);
                        // The adapter's base URL is updated only for non-empty pages, so an empty
                        // page keeps the previous one.
                        adapter.setBuildUrl(baseURL);
                        // Clearing happens only after a non-empty page has been parsed. Example:
                        // with 10 rows shown, a load-more page of 10 gives 20 rows and a pull page
                        // of 10 gives 10.
                        if (isPull) {
                            adapter.clearList();
                        }
                        adapter.getList().addAll(buildingVOS);
                        // The base URL and the cache file below are written together and only for
                        // non-empty pages. The cache holds the adapter's whole list, not just this
                        // page, so in the example it would hold all 20 rows.
                        SharedUtils utils = new SharedUtils(context, "telrimex_broker");
                        utils.put(BUILD_URL, baseURL);
                        // 缓存楼盘数据
                        ObjectWriteAndRead.getInstance().writeObjectFile(BUILD_CACHE, adapter.getList());
                    } else {
                        // An empty page empties the list during a pull and changes nothing during
                        // load-more. The cache file is not rewritten in either case, so after an
                        // empty pull it still holds the earlier rows.
                        if (isPull) {
                            adapter.clearList();
                        }
                    }
                    // The adapter is notified for every "ok" response, whether the page was empty
                    // or not.
                    adapter.notifyDataSetChanged();
                } else {
                    // A non-"ok" reply shows the server's error_msg as given and leaves the list
                    // as it was.
                    String error = jsonObject.getString("error_msg");
                    ToastInfo.shortToast(context, error);
                }
                // finishLoading runs for "ok" and non-"ok" replies alike, and onFail below calls
                // it too, so the fragment's loading state ends on each of these paths.
                fragment.finishLoading();
            }

            @Override
            public void onFail(Call call, int responseCode, Headers headers, String responseBody) {
                super.onFail(call, responseCode, headers, responseBody);
                fragment.finishLoading();
            }
        });
    }
}
