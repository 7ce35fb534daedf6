/*
 * Shows the detail screen of one building. onCreateView inflates and binds the layout once, reads
 * the building id from the arguments, starts the detail request and prepares a fixed,
 * non-interactive map. showBuildingDetail fills the text fields, places a marker and starts one
 * nearby search per category, and showAroundInfo writes each result into the matching text view.
 * loadCarousel and loadRoomPhotos start image requests, and showRoomPhotos feeds the adapter that
 * loadRoomPhotos created. Map lifecycle calls are forwarded to the MapView, and onClick routes the
 * four clickable rows to an order flow, web pages or a map fragment.
 */
package com.telrimex.personalbroker.ui.newhouse.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.RequestParams;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.dalridor.smulibary.ui.customui.DraweeViewHost;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.api.CustomerConditionApi;
import com.telrimex.personalbroker.api.SessionRegistrar;
import com.telrimex.personalbroker.api.BuildingApi;
import com.telrimex.personalbroker.adapter.NewHouseDetailRoomAdapter;
import com.telrimex.personalbroker.utils.CommonUtils;
import com.telrimex.personalbroker.utils.MapHelper;
import com.telrimex.personalbroker.bean.BuildingDetailVO;
import com.telrimex.personalbroker.bean.RoomPhotoVO;
import com.telrimex.personalbroker.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the DraweeViewFactory handed to the carousel host in loadCarousel.
 */
public class NewHouseDetailFragment extends BaseFragment implements DraweeViewHost.DraweeViewFactory {
    public static final String TAG = "NewHouseDetailFragment";
    /**
     * Argument key read in onCreateView; a missing or null entry yields an empty building id
     * instead of null.
     */
    public static final String BUILD_ID_KEY = "build_id";

    /**
     * Because this field is static, the value set by the latest showBuildingDetail call is shared
     * by every instance of this fragment; it starts as an empty string.
     */
    static String shareUrl = "";
    @BindView(R.id.new_house_detail_customer_order)
    Button btnOrder;
    @BindView(R.id.carousel_container)
    FrameLayout carouselContainer;
    @BindView(R.id.build_tag_container)
    FlexboxLayout flTagContainer;
    @BindView(R.id.new_house_detail_room_container)
    LinearLayout llHousePhotosContainer;
    @BindView(R.id.max_policy_container)
    LinearLayout llMaxPolicyContainer;
    @BindView(R.id.salary_policy_container)
    LinearLayout llSalaryPolicyContainer;
    @BindView(R.id.new_house_detail_map)
    MapView mvMap;
    @BindView(R.id.new_house_detail_calc_rl)
    RelativeLayout rlCalc;
    @BindView(R.id.new_house_build_detail_rl)
    RelativeLayout rlRoomDetail;
    @BindView(R.id.new_house_build_detail_traffic_ll)
    RelativeLayout rlTraffic;
    @BindView(R.id.new_house_detail_address)
    TextView tvAddress;
    @BindView(R.id.new_house_detail_average_price)
    TextView tvAveragePrice;
    @BindView(R.id.new_house_detail_building_name)
    TextView tvBuildName;
    @BindView(R.id.new_house_detail_price)
    TextView tvBuildPrice;
    @BindView(R.id.new_house_detail_price_unit)
    TextView tvBuildPriceUnit;
    @BindView(R.id.new_house_detail_building_type)
    TextView tvBuildingType;
    @BindView(R.id.new_house_detail_build_around_busline)
    TextView tvBus;
    @BindView(R.id.new_house_detail_property)
    TextView tvChanquan;
    @BindView(R.id.new_house_detail_build_around_hospital)
    TextView tvHospital;
    @BindView(R.id.new_house_detail_salary)
    TextView tvSalary;
    @BindView(R.id.new_house_detail_salary_policy)
    TextView tvSalaryPolicy;
    @BindView(R.id.new_house_detail_build_around_school)
    TextView tvSchoole;
    @BindView(R.id.new_house_detail_build_around_subwayline)
    TextView tvSubwayLine;
    @BindView(R.id.new_house_detail_build_around_market)
    TextView tvSuperMarket;
    @BindView(R.id.new_house_detail_wuye_type)
    TextView tvWuyeType;
    @BindView(R.id.new_house_detail_room_photo)
    ViewPager vpRoomPhotos;
    NewHouseDetailRoomAdapter roomAdapter;
    /**
     * The nearby searches start in this order, and each entry must match a case in showAroundInfo,
     * or its result is not shown.
     */
    String[] poiCategories = {"地铁", "公交", "学校", "医院", "超市"};
    /**
     * Kept across view recreation so that the layout is inflated, and the detail request sent,
     * only once per fragment instance.
     */
    View rootView;
    String buildId;
    String buildName;
    String price;
    BaiduMap baiduMap;
    /**
     * Both stay 0.0 until a detail response sets them; showBuildingDetail treats 0.0 in either one
     * as no location, and the traffic click forwards whatever values are current.
     */
    double latitude;
    double longitude;

