/*
 * Shows a map centred on coordinates passed in the intent, with a marker at that point, and lets
 * the user search nearby places by category. onCreate sets the camera and the marker, then
 * registers one PoiSearch listener. Each category tap in onClick highlights its label, in some
 * cases scrolls the category strip, and sends a nearby search around the same point. Results come
 * back through the listener, which draws them as a MyPoiOverlay; a tap on one of its markers
 * starts a detail search. The MapView is kept in step with the activity's resume, pause and
 * destroy calls.
 */
package com.telrimex.personalbroker.activity.newhouse;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mapapi.clusterutil.quadtree.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.base.BaseActivity;
import com.telrimex.personalbroker.customerview.HorizontalScroll;

/**
 * 功能：百度周边详情
 */
public class NewhouseBaiduMapDetaileActivity extends BaseActivity {
    /**
     * Map view that receives the lifecycle calls in onResume, onPause and onDestroy.
     */
    private MapView mapView02;
    /**
     * Map used by the search listener and the overlays; it is set from mapView02 late in onCreate,
     * after the marker has been placed through a local variable of the same name.
     */
    private BaiduMap map;
    /**
     * A single search object shared by the category taps and MyPoiOverlay; its one listener
     * handles every result.
     */
    private PoiSearch search;
    ActionBar actionBar;
    Button iv_baidumap_back;
    private TextView tv_gongjiao,tv_ditie,tv_xuexiao,tv_yiyuan,tv_chaoshi,tv_zhoubianloupan,tv_gongyuan,tv_canting;
    String coordinateX1;
    String coordinateY1;
    /**
     * Longitude (X) and latitude (Y) of the centre; both stay 0.0 when either extra is missing or
     * empty.
     */
    Double coordinateX02=0.0;
    Double  coordinateY02=0.0;
    private HorizontalScroll ll_newhouse_baidu;
    /**
     * Nothing in this class changes it, so every nearby search asks for page 0.
     */
    private int pageNum = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_baidu_map_detaile);
        actionBar = getSupportActionBar();
        actionBar.hide();
        ll_newhouse_baidu = (HorizontalScroll) findViewById(R.id.ll_newhouse_baidu);
        mapView02 = (MapView) findViewById(R.id.mapView02);
        tv_gongjiao = (TextView) findViewById(R.id.tv_gongjiao);
        tv_ditie = (TextView) findViewById(R.id.tv_ditie);
        tv_xuexiao = (TextView) findViewById(R.id.tv_xuexiao);
        tv_yiyuan = (TextView) findViewById(R.id.tv_yiyuan);
        tv_chaoshi = (TextView) findViewById(R.id.tv_chaoshi);
        tv_zhoubianloupan = (TextView) findViewById(R.id.tv_zhoubianloupan);
        tv_gongyuan = (TextView) findViewById(R.id.tv_gongyuan);
        tv_canting = (TextView) findViewById(R.id.tv_canting);

        // This local shadows the field map: the camera and marker below go through it, while the
        // field is assigned further down.
        BaiduMap map = mapView02.getMap();
        coordinateX1 = getIntent().getStringExtra("coordinateX1");
        coordinateY1 = getIntent().getStringExtra("coordinateY1");

        // Both extras must be present and non-empty, otherwise the map centres on 0.0, 0.0; a
        // non-numeric value makes Double.parseDouble throw NumberFormatException here.
        if(coordinateX1!=null&&coordinateY1!=null&&!coordinateX1.equals("")&&!coordinateY1.equals("")){
            coordinateX02=Double.parseDouble(coordinateX1);
            coordinateY02=Double.parseDouble(coordinateY1);
        }

        // LatLng takes latitude first, so the Y extra is the latitude and the X extra the
        // longitude; for example, X "116.4" and Y "39.9" give LatLng(39.9, 116.4).
        LatLng cenpt = new LatLng(coordinateY02,coordinateX02);
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt).zoom (18)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mMapStatus);
        // The camera moves to the point before the marker is added, and both use the same
        // coordinates.
        map.setMapStatus(mMapStatusUpdate);
        LatLng point = new LatLng(coordinateY02,coordinateX02);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.point02);
        // The drop animation shows the marker falling onto the centre point.
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap)
                .animateType(MarkerOptions.MarkerAnimateType.drop);
        map.addOverlay(option);
        map.setMapType(BaiduMap.MAP_TYPE_NORMAL);//设置地图模式
        //调用百度地图，并根据传递过来的地址显示
        mapView02 = (MapView) findViewById(R.id.mapView02);
        iv_baidumap_back = (Button) findViewById(R.id.iv_baidumap_back);
        //创建百度地图对象
        this.map = mapView02.getMap();
        //创建搜索对象
        search = PoiSearch.newInstance();
        // The listener is registered in onCreate, before any tap can call searchNearby, so every
        // search result reaches it.
        search.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            // Each result first clears all overlays, so the previous category's markers disappear.
            // On a null result or an error the map stays cleared and no new marker listener is
            // set.
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                //清除地图上所有覆盖物
                NewhouseBaiduMapDetaileActivity.this.map.clear();
                //如果搜索过程中没有错误
                if (poiResult != null && poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    //创建overlay对象 用于展示POI搜索的结果
                    MyPoiOverlay myOverlay = new MyPoiOverlay(NewhouseBaiduMapDetaileActivity.this.map);
                    //将搜索结果关联到overlay对象中
                    myOverlay.setData(poiResult);
                    //将overlay对象添加到map中
                    myOverlay.addToMap();
                    //缩放地图 将所有覆盖物缩放显示在地图可视范围内
                    myOverlay.zoomToSpan();
                    //注册marker点击事件监听器 主要用于marker被点击是触发的监听器
                    NewhouseBaiduMapDetaileActivity.this.map.setOnMarkerClickListener(myOverlay);
                }
            }
            // Detail results requested by MyPoiOverlay.onPoiClick arrive here; nothing is drawn
            // for them.
            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }
        });
        //给返回键添加监听事件finsh当前页面
        iv_baidumap_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewhouseBaiduMapDetaileActivity.this.finish();
            }
        });
    }
    @Override
    protected void initViews() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the map resumes drawing together with the activity.
        mapView02.onResume();
    }

    @Override
    protected void onPause() {
        // The map view pauses before super.onPause, the reverse of the order used in onResume.
        mapView02.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before super.onDestroy, so it is released while the activity
        // is still alive.
        mapView02.onDestroy();
        super.onDestroy();
    }

    /** 响应周边搜索 */
    public void onClick(View v) {
        // Every case resets all labels with setColor, colours the tapped label and sends a nearby
        // search around the centre, asking for ten results per page sorted nearest first. The
        // cases differ only in keyword, radius and strip scrolling.
        switch (v.getId()) {
            case R.id.tv_gongjiao:
                setColor();
                // setColor runs first, so only this label keeps the highlight colour.
                tv_gongjiao.setTextColor(Color.parseColor("#56b5f5"));
                //创建周边搜索配置项对象
                PoiNearbySearchOption option = new PoiNearbySearchOption();
                //配置项具体参数封装
                option.location(new LatLng(coordinateY02, coordinateX02)).
                        radius(5000).//搜索范围5千米
                        keyword("公交").//关键字：公交
                        pageCapacity(10).//每页的容量
                        sortType(PoiSortType.distance_from_near_to_far).//距离从近到远
                        pageNum(pageNum);//页码
                //调用poi搜索的方法 并将配置信息传入
                search.searchNearby(option);
                break;
            // Subway and park searches use a 10000 m radius, twice the 5000 m used by the other
            // six categories.
            case R.id.tv_ditie:
                setColor();
                tv_ditie.setTextColor(Color.parseColor("#56b5f5"));
                //创建周边搜索配置项对象
                PoiNearbySearchOption option02 = new PoiNearbySearchOption();
                //配置项具体参数封装
                option02.location(new LatLng(coordinateY02, coordinateX02)).
                        radius(10000).//搜索范围10千米
                        keyword("地铁").//关键字
                        pageCapacity(10).//每页的容量
                        sortType(PoiSortType.distance_from_near_to_far).//距离从近到远
                        pageNum(pageNum);//页码
                //调用poi搜索的方法 并将配置信息传入
                search.searchNearby(option02);
                break;
            case R.id.tv_xuexiao:
                //水平滚动
                ll_newhouse_baidu.scrollBy(-1000,0);
                setColor();
                tv_xuexiao.setTextColor(Color.parseColor("#56b5f5"));
                //创建周边搜索配置项对象
                PoiNearbySearchOption option03 = new PoiNearbySearchOption();
                //配置项具体参数封装
                option03.location(new LatLng(coordinateY02, coordinateX02)).
                        radius(5000).//搜索范围5千米
                        keyword("学校").//关键字
                        pageCapacity(10).//每页的容量
                        sortType(PoiSortType.distance_from_near_to_far).//距离从近到远
                        pageNum(pageNum);//页码
                //调用poi搜索的方法 并将配置信息传入
                search.searchNearby(option03);
                break;
            case R.id.tv_yiyuan:
                //水平滚动
                ll_newhouse_baidu.scrollBy(-1000,0);
                setColor();
                tv_yiyuan.setTextColor(Color.parseColor("#56b5f5"));
                //创建周边搜索配置项对象
                PoiNearbySearchOption option04 = new PoiNearbySearchOption();
                //配置项具体参数封装
                option04.location(new LatLng(coordinateY02, coordinateX02)).
                        radius(5000).//搜索范围5千米
                        keyword("医院").//关键字
                        pageCapacity(10).//每页的容量
                        sortType(PoiSortType.distance_from_near_to_far).//距离从近到远
                        pageNum(pageNum);//页码
                //调用poi搜索的方法 并将配置信息传入
                search.searchNearby(option04);
                break;
            case R.id.tv_chaoshi:
                setColor();
                tv_chaoshi.setTextColor(Color.parseColor("#56b5f5"));
                //水平滚动
                ll_newhouse_baidu.scrollBy(1000,0);
                //创建周边搜索配置项对象
                PoiNearbySearchOption option05 = new PoiNearbySearchOption();
                //配置项具体参数封装
                option05.location(new LatLng(coordinateY02, coordinateX02)).
                        radius(5000).//搜索范围5千米
                        keyword("超市").//关键字
                        pageCapacity(10).//每页的容量
                        sortType(PoiSortType.distance_from_near_to_far).//距离从近到远
                        pageNum(pageNum);//页码
                //调用poi搜索的方法 并将配置信息传入
                search.searchNearby(option05);
                break;
            case R.id.tv_zhoubianloupan:
                //水平滚动
                ll_newhouse_baidu.scrollBy(1000,0);
                setColor();
                tv_zhoubianloupan.setTextColor(Color.parseColor("#56b5f5"));
                //创建周边搜索配置项对象
                PoiNearbySearchOption option06 = new PoiNearbySearchOption();
                //配置项具体参数封装
                option06.location(new LatLng(coordinateY02, coordinateX02)).
                        radius(5000).//搜索范围5千米
                        keyword("楼盘").//关键字
                        pageCapacity(10).//每页的容量
                        sortType(PoiSortType.distance_from_near_to_far).//距离从近到远
                        pageNum(pageNum);//页码
                //调用poi搜索的方法 并将配置信息传入
                search.searchNearby(option06);
                break;
            case R.id.tv_gongyuan:
                setColor();
                tv_gongyuan.setTextColor(Color.parseColor("#56b5f5"));
                //创建周边搜索配置项对象
                PoiNearbySearchOption option07 = new PoiNearbySearchOption();
                //配置项具体参数封装
                option07.location(new LatLng(coordinateY02, coordinateX02)).
                        radius(10000).//搜索范围10千米
                        keyword("公园").//关键字
                        pageCapacity(10).//每页的容量
                        sortType(PoiSortType.distance_from_near_to_far).//距离从近到远
                        pageNum(pageNum);//页码
                //调用poi搜索的方法 并将配置信息传入
                search.searchNearby(option07);
                break;
            case R.id.tv_canting:
                setColor();
                tv_canting.setTextColor(Color.parseColor("#56b5f5"));
                //创建周边搜索配置项对象
                PoiNearbySearchOption option08 = new PoiNearbySearchOption();
                //配置项具体参数封装
                option08.location(new LatLng(coordinateY02, coordinateX02)).
                        radius(5000).//搜索范围5千米
                        keyword("餐厅").//关键字
                        pageCapacity(10).//每页的容量
                        sortType(PoiSortType.distance_from_near_to_far).//距离从近到远
                        pageNum(pageNum);//页码
                //调用poi搜索的方法 并将配置信息传入
                search.searchNearby(option08);
                break;
        }
    }
    /**
     * Resets all eight category labels to the default colour. Every case calls this before setting
     * its own colour, so at most one label is highlighted at a time.
     */
    public void setColor(){
        tv_gongjiao.setTextColor(Color.parseColor("#000000"));
        tv_ditie.setTextColor(Color.parseColor("#000000"));
        tv_xuexiao.setTextColor(Color.parseColor("#000000"));
        tv_yiyuan.setTextColor(Color.parseColor("#000000"));
        tv_chaoshi.setTextColor(Color.parseColor("#000000"));
        tv_zhoubianloupan.setTextColor(Color.parseColor("#000000"));
        tv_gongyuan.setTextColor(Color.parseColor("#000000"));
        tv_canting.setTextColor(Color.parseColor("#000000"));
    }
    //内部类用于显示百度地图覆盖物 获取到的覆盖物的marker点的覆盖物 并进行自定义
    class MyPoiOverlay extends PoiOverlay {

        /**
         * Draws one page of results on the given map; the search listener calls setData, addToMap
         * and zoomToSpan on it in that order.
         */
        public MyPoiOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public boolean onPoiClick(int i) {
            // i indexes getAllPoi of the result passed to setData, so the overlay must hold data
            // before a tap arrives. The POI's uid starts a detail search whose answer goes to
            // onGetPoiDetailResult, and returning true marks the tap as handled.
            PoiInfo poiInfo = getPoiResult().getAllPoi().get(i);
            search.searchPoiDetail(new PoiDetailSearchOption().poiUid(poiInfo.uid));
            return true;
        }
    }
}
