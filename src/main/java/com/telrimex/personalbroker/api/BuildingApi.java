/*
 * Posts the new-house screens' building requests through ApiClient and writes each reply straight
 * into the adapter, filter title, fragment or image host it was given, from onSuccess on the main
 * thread. Building images come back in five named groups whose entries carry a largePath relative
 * to the reply's baseImageUrl; the carousel joins the two into full URLs, while the album keeps
 * them relative and passes the base on. Detail loading is a chain: getDetail's success shows the
 * building and then asks the fragment to load its carousel and room types.
 */
package com.telrimex.personalbroker.api;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalridor.smulibary.ui.customui.DraweeViewHost;
import com.dalridor.smulibary.utils.SpManager;
import com.telrimex.personalbroker.adapter.AutoCompleteAdapter;
import com.telrimex.personalbroker.adapter.NewHouseAdapter;
import com.telrimex.personalbroker.base.BaseApp;
import com.telrimex.personalbroker.bean.AlbumVO;
import com.telrimex.personalbroker.bean.AutoCompleteVO;
import com.telrimex.personalbroker.bean.BuildingDetailVO;
import com.telrimex.personalbroker.bean.BuildingVO;
import com.telrimex.personalbroker.bean.QueryConditionVO;
import com.telrimex.personalbroker.bean.RoomPhotoVO;
import com.telrimex.personalbroker.customerview.NewHouseTitle;
import com.telrimex.personalbroker.ui.BaseListFragment;
import com.telrimex.personalbroker.ui.newhouse.fragment.BuildingAlbumFragment;
import com.telrimex.personalbroker.ui.newhouse.fragment.NewHouseDetailFragment;
import com.telrimex.personalbroker.utils.NumberFormatUtil;
import com.telrimex.personalbroker.utils.ObjectWriteAndRead;

