/*
 * Shows the detail page of one new-housing building, identified by the building id in the
 * launching intent, and lets the user follow it, call its manager, report customers, share it and
 * browse its images. initViews binds the layout and disables the four bottom action buttons, and
 * initData posts the building-info request and, through initView, requests for banner images,
 * same-area buildings, main layouts and the latest dynamic. Replies come back through
 * onLoadSuccess, which switches on the request URL used as the tag and hands the body to a method
 * that fills views or inflates card rows. The building-info reply sets the shared fields
 * (baseInfo, the four section beans, coordinates, collect and report flags) that the map, the tab
 * section and the button handlers read later. That reply is also what re-enables the bottom
 * buttons.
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

/**
 * 新房详情界面
 */
public class NearFloorDetailActivity extends BasicActivity{


    /**
     * Intent extra keys for the building name and id; the id read under BUILDID drives the data
     * requests and the share link.
     */
    public static final String BUILDNAME = "buildingName";
    public static final String BUILDID = "buildingId";

    /**
     * The four bottom-bar buttons below start disabled in initViews and are enabled by
     * setBottomNavigationBar after the building info arrives, because their handlers read baseInfo
     * and the tag that response sets on the follow icon.
     */
    @BindView(R.id.btn_xiangmujingli)
    LinearLayout btnXiangmujingli;
    @BindView(R.id.btn_guanzhu)
    LinearLayout btnGuanzhu;
    @BindView(R.id.btn_wodekehu)
    LinearLayout btnWodekehu;
    @BindView(R.id.btn_baobeikehu)
    LinearLayout btnBaobeikehu;
    /**
     * Category id read from the preference store; it is appended to the share link as category_id.
     */
    private String category_id;
    @BindView(R.id.new_house_detail_customer_order)
    Button newHouseDetailCustomerOrder;

    @BindView(R.id.vp_topimage)
    ViewPager vpTopimage;
    /**
     * Building id read from the intent in initData and sent with the info, banner, layout,
     * same-area and dynamic requests; it holds the same extra value as buildingId.
     */
    private String build_id;
    private TopEasyImageViewAdapter topImageViewAdapterEasy;
    private TextView tv_detail_title;
    private TextView tv_yongjin;
    @BindView(R.id.rl_viewpager)
    RelativeLayout rl_viewpager;
    @BindView(R.id.tv_topimage_pages)
    TextView tv_topimage_pages;
    @BindView(R.id.new_house_price)
    TextView newHousePrice;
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
    TextView newHouseDetailBuildingDetail;//楼盘详情
    @BindView(R.id.new_house_build_detail_rl)
    RelativeLayout newHouseBuildDetailRl;//最新动态(按钮)
    @BindView(R.id.tv_kaipanshijian2)
    TextView tvKaipanshijian2;//最新动态(开盘时间)
    @BindView(R.id.tv_yongjin)
    TextView tvYongjin;
    @BindView(R.id.tuijianliyou)
    TextView tuijianliyou;
    @BindView(R.id.tv_detail_location)
    TextView tv_detail_location;
    /**
     * Found by findViewById in initViews rather than bound; tapping this row opens the map detail
     * screen.
     */
    RelativeLayout new_house_build_detail_traffic_ll;
    @BindView(R.id.new_house_detail_traffic_right)
    ImageView newHouseDetailTrafficRight;//交通轉换成箭头
    @BindView(R.id.new_house_detail_building_traffic_more)
    TextView newHouseDetailBuildingTrafficMore;//交通更多
    @BindView(R.id.horizontal_scrollview2)
    HorizontalScrollView horizontalScrollview2;
    @BindView(R.id.id_gallery)
    LinearLayout id_gallery;
    HorizontalScrollViewAdapter adapter;
    /**
     * Collect state copied from baseInfo, "0" or "1"; it also goes to the same-area building
     * screen as the extra is_collected.
     */
    public String is_collected;
    @BindView(R.id.btn_maidian)
    TextView btnMaidian;
    @BindView(R.id.btn_xiangqing)
    TextView btnXiangqing;
    @BindView(R.id.ll_xiangqing)
    LinearLayout llXiangqing;
    @BindView(R.id.tv_red_line)
    TextView tv_red_line_two;
    @BindView(R.id.ll_maidian)
    LinearLayout llMaidian;
    @BindView(R.id.ll_point_detail)
    LinearLayout ll_point_detail;
    /*辅助测量手机屏幕距离*/
    private int screenwidth;
    /**
     * Tab the red underline sits under, 0 for the sell-point tab and 1 for the detail tab;
     * changeRedLine reads it and updates it only when it starts an animation.
     */
    private int currentMessageIndex;

    /*楼盘相关详情*/
    private BuildingDetailVO lpxq;
    /*基本信息*/
    private NewHouseDetailBaseInfoBean baseInfo;
    /**
     * Raw coordinate strings from baseInfo; loadMap uses X as longitude and Y as latitude.
     */
    private String coordinateX;
    private String coordinateY;
    /*楼盘卖点*/
    private NewHouseDetailLPMDBean lpmd;
    /*目标客户*/
    private NewHouseDetailMBKHBean mbkh;
    /*相关费用*/
    private NewHouseDetailWYXQBean wyxq;
    private String merchant_id;
    /**
     * Start as the MainActivity values and are sent with the building-info request; initText then
     * replaces them with the building's own coordinates, so the map detail screen gets the
     * building location only once the info has loaded.
     */
    private String coordinateX1 = MainActivity.COORDINATEX;
    private String coordinateY1 = MainActivity.COORDINATEY;
    /**
     * Parsed coordinates for the map; they keep their previous value, 0.0 at first, when a reply
     * has an empty coordinate.
     */
    private double coordinateX02;

