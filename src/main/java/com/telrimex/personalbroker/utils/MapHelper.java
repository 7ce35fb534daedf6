/*
 * Drives a Baidu map and POI searches for a new-house detail screen through a shared singleton.
 * Marker methods add an icon overlay at a point and recentre the map there at zoom 13. Each search
 * method installs a result listener on the given PoiSearch and starts the request, and the
 * returned boolean only reports whether the request was issued. Results arrive later in
 * MyPoiSearchResultListener, which forwards the keyword and total count to the fragment set by
 * setListener, so that fragment must be set before any search that uses the default listener.
 */
package com.telrimex.personalbroker.utils;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiBoundSearchOption;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.telrimex.personalbroker.ui.newhouse.fragment.NewHouseDetailFragment;

public class MapHelper {
    private static MapHelper mapUtil = new MapHelper();

    private MapHelper(){};

    NewHouseDetailFragment fragment;
    public static MapHelper getInstance(){
       return mapUtil;
    }

    /**
     * Stores the fragment that default search results are reported to. It stays referenced by the
     * singleton until it is replaced.
     */
    public void setListener(NewHouseDetailFragment fragment){
        this.fragment = fragment;
    }

    public void hideUselessView(MapView mapView){
        int childs = mapView.getChildCount();
        for (int i = 0;i < childs; i++){
            mapView.getChildAt(i);
        }
    }

    /**
     * 清除某一标记
     * */
    public void clearOverlay(Marker overlay){
        overlay.remove();
    }

    /**
     * 添加标记
     * @param iconId 标记图片的id
     * @param point 标记的地理位置
     * */
    public Marker showMarker(BaiduMap baiduMap, int iconId, LatLng point){
        // The marker is fixed in place and drawn at z-index 9.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(iconId);
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap)
                .zIndex(9)
                .draggable(false);
        // addOverlay returns an Overlay, which is cast to Marker because the options are
        // MarkerOptions.
        Marker overlay = (Marker)baiduMap.addOverlay(option);
        moveToCenter(baiduMap, point);
        return overlay;
    }

    public Marker addMarker(Context context, BaiduMap baiduMap, int iconId, LatLng point, String msg, boolean needShow){

        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(iconId);
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap)
                .zIndex(iconId)
                .draggable(false);
        Marker overlay = (Marker)baiduMap.addOverlay(option);
        moveToCenter(baiduMap, point);
        return overlay;
    }

    /**
     * 更新地图
     * @param baiduMap 更新的地图对象
     * @param point    缩放点位置
     * */
    public void moveToCenter(BaiduMap baiduMap,LatLng point){
        // Zoom is reset to 13 on every call, whatever level the user had zoomed to.
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(point)
                .zoom(13)
                .build();

        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mMapStatus);
        baiduMap.setMapStatus(mMapStatusUpdate);
    }

    /**
     * 结果检索*/
    public boolean boundSearch(PoiSearch ps, LatLng point, String keyWord, int size, int pageNum){
        // Setting a new listener replaces any earlier one on this PoiSearch, so results are
        // reported under this call's keyword.
        ps.setOnGetPoiSearchResultListener(new MyPoiSearchResultListener(keyWord));
        PoiBoundSearchOption option = new PoiBoundSearchOption();

        // The box spans 0.01 degrees of latitude and 0.012 of longitude each way. For point (30.0,
        // 120.0) the corners are (29.99, 119.988) and (30.01, 120.012).
        LatLng lat2=new LatLng(point.latitude  + 0.01, point.longitude + 0.012);
        LatLng lat3=new LatLng(point.latitude - 0.01, point.longitude - 0.012);
        LatLngBounds bounds = new LatLngBounds.Builder().include(lat3).include(lat2).build();
        option.bound(bounds);
        option.keyword(keyWord);
        // size is the number of results per page, and pageNum selects which page.
        option.pageCapacity(size);
        option.pageNum(pageNum);
        return ps.searchInBound(option);
    }

    /**
     * poi城市检索*/
    public boolean citySearch(PoiSearch ps, String city, String keyWord, int size, int pageNum){
        // Searches the named city for the keyword, paged in the same way as boundSearch.
        ps.setOnGetPoiSearchResultListener(new MyPoiSearchResultListener(keyWord));
        PoiCitySearchOption option = new PoiCitySearchOption();
        option.city(city);
        option.keyword(keyWord);
        option.pageCapacity(size);
        option.pageNum(pageNum);
        return ps.searchInCity(option);
    }

    /**
     * poi附近检索*/
    public boolean searchNearby(PoiSearch ps, LatLng point, String keyWord, int size, int pageNum, OnGetPoiSearchResultListener listener){
        // A listener from the caller takes the results. Otherwise they go to the fragment through
        // the default listener.
        if(listener == null) ps.setOnGetPoiSearchResultListener(new MyPoiSearchResultListener(keyWord));
        else ps.setOnGetPoiSearchResultListener(listener);
        PoiNearbySearchOption option = new PoiNearbySearchOption();
        option.location(point);
        option.keyword(keyWord);
        // The search covers a radius of 2000 metres around the point.
        option.radius(2 * 1000);
        option.pageCapacity(size);
        option.pageNum(pageNum);
        return ps.searchNearby(option);
    }

    /**
     * Captures the keyword of the search it was created for, so the fragment can tell which search
     * a count belongs to.
     */
    class MyPoiSearchResultListener implements OnGetPoiSearchResultListener{

        String keyword;
        public MyPoiSearchResultListener(String keyword){
            this.keyword = keyword;
        }
        /**
         * Null results and any error code are ignored, so the fragment receives nothing for a
         * failed search.
         */
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // The number of places found goes to the detail screen under its keyword.
            if (poiResult != null && poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                if(poiResult.getTotalPoiNum() > 9 ) {
                }
                fragment.showAroundInfo(keyword, String.valueOf(poiResult.getTotalPoiNum()));
            }

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        }
    }

}
