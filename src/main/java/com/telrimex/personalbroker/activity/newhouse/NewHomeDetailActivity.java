/*
 * Shows the detail screen for one building: it takes the building id and name from the launching
 * intent, posts requests for building info, banner images, layout images, same-area buildings and
 * the latest dynamic, and fills the page as each answer reaches onLoadSuccess, which dispatches on
 * the request URL. The building-info answer sets baseInfo and four other beans that drive the
 * header texts, the two tab panels, the Baidu map marker and the bottom bar, whose four buttons
 * stay disabled until then because onClick reads baseInfo. The other answers build the image pager
 * and the two horizontal item rows, whose taps open viewer or detail activities with the collected
 * URLs and ids. Sharing is two-step: the share button requests a share URL, and its answer opens
 * the share panel.
 */
package com.telrimex.personalbroker.activity.newhouse;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ScrollingView;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.sina.weibo.sdk.utils.LogUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.telrimex.personalbroker.MainActivity;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.activity.ViewPagerActivity;
import com.telrimex.personalbroker.activity.ViewPagerTopActivity;
import com.telrimex.personalbroker.activity.circle.FloorDynamiciActivity;
import com.telrimex.personalbroker.activity.customer.CustomerActivity;
import com.telrimex.personalbroker.adapter.HorizontalScrollViewAdapter;
import com.telrimex.personalbroker.adapter.TopEasyImageViewAdapter;
import com.telrimex.personalbroker.base.BasicActivity;
import com.telrimex.personalbroker.bean.BuildingDetailVO;
import com.telrimex.personalbroker.bean.BuildingImageBean;
import com.telrimex.personalbroker.bean.CircleFloorDynamicVO;
import com.telrimex.personalbroker.bean.NewHouseDetailBaseInfoBean;
import com.telrimex.personalbroker.bean.NewHouseDetailLPMDBean;
import com.telrimex.personalbroker.bean.NewHouseDetailMBKHBean;
import com.telrimex.personalbroker.bean.NewHouseDetailWYXQBean;
import com.telrimex.personalbroker.bean.SameAreaBuildingBean;
import com.telrimex.personalbroker.bean.ZhuLiHuXingBean;
import com.telrimex.personalbroker.utils.DensityUtil;
import com.telrimex.personalbroker.utils.LogUtils;
import com.telrimex.personalbroker.utils.SharedUtils;
import com.telrimex.personalbroker.utils.ToastInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
    新房详情界面
 */
public class NewHomeDetailActivity extends BasicActivity {
    /**
     * Intent extra keys for the building id and name; initData reads the id again with the literal
     * "buildingId", so that literal must stay equal to BUILDID.
     */
    public static final String BUILDID = "buildingId";
    public static final String BUILDNAME = "buildingName";

    private ViewGroup viewGroup;
    private ViewGroup viewGroup2;
    private String mtype;//手机型号
    private TextView tv_detail_title;
    public static String title = "";
    private Button btn_detail_share;
    Button btn_back;
    ImageView imageViewshoucang;
    View rootView;
    private ScrollingView new_house_detail_scroller;
    /**
     * Static flag set to "1" when the user removes the collect mark on a building; it is shared by
     * all instances and is not reset anywhere in this class.
     */
    public static String isLoct = "";
    /**
     * Static, so buildingName and buildingId hold the values of the most recently created detail
     * screen and are shared by all instances; both are set from the intent in initViews.
     */
    public static String buildingName = "";//楼盘名称
    public static String buildingId = "";//楼盘id
    private String category_id;//产品类型
    /**
     * Starts from MainActivity's coordinates and is sent with the building-info request; initText
     * later replaces both with the building's own coordinates, which the map-detail activity then
     * receives.
     */
    private String coordinateX1 = MainActivity.COORDINATEX;
    private String coordinateY1 = MainActivity.COORDINATEY;

    private String merchant_id;//商户id
    private MapView mapView01;
    private BaiduMap baiduMap01;
    /**
     * Parsed marker coordinates; when the response has empty coordinates they keep their previous
     * value, which is 0.0 on the first load.
     */
    private double coordinateX02;
    private double coordinateY02;
    private List<ImageView> points = new ArrayList<ImageView>();
    private TopEasyImageViewAdapter topImageViewAdapterEasy;

    private String build_id;
    /**
     * The five response beans below are filled together from the building-info response; onClick
     * and initTabLayout read them afterward.
     */
    private BuildingDetailVO lpxq;//楼盘详情
    private NewHouseDetailBaseInfoBean baseInfo;
    private NewHouseDetailLPMDBean lpmd;
    private NewHouseDetailMBKHBean mbkh;
    private NewHouseDetailWYXQBean wyxq;
    private String coordinateX;
    private String coordinateY;
    /**
     * Full image URLs of the entries in my_container2, rebuilt on each getLayoutDiagram response
     * and handed to ViewPagerActivity on image click.
     */
    private ArrayList<String> tongQuUrls;
    private TextView tv_yongjin;
    /**
     * Collected state from baseInfo as "0" or "1"; setBottomNavigationBar turns it into the icon
     * and tag.
     */
    public String is_collected;
    private String is_commit_user;//1可以报备 0不可以报备
    HorizontalScrollViewAdapter adapter;
    /**
     * Screen width in pixels, set in initTabLayout; the tab indicator travels half of it.
     */
    private int screenwidth;
    private ZhuLiHuXingBean zhuLiHuXingBean;

    /**
     * Each callback only toasts the platform name followed by a fixed result text; no state
     * changes on success, failure or cancel.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastInfo.shortToast(NewHomeDetailActivity.this, share_media + "分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastInfo.shortToast(NewHomeDetailActivity.this, share_media + "分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastInfo.shortToast(NewHomeDetailActivity.this, share_media + "分享取消了");
        }
    };
    RelativeLayout new_house_build_detail_traffic_ll;
    private SameAreaBuildingBean sameAreaBuildingBean;
    private String baseImageUrl;
    private BuildingImageBean buildingImageBean;

    /**
     * Opens the share panel once the share URL has arrived. The target link appends building_id,
     * category_id and merchant_id as query parameters: for lpfx_url U, building 12, category 1 and
     * merchant 7 it becomes U?building_id=12&category_id=1&merchant_id=7.
     */
    private void share(String lpfx_url) {

        LogUtils.e(lpfx_url + "?building_id=" + buildingId + "&category_id=" + category_id + "&merchant_id=" + merchant_id);

        // Uses the first top-banner image when the banner response has already filled urls,
        // otherwise the app icon decoded from resources.
        if (urls != null && urls.size() > 0) {
            img = new UMImage(getApplicationContext(), urls.get(0));
        } else {
            img = new UMImage(this, BitmapFactory.decodeResource(this.getResources(), R.mipmap.app_icon));
        }

        // Limits the panel to the five platforms listed; the target URL is built the same way as
        // in the log line above.
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]
                {
                        // 显示微信好友 、朋友圈
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        // 显示新浪微博 、qq好友、qq空间
                        SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
                };
        new ShareAction(this).
                setDisplayList(displaylist).
                withText("我在优居汇发现了新的楼盘！ ").
        withTitle(buildingName).
        withTargetUrl(lpfx_url + "?building_id=" + buildingId + "&category_id=" + category_id + "&merchant_id=" + merchant_id).
        withMedia(img).
        setListenerList(
        umShareListener).