    /**
     * Report flag from baseInfo, "1" when customers may be reported for this building.
     */
    private String is_commit_user;
    private double coordinateY02;
    private BaiduMap baiduMap01;
    private MapView mapView01;

    public static String isLoct = "";
    public static String title = "";
    /*收藏/取消收藏 */
    ImageView imageViewshoucang;
    private String mtype;
    View rootView;
    Button btn_back;
    private Button btn_detail_share;
    LinearLayout ll_house_detail;
    private String buildingId;
    private String buildingName;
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
    @BindView(R.id.iv_left_arrow)
    Button iv_left_arrow;
    @BindView(R.id.iv_right_arrow)
    Button iv_right_arrow;
    @BindView(R.id.hs_shuipinghuadong)
    HorizontalScrollView hs_shuipinghuadong;
    @BindView(R.id.my_container2)
    LinearLayout my_container2;
    private ScrollingView new_house_detail_scroller;
    private ZhuLiHuXingBean zhuLiHuXingBean;
    private SameAreaBuildingBean sameAreaBuildingBean;
    private List<ImageView> points = new ArrayList<ImageView>();
    private View mCurrentView;
    private int prePosition;

    /**
     * Sets the layout, reads the merchant and category ids, binds views with ButterKnife and wires
     * the share and back buttons.
     */
    @Override
    protected void initViews() {
        hideActionBar();
        mtype = android.os.Build.MODEL;

        setContentView(R.layout.fragment_new_house_detail1);

        // The preference store opened by this name supplies category_id and merchant_id to this
        // screen.
        SharedUtils sharedUtils = new SharedUtils(this, "telrimex_broker");
        category_id = sharedUtils.getString("category_id");
        merchant_id = sharedUtils.getString("merchant_id");
        buildingName = getIntent().getStringExtra(BUILDNAME);
        buildingId = getIntent().getStringExtra(BUILDID);

        tv_yongjin = (TextView) findViewById(R.id.tv_yongjin);
        new_house_build_detail_traffic_ll = (RelativeLayout) findViewById(R.id.new_house_build_detail_traffic_ll);
        // The map view is looked up here because the lifecycle forwards below and loadMap use it
        // directly.
        mapView01 = (MapView) findViewById(R.id.mapView01);
        ButterKnife.bind(this);
        ll_house_detail = ((LinearLayout) findViewById(R.id.ll_house_detail));
        imageViewshoucang = (ImageView) findViewById(R.id.imageViewshoucang);
        tv_detail_title = (TextView) findViewById(R.id.tv_detail_title);
        getIntent().getStringExtra(BUILDNAME);
        // Disabled until setBottomNavigationBar runs, so no handler can read baseInfo or the
        // follow tag before the building info has been parsed.
        btnGuanzhu.setEnabled(false);
        btnXiangmujingli.setEnabled(false);
        btnBaobeikehu.setEnabled(false);
        btnWodekehu.setEnabled(false);


        btn_detail_share = ((Button) findViewById(R.id.btn_detail_share));
        btn_back = ((Button) findViewById(R.id.btn_back));
        // Sharing takes two steps: this click posts to the H5 endpoint, and onLoadSuccess reads
        // lpfx_url from that reply and calls share with it.
        btn_detail_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<String, String>();
                requestHeadPost("http://api.homes.example/broker/get_h5.json", params, null, false);
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Category "2" hides ll_house_detail; any other value, including a missing one, gives the
        // horizontal scroll view a fixed 230dp height and padding of 10 px on top and 90 px at the
        // bottom.
        String category_id = sharedUtils.getString("category_id");
        sharedUtils.getString("merchant_id");
        if (category_id != null && category_id.equals("2")) {
            ll_house_detail.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = horizontalScrollview2.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(this, 230);
            horizontalScrollview2.setLayoutParams(layoutParams);
            horizontalScrollview2.setPadding(0, 10, 0, 90);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is driven through these three lifecycle forwards; on pause and destroy the
        // map is told before the activity's own super call.
        mapView01.onResume();
    }

    @Override
    protected void onPause() {
        mapView01.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView01.onDestroy();
        super.onDestroy();
    }

    /**
     * Shows a toast naming the platform for each share outcome: success, error or cancel.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastInfo.shortToast(NearFloorDetailActivity.this, platform + "分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastInfo.shortToast(NearFloorDetailActivity.this, platform + "分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastInfo.shortToast(NearFloorDetailActivity.this, platform + "分享取消了");

        }
    };
    private UMImage img;

    /*分享的方法*/

    private void share(String lpfx_url) {
        // The link is the server page URL with building_id, category_id and merchant_id appended
        // as query parameters, e.g. page?building_id=12&category_id=3&merchant_id=7; the same
        // string is logged here and used as the target URL below.
        LogUtils.e(lpfx_url + "?building_id=" + buildingId + "&category_id=" + category_id + "&merchant_id=" + merchant_id);
        // The first banner image is the share thumbnail once banners have loaded; while urls is
        // null or empty the bundled app icon is decoded instead.
        if (urls != null && urls.size() > 0) {
            img = new UMImage(getApplicationContext(), urls.get(0));
        } else {
            img = new UMImage(this, BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon));
        }

        // Platforms offered in the share panel, in display order.
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]
                {
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE
                };