    String tag;
    List<String> labels;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        setActivityTitle("楼盘详情");

        // On the first call the id is read before initData uses it, and binding comes before
        // initData and initMap because both dereference bound views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_new_house_detail, container, false);
            // getArguments must be non-null here, so the fragment has to be created with an
            // arguments Bundle.
            buildId = getArguments().getString(BUILD_ID_KEY, "");
            ButterKnife.bind(this, rootView);
            initData();
            initMap();
        }
        // Binding runs on every call, so the fields point at the cached root's views again when
        // the fragment's view is recreated.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mvMap is still null before the first onCreateView, and the guard keeps such early calls
        // from reaching an absent map.
        if (mvMap != null) {
            mvMap.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mvMap != null) {
            mvMap.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map is destroyed with the fragment, not in onDestroyView, because rootView and the
        // map inside it are reused across view recreations.
        if (mvMap != null) {
            mvMap.onDestroy();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.transparent_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void initData() {
        String category = CommonUtils.getValue(getActivity(), "category_id");
        // Category "2" hides the order button, "1" and "3" show it, and any other value leaves the
        // visibility that the layout set.
        switch (category) {
            case "2":
                btnOrder.setVisibility(View.GONE);
                break;
            case "1":
            case "3":
                btnOrder.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        BuildingApi.getDetail(getActivity(), buildId, this);
    }

    public void showBuildingDetail(BuildingDetailVO v) {
        // price keeps the formatted string; loadRoomPhotos later hands this same value to the room
        // adapter.
        price = CommonUtils.formatPrice(v.getPrice());
        buildName = v.getName();
        tvBuildName.setText(v.getName());
        // The unit label is hidden only when the formatted price equals this fixed marker string;
        // any other formatted price keeps its unit.
        if ("待定".equals(price)) {
            tvBuildPriceUnit.setVisibility(View.GONE);
        } else {
            tvBuildPriceUnit.setVisibility(View.VISIBLE);
        }
        tvBuildPrice.setText(price);
        tvAddress.setText(v.getAddress());
        // Only an exact empty string hides a policy row; any other value, null included, takes the
        // visible branch and is written to the text view.
        if ("".equals(v.getMax_policy())) {
            llMaxPolicyContainer.setVisibility(View.GONE);
        } else {
            llMaxPolicyContainer.setVisibility(View.VISIBLE);
            tvSalary.setText(v.getMax_policy());
        }
        String salaryPolicy = v.getPolicy();
        if ("".equals(salaryPolicy)) {
            llSalaryPolicyContainer.setVisibility(View.GONE);
        } else {
            llSalaryPolicyContainer.setVisibility(View.VISIBLE);
            tvSalaryPolicy.setText(salaryPolicy);
        }
        tvChanquan.setText(v.getAgeLimit() + "年");
        // This is string concatenation over the raw, unformatted price: a price of 15000 shows as
        // "15000/㎡".
        tvAveragePrice.setText(v.getPrice() + "/㎡");
        tvBuildingType.setText(v.getJzlx());
        tvWuyeType.setText(v.getWylx());
        shareUrl = v.getShare_url();
        // coordinate X is the longitude, coordinate Y the latitude
        longitude = CommonUtils.parseDouble(v.getCoordinateX());
        latitude = CommonUtils.parseDouble(v.getCoordinateY());
        // If either coordinate parses to 0.0, the marker and all searches are skipped; for example
        // an X of "0" gives longitude 0.0, so the around-info fields keep their layout text.
        if (longitude != 0.0 && latitude != 0.0) {
            LatLng latLng = new LatLng(latitude, longitude);
            // Relies on baiduMap having already been set by initMap.
            MapHelper.getInstance().showMarker(baiduMap, R.mipmap.icon_gcoding, latLng);
            // search the surroundings once per category
            for (int i = 0; i < poiCategories.length; i++) {
                // A fresh PoiSearch is created for each category, while the shared MapHelper
                // instance gets this fragment as its listener on every pass; five categories mean
                // five searches around the same centre.
                PoiSearch poiSearch = PoiSearch.newInstance();
                MapHelper helper = MapHelper.getInstance();
                helper.setListener(this);
                String keyword = poiCategories[i];
                helper.searchNearby(poiSearch, latLng, keyword, 100, 0, null);
            }
        }

    }

    /**
     * keyword is expected to be one of the poiCategories entries; any other keyword matches no
     * case, and nothing is written.
     */
    public void showAroundInfo(String keyword, String name) {
        switch (keyword) {
            case "地铁":
                tvSubwayLine.setText(name);
                break;
            case "公交":
                tvBus.setText(name);
                break;
            case "学校":
                tvSchoole.setText(name);
                break;
            case "医院":
                tvHospital.setText(name);
                break;
            case "超市":
                tvSuperMarket.setText(name);
                break;
        }
    }

    /**
     * Each call creates a new host and appends its view to carouselContainer; the request asks for
     * this building's images with type "0".
     */
    public void loadCarousel() {
        DraweeViewHost dvHost = new DraweeViewHost(getActivity(), this);
        View dvHostView = dvHost.getView();
        carouselContainer.addView(dvHostView);
        dvHost.setItemListener(new CarouselItemListener(this));
        RequestParams params = new RequestParams.Builder().put("buildingId", buildId).put("type", "0").build();
        BuildingApi.fetchImages(getActivity(), params, dvHost, this);
    }

    public void loadRoomPhotos() {
        // The adapter takes price and buildId as they are at call time, and price stays null until
        // showBuildingDetail has set it.
        roomAdapter = new NewHouseDetailRoomAdapter(getActivity(), price, buildId);
        vpRoomPhotos.setAdapter(roomAdapter);
        RequestParams params = new RequestParams.Builder().put("buildingId", buildId).build();
        BuildingApi.fetchRoomPhotos(getActivity(), params, this);
    }

    /**
     * Requires roomAdapter from loadRoomPhotos. An empty photoLists changes nothing; otherwise the
     * lists are appended to the adapter's existing list before the adapter is refreshed.
     */
    public void showRoomPhotos(List<List<RoomPhotoVO>> photoLists, String minPrice, ArrayList<RoomPhotoVO> allPhotos) {
        if (photoLists.size() > 0) {
            llHousePhotosContainer.setVisibility(View.VISIBLE);
            roomAdapter.getList().addAll(photoLists);
            roomAdapter.setMinPrice(minPrice);
            roomAdapter.setVos(allPhotos);
            roomAdapter.notifyDataSetChanged();
        }
    }

    public String getTagText() {
        return tag;
    }

    /**
     * Both setters return this so that they can be chained on a new instance.
     */
    public NewHouseDetailFragment setTagText(String tag) {
        this.tag = tag;
        return this;
    }

    public List<String> getLabels() {
        return labels;
    }

    public NewHouseDetailFragment setLabels(List<String> labels) {
        this.labels = labels;
        return this;
    }

    @Override
    public DraweeView createDraweeView(String url, int position) {
        SimpleDraweeView draweeView = new SimpleDraweeView(getActivity());
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setPlaceholderImage(getResources().getDrawable(R.mipmap.default_img))
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .build();
        draweeView.setImageURI(Uri.parse(url));
        draweeView.setHierarchy(hierarchy);
        return draweeView;
    }

    private void initMap() {
        // Makes the map static: controls are hidden, zoom and scroll gestures are turned off, and
        // equal minimum and maximum levels pin the zoom at 13.
        mvMap.setLogoPosition(LogoPosition.logoPostionRightBottom);
        mvMap.showZoomControls(false);
        mvMap.showScaleControl(false);
        baiduMap = mvMap.getMap();
        UiSettings mapSettings = baiduMap.getUiSettings();
        mapSettings.setZoomGesturesEnabled(false);
        mapSettings.setScrollGesturesEnabled(false);
        baiduMap.setMaxAndMinZoomLevel(13, 13);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick({R.id.new_house_detail_customer_order, R.id.new_house_build_detail_rl, R.id.new_house_build_detail_traffic_ll, R.id.new_house_detail_calc_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_house_detail_customer_order:
                openOrder();
                break;
            case R.id.new_house_build_detail_rl:
                SessionRegistrar.openWebPage(getActivity(), "building_info_url", "楼盘详情", buildId);
                break;
            case R.id.new_house_build_detail_traffic_ll:
                // The map fragment receives the current coordinates and building name; before
                // showBuildingDetail has run these are 0.0, 0.0 and null.
                NewHouseDetailMapFragment fragment = new NewHouseDetailMapFragment();
                Bundle bundle = new Bundle();
                bundle.putDouble("point_latitude", latitude);
                bundle.putDouble("point_longitude", longitude);
                bundle.putString("build_name", buildName);
                fragment.setArguments(bundle);
                replaceFragmentWithStack(fragment, "NewHouseDetailMapFragment", R.id.new_house_detail_fragment_container, true);
                break;
            case R.id.new_house_detail_calc_rl:
                SessionRegistrar.openWebPage(getActivity(), "fdjsq_url", "房贷计算器", buildId);
                break;
            default:
                break;
        }
    }

    private void openOrder() {
        // The order button's work is handed to the condition request, and OrderCallback receives
        // this fragment and its activity.
        CustomerConditionApi.loadConditions(getActivity(), new OrderCallback(this, getActivity()));
    }
}