        open();

    }

    /**
     * Share image, replaced on every share call.
     */
    private UMImage img;

    private View mCurrentView;
    /**
     * Index, 0 or 1, of the tab the indicator currently sits under; starts at 0 and is changed
     * only by changeRedLine.
     */
    private int currentMessageIndex;
    private int prePosition;

    @Override
    protected void initViews() {
        // setContentView must come first: ButterKnife.bind and every findViewById below search the
        // view tree it inflates.
        setContentView(R.layout.fragment_new_house_detail1);
        hideActionBar();
        mtype = android.os.Build.MODEL;
        Log.e("TASASAS", mtype);
        // Preference file telrimex_broker supplies category_id and merchant_id, which feed the
        // share link and the collect requests.
        SharedUtils sharedUtils = new SharedUtils(this, "telrimex_broker");

        category_id = sharedUtils.getString("category_id");
        merchant_id = sharedUtils.getString("merchant_id");
        buildingName = getIntent().getStringExtra(BUILDNAME);
        buildingId = getIntent().getStringExtra(BUILDID);
        Log.e("SHARE", category_id + "!!!!!!!!!" + merchant_id + "!!!!!!!!!" + buildingId);
        tv_yongjin = (TextView) findViewById(R.id.tv_yongjin);
        new_house_build_detail_traffic_ll = (RelativeLayout) findViewById(R.id.new_house_build_detail_traffic_ll);
        mapView01 = (MapView) findViewById(R.id.mapView01);
        // Binds every @BindView field and routes the four bottom buttons to onClick; the disable
        // calls and the scroll-view sizing below depend on these fields being set.
        ButterKnife.bind(this);
        ll_house_detail = (LinearLayout) findViewById(R.id.ll_house_detail);
        imageViewshoucang = (ImageView) findViewById(R.id.imageViewshoucang);
        //禁止按钮
        btnGuanzhu.setEnabled(false);
        // With the line above, the four bottom buttons start disabled because onClick dereferences
        // baseInfo; setBottomNavigationBar enables them only after a successful building-info
        // response.
        btnXiangmujingli.setEnabled(false);
        btnBaobeikehu.setEnabled(false);
        btnWodekehu.setEnabled(false);
        tv_detail_title = (TextView) findViewById(R.id.tv_detail_title);
        btn_detail_share = (Button) findViewById(R.id.btn_detail_share);
        btn_back = (Button) findViewById(R.id.btn_back);

        //分享
        btn_detail_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();

                // The response comes back through onLoadSuccess under this same URL, where its
                // lpfx_url value is passed to share.
                requestHeadPost("http://api.example/broker/get_h5.json", map, null, false);


            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });





        //控制主力户型显示
        String category_id = sharedUtils.getString("category_id");
        sharedUtils.getString("merchant_id");
        // Category "2" hides ll_house_detail; any other value, including null, gives the same-area
        // scroll view a fixed 215dp height with 10 px top and 90 px bottom padding.
        if (category_id != null && category_id.equals("2")) {
            ll_house_detail.setVisibility(View.GONE);
        } else {

            ViewGroup.LayoutParams layoutParams = horizontalScrollview2.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(this, 215);
            horizontalScrollview2.setLayoutParams(layoutParams);
            horizontalScrollview2.setPadding(0, 10, 0, 90);
        }
    }

    /**
     * 请求网络,获取新房详情信息
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        //获取商户id
        merchant_id = new SharedUtils(this, "telrimex_broker").getString("merchant_id");

        // merchant_id is re-read here as well; the request carries the building id, the starting
        // coordinates and the merchant id.
        Map<String, String> params = new HashMap<String, String>();

        // build_id must be set before initView runs, because every request initView sends uses it.
        build_id = getIntent().getStringExtra("buildingId");
        params.put("buildingId", build_id);
        params.put("coordinateX", coordinateX1);
        params.put("coordinateY", coordinateY1);
        params.put("merchantId", merchant_id);
        requestHeadPost("http://api.example/building/getBuildingInfo.json", params, null, false);
        // Runs after the building-info request is sent; initView fires four more requests whose
        // responses are handled independently, each under its own URL case.
        initView();
    }

    @Override
    public void onLoadSuccess(String data, Object data2, String URL_TYPE) {
        super.onLoadSuccess(data, data2, URL_TYPE);
        switch (URL_TYPE) {
            case "http://api.example/broker/get_h5.json":
                String lpfx_url = JSONObject.parseObject(data).getString("lpfx_url");
                // share reads urls, so the image chosen depends on whether the banner response
                // arrived first.
                share(lpfx_url);
                break;
            case "http://api.example/building/getBuildingInfo.json":
                LogUtils.e("新房详情页面解析数据成功" + data.toString());
                JSONObject jsonObject = JSONObject.parseObject(data);
                String result = jsonObject.getString("result");
                String error_msg = jsonObject.getString("error_msg");
                // An error result only toasts the message and returns, so the map, texts and
                // bottom buttons stay in their initial state.
                if (result.equals("error")) {
                    Toast.makeText(getApplicationContext(), error_msg.toString(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A key absent from the response leaves its bean null, and initTabLayout skips all
                // tab texts if any of lpmd, mbkh, lpxq or wyxq is null.
                lpxq = jsonObject.getObject("lpxq", BuildingDetailVO.class);
                baseInfo = jsonObject.getObject("baseInfo", NewHouseDetailBaseInfoBean.class);
                lpmd = jsonObject.getObject("lpmd", NewHouseDetailLPMDBean.class);
                mbkh = jsonObject.getObject("mbkh", NewHouseDetailMBKHBean.class);
                wyxq = jsonObject.getObject("wyxq", NewHouseDetailWYXQBean.class);
                is_collected = baseInfo.getIs_collected();
                is_commit_user = baseInfo.getIs_commit_user();
                coordinateX = baseInfo.getCoordinateX();//经度
                coordinateY = baseInfo.getCoordinateY();//纬度
                // Order: initMyData fills texts and tabs, loadMap places the marker from
                // coordinateX and coordinateY read just above, and setBottomNavigationBar runs
                // last so the buttons become usable only after baseInfo is set.
                initMyData();
                loadMap();
                setBottomNavigationBar();
                break;
            case "http://api.example/building/getBuildingImage.json":
                LogUtils.e("顶部轮播图" + data.toString());
                processTopBannerData(data);
                break;
            case "http://api.example/building/getLayoutDiagram.json":
                LogUtils.e("获取主力户型信息成功 "+data.toString());
                LogUtils.e("获取主力户型成功" + data);
                processZhuLiHuXing(data);
                break;
            case "http://api.example/building/list_same_area_building.json"://同区域楼盘
                LogUtils.e("获取同区域楼盘成功 ==========" + data);
                processTongQuYuData(data);
                break;
            case "http://api.example/building/list_dynamic.json":
                // The request asked for page_size 1, so only the first entry is shown; an empty
                // list or a first entry without content hides the line.
                JSONArray array = JSONObject.parseObject(data).getJSONArray("list");
                List<CircleFloorDynamicVO> circleFloorDynamicVOs = JSONArray.parseArray(array.toString(), CircleFloorDynamicVO.class);

                if (circleFloorDynamicVOs == null || circleFloorDynamicVOs.size() <= 0) {
                    tvKaipanshijian2.setVisibility(View.GONE);
                }
                if (circleFloorDynamicVOs != null && circleFloorDynamicVOs.size() > 0) {
                    String content = circleFloorDynamicVOs.get(0).getContent();
                    if (content != null) {
                        tvKaipanshijian2.setText(content);
                    } else {
                        tvKaipanshijian2.setVisibility(View.GONE);
                    }
                }
                break;
            case "http://api.example/building/collect.json":
            // Both collect and uncollect responses re-enable btnGuanzhu, which onClick disabled
            // while the request ran.
            case "http://api.example/building/uncollect.json":
                //可以点击多次
                btnGuanzhu.setEnabled(true);
                break;
        }
    }

    private void setBottomNavigationBar() {
        // Maps is_collected to the icon and to the view tag that onClick toggles on; "0" and "1"
        // are the only handled values, and any other leaves icon and tag unchanged.
        if (is_collected != null && is_collected.equals("0")) {
            imageViewshoucang.setBackgroundResource(R.drawable.guanzhu);
            //"0"表示未关注
            imageViewshoucang.setTag("0");
        } else if (is_collected != null && is_collected.equals("1")) {
            imageViewshoucang.setBackgroundResource(R.drawable.praise2);
            imageViewshoucang.setTag("1");
        }

        //能够点击
        btnGuanzhu.setEnabled(true);
        btnXiangmujingli.setEnabled(true);
        btnBaobeikehu.setEnabled(true);
        btnWodekehu.setEnabled(true);
    }

    /**
     * Fires the banner, same-area, layout-diagram and latest-dynamic requests and attaches click
     * handlers; it runs right after the building-info request is sent, so its handlers read only
     * fields that exist before that response.
     */
    private void initView() {
        initTopBannerView();
        initTongQuYu();
        initZhuLiHuXing();
        initListener();
        //跳转到百度地图界面
        new_house_build_detail_traffic_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(NewHomeDetailActivity.this, NewhouseBaiduMapDetaileActivity.class);
                // coordinateX1 and coordinateY1 are read at click time, so after initText has run
                // they are the building's coordinates, before it the starting ones.
                intent.putExtra("coordinateX1", coordinateX1);
                intent.putExtra("coordinateY1", coordinateY1);
                startActivity(intent);
            }
        });

        //获取最新动态的数据
        initZuiXinDongTaiData();
    }

    private void initZuiXinDongTaiData() {
        Map<String, String> map = new HashMap<>();
        map.put("building_id", build_id);
        // Only the newest dynamic entry is needed for tvKaipanshijian2, hence a page size of 1;
        // flag is sent as "0".
        map.put("page_size", "1");
        map.put("flag", "0");
        requestHeadPost("http://api.example/building/list_dynamic.json", map, null, false);
    }

    private void loadMap() {
        // Gets the map from mapView01 and centres it on the building at zoom 18 with a
        // drop-animated marker.
        baiduMap01 = mapView01.getMap();
        if (coordinateX != null && coordinateY != null && !coordinateX.equals("") && !coordinateY.equals("")) {

            coordinateX02 = Double.parseDouble(coordinateX);
            coordinateY02 = Double.parseDouble(coordinateY);
        }

        // LatLng takes latitude first, so coordinateY02, latitude per the comments above, precedes
        // coordinateX02.
        LatLng cenpt = new LatLng(coordinateY02, coordinateX02);
//定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(18)
                .build();
//定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
//改变地图状态
        baiduMap01.setMapStatus(mMapStatusUpdate);

        LatLng point = new LatLng(coordinateY02, coordinateX02);
//构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.point02);
//构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap)
                .animateType(MarkerOptions.MarkerAnimateType.drop);
//在地图上添加Marker，并显示
        baiduMap01.addOverlay(option);
        baiduMap01.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // A tap anywhere on the map opens the same map-detail screen as the traffic row; POI taps
        // return false and are not consumed.
        baiduMap01.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent intent = new Intent(NewHomeDetailActivity.this, NewhouseBaiduMapDetaileActivity.class);
                intent.putExtra("coordinateX1", coordinateX1);
                intent.putExtra("coordinateY1", coordinateY1);
                startActivity(intent);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        //销毁
        mapView01.onDestroy();
        // The MapView is destroyed before super.onDestroy; the field is then nulled so the
        // activity no longer holds it.
        mapView01 = null;
        super.onDestroy();
    }

    /**
     * Single handler for the four bottom buttons, reached through the binder's debounced listeners
     * and switching on the view id; these buttons are enabled only after baseInfo is set.
     */
    @OnClick({R.id.btn_xiangmujingli, R.id.btn_guanzhu, R.id.btn_wodekehu, R.id.btn_baobeikehu})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_xiangmujingli:
                String manager_phone = baseInfo.getManager_phone();
                // An empty or null phone shows a toast; otherwise the dialer opens prefilled with
                // tel: plus the number, without placing the call.
                if (!TextUtils.isEmpty(manager_phone)) {
                    Intent intent3 = new Intent(Intent.ACTION_DIAL);
                    intent3.setData(Uri.parse("tel:" + manager_phone));
                    startActivity(intent3);
                } else {
                    ToastInfo.shortToast(this, "暂时没有号码,无法拨打");
                }

                break;
            case R.id.btn_guanzhu:
                //不可以重复点击

                String tag = (String) imageViewshoucang.getTag();
                Map<String, String> map = new HashMap<>();
                map.put("building_id", buildingId);
                map.put("merchant_id", merchant_id);

                // Toggles optimistically: the icon and tag flip before the server answers, and
                // btnGuanzhu stays disabled below until the collect or uncollect response
                // re-enables it, so a second tap waits for that response.
                if (tag.equals("0")) {
                    imageViewshoucang.setBackgroundResource(com.telrimex.personalbroker.R.drawable.praise2);
                    requestHeadPost("http://api.example/building/collect.json", map, null, false);
                    imageViewshoucang.setTag("1");
                } else if (tag.equals("1")) {

                    imageViewshoucang.setBackgroundResource(com.telrimex.personalbroker.R.drawable.guanzhu);
                    requestHeadPost("http://api.example/building/uncollect.json", map, null, false);
                    imageViewshoucang.setTag("0");
                    isLoct = "1";
                }
                btnGuanzhu.setEnabled(false);
                break;

            case R.id.btn_wodekehu:

                // 跳转到报备界面
                buildingId = getIntent().getStringExtra("buildingId");
                // buildingId is re-read from the intent just above, and the Report screen opens
                // only when it is non-empty.
                Intent intent = new Intent(this, Report.class);
                if (!TextUtils.isEmpty(buildingId)) {
                    intent.putExtra("building_id", buildingId);
                    startActivity(intent);
                }
                break;
            case R.id.btn_baobeikehu:
                // "1" opens CustomerActivity on its report fragment with this building's name and
                // id; "0" shows a toast; other values do nothing.
                String is_commit_user = baseInfo.getIs_commit_user();
                if (is_commit_user.equals("1")) {
                    Intent intent1 = new Intent(this, CustomerActivity.class);
                    intent1.putExtra("city", baseInfo.getName());
                    intent1.putExtra("Tag", "from_detail_activity");
                    intent1.putExtra("name", baseInfo.getName());
                    intent1.putExtra("buildingId", buildingId);
                    intent1.putExtra(CustomerActivity.FRAGMENT_INDEX, CustomerActivity.REPORT_CUSTOMER_FRAGMENT);
                    startActivity(intent1);

                } else if (is_commit_user.equals("0")) {
                    ToastInfo.shortToast(this, "该楼盘暂时不能报备");
                }
                break;

        }
    }

    /*
    设置监听
     */
    private void initListener() {
        initZuiXinDongTaiListener();
    }

    /*
        最新动态的监听,跳转到楼盘的动态集合
         */
    private void initZuiXinDongTaiListener() {
        // The latest-dynamic row opens FloorDynamiciActivity with build_id, which is already set
        // when initView attaches this listener.
        newHouseBuildDetailRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(NewHomeDetailActivity.this, FloorDynamiciActivity.class);
                intent.putExtra("build_id", build_id);
                startActivity(intent);
            }
        });
    }

    /**
     * Text first, then the tabs; both read the beans set in onLoadSuccess.
     */
    private void initMyData() {
        initText();
        initTabLayout();
    }

    private void initZhuLiHuXing() {
        Map<String, String> params = new HashMap<>();
        params.put("buildingId", build_id);
        requestHeadPost("http://api.example/building/getLayoutDiagram.json", params, null, false);
    }

    /**
     * For each entry in the response list it inflates an item, builds the image URL as
     * baseImageUrl plus the entry's img path, records that URL in tongQuUrls, loads it with Glide
     * and appends the item to my_container2. The caption joins room, hall and proportion, e.g.
     * room 3, hall 2 and proportion 89 give 3室2厅 89/㎡. Items are appended on each call; nothing
     * here removes them.
     */
    @TargetApi(23)
    private void processZhuLiHuXing(String data) {

        zhuLiHuXingBean = new Gson().fromJson(data, ZhuLiHuXingBean.class);

        tongQuUrls = new ArrayList<>();
        tongQuUrls.clear();
        if (zhuLiHuXingBean != null && zhuLiHuXingBean.getList() != null && zhuLiHuXingBean.getList().size() > 0) {
            for (int i = 0; i < zhuLiHuXingBean.getList().size(); i++) {

                View view = View.inflate(this, R.layout.zhulihuxing, null);
                Log.e("我是滑动距离", scrollX + "");

                String img_url = zhuLiHuXingBean.getList().get(i).getImg();
                final String mImg_url = zhuLiHuXingBean.getBaseImageUrl() + img_url;
                tongQuUrls.add(mImg_url);
                final ImageView imageView = (ImageView) view.findViewById(R.id.iv_zhulihuxing);
                TextView tv_huxing_zhuli = (TextView) view.findViewById(R.id.tv_huxing_zhuli);
                TextView tv_mianji_zhuli = (TextView) view.findViewById(R.id.tv_mianji_zhuli);

                LogUtils.e("同区域楼盘 地址  " + zhuLiHuXingBean.getBaseImageUrl() + img_url);
                Glide.with(this)
                        .load(zhuLiHuXingBean.getBaseImageUrl() + img_url)
                        .into(imageView);

                ZhuLiHuXingBean.ListBean listBean = zhuLiHuXingBean.getList().get(i);
                tv_huxing_zhuli.setText(listBean.getName());
                tv_mianji_zhuli.setText(listBean.getRoom() + "室" + listBean.getHall() + "厅 " + listBean.getProportion() + "/㎡");
                my_container2.addView(view);
                LogUtils.e("主力户型   " + tongQuUrls.size());
                LogUtils.e("同区域楼盘 地址  " + zhuLiHuXingBean.getBaseImageUrl() + img_url);
                // Copied to a final local so each click listener keeps its own index; tapping the
                // third image opens ViewPagerActivity at position 2 with all URLs.
                final int finalI = i;

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.e("我是水平华冬，我被点击了");
                        Intent intent = new Intent(NewHomeDetailActivity.this, ViewPagerActivity.class);
                        intent.putExtra("positon", finalI);
                        intent.putExtra("build_id", build_id);
                        intent.putExtra("urlss", tongQuUrls);
                        intent.putExtra("flag", 1);
                        startActivity(intent);
                    }
                });
            }
            // With fewer than three entries both arrows are hidden; with three or more they stay
            // as the layout or hideOrShow set them.
            if (zhuLiHuXingBean.getList().size() < 3) {
                iv_left_arrow.setVisibility(View.INVISIBLE);
                iv_right_arrow.setVisibility(View.INVISIBLE);
            }
        }

        // Re-evaluates the arrows on down, move and up events and returns false so the scroll view
        // still handles the touch and scrolls.
        hs_shuipinghuadong.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        hideOrShow();
                        break;
                    case MotionEvent.ACTION_UP:
                        hideOrShow();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        hideOrShow();
                        break;
                    default:
                        break;

                }
                return false;
            }
        });


        iv_left_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("我被华冬梅  ");
                Log.e("TASASAS", my_container2.getChildCount() + "");
                // Scrolls left by 95dp converted with DensityUtil, then re-evaluates both arrows;
                // the right arrow mirrors this with a positive offset.
                hs_shuipinghuadong.scrollBy(-DensityUtil.dip2px(getApplicationContext(), 95), 0);
                hideOrShow();
            }
        });
        iv_right_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hs_shuipinghuadong.scrollBy(DensityUtil.dip2px(getApplicationContext(), 95), 0);
                hideOrShow();
            }
        });

    }

    /**
     * Only written to the log in processZhuLiHuXing; nothing in this class assigns it.
     */
    private int scrollX;

    /**
     * Decides arrow visibility from window positions: the left arrow shows while the first item's
     * left edge is less than 30dp from the window's left edge, and the right arrow, checked only
     * with more than three items, shows while the last item's left edge lies beyond 250dp. With
     * three or fewer items the right arrow keeps its current visibility.
     */
    private void hideOrShow() {
        viewGroup = (ViewGroup) my_container2.getChildAt(0);
        location = new int[2];
        //获取在当前窗口内的绝对坐标
        if (viewGroup != null) {
            // With no children location stays {0, 0}, which is below the threshold, so the left
            // arrow is shown.
            viewGroup.getLocationInWindow(location);
        }
        if (location[0] < DensityUtil.dip2px(getApplicationContext(), 30)) {
            iv_left_arrow.setVisibility(View.VISIBLE);
        } else {
            iv_left_arrow.setVisibility(View.INVISIBLE);
        }

        if (my_container2.getChildCount() > 3) {
            viewGroup2 = (ViewGroup) my_container2.getChildAt(my_container2.getChildCount() - 1);
            location1 = new int[2];
            viewGroup2
                    .getLocationInWindow(location1);
            if (location1[0] > DensityUtil.dip2px(getApplicationContext(), 250)) {
                iv_right_arrow.setVisibility(View.VISIBLE);
            } else {
                iv_right_arrow.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Buffers for getLocationInWindow, reallocated on every hideOrShow call.
     */
    private int[] location;
    private int[] location1;

    /*
        获取同区域楼盘的数据
         */
    private void initTongQuYu() {
        // Requests the buildings in the same area; processTongQuYuData handles the answer.
        Map<String, String> params = new HashMap<>();
        params.put("buildingId", build_id);
        requestHeadPost("http://api.example/building/list_same_area_building.json", params, null, false);

    }

    /*
        处理同区域楼盘的数据
         */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void processTongQuYuData(String data) {
        //同区域楼盘从网络加载数据
        sameAreaBuildingBean = new Gson().fromJson(data, SameAreaBuildingBean.class);
        // Appends one inflated item to id_gallery per building in the response, each with name,
        // area range, price label and an image from baseImageUrl plus the entry's image path;
        // tapping an item opens NearFloorDetailActivity for that building.
        String baseImageUrl = sameAreaBuildingBean.getBaseImageUrl();
        LogUtils.e("同区域楼盘对象为 " + sameAreaBuildingBean.toString());
        if (sameAreaBuildingBean != null) {
            if (sameAreaBuildingBean.getList() != null && sameAreaBuildingBean.getList().size() > 0) {
                for (int i = 0; i < sameAreaBuildingBean.getList().size(); i++) {
                    final SameAreaBuildingBean.BuildingBean buildingBean = sameAreaBuildingBean.getList().get(i);
                    View view = View.inflate(this, R.layout.tongquloupan, null);

                    ImageView iv_tongquloupan = (ImageView) view.findViewById(R.id.iv_tongquloupan);
                    RelativeLayout rl_tongquloupan = (RelativeLayout) view.findViewById(R.id.rl_tongquloupan);
                    TextView tv_tongquloupanname = (TextView) view.findViewById(R.id.tv_tongquloupanname);
                    TextView tv_tongquloupanmianji = (TextView) view.findViewById(R.id.tv_tongquloupanmianji);
                    TextView tv_tongquPrice = (TextView) view.findViewById(R.id.tv_tongquPrice);
                    tv_tongquloupanname.setText(buildingBean.getName());
                    tv_tongquloupanmianji.setText(buildingBean.getHouse_area_scope());
                    // Price label rule shared with initText: a value up to 5000 is shown as a
                    // total with 万元/套 unless its text starts with 0, which gives a fixed
                    // placeholder label, and a larger value gets 元/m2. For example 380 gives
                    // 380万元/套, 0.5 gives the placeholder and 12000 gives 12000元/m2.
                    if (!TextUtils.isEmpty(buildingBean.getPrice())) {
                        String price = buildingBean.getPrice().toString();
                        float priceValue;
                        try {
                            priceValue = Float.parseFloat(price);
                        } catch (NumberFormatException e) {
                            break;
                        }
                        if (priceValue <= 5000) {
                            if (price.startsWith("0")) {
                                tv_tongquPrice.setText("售价待定");
                            } else {
                                tv_tongquPrice.setText(buildingBean.getPrice() + "万元/套");
                            }

                        } else {
                            tv_tongquPrice.setText(buildingBean.getPrice() + "元/m2");
                        }
                    }


                    Glide.with(this)
                            .load(baseImageUrl + buildingBean.getImg_url())
                            .into(iv_tongquloupan);
                    id_gallery.addView(view);

                    rl_tongquloupan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(NewHomeDetailActivity.this, NearFloorDetailActivity.class);
                            // Passes the clicked building's id and name; buildingBean is final so
                            // each listener keeps its own entry.
                            intent.putExtra("buildingId", buildingBean.getBuilding_id());
                            intent.putExtra("name", buildingBean.getName());
                            Log.e("TAG", buildingBean.getName().toString());
                            startActivity(intent);
                        }
                    });
                }
            }

        } else {
            // Collapses the scroll view to zero height when the response parses to null.
            ViewGroup.LayoutParams layoutParams = horizontalScrollview2.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(this, 0);
            horizontalScrollview2.setLayoutParams(layoutParams);
        }

    }


    /**
     * The four bottom buttons are LinearLayouts in this layout, so the binder casts them to
     * LinearLayout.
     */
    @BindView(R.id.btn_baobeikehu)
    LinearLayout btnBaobeikehu;
    @BindView(R.id.btn_wodekehu)
    LinearLayout btnWodekehu;
    @BindView(R.id.btn_guanzhu)
    LinearLayout btnGuanzhu;
    @BindView(R.id.btn_xiangmujingli)
    LinearLayout btnXiangmujingli;
    @BindView(R.id.btn_maidian)
    TextView btnMaidian;
    @BindView(R.id.btn_xiangqing)
    TextView btnXiangqing;

    @BindView(R.id.jianzuleixing)
    TextView jianzuleixing;
    @BindView(R.id.wuyeleixing)
    TextView wuyeleixing;
    @BindView(R.id.chanquannianxian)
    TextView chanquannianxian;
    @BindView(R.id.wuyegongsi)
    TextView wuyegongsi;
    @BindView(R.id.zhandimianji)
    TextView zhandimianji;
    @BindView(R.id.jianzhumianji)
    TextView jianzhumianji;
    @BindView(R.id.rongjilv)
    TextView rongjilv;
    @BindView(R.id.lvhualv)
    TextView lvhualv;
    @BindView(R.id.wuyefeiyong)
    TextView wuyefeiyong;
    @BindView(R.id.gongnuanfangshi)
    TextView gongnuanfangshi;
    @BindView(R.id.shuidianranqi)
    TextView shuidianranqi;
    @BindView(R.id.xianwusheshi)
    TextView xianwusheshi;
    /**
     * ///第二条数据线 和 ll_house_detail 是隐藏的控件
     */
    @BindView(R.id.tv_red_line)
    TextView tv_red_line_two;
    /**
     * Not bound by ButterKnife; initViews looks it up and hides it for category 2.
     */
    LinearLayout ll_house_detail;


    /**
     * Fills both tab panels from lpmd, mbkh, lpxq and wyxq and installs the tab listeners; if any
     * of the four is null it returns before doing anything, so the tabs then do not switch.
     */
    private void initTabLayout() {
        if (lpmd == null || mbkh == null || lpxq == null || wyxq == null) {
            return;
        }
        maidianJiageyoushi.setText(lpmd.getPriceAdvantage());
        maidianHuxingmianji.setText(lpmd.getApartmentSpace());
        maidianYiliaopeizhi.setText(lpmd.getMedicalDisposition());
        maidianJiaotongchuxing.setText(lpmd.getTransportation());
        maidianXiangmutese.setText(lpmd.getProjectFeatures());
        maidianQitamaidian.setText(lpmd.getOtherSellPoint());

        maidianKehunianling.setText(mbkh.getAge());
        maidianGoufangmudi.setText(mbkh.getPurchasePurpose());
        maidianGoufangyusuan.setText(mbkh.getPurchaseBudget());
        maidianKehuzhiye.setText(mbkh.getProfession());
        maidianGongzuoquyu.setText(mbkh.getWorkSpace());
        maidianJuzhuquyu.setText(mbkh.getLiveSpace());

        xiangmumingcheng.setText(lpxq.getName());
        xiangmudizhi.setText(lpxq.getAddress());
        kaifashang.setText(lpxq.getDevCompanyName());

        zuizaokaipan.setText(lpxq.getOpenTime());
        zuizaojiaofang.setText(lpxq.getStayDate());
        yushouxuke.setText(lpxq.getBuildingLicences());
        guihuahushu.setText(lpxq.getResidentNum());
        jianzuleixing.setText(lpxq.getJzlx());
        wuyeleixing.setText(lpxq.getWylx());
        chanquannianxian.setText(lpxq.getAgeLimit());

        // screenwidth is set before the tab listeners are installed, because changeRedLine moves
        // the indicator by half of it.
        screenwidth = getScreenSize(this)[0];
        wuyegongsi.setText(wyxq.getPropertyCompany());
        zhandimianji.setText(wyxq.getFloorArea());
        jianzhumianji.setText(wyxq.getCoveredArea());
        rongjilv.setText(wyxq.getVolumeRate());
        lvhualv.setText(wyxq.getGreeningRate());
        wuyefeiyong.setText(wyxq.getFees());
        gongnuanfangshi.setText(wyxq.getHotWay());
        shuidianranqi.setText(wyxq.getWaterElectricity());
        xianwusheshi.setText(wyxq.getDisgustFacilities());
        // Shows llMaidian, hides llXiangqing, resets both tab colours, animates the indicator back
        // to index 0 and highlights this tab; the other listener mirrors it for index 1.
        btnMaidian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llMaidian.setVisibility(View.VISIBLE);
                llXiangqing.setVisibility(View.GONE);
                setSelectFalse();
                changeRedLine(currentMessageIndex, 0);
                btnMaidian.setTextColor(getResources().getColor(R.color.material_blue));
            }
        });
        btnXiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llMaidian.setVisibility(View.GONE);
                llXiangqing.setVisibility(View.VISIBLE);
                setSelectFalse();
                changeRedLine(currentMessageIndex, 1);
                btnXiangqing.setTextColor(getResources().getColor(R.color.material_blue));
            }
        });

    }

    /**
     * Reads the default display's metrics and returns {width, height} in pixels.
     */
    private int[] getScreenSize(Context ctx) {
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = (WindowManager) ctx
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels; // 屏幕宽度（像素）
        int height = metric.heightPixels; // 屏幕高度（像素）
        int[] sizes = {width, height};
        return sizes;
    }

    /**
     * Moves the indicator only between the two indices: 0 to 1 animates translationX from 0 to
     * half the screen width, e.g. 540 px on a 1080 px screen, and 1 to 0 animates from the current
     * translation back to 0, each over 500 ms. A request for the index already current creates no
     * animator, and currentMessageIndex is updated before the animation runs.
     */
    private void changeRedLine(int currentIndex, int toIndex) {
        ObjectAnimator anim = null;
        float curTranslationX = tv_red_line_two.getTranslationX();
        LogUtil.e("TAG", "curTranslationX==>" + curTranslationX);
        switch (currentIndex) {
            case 0:
                if (toIndex == 1) {
                    anim = ObjectAnimator.ofFloat(tv_red_line_two, "translationX", 0, screenwidth / 2);
                    currentMessageIndex = 1;

                }
                break;
            case 1:
                if (toIndex == 0) {
                    anim = ObjectAnimator.ofFloat(tv_red_line_two, "translationX", curTranslationX, 0);
                    currentMessageIndex = 0;
                }
                break;
        }
        if (anim != null) {
            anim.setDuration(500);
            anim.start();

        }

    }


    /**
     * Always returns the constant "1".
     */
    public static String getTag() {
        return "1";
    }

    /**
     * Resets both tab titles to font_black_2; callers then colour the chosen tab.
     */
    private void setSelectFalse() {
        btnMaidian.setTextColor(getResources().getColor(R.color.font_black_2));
        btnXiangqing.setTextColor(getResources().getColor(R.color.font_black_2));
    }

    @BindView(R.id.ll_maidian)
    LinearLayout llMaidian;
    @BindView(R.id.ll_xiangqing)
    LinearLayout llXiangqing;
    @BindView(R.id.ll_point_detail)
    LinearLayout ll_point_detail;
    @BindView(R.id.maidian_jiageyoushi)
    TextView maidianJiageyoushi;
    @BindView(R.id.maidian_huxingmianji)
    TextView maidianHuxingmianji;
    @BindView(R.id.maidian_yiliaopeizhi)
    TextView maidianYiliaopeizhi;
    @BindView(R.id.maidian_jiaotongchuxing)
    TextView maidianJiaotongchuxing;
    @BindView(R.id.maidian_xiangmutese)
    TextView maidianXiangmutese;
    @BindView(R.id.maidian_qitamaidian)
    TextView maidianQitamaidian;
    @BindView(R.id.maidian_kehunianling)
    TextView maidianKehunianling;
    @BindView(R.id.maidian_goufangmudi)
    TextView maidianGoufangmudi;
    @BindView(R.id.maidian_goufangyusuan)
    TextView maidianGoufangyusuan;

    @BindView(R.id.maidian_kehuzhiye)
    TextView maidianKehuzhiye;

    @BindView(R.id.maidian_gongzuoquyu)
    TextView maidianGongzuoquyu;
    @BindView(R.id.maidian_juzhuquyu)
    TextView maidianJuzhuquyu;
    @BindView(R.id.xiangmumingcheng)
    TextView xiangmumingcheng;
    @BindView(R.id.xiangmudizhi)
    TextView xiangmudizhi;
    @BindView(R.id.kaifashang)
    TextView kaifashang;
    @BindView(R.id.zuizaokaipan)
    TextView zuizaokaipan;
    @BindView(R.id.zuizaojiaofang)
    TextView zuizaojiaofang;
    @BindView(R.id.yushouxuke)
    TextView yushouxuke;
    @BindView(R.id.guihuahushu)
    TextView guihuahushu;

    /**
     * Fills the header texts from baseInfo and does nothing when it is null. The price follows the
     * same label rule as the same-area list, but a value that does not parse as a number, such as
     * a text notice, is shown unchanged through the NaN marker.
     */
    private void initText() {

        LogUtils.e("baseInfo 对象为 " + baseInfo);
        if (baseInfo != null) {
            if (!TextUtils.isEmpty(baseInfo.getPrice())) {
                String price = baseInfo.getPrice().toString();
                float priceValue;
                try {
                    priceValue = Float.parseFloat(price);
                } catch (NumberFormatException e) {
                    // NaN marks an unparseable price so the branch below can show the raw text.
                    priceValue = Float.NaN;
                }
                if (Float.isNaN(priceValue)) {
                    newHousePrice.setText(price);
                } else if (priceValue <= 5000) {
                    if (price.startsWith("0")) {
                        newHousePrice.setText("售价待定");
                    } else {
                        newHousePrice.setText(baseInfo.getPrice() + "万元/套");
                    }
                } else {
                    newHousePrice.setText(baseInfo.getPrice() + "元/m2");
                }
            }
            newHouseDetailAddress.setText(baseInfo.getAddress());
            tvYixiangkehu.setText(baseInfo.getBrokerUserCount());
            tvHezuojingjiren.setText(baseInfo.getBrokerCount());
            tvZuijinchengjiao.setText(baseInfo.getSignCount());
            tvKaipanshijian.setText(baseInfo.getOpenTime());
            tvJiaofangshijian.setText(baseInfo.getStayDate());
            tuijianliyou.setText(baseInfo.getRecommendReason());
            tv_yongjin.setText(baseInfo.getCommissionRule());
            //标题显示楼盘名称
            tv_detail_title.setText(baseInfo.getName());
            //从网络获取的距离我们的距离
            if (!TextUtils.isEmpty(baseInfo.getDistance())) {
                // The distance is shown wrapped in parentheses, e.g. 1.2km becomes (1.2km); an
                // empty distance leaves the view's existing text.
                tv_detail_location.setText("(" + baseInfo.getDistance() + ")");
            }
            //获取是否关注
            is_collected = baseInfo.getIs_collected();

            Log.e("TAG", "从网络获取到的经纬度为.." + baseInfo.getDistance());

            // Replaces the starting coordinates with the building's own, so later map-detail
            // launches from the traffic row or the map pass the building position; null values
            // from the response are copied as well.
            coordinateX1 = baseInfo.getCoordinateX();
            coordinateY1 = baseInfo.getCoordinateY();
            Log.e("TAG", "从网络获取到的经纬度为.." + coordinateX1);
            Log.e("TAG", "从网络获取到的经纬度为.." + coordinateY1);
        }
    }

    @BindView(R.id.vp_topimage)
    ViewPager vpTopimage;
    /**
     * pager所在布局 在pager上面有文本描述
     */
    @BindView(R.id.rl_viewpager)
    RelativeLayout rl_viewpager;
    /**
     * Shows the current page as position plus one over the adapter count.
     */
    @BindView(R.id.tv_topimage_pages)
    TextView tv_topimage_pages;
    @BindView(R.id.horizontal_scrollview2)
    HorizontalScrollView horizontalScrollview2;
    @BindView(R.id.id_gallery)
    LinearLayout id_gallery;
    @BindView(R.id.new_house_detail_customer_order)
    Button newHouseDetailCustomerOrder;
    @BindView(R.id.build_tag_container)
    FlexboxLayout buildTagContainer;
    @BindView(R.id.new_house_detail_address)
    TextView newHouseDetailAddress;
    @BindView(R.id.tv_yixiangkehu)
    TextView tvYixiangkehu;
    @BindView(R.id.tv_hezuojingjiren)
    TextView tvHezuojingjiren;
    @BindView(R.id.tv_zuijinchengjiao)
    TextView tvZuijinchengjiao;
    @BindView(R.id.max_policy_container)
    LinearLayout maxPolicyContainer;
    @BindView(R.id.tv_kaipanshijian)
    TextView tvKaipanshijian;
    @BindView(R.id.tv_jiaofangshijian)
    TextView tvJiaofangshijian;
    @BindView(R.id.salary_policy_container)
    LinearLayout salaryPolicyContainer;
    @BindView(R.id.new_house_detail_more)
    ImageView newHouseDetailMore;
    @BindView(R.id.new_house_detail_building_detail)
    TextView newHouseDetailBuildingDetail;
    @BindView(R.id.new_house_build_detail_rl)
    RelativeLayout newHouseBuildDetailRl;
    @BindView(R.id.tv_kaipanshijian2)
    TextView tvKaipanshijian2;
    @BindView(R.id.tv_yongjin)
    TextView tvYongjin;
    @BindView(R.id.tuijianliyou)
    TextView tuijianliyou;
    @BindView(R.id.tv_detail_location)
    TextView tv_detail_location;
    @BindView(R.id.new_house_detail_traffic_right)
    ImageView newHouseDetailTrafficRight;
    @BindView(R.id.new_house_detail_building_traffic_more)
    TextView newHouseDetailBuildingTrafficMore;
    /**
     * Scroll arrows for hs_shuipinghuadong; their visibility is driven by processZhuLiHuXing and
     * hideOrShow.
     */
    @BindView(R.id.iv_left_arrow)
    Button iv_left_arrow;
    @BindView(R.id.iv_right_arrow)
    Button iv_right_arrow;
    @BindView(R.id.hs_shuipinghuadong)
    HorizontalScrollView hs_shuipinghuadong;
    @BindView(R.id.my_container2)
    LinearLayout my_container2;


    /**
     * 获取顶部轮播图片
     */
    private void initTopBannerView() {
        // Requests the building images with type 1; processTopBannerData handles the answer.
        Map<String, String> params = new HashMap<String, String>();
        params.put("buildingId", build_id);
        params.put("type", "1");
        requestHeadPost("http://api.example/building/getBuildingImage.json", params, null, false);
    }

    private void processTopBannerData(String data) {
        // Proceeds only when the parsed bean and its list1 are present; baseImageUrl must be set
        // before initBannerView builds the URLs from it.
        buildingImageBean = new Gson().fromJson(data, BuildingImageBean.class);
        if (buildingImageBean != null && buildingImageBean.getList1() != null) {
            Log.e("DATA", buildingImageBean.getList1().size() + "");
            baseImageUrl = buildingImageBean.getBaseImageUrl();
            initBannerView();
        }
    }

    private List<ImageView> AdViews = new ArrayList<ImageView>();

    @BindView(R.id.new_house_price)
    TextView newHousePrice;


    /**
     * Full banner URLs; null until the banner response arrives, which share checks before using
     * the first one.
     */
    private ArrayList<String> urls;

    /**
     * Builds each banner URL as baseImageUrl plus the image's largePath, sets a
     * TopEasyImageViewAdapter on the pager, adds the page listener and wires image clicks to
     * ViewPagerTopActivity with the tapped position, all URLs and build_id.
     */
    private void initBannerView() {
        urls = new ArrayList<>();
        for (int i = 0; i < buildingImageBean.getList1().size(); i++) {
            BuildingImageBean.ImageBean imageBean = buildingImageBean.getList1().get(i);
            String url = baseImageUrl + imageBean.getLargePath();
            Log.e("TAG", "url 123 == " + url);
            urls.add(url);
            Log.e("TAG", "url 123 == " + urls.size());

        }

        if (!TextUtils.isEmpty("" + urls)) {

            topImageViewAdapterEasy = new TopEasyImageViewAdapter(urls, this);

            vpTopimage.setAdapter(topImageViewAdapterEasy);

            // 设置增加监听数据（意思是指如果用户滑动viewpager的时候，我想获取你当前滑动到第几页）
            vpTopimage.addOnPageChangeListener(onPageChangeListener);

            topImageViewAdapterEasy.getPrimaryItem().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NewHomeDetailActivity.this, ViewPagerTopActivity.class);
                    intent.putExtra("positon", vpTopimage.getCurrentItem());
                    intent.putExtra("urls", urls);
                    intent.putExtra("buildingId", build_id);
                    startActivity(intent);
                }
            });
        }
        vpTopimage.addOnPageChangeListener(onPageChangeListener);
        // The adapter reports the tapped image's position, which ViewPagerTopActivity receives
        // under the key positon.
        topImageViewAdapterEasy.setOnImageClicklistener(new TopEasyImageViewAdapter.OnImageClicklistener() {
            @Override
            public void onImageClick(View view, int position) {
                Intent intent = new Intent(NewHomeDetailActivity.this, ViewPagerTopActivity.class);
                intent.putExtra("positon", position);
                intent.putExtra("urls", urls);
                intent.putExtra("buildingId", build_id);
                startActivity(intent);
            }
        });
    }

    /**
     * viewpager跳转到该监听处理我们的事件
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        //页面滑动时更新页码
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // 文字1/5

            tv_topimage_pages.setText((position + 1) + "/" + vpTopimage.getAdapter().getCount());
        }

        // The page counter is updated in onPageScrolled, which reports the leftmost visible page
        // while dragging, so with 5 images position 0 shows 1/5; selection and state changes need
        // no handling.
        @Override
        public void onPageSelected(int position) {
        }


        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


}
