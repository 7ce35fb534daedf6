/*
 * Shows a Baidu map around one building, whose coordinates and name come from the fragment
 * arguments, above a row of tappable labels read from a string array. Tapping a label marks it
 * selected and starts a nearby POI search keyed by the label text. The first label is selected and
 * searched while the view is built. Each search result arrives in onGetPoiResult, which clears the
 * map, draws any found POIs through MapPoiOverlay, then re-adds the building marker and centers on
 * it. Tapping a drawn POI requests its detail and pops up an info window with its name.
 */
package com.telrimex.personalbroker.ui.newhouse.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.utils.MapHelper;
import com.telrimex.personalbroker.ui.BaseFragment;

/**
 * 商圈交通路线
 */
public class NewHouseDetailMapFragment extends BaseFragment implements View.OnClickListener,OnGetPoiSearchResultListener{

    public static final String TAG= "NewHouseDetailMapFragment";

    MapView mapView;
    BaiduMap baiduMap;
    PoiSearch poiSearch;
    LatLng location;
    String buildName;
    View rootView;
    LinearLayout hotPointContainer;
    /**
     * Index of the label child currently marked selected; selectHotPoint clears this child before
     * selecting the new one.
     */
    int selectedIndex = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed so the framework calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.fragment_build_traffic, container, false);
        mapView = (MapView) rootView.findViewById(R.id.new_house_build_traffic_detail);
        // 隐藏缩放控件
        mapView.showZoomControls(false);
        // 隐藏比例尺
        mapView.showScaleControl(false);
        baiduMap = mapView.getMap();

        poiSearch = PoiSearch.newInstance();
        // Every search and detail request made through poiSearch reports back to this fragment's
        // two callbacks.
        poiSearch.setOnGetPoiSearchResultListener(this);

        // Arguments must be present; getDouble yields 0.0 for a missing key, which would place the
        // building at latitude and longitude 0.
        Bundle bundle = getArguments();
        double latitude = bundle.getDouble("point_latitude");
        double longitude = bundle.getDouble("point_longitude");
        buildName = bundle.getString("build_name");
        location = new LatLng(latitude, longitude);


        hotPointContainer = (LinearLayout)rootView.findViewById(R.id.map_hot_point_container);
        // Must run after location and poiSearch are set, because it fires the first search.
        addHotPoints();
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.transparent_menu,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void addHotPoints(){
        // One label per array entry; an empty array adds no labels and starts no search.
        String[] buildPoints = getResources().getStringArray(R.array.hot_point);
        TextView tx = null;
        LinearLayout.LayoutParams layoutParams;
        int length = buildPoints.length;
        for(int i=0;i<length;i++){
            tx = (TextView)View.inflate(getActivity(), R.layout.build_map_hot_text, null);
            tx.setWidth((int) getResources().getDimension(R.dimen.new_house_map_option_width)); // 单位为PX
            tx.setText(buildPoints[i]);
            // The tag holds the label's index, which onClick reads back to select it.
            tx.setTag(i);
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            tx.setLayoutParams(layoutParams);
            hotPointContainer.addView(tx);
            if(i==0){
                selectedIndex = 0;
                // Runs only after the first child is added, since selectHotPoint calls
                // getChildAt(0); with selectedIndex and newIndex both 0 it deselects and reselects
                // the same label, leaving it selected.
                selectHotPoint(0);
                MapHelper.getInstance().searchNearby(poiSearch, location, buildPoints[0], 100, 0, this);
            }

            // onClick acts only when the view's id is new_house_map_busline.
            tx.setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Nulling baiduMap lets onGetPoiResult drop a search result that arrives after the view is
        // gone.
        mapView = null;
        baiduMap = null;
        rootView = null;
    }

    private void selectHotPoint(int newIndex){

        // Deselect comes before select so that tapping the already selected label, where both
        // indexes match, still ends with it selected.
        hotPointContainer.getChildAt(selectedIndex).setSelected(false);
        hotPointContainer.getChildAt(newIndex).setSelected(true);
        selectedIndex = newIndex;
    }

    private void searchPoi(String key) {
        MapHelper.getInstance().searchNearby(poiSearch, location, key, 100, 0, this);
    }

    @Override
    public void onClick(View v) {
        int tag = 0;
        switch (v.getId()){
            case R.id.new_house_map_busline:
                tag = (int)v.getTag();
                selectHotPoint(tag);
                searchPoi(((TextView)v).getText().toString());
                break;
            default:
                //TODO 更多点击事件

        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        if (baiduMap == null) { // 加判空防护
            return;
        }
        // Clearing first removes the previous overlay and building marker, so each result replaces
        // the last one.
        baiduMap.clear();
        // With no result or nothing found, only the building marker is shown; an error code other
        // than these and NO_ERROR leaves the map empty.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            MapHelper.getInstance().addMarker(getActivity(), baiduMap, R.mipmap.icon_gcoding, location, buildName, true);
            MapHelper.getInstance().moveToCenter(baiduMap, location);
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            PoiOverlay poiOverlay = new MapPoiOverlay(baiduMap);
            // Registering the overlay as the marker click listener is what routes POI taps to
            // MapPoiOverlay.onPoiClick.
            baiduMap.setOnMarkerClickListener(poiOverlay);
            poiOverlay.setData(poiResult);
            poiOverlay.addToMap();
            poiOverlay.zoomToSpan();
            // The building marker is added after the POI overlay, and the view is then centered on
            // it.
            MapHelper.getInstance().addMarker(getActivity(), baiduMap, R.mipmap.icon_gcoding, location, buildName, true);
            MapHelper.getInstance().moveToCenter(baiduMap,location);
        }
    }

    public class MapPoiOverlay extends PoiOverlay {

        public MapPoiOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override @SuppressWarnings({"unchecked", "rawtypes"})
        public boolean onPoiClick(int i) {
            super.onPoiClick(i);
            // i indexes the POI list of the result passed to setData.
            PoiInfo poiInfo = getPoiResult().getAllPoi().get(i);
            poiSearch.searchPoiDetail(new PoiDetailSearchOption().poiUid(poiInfo.uid));

            TextView tvPop = new TextView(getActivity());
            tvPop.setText(poiInfo.name);
            tvPop.setPadding(10, 10, 10, 0);
            tvPop.setBackgroundResource(R.mipmap.popup);
            // The third argument shifts the window vertically from the POI position.
            InfoWindow infoWindow = new InfoWindow(tvPop, poiInfo.location, -70);
            baiduMap.showInfoWindow(infoWindow);
            return true;
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

}