import java.util.ArrayList;
import java.util.Arrays;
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

    /** The image groups of /building/getBuildingImage.json, in album order, with their tab names. */
    static final String[] IMAGE_LISTS = {"list1", "list2", "list3", "list4", "list5"};
    /**
     * Same order as IMAGE_LISTS: the album names a tab by the index of the group it came from, so
     * both arrays must keep equal length and matching positions.
     */
    static final String[] ALBUM_NAMES = {"效果图", "实景图", "样板图", "现场图", "配套图"};

    private BuildingApi() {
    }

    /**
     * One page of buildings: isFirst replaces the list, otherwise the page is appended. The image
     * base url is kept in the adapter and in pref "build_url", and the list is cached.
     */
    public static void getBuildingList(Context context, RequestParams params, final NewHouseAdapter<BuildingVO> adapter,
                                       final boolean isFirst, final BaseListFragment fragment) {
        // No loading dialog here; the fragment's refresh state stands in for it and is cleared in
        // onFinish.
        ApiClient.post("/building/getBuildingList.json", params, new BaseHttpHandler<JSONObject>(context) {
            @Override
            public void onSuccess(JSONObject body) {
                String baseUrl = body.getString("baseImageUrl");
                JSONArray array = body.getJSONArray("list");
                if (isFirst) {
                    // Cleared before the page is checked, so a first page that comes back empty
                    // leaves the list empty.
                    adapter.getList().clear();
                }
                if (array != null && array.size() > 0) {
                    adapter.setBuildUrl(baseUrl);
                    adapter.getList().addAll(array.toJavaList(BuildingVO.class));
                    SpManager.getInstance().with(context).putString("build_url", baseUrl);
                    // The whole accumulated list is cached, not just this page, as a fresh
                    // ArrayList; an empty page rewrites neither the cache nor build_url.
                    ObjectWriteAndRead.getInstance().writeObjectFile(BUILDINGS_CACHE_KEY, new ArrayList<>(adapter.getList()));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success and failure alike, so the refresh or load-more state
                // always ends.
                fragment.finishLoading();
            }
        });
    }

    /** Up to the requested number of building names that hold the typed text. */
    public static void searchBuildingNames(final Context context, RequestParams params, final AutoCompleteAdapter adapter) {
        ApiClient.post("/building/searchBuilding.json", params, new BaseHttpHandler<JSONObject>(context) {
            @Override
            public void onSuccess(JSONObject body) {
                // Old suggestions are dropped only on a successful reply; a failure leaves them in
                // place.
                adapter.clearList();
                JSONArray array = body.getJSONArray("list");
                List<AutoCompleteVO> found = array == null ? new ArrayList<AutoCompleteVO>() : array.toJavaList(AutoCompleteVO.class);
                if (found.isEmpty()) {
                    // The toast does not stop the update: the list is still notified so the
                    // cleared rows disappear.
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

    /**
     * Builds one filter list with the 不限 entry first: an areaList of three entries gives four, and
     * a missing array still gives the lone 不限, so each filter always has a choice.
     */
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
        // The handler's true flag shows a loading dialog until the reply arrives.
        ApiClient.post("/building/reserve_building.json", params, true, new BaseHttpHandler<JSONObject>(activity, true) {
            @Override
            public void onSuccess(JSONObject body) {
                Toast.makeText(activity, "预约成功！", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        });
    }

    /** The building's detail (lpxq); then the screen loads its carousel and room types. */
    public static void getDetail(Context context, String buildId, final NewHouseDetailFragment fragment) {
        RequestParams params = new RequestParams.Builder().add("buildingId", buildId).build();
        ApiClient.post("/building/getBuildingInfo.json", params, new BaseHttpHandler<BuildingDetailVO>(context) {
            @Override
            protected BuildingDetailVO convert(JSONObject body) {
                JSONObject info = body.getJSONObject("lpxq");
                // The detail sits under lpxq; when that key is missing the whole body is mapped
                // instead.
                return (info != null ? info : body).toJavaObject(BuildingDetailVO.class);
            }

            @Override
            public void onSuccess(BuildingDetailVO detail) {
                fragment.showBuildingDetail(detail);
                // The label array is optional; without it setLabels is not called.
                if (detail.getLpbqList() != null) {
                    fragment.setLabels(Arrays.asList(detail.getLpbqList()));
                }
                // Carousel and room types are requested only after the detail is shown, and only
                // when the detail loaded.
                fragment.loadCarousel();
                fragment.loadRoomPhotos();
            }
        });
    }

    /** The carousel images (type "0"): full URLs to the host, in order. */
    public static void fetchImages(Context context, RequestParams params, final DraweeViewHost host, NewHouseDetailFragment fragment) {
        ApiClient.post("/building/getBuildingImage.json", params, new BaseHttpHandler<JSONObject>(context) {
            @Override
            public void onSuccess(JSONObject body) {
                List<String> urls = new ArrayList<>();
                for (String list : IMAGE_LISTS) {
                    // Groups are walked in IMAGE_LISTS order and each group's images in reply
                    // order: two images in list1 and one in list3 give three URLs, list1's first.
                    for (String path : largePaths(body.getJSONArray(list))) {
                        urls.add(body.getString("baseImageUrl") + path);
                    }
                }
                host.setPaths(urls);
            }
        });
    }

    /**
     * The room types, two to a page, with full image URLs; the lowest numeric unit price among
     * them is the price their totals are worked out from.
     */
    public static void fetchRoomPhotos(Context context, RequestParams params, final NewHouseDetailFragment fragment) {
        ApiClient.post("/building/getLayoutDiagram.json", params, new BaseHttpHandler<JSONObject>(context) {
            @Override
            public void onSuccess(JSONObject body) {
                JSONArray list = body.getJSONArray("list");
                // A missing list gives no rooms, so the fragment still gets empty pages and a null
                // price.
                ArrayList<RoomPhotoVO> rooms = new ArrayList<>(list == null ? new ArrayList<RoomPhotoVO>() : list.toJavaList(RoomPhotoVO.class));
                List<List<RoomPhotoVO>> pages = new ArrayList<>();
                String minPrice = null;
                double min = Double.MAX_VALUE;
                for (int i = 0; i < rooms.size(); i++) {
                    RoomPhotoVO room = rooms.get(i);
                    // The stored image path is replaced by the full URL, so the rooms handed on
                    // already point at the server.
                    room.setImg(body.getString("baseImageUrl") + room.getImg());
                    // Every even index opens a new page: five rooms make pages [0,1], [2,3] and
                    // [4].
                    if (i % 2 == 0) {
                        pages.add(new ArrayList<RoomPhotoVO>());
                    }
                    pages.get(pages.size() - 1).add(room);
                    try {
                        double price = NumberFormatUtil.getInstance().convertToDouble(room.getPrice());
                        // Only positive prices count, and the lowest is kept as its original text:
                        // prices "12000", "待定" and "9800" give "9800"; with no usable price
                        // minPrice stays null.
                        if (price > 0 && price < min) {
                            min = price;
                            minPrice = room.getPrice();
                        }
                    } catch (RuntimeException e) {
                        // not a number (e.g. 待定): this room does not set the price
                    }
                }
                fragment.showRoomPhotos(pages, minPrice, rooms);
            }
        });
    }

    /** The album (type "1"): all images in group order, with one tab (name, count) per non-empty group. */
    public static void requestBuildingAlbum(Context context, RequestParams params, final BuildingAlbumFragment fragment) {
        ApiClient.post("/building/getBuildingImage.json", params, new BaseHttpHandler<JSONObject>(context) {
            @Override
            public void onSuccess(JSONObject body) {
                List<String> paths = new ArrayList<>();
                List<AlbumVO> albums = new ArrayList<>();
                // An empty group adds neither images nor a tab, so tab positions can differ from
                // group positions: three in list1, none in list2 and two in list3 give five paths
                // and tabs 效果图 (3) and 样板图 (2).
                for (int i = 0; i < IMAGE_LISTS.length; i++) {
                    List<String> group = largePaths(body.getJSONArray(IMAGE_LISTS[i]));
                    if (!group.isEmpty()) {
                        paths.addAll(group);
                        AlbumVO album = new AlbumVO();
                        album.setAlbumName(ALBUM_NAMES[i]);
                        album.setImgNum(group.size());
                        albums.add(album);
                    }
                }
                // Unlike the carousel, the paths stay relative here and the base URL travels
                // alongside them.
                fragment.showBuildingPhotos(paths, albums, body.getString("baseImageUrl"));
            }
        });
    }

    /**
     * Reads the largePath of each image object in order; a missing group gives an empty list
     * rather than null.
     */
    static List<String> largePaths(JSONArray images) {
        List<String> paths = new ArrayList<>();
        for (int i = 0; images != null && i < images.size(); i++) {
            paths.add(images.getJSONObject(i).getString("largePath"));
        }
        return paths;
    }
}