        // Opens the share panel with fixed text, the building name as title, the link and the
        // thumbnail; the outcome is reported through umShareListener.
        new ShareAction(NearFloorDetailActivity.this)
                .setDisplayList(displaylist)
                .withText("我在好房汇发现了新的楼盘！ ")
                .withTitle(buildingName)
                .withTargetUrl(lpfx_url + "?building_id=" + buildingId + "&category_id=" + category_id + "&merchant_id=" + merchant_id)
                .withMedia(img)
                .setListenerList(umShareListener)
                .open();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // merchant_id is read again here so the info request has it regardless of what initViews
        // stored.
        SharedUtils sharedUtils = new SharedUtils(this, "telrimex_broker");
        merchant_id = sharedUtils.getString("merchant_id");
        Map<String, String> params = new HashMap<>();
        build_id = getIntent().getStringExtra(BUILDID);
        params.put("buildingId", build_id);
        params.put("coordinateX", coordinateX1);
        params.put("coordinateY", coordinateY1);
        // The building-info request carries the building id, the current coordinateX1/Y1 and the
        // merchant id; its reply is handled under the same URL in onLoadSuccess.
        params.put("merchantId", merchant_id);
        /**
         * 请求新房某个楼盘的数据
         */
        requestHeadPost("http://api.homes.example/building/getBuildingInfo.json", params, null, false);
        // Starts the remaining section requests and click listeners.
        initView();

    }

    /**
     * Dispatches each successful reply by its tag, which matches the URL string the request was
     * posted to; a tag not listed here gets only the base class handling.
     */
    @Override
    public void onLoadSuccess(String response, Object body, String tag) {
        super.onLoadSuccess(response, body, tag);

        switch (tag) {
            case "http://api.homes.example/building/getBuildingInfo.json"://新房详情楼盘
                LogUtils.e("新房详情页面解析数据成功" + response.toString());
                // Building info: a result of "error" shows error_msg in a toast and leaves the
                // page unfilled; otherwise the five sections are mapped to beans with fastjson.
                JSONObject jsonObject = JSONObject.parseObject(response);
                String result = jsonObject.getString("result");
                String error_msg = jsonObject.getString("error_msg");
                if (result.equals("error")) {
                    Toast.makeText(getApplicationContext(), error_msg.toString(), Toast.LENGTH_SHORT).show();
                } else {
                    lpxq = jsonObject.getObject("lpxq", BuildingDetailVO.class);
                    baseInfo = (NewHouseDetailBaseInfoBean) jsonObject.getObject("baseInfo", NewHouseDetailBaseInfoBean.class);
                    lpmd = (NewHouseDetailLPMDBean) jsonObject.getObject("lpmd", NewHouseDetailLPMDBean.class);
                    mbkh = (NewHouseDetailMBKHBean) jsonObject.getObject("mbkh", NewHouseDetailMBKHBean.class);
                    wyxq = (NewHouseDetailWYXQBean) jsonObject.getObject("wyxq", NewHouseDetailWYXQBean.class);
                    // The flags and coordinates are copied out first because initMyData, loadMap
                    // and setBottomNavigationBar read them; loadMap in particular parses
                    // coordinateX and coordinateY set here.
                    is_collected = baseInfo.getIs_collected();
                    is_commit_user = baseInfo.getIs_commit_user();
                    coordinateX = baseInfo.getCoordinateX();
                    coordinateY = baseInfo.getCoordinateY();
                    initMyData();
                    loadMap();
                    setBottomNavigationBar();
                }

                break;

            // Banner images for the top pager.
            case "http://api.homes.example/building/getBuildingImage.json":
                LogUtils.e("顶部轮播图" + response.toString());
                processTopBannerData(response);
                break;

            // Main layout cards for the horizontal layout row.
            case "http://api.homes.example/building/getLayoutDiagram.json":/*主力户型*/
                LogUtils.e("获取主力户型信息成功 " + response.toString());
                LogUtils.e("获取主力户型成功" + response);
                processZhuLiHuXing(response);

                break;
            // Same-area buildings for the gallery row.
            case "http://api.homes.example/building/list_same_area_building.json":/*同区域楼盘*/
                LogUtils.e("获取同区域楼盘成功 ==========" + response);
                processTongQuYuData(response);
                break;

            // Second step of sharing: the reply's lpfx_url becomes the base of the share link.
            case "http://api.homes.example/broker/get_h5.json":
                JSONObject object = JSONObject.parseObject(response);
                String lpfx_url = object.getString("lpfx_url");
                share(lpfx_url);
                break;
            // The request asked for one entry, so only the first is used; with no entry or a null
            // content the text view is hidden.
            case "http://api.homes.example/building/list_dynamic.json":/*动态*/
                JSONObject jsonObject1 = JSONObject.parseObject(response);
                JSONArray array = jsonObject1.getJSONArray("list");
                List<CircleFloorDynamicVO> circleFloorDynamicVOs = (List<CircleFloorDynamicVO>) JSONArray.parseArray(array.toString(), CircleFloorDynamicVO.class);
                if (circleFloorDynamicVOs != null && circleFloorDynamicVOs.size() > 0) {
                    String content = circleFloorDynamicVOs.get(0).getContent();
                    if (content != null) {
                        tvKaipanshijian2.setText(content);
                    } else {
                        tvKaipanshijian2.setVisibility(View.GONE);
                    }
                } else {
                    tvKaipanshijian2.setVisibility(View.GONE);
                }

                break;
            // Both collect and uncollect replies re-enable the follow button that onClick disabled
            // when the request was sent.
            case "http://api.homes.example/building/uncollect.json":
            case "http://api.homes.example/building/collect.json":
                btnGuanzhu.setEnabled(true);

                break;
        }
    }

    /**
     * Sets the follow icon and stores "0" or "1" as the image view's tag, which onClick reads to
     * choose collect or uncollect; any other value leaves icon and tag untouched. All four bottom
     * buttons are enabled afterwards.
     */
    private void setBottomNavigationBar() {
        if (is_collected != null && is_collected.equals("0")) {
            imageViewshoucang.setBackgroundResource(R.drawable.guanzhu);
            imageViewshoucang.setTag("0");
        } else if (is_collected != null && is_collected.equals("1")) {
            imageViewshoucang.setBackgroundResource(R.drawable.praise2);
            imageViewshoucang.setTag("1");
        }
        btnGuanzhu.setEnabled(true);
        btnXiangmujingli.setEnabled(true);
        btnBaobeikehu.setEnabled(true);
        btnWodekehu.setEnabled(true);
    }

    /**
     * Starts the banner, same-area and layout requests, installs the dynamic and traffic-row click
     * listeners, then requests the latest dynamic.
     */
    private void initView() {
        initTopBannerView();/*顶部图片轮播*/
        initTongQuYu();  /*同区域楼盘*/
        initZhuLiHuXing();/*主力户型*/

        initListener();/*最新动态点击事件*/
        /*跳转到百度地图*/
        new_house_build_detail_traffic_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the map detail screen with coordinateX1/Y1, which hold the MainActivity
                // values until initText has replaced them with the building coordinates.
                Intent intent = new Intent();
                intent.setClass(NearFloorDetailActivity.this, NewhouseBaiduMapDetaileActivity.class);
                intent.putExtra("coordinateX1", coordinateX1);
                intent.putExtra("coordinateY1", coordinateY1);
                startActivity(intent);

            }
        });
        initZuiXinDongTaiData();
    }

    //----------------------最新动态 starts------------------------------
    private void initZuiXinDongTaiData() {
        // page_size 1 and flag 0 ask for a single entry, whose content is shown under the dynamic
        // row.
        Map<String, String> map = new HashMap<>();
        map.put("building_id", build_id);
        map.put("page_size", "1");
        map.put("flag", "0");
        /*获取最新动态 */
        requestHeadPost("http://api.homes.example/building/list_dynamic.json", map, null, false);
    }


    /**
     * Centres the map at zoom 18 on the building and drops a marker there. LatLng takes latitude
     * first, so coordinateY is passed as latitude and coordinateX as longitude; e.g. X "120.5" and
     * Y "30.2" give LatLng(30.2, 120.5).
     */
    private void loadMap() {
        baiduMap01 = mapView01.getMap();
        // Both strings must be non-empty to be parsed; otherwise the previous doubles are used,
        // which are 0.0 on the first load.
        if (!TextUtils.isEmpty(coordinateX) && !TextUtils.isEmpty(coordinateY)) {
            coordinateX02 = Double.parseDouble(coordinateX);
            coordinateY02 = Double.parseDouble(coordinateY);
        }
        LatLng cenpt = new LatLng(coordinateY02, coordinateX02);
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(18)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        //地图状态改变相关信息
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        baiduMap01.setMapStatus(mMapStatusUpdate);

        //定义Maker坐标点
        LatLng point = new LatLng(coordinateY02, coordinateX02);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.point02);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions().position(point).icon(bitmap).animateType(MarkerOptions.MarkerAnimateType.drop);
        //在地图上添加Marker，并显示
        baiduMap01.addOverlay(option);


        //地图类型
        baiduMap01.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // A tap anywhere on the map opens the map detail screen; POI taps return false and are not
        // consumed here.
        baiduMap01.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent intent = new Intent(NearFloorDetailActivity.this, NewhouseBaiduMapDetaileActivity.class);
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


    @OnClick({R.id.btn_xiangmujingli, R.id.btn_guanzhu, R.id.btn_wodekehu, R.id.btn_baobeikehu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_xiangmujingli:

                // Opens the dialer with the manager's number pre-filled; with no number a toast
                // says the call cannot be made.
                String manager_phone = baseInfo.getManager_phone();
                if (!TextUtils.isEmpty(manager_phone)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + manager_phone));
                    startActivity(intent);

                } else {
                    ToastInfo.shortToast(NearFloorDetailActivity.this, "暂时没有号码,无法拨打");
                }
                break;
            case R.id.btn_guanzhu:
                // The tag set in setBottomNavigationBar picks the request: "0" collects and "1"
                // uncollects. Icon and tag flip before the reply, and the button stays disabled
                // until onLoadSuccess receives the collect or uncollect reply.
                String tag = (String) imageViewshoucang.getTag();
                Map<String, String> map = new HashMap<>();
                map.put("building_id", buildingId);
                map.put("merchant_id", merchant_id);

                if (tag.equals("0")) {
                    imageViewshoucang.setBackgroundResource(R.drawable.praise2);
                    /*发起楼盘收藏请求*/
                    requestHeadPost("http://api.homes.example/building/collect.json", map, null, false);
                    imageViewshoucang.setTag("1");
                } else if (tag.equals("1")) {
                    imageViewshoucang.setBackgroundResource(R.drawable.guanzhu);
                    /*取消发起楼盘收藏请求*/
                    requestHeadPost("http://api.homes.example/building/uncollect.json", map, null, false);
                    imageViewshoucang.setTag("0");
                }
                btnGuanzhu.setEnabled(false);
                break;
            case R.id.btn_wodekehu:
                // Reads the id from the intent again into a local that shadows the field, and
                // opens Report with it only when it is non-empty.
                String buildingId = getIntent().getStringExtra(BUILDID);
                Intent intent1 = new Intent(this, Report.class);
                if (!TextUtils.isEmpty(buildingId)) {
                    intent1.putExtra("building_id", buildingId);
                    startActivity(intent1);
                }
                break;
            case R.id.btn_baobeikehu:
                // A flag of "1" opens CustomerActivity on its report-customer page with the
                // building name under the extra "city"; "0" shows a toast and any other value does
                // nothing.
                String is_commit_user = baseInfo.getIs_commit_user();
                if (is_commit_user.equals("1")) {
                    Intent intent = new Intent(this, CustomerActivity.class);
                    intent.putExtra(CustomerActivity.FRAGMENT_INDEX, CustomerActivity.REPORT_CUSTOMER_FRAGMENT);
                    intent.putExtra("city", baseInfo.getName());//小区名字
                    startActivity(intent);
                } else if (is_commit_user.equals("0")) {
                    ToastInfo.shortToast(NearFloorDetailActivity.this, "该楼盘暂时不能报备");
                }

                break;
        }

    }


    /**
     * Installs the listeners for the latest-dynamic row.
     */
    private void initListener() {
        initZuiXinDongTaiListener();
    }

    /*最新动态点击事件*/
    private void initZuiXinDongTaiListener() {
        // Tapping the latest-dynamic row opens the dynamic list for this building.
        newHouseBuildDetailRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*点击最新动态*/
                Intent intent = new Intent(NearFloorDetailActivity.this, FloorDynamiciActivity.class);
                // The receiving screen gets the id under the key "build_id".
                intent.putExtra("build_id", build_id);

                startActivity(intent);
            }
        });
    }

    /**
     * Fills the header text from baseInfo, then the sell-point and detail tabs; runs only after a
     * successful building-info reply.
     */
    private void initMyData() {
        initText();
        initTabLayout();
    }

    /**
     * 请求主力户型
     */
    private void initZhuLiHuXing() {
        // Requests the main layouts of this building; the reply goes to processZhuLiHuXing.
        Map<String, String> params = new HashMap<String, String>();
        params.put("buildingId", build_id);
        requestHeadPost("http://api.homes.example/building/getLayoutDiagram.json", params, null, false);
    }

    /**
     * Full image URLs of the layout cards in card order, so a card's index is its position in the
     * full-screen viewer.
     */
    private ArrayList<String> tongQuUrls;
    private int scrollX;

    /**
     * 处理主力户型数据
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void processZhuLiHuXing(String json) {
        // Parses the reply with Gson and inflates one card per layout entry into my_container2,
        // each loading baseImageUrl plus its img path with Glide and showing name, rooms, halls
        // and proportion; e.g. room 3, hall 2, proportion 89 gives "3室2厅 89/㎡".
        zhuLiHuXingBean = new Gson().fromJson(json, ZhuLiHuXingBean.class);
        tongQuUrls = new ArrayList<>();
        tongQuUrls.clear();
        if (zhuLiHuXingBean != null) {
            if (zhuLiHuXingBean.getList() != null && zhuLiHuXingBean.getList().size() > 0) {
                for (int i = 0; i < zhuLiHuXingBean.getList().size(); i++) {
                    View view = View.inflate(this, R.layout.zhulihuxing, null);
                    Log.e("我是滑动距离", "" + scrollX);
                    String img_url = zhuLiHuXingBean.getList().get(i).getImg();
                    final String mImg_url = zhuLiHuXingBean.getBaseImageUrl() + img_url;
                    tongQuUrls.add(mImg_url);
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_zhulihuxing);
                    TextView tv_huxing_zhuli = (TextView) view.findViewById(R.id.tv_huxing_zhuli);
                    TextView tv_mianji_zhuli = (TextView) view.findViewById(R.id.tv_mianji_zhuli);
                    LogUtils.e("同区域楼盘 地址  " + zhuLiHuXingBean.getBaseImageUrl() + img_url);
                    Glide.with(this).load(zhuLiHuXingBean.getBaseImageUrl() + img_url).into(imageView);
                    ZhuLiHuXingBean.ListBean listBean = zhuLiHuXingBean.getList().get(i);
                    tv_huxing_zhuli.setText(listBean.getName());
                    tv_mianji_zhuli.setText(listBean.getRoom() + "室" + listBean.getHall() + "厅 " + listBean.getProportion() + "/㎡");
                    my_container2.addView(view);
                    LogUtils.e("主力户型   " + tongQuUrls.size());
                    LogUtils.e("同区域楼盘 地址  " + zhuLiHuXingBean.getBaseImageUrl() + img_url);
                    // The index is copied to a final local so each card's click opens the viewer
                    // at its own position, with the whole URL list and flag 1.
                    final int position = i;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogUtils.e("我是水平华冬，我被点击了");
                            Intent intent = new Intent(NearFloorDetailActivity.this, ViewPagerActivity.class);
                            intent.putExtra("positon", position);
                            intent.putExtra("urlss", tongQuUrls);
                            intent.putExtra("flag", 1);
                            startActivity(intent);
                        }
                    });
                }
                // With fewer than 3 cards both arrows are hidden here; hideOrShow can still show
                // the left one again on touch.
                if (zhuLiHuXingBean.getList().size() < 3) {
                    iv_left_arrow.setVisibility(View.INVISIBLE);
                    iv_right_arrow.setVisibility(View.INVISIBLE);
                }
            }
        }
        //触摸滑动时更新左右箭头的显示
        hs_shuipinghuadong.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Down, move and up all refresh the arrows; returning false leaves the gesture to
                // the scroll view so it still scrolls.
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
                }
                return false;
            }
        });

        // Each arrow scrolls the row by 95dp in its direction, then refreshes arrow visibility
        // from the new card positions.
        iv_left_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("我被华冬梅  ");
                Log.e("TASASAS", "" + my_container2.getChildCount());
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
     * Scratch fields reassigned on every hideOrShow call.
     */
    private ViewGroup viewGroup;
    private int[] location;
    private ViewGroup viewGroup2;
    private int[] location1;

    /**
     * Sets arrow visibility from where the first and last cards sit in the window. The left arrow
     * shows when the first card's left edge is under 30dp; the right arrow is updated only with
     * more than 3 cards and shows when the last card starts beyond 250dp. E.g. if 30dp converts to
     * 90 px, a first card at x = 40 px shows the left arrow.
     */
    private void hideOrShow() {
        viewGroup = (ViewGroup) my_container2.getChildAt(0);
        location = new int[2];
        //location为一个数组 location[0]表示控件左边到屏幕边缘距离，location[1]表示控件上边到屏幕顶边距离
        if (viewGroup != null) {
            viewGroup.getLocationInWindow(location);
        }
        if (location[0] < DensityUtil.dip2px(getApplicationContext(), 30)) {
            iv_left_arrow.setVisibility(View.VISIBLE);
        } else {
            iv_left_arrow.setVisibility(View.INVISIBLE);
        }
        // With 3 or fewer cards the right arrow keeps whatever visibility it already had.
        if (my_container2.getChildCount() > 3) {
            viewGroup2 = (ViewGroup) my_container2.getChildAt(my_container2.getChildCount() - 1);
            location1 = new int[2];
            viewGroup2.getLocationInWindow(location1);
            if (location1[0] > DensityUtil.dip2px(getApplicationContext(), 250)) {
                iv_right_arrow.setVisibility(View.VISIBLE);
            } else {
                iv_right_arrow.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 请求同区域楼盘
     */
    private void initTongQuYu() {
        // Requests buildings in the same area; the reply goes to processTongQuYuData.
        Map<String, String> params = new HashMap<String, String>();
        params.put("buildingId", build_id);
        requestHeadPost("http://api.homes.example/building/list_same_area_building.json", params, null, false);
    }

    private String baseImageUrl;

    /**
     * 处理同区域楼盘数据
     */
    private void processTongQuYuData(String json) {
        // Parses the reply with Gson and inflates one card per same-area building into id_gallery
        // with name, area range, price and image.
        sameAreaBuildingBean = new Gson().fromJson(json, SameAreaBuildingBean.class);
        LogUtils.e("同区域楼盘对象为 " + sameAreaBuildingBean);
        if (sameAreaBuildingBean != null) {
            String baseImageUrl = sameAreaBuildingBean.getBaseImageUrl();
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
                    // A price up to 5000 is shown per unit in ten-thousands and a larger one per
                    // square metre; one starting with "0" shows as undetermined. E.g. "320" gives
                    // "320万元/套", "18000" gives "18000元/m2", "0" or "0.5" gives "售价待定". An empty
                    // price leaves the label unchanged.
                    if (!TextUtils.isEmpty(buildingBean.getPrice())) {
                        String price = ((buildingBean.getPrice())).toString();
                        if (Float.parseFloat(price) <= 5000) {
                            if (price.startsWith("0")) {
                                tv_tongquPrice.setText("售价待定");
                            } else {
                                tv_tongquPrice.setText(buildingBean.getPrice() + "万元/套");
                            }
                        } else {
                            tv_tongquPrice.setText(buildingBean.getPrice() + "元/m2");
                        }
                    }

                    // The image URL is the reply's base URL plus the building's own image path.
                    Glide.with(this).load(baseImageUrl + buildingBean.getImg_url()).into(iv_tongquloupan);
                    id_gallery.addView(view);
                    // Tapping a card opens NearFloorsDetailActivity for that building and finishes
                    // this screen, so back does not return here.
                    rl_tongquloupan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(NearFloorDetailActivity.this, NearFloorsDetailActivity.class);
                            intent.putExtra("buildingId", buildingBean.getBuilding_id());
                            intent.putExtra("name", buildingBean.getName());
                            Log.e("TAG", buildingBean.getName().toString());
                            intent.putExtra("is_collected", is_collected);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
            }
        } else {
            // With no parsed reply the same-area row collapses to zero height.
            ViewGroup.LayoutParams layoutParams = horizontalScrollview2.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(this, 0);
            horizontalScrollview2.setLayoutParams(layoutParams);
        }
    }

    /**
     * 楼盘卖点 1 数据格式及名称
     */
    private void initTabLayout() {
        // If any of the four section beans is missing, it returns before filling any view or
        // installing the tab listeners, so the tabs then do not respond.
        if (lpmd == null || mbkh == null || lpxq == null || wyxq == null) {
            return;
        }
        //楼盘卖点
        maidianJiageyoushi.setText(lpmd.getPriceAdvantage());
        maidianHuxingmianji.setText(lpmd.getApartmentSpace());
        maidianYiliaopeizhi.setText(lpmd.getMedicalDisposition());
        maidianJiaotongchuxing.setText(lpmd.getTransportation());
        maidianXiangmutese.setText(lpmd.getProjectFeatures());
        maidianQitamaidian.setText(lpmd.getOtherSellPoint());
        //目标客户
        maidianKehunianling.setText(mbkh.getAge());
        maidianGoufangmudi.setText(mbkh.getPurchasePurpose());
        maidianGoufangyusuan.setText(mbkh.getPurchaseBudget());
        maidianKehuzhiye.setText(mbkh.getProfession());
        maidianGongzuoquyu.setText(mbkh.getWorkSpace());
        maidianJuzhuquyu.setText(mbkh.getLiveSpace());
        //楼盘详情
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
        //相关费用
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
        //TabLayout监听
        btnMaidian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sell-point tab: shows its panel, resets both tab colours, moves the underline to
                // index 0 and highlights this tab; the reset must come before the highlight or
                // both would end up grey.
                llMaidian.setVisibility(View.VISIBLE);
                llXiangqing.setVisibility(View.GONE);
                setSelectFalse();
                changeRedLine(currentMessageIndex, 0);
                btnMaidian.setTextColor(getResources().getColor(R.color.material_blue));
            }
        });
        btnXiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Detail tab: mirrors the sell-point handler with panel visibility swapped and
                // target index 1.
                llMaidian.setVisibility(View.GONE);
                llXiangqing.setVisibility(View.VISIBLE);
                setSelectFalse();
                changeRedLine(currentMessageIndex, 1);
                btnXiangqing.setTextColor(getResources().getColor(R.color.material_blue));
            }
        });
    }

    /**
     * 返回屏幕尺寸信息
     */
    private int[] getScreenSize(Context ctx) {
        // Returns {width, height} of the default display in pixels, as reported by DisplayMetrics.
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels; // 屏幕宽度（像素）
        int height = metric.heightPixels; // 屏幕高度（像素）
        int[] sizes = {width, height};
        return sizes;
    }

    /**
     * 动画效果
     */
    private void changeRedLine(int currentIndex, int toIndex) {
        // Slides the red underline between the two tabs over 500 ms. From 0 to 1 it animates from
        // 0 to half the screen width, e.g. a 1080 px screen gives 540; from 1 to 0 it animates
        // from the current translation back to 0. Asking for the tab already selected builds no
        // animator, so nothing moves and the index stays.
        ObjectAnimator anim = null;
        float curTranslationX = tv_red_line_two.getTranslationX();
        LogUtil.e("TAG", "curTranslationX==>" + curTranslationX);
        switch (currentIndex) {
            case 0:
                if (toIndex == 1) {
                    anim = ObjectAnimator.ofFloat(tv_red_line_two, "translationX", new float[]{0, screenwidth / 2});
                    currentMessageIndex = 1;
                }
                break;
            case 1:
                if (toIndex == 0) {
                    anim = ObjectAnimator.ofFloat(tv_red_line_two, "translationX", new float[]{curTranslationX, 0});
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
     * Always returns "1"; it is static and reads no state.
     */
    public static String getTag() {
        String tag = "1";
        return tag;
    }

    /**
     * 取消选中状态
     */
    private void setSelectFalse() {
        // Resets both tab labels to the unselected colour before one is highlighted.
        btnMaidian.setTextColor(getResources().getColor(R.color.font_black_2));
        btnXiangqing.setTextColor(getResources().getColor(R.color.font_black_2));
    }

    /**
     * Writes baseInfo fields to the header views and replaces coordinateX1/Y1 with the building
     * coordinates; does nothing when baseInfo is null.
     */
    private void initText() {
        LogUtils.e("baseInfo 对象为 " + baseInfo);
        if (baseInfo != null) {

            // Same price rule as the same-area cards: up to 5000 per unit in ten-thousands, above
            // that per square metre, a leading "0" shows as undetermined.
            if (!TextUtils.isEmpty(baseInfo.getPrice())) {
                String price = ((baseInfo.getPrice())).toString();
                if (Float.parseFloat(price) <= 5000) {
                    if (price.startsWith("0")) {
                        newHousePrice.setText("售价待定");
                    } else {
                        newHousePrice.setText(baseInfo.getPrice() + "万元/套");
                    }
                } else {
                    newHousePrice.setText(baseInfo.getPrice() + "元/m2");
                }
            }
            newHouseDetailAddress.setText((baseInfo.getAddress()));
            tvYixiangkehu.setText(baseInfo.getBrokerUserCount());
            tvHezuojingjiren.setText(baseInfo.getBrokerCount());
            tvZuijinchengjiao.setText(baseInfo.getSignCount());
            tvKaipanshijian.setText(baseInfo.getOpenTime());
            tvJiaofangshijian.setText(baseInfo.getStayDate());
            tuijianliyou.setText((baseInfo.getRecommendReason()));
            tv_yongjin.setText((baseInfo.getCommissionRule()));
            tv_detail_title.setText(baseInfo.getName());
            // A non-empty distance is wrapped in parentheses, e.g. "1.2km" shows as "(1.2km)"; an
            // empty one leaves the view as it was.
            if (!TextUtils.isEmpty(baseInfo.getDistance())) {
                tv_detail_location.setText("(" + baseInfo.getDistance() + ")");
            }
            baseInfo.getIs_collected();

            // From here on the map detail screen receives the building's coordinates instead of
            // the MainActivity values.
            coordinateX1 = baseInfo.getCoordinateX();
            coordinateY1 = baseInfo.getCoordinateY();
            Log.e("TAG", "从网络获取到的经纬度为.." + coordinateX1);
            Log.e("TAG", "从网络获取到的经纬度为.." + coordinateY1);
        }
    }

    //----------------------顶部轮播图 starts------------------------------
    private void initTopBannerView() {
        // 网络请求楼盘轮播图, type 此处为 1
        Map<String, String> params = new HashMap<>();
        // Requests the banner images of this building; the reply goes to processTopBannerData.
        params.put("buildingId", build_id);
        params.put("type", "1");
        requestHeadPost("http://api.homes.example/building/getBuildingImage.json", params, null, false);
    }

    /**
     * 处理顶部轮播数据
     */
    private void processTopBannerData(String json) {
        // Gson maps the reply; the banner is built only when list1 is present, and baseImageUrl is
        // stored first because initBannerView builds URLs from it.
        buildingImageBean = new Gson().fromJson(json, BuildingImageBean.class);
        if (buildingImageBean != null && buildingImageBean.getList1() != null) {
            baseImageUrl = buildingImageBean.getBaseImageUrl();
            initBannerView();
        }
    }

    /**
     * 初始化顶部轮播ViewPager
     */
    private List<ImageView> AdViews = new ArrayList<>();
    /**
     * Full banner image URLs in page order; share uses the first as thumbnail and falls back to
     * the app icon while this is null or empty.
     */
    private ArrayList<String> urls;
    private BuildingImageBean buildingImageBean;

    private void initBannerView() {
        // Rebuilt on each banner reply from baseImageUrl plus each entry's large path, keeping
        // list order so a page index maps to its URL.
        urls = new ArrayList<>();
        for (int i = 0; i < buildingImageBean.getList1().size(); i++) {
            String url = baseImageUrl + buildingImageBean.getList1().get(i).getLargePath();
            Log.e("TAG", "url 123 == " + url);
            urls.add(url);
            Log.e("TAG", "url 123 == " + urls.size());

        }

        topImageViewAdapterEasy = new TopEasyImageViewAdapter(urls, this);
        vpTopimage.setAdapter(topImageViewAdapterEasy);
        vpTopimage.addOnPageChangeListener(onPageChangeListener);

        // Both click routes open ViewPagerTopActivity at a page index with the URL list and
        // building id; this one takes the index from the pager's current item.
        topImageViewAdapterEasy.getPrimaryItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*跳入ViewPage浏览页*/
                Intent intent = new Intent(NearFloorDetailActivity.this, ViewPagerTopActivity.class);
                intent.putExtra("positon", vpTopimage.getCurrentItem());
                intent.putExtra("urls", urls);
                intent.putExtra("buildingId", build_id);

                startActivity(intent);
            }
        });

        vpTopimage.addOnPageChangeListener(onPageChangeListener);
        // The adapter's image callback passes the tapped position directly, so the viewer opens at
        // the image that was touched.
        topImageViewAdapterEasy.setOnImageClicklistener(new TopEasyImageViewAdapter.OnImageClicklistener() {
            @Override
            public void onImageClick(View view, int position) {
                Intent intent = new Intent(NearFloorDetailActivity.this, ViewPagerTopActivity.class);
                intent.putExtra("positon", position);
                intent.putExtra("urls", urls);
                intent.putExtra("buildingId", build_id);

                startActivity(intent);
            }
        });

    }

    /**
     * Shows the page counter as position plus one over the adapter count, e.g. position 0 of 5
     * pages gives "1/5". It is set from onPageScrolled, which reports the leftmost visible page,
     * so the counter follows the drag instead of waiting for a selection.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            tv_topimage_pages.setText((position + 1) + "/" + vpTopimage.getAdapter().getCount());
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

}
