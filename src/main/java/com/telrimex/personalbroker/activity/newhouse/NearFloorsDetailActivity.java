/*
 * Shows one new-housing building's detail screen: price, address, counts, two tabs of building
 * data, a map, an image banner, main layouts and same-area buildings. initViews sets up the layout
 * and bindings, and initData then sends the building-info request and, through initView, the
 * banner, same-area, layout and latest-dynamic requests. Every reply returns through
 * onLoadSuccess, which switches on the request address and hands the JSON to the matching process
 * method, so sections fill in whatever order replies arrive. The building-info reply sets baseInfo
 * and the other beans that the bottom buttons, tabs and map read, which is why those buttons stay
 * disabled until it lands. Follow state lives in the collect icon's view tag, shared by the follow
 * click and the pause and resume code.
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

//新房楼盘详情界面
public class NearFloorsDetailActivity extends BasicActivity{

	/**
	 * Keys for the intent extras; initViews and initData read the same names as literal strings,
	 * so a change here must be matched there.
	 */
	public static final String BUILDNAME = "buildingName";
	public static final String BUILDID = "buildingId";
	/**
	 * Static, so these are shared by every instance of this screen; isLoct is only ever written as
	 * "1", by the pause and resume code.
	 */
	public static String title = "";
	public static String isLoct = "";

	private MapView mapView01;
	private BaiduMap baiduMap01;

	private String buildingName;//楼盘名字
	private String buildingId;//楼盘id
	/**
	 * Raw follow flag copied from baseInfo; setBottomNavigationBar maps "0" and "1" to the icon,
	 * and the value is also passed on when a same-area building is opened.
	 */
	public String is_collected;//是否收藏
	private String is_commit_user;//是否录入客户
	private NewHouseDetailBaseInfoBean baseInfo;
	private NewHouseDetailLPMDBean lpmd;
	private NewHouseDetailMBKHBean mbkh;
	private BuildingDetailVO lpxq;
	private NewHouseDetailWYXQBean wyxq;
	/**
	 * Building coordinates as strings from baseInfo; loadMap parses them into coordinateX02 and
	 * coordinateY02, which stay 0.0 if either string is null on first load.
	 */
	private String coordinateX01;//经纬度 x
	private String coordinateY01;//经纬度 y
	private double coordinateX02;
	private double coordinateY02;
	private String mtype;
	private boolean isLoadOnce;
	private ScrollingView new_house_detail_scroller;
	private View mCurrentView;
	ImageView imageViewshoucang;
	private TextView tv_detail_title;
	LinearLayout ll_house_detail;
	@BindView(R.id.rl_viewpager) RelativeLayout rl_viewpager;
	@BindView(R.id.vp_topimage) ViewPager vpTopimage;
	@BindView(R.id.tv_topimage_pages) TextView tv_topimage_pages;
	private int prePosition;
	/**
	 * Which tab the red underline sits under, 0 for btnMaidian's tab and 1 for btnXiangqing's; it
	 * starts at 0 and only changeRedLine changes it.
	 */
	private int currentMessageIndex;
	@BindView(R.id.btn_xiangmujingli) LinearLayout btnXiangmujingli;
	@BindView(R.id.btn_guanzhu) LinearLayout btnGuanzhu;
	@BindView(R.id.btn_wodekehu) LinearLayout btnWodekehu;
	@BindView(R.id.btn_baobeikehu) LinearLayout btnBaobeikehu;
	@BindView(R.id.new_house_detail_customer_order) Button newHouseDetailCustomerOrder;
	@BindView(R.id.new_house_price) TextView newHousePrice;
	@BindView(R.id.build_tag_container) FlexboxLayout buildTagContainer;
	@BindView(R.id.new_house_detail_address) TextView newHouseDetailAddress;
	@BindView(R.id.tv_yixiangkehu) TextView tvYixiangkehu;
	@BindView(R.id.tv_hezuojingjiren) TextView tvHezuojingjiren;
	@BindView(R.id.tv_zuijinchengjiao) TextView tvZuijinchengjiao;
	@BindView(R.id.max_policy_container) LinearLayout maxPolicyContainer;
	@BindView(R.id.tv_kaipanshijian) TextView tvKaipanshijian;
	@BindView(R.id.tv_jiaofangshijian) TextView tvJiaofangshijian;
	@BindView(R.id.salary_policy_container) LinearLayout salaryPolicyContainer;
	@BindView(R.id.new_house_detail_more) ImageView newHouseDetailMore;
	@BindView(R.id.new_house_detail_building_detail) TextView newHouseDetailBuildingDetail;
	@BindView(R.id.new_house_build_detail_rl) RelativeLayout newHouseBuildDetailRl;
	@BindView(R.id.tv_kaipanshijian2) TextView tvKaipanshijian2;
	@BindView(R.id.tv_yongjin) TextView tvYongjin;//佣金信息
	@BindView(R.id.tuijianliyou) TextView tuijianliyou;//推荐理由
	@BindView(R.id.new_house_detail_traffic_right) ImageView newHouseDetailTrafficRight;
	@BindView(R.id.new_house_detail_building_traffic_more) TextView newHouseDetailBuildingTrafficMore;
	RelativeLayout new_house_build_detail_traffic_ll;
	@BindView(R.id.horizontal_scrollview2) HorizontalScrollView horizontalScrollview2;
	@BindView(R.id.id_gallery) LinearLayout id_gallery;
	@BindView(R.id.btn_maidian) TextView btnMaidian;
	@BindView(R.id.btn_xiangqing)  TextView btnXiangqing;
	@BindView(R.id.ll_xiangqing)  LinearLayout llXiangqing;
	@BindView(R.id.tv_red_line) TextView tv_red_line_two;
	@BindView(R.id.ll_maidian)  LinearLayout llMaidian;
	@BindView(R.id.ll_point_detail) LinearLayout ll_point_detail;
	@BindView(R.id.maidian_jiageyoushi) TextView maidianJiageyoushi;
	@BindView(R.id.maidian_huxingmianji) TextView maidianHuxingmianji;
	@BindView(R.id.maidian_yiliaopeizhi) TextView maidianYiliaopeizhi;
	@BindView(R.id.maidian_jiaotongchuxing) TextView maidianJiaotongchuxing;
	@BindView(R.id.maidian_xiangmutese) TextView maidianXiangmutese;
	@BindView(R.id.maidian_qitamaidian) TextView maidianQitamaidian;
	@BindView(R.id.maidian_kehunianling) TextView maidianKehunianling;
	@BindView(R.id.maidian_goufangmudi) TextView maidianGoufangmudi;
	@BindView(R.id.maidian_goufangyusuan) TextView maidianGoufangyusuan;
	@BindView(R.id.maidian_kehuzhiye) TextView maidianKehuzhiye;
	@BindView(R.id.maidian_gongzuoquyu) TextView maidianGongzuoquyu;
	@BindView(R.id.maidian_juzhuquyu) TextView maidianJuzhuquyu;
	@BindView(R.id.xiangmumingcheng) TextView xiangmumingcheng;
	@BindView(R.id.xiangmudizhi) TextView xiangmudizhi;
	@BindView(R.id.kaifashang) TextView kaifashang;
	@BindView(R.id.zuizaokaipan) TextView zuizaokaipan;
	@BindView(R.id.zuizaojiaofang) TextView zuizaojiaofang;
	@BindView(R.id.yushouxuke) TextView yushouxuke;
	@BindView(R.id.guihuahushu) TextView guihuahushu;
	@BindView(R.id.jianzuleixing) TextView jianzuleixing;
	@BindView(R.id.wuyeleixing) TextView wuyeleixing;
	@BindView(R.id.chanquannianxian) TextView chanquannianxian;
	@BindView(R.id.wuyegongsi) TextView wuyegongsi;
	@BindView(R.id.zhandimianji) TextView zhandimianji;
	@BindView(R.id.jianzhumianji) TextView jianzhumianji;
	@BindView(R.id.rongjilv) TextView rongjilv;
	@BindView(R.id.lvhualv) TextView lvhualv;
	@BindView(R.id.wuyefeiyong) TextView wuyefeiyong;
	@BindView(R.id.gongnuanfangshi) TextView gongnuanfangshi;
	@BindView(R.id.shuidianranqi) TextView shuidianranqi;
	@BindView(R.id.xianwusheshi) TextView xianwusheshi;
	private String category_id;
	private String merchant_id;
	/**
	 * Looked up with findViewById on the same ID as the bound tvYongjin, so both fields name one
	 * view; initText writes the commission rule through this one.
	 */
	private TextView tv_yongjin;//佣金的布局
	@BindView(R.id.iv_left_arrow) Button iv_left_arrow;
	@BindView(R.id.iv_right_arrow) Button iv_right_arrow;
	HorizontalScrollViewAdapter adapter;
	@BindView(R.id.hs_shuipinghuadong) HorizontalScrollView hs_shuipinghuadong;
	@BindView(R.id.my_container2)  LinearLayout my_container2;
	/**
	 * Holds the same intent extra as buildingId, read again in initData; the section requests and
	 * the dynamic-list screen use this copy.
	 */
	private String build_id;
	private int scrollX;
	private BuildingImageBean buildingImageBean;
	private String baseImageUrl;
	/** 顶部轮播图片URL的集合*/
	private ArrayList<String> urls;
	private List<ImageView> points = new ArrayList<>();//轮播图的点
	private List<ImageView> AdViews = new ArrayList<>();
	private TopEasyImageViewAdapter topImageViewAdapterEasy;
	private ZhuLiHuXingBean zhuLiHuXingBean;
	private SameAreaBuildingBean sameAreaBuildingBean;
	Button btn_back;
	private Button btn_detail_share;
	@BindView(R.id.tv_detail_location) TextView tv_detail_location;
	/**
	 * Start as MainActivity's coordinates and go out with the building-info request; initText then
	 * overwrites them with the building's own, so map-detail screens opened after load receive the
	 * building's coordinates.
	 */
	private String coordinateX1 = MainActivity.COORDINATEX;
	private String coordinateY1 = MainActivity.COORDINATEY;
	View rootView;

	/**
	 * setContentView must come before every findViewById and before ButterKnife.bind, because
	 * binding looks up required IDs in the inflated layout and throws on any that are absent.
	 */
	@Override
	protected void initViews() {
		hideActionBar();
		this.mtype = Build.MODEL;
		setContentView(R.layout.fragment_new_house_detail1);
		SharedUtils sharedUtils = new SharedUtils(this, "telrimex_broker");
		category_id = sharedUtils.getString("category_id");
		merchant_id = sharedUtils.getString("merchant_id");
		buildingName = getIntent().getStringExtra("buildingName");
		buildingId = getIntent().getStringExtra("buildingId");
		tv_yongjin = (TextView) findViewById(R.id.tv_yongjin);

		new_house_build_detail_traffic_ll = (RelativeLayout) findViewById(R.id.new_house_build_detail_traffic_ll);
		mapView01 = (MapView) findViewById(R.id.mapView01);
		// Fills every @BindView field through the generated binder; bound fields used below, such
		// as tuijianliyou and horizontalScrollview2, are null before this call.
		ButterKnife.bind(this);
		ll_house_detail = (LinearLayout) findViewById(R.id.ll_house_detail);
		imageViewshoucang = (ImageView) findViewById(R.id.imageViewshoucang);
		tv_detail_title = (TextView) findViewById(R.id.tv_detail_title);
		String bundle = getIntent().getStringExtra("buildingName");
		// The three button rows below stay disabled until setBottomNavigationBar runs after the
		// building-info reply, since their click handlers read baseInfo, which is null until then.
		tuijianliyou.setEnabled(false);
		btnXiangmujingli.setEnabled(false);
		btnBaobeikehu.setEnabled(false);
		btnWodekehu.setEnabled(false);
		btn_detail_share = (Button) findViewById(R.id.btn_detail_share);
		btn_back = (Button) findViewById(R.id.btn_back);

		// Sharing takes two steps: this click sends the h5 request, and its reply in onLoadSuccess
		// supplies the page address that share() builds the link from.
		btn_detail_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                Map<String,String> map = new HashMap<>();
                String getH5Url="http://api.broker.example/broker/get_h5.json";
				requestHeadPost(getH5Url,map,null,false);

			}
		});
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		String cate =  sharedUtils.getString("category_id");
		String merchant =  sharedUtils.getString("merchant_id");
		// Category "2" hides the ll_house_detail block entirely; any other value, including a
		// missing one, keeps it and sets the same-area scroller to 230dp high with 10px top and
		// 90px bottom padding.
		if((cate!= null) && (cate.equals("2"))){
			ll_house_detail.setVisibility(View.GONE);
		}else{
			ViewGroup.LayoutParams params2 = horizontalScrollview2.getLayoutParams();
			params2.height = DensityUtil.dip2px(this, 230);
			horizontalScrollview2.setLayoutParams(params2);
			horizontalScrollview2.setPadding(0,10,0,90);
		}
	}
	/**
	 * Appends building_id, category_id and merchant_id to lpfx_url as query parameters, so page X
	 * with building 12, category 1 and merchant 7 becomes
	 * X?building_id=12&category_id=1&merchant_id=7. The image is the first banner URL once the
	 * banner has loaded, otherwise the app icon, and the outcome comes back to umShareListener.
	 */
	private void share(String  lpfx_url){
		LogUtils.e(lpfx_url+"?building_id=" + buildingId + "&category_id=" + category_id + "&merchant_id=" + merchant_id);
		if (urls != null&&urls.size() > 0) {
			img = new UMImage(getApplicationContext(),urls.get(0));
		} else {
			img = new UMImage(this, BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon));
		}
		// Platforms offered in the share panel, in the order they are shown.
		SHARE_MEDIA[] displaylist = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
		new ShareAction(this).setDisplayList(displaylist)
				.withText("我在好楼App发现了新的楼盘！ ")
				.withTitle(buildingName)
				.withTargetUrl(lpfx_url+"?building_id=" + buildingId + "&category_id=" + category_id + "&merchant_id=" + merchant_id)
				.withMedia(img)
				.setListenerList(umShareListener)
				.open();
	}
	/**
	 * Sends the building-info request with the current coordinateX1/Y1 and the merchant ID, then
	 * starts the section requests through initView; none of these waits for another, so replies
	 * may come back in any order.
	 */
	@Override
	protected void initData(Bundle savedInstanceState) {
		merchant_id = new SharedUtils(this, "telrimex_broker").getString("merchant_id");
		final String url01 = "http://api.broker.example/building/getBuildingInfo.json";

		Map<String, String> map = new HashMap<>();
		build_id = getIntent().getStringExtra("buildingId");
		map.put("buildingId", build_id);
		map.put("coordinateX", coordinateX1);
		map.put("coordinateY", coordinateY1);
		map.put("merchantId", merchant_id);
		requestHeadPost(url01, map, null, false);
		initView();
	}
	@Override
	public void onLoadSuccess(String url, Object objectData, String method) {
		super.onLoadSuccess(url, objectData, method);
		switch (method) {
		case "http://api.broker.example/building/getBuildingInfo.json"://新房楼盘详情
			LogUtils.e("新房详情页面解析数据成功"+url.toString());
			JSONObject jsonObject = JSONObject.parseObject(url);
			String result = jsonObject.getString("result");
			String error_msg = jsonObject.getString("error_msg");
			// A result of "error" shows the server's error_msg as a toast; any other value is
			// taken as success and the five sections are read.
			if (result.equals("error")) {
				Toast.makeText(getApplicationContext(), error_msg.toString(), Toast.LENGTH_SHORT).show();

			} else {
				// Each section is null when its key is missing from the reply; initTabLayout fills
				// nothing unless all four tab beans are present.
				lpxq = jsonObject.getObject("lpxq", BuildingDetailVO.class);
				baseInfo = jsonObject.getObject("baseInfo", NewHouseDetailBaseInfoBean.class);
				lpmd = jsonObject.getObject("lpmd", NewHouseDetailLPMDBean.class);
				mbkh = jsonObject.getObject("mbkh", NewHouseDetailMBKHBean.class);
				wyxq = jsonObject.getObject("wyxq", NewHouseDetailWYXQBean.class);
				// This branch reads baseInfo directly, so the reply has to carry it: the follow
				// flag, the report flag and the map coordinates all come from it.
				is_collected = baseInfo.getIs_collected();
				is_commit_user=baseInfo.getIs_commit_user();
				coordinateX01 = baseInfo.getCoordinateX();
				coordinateY01 = baseInfo.getCoordinateY();
				// Order matters: initMyData fills the text and resets coordinateX1/Y1, loadMap
				// centres the map on coordinateX01/Y01, and setBottomNavigationBar enables the
				// buttons last, once baseInfo is in place.
				initMyData();
				loadMap();
				setBottomNavigationBar();
			}
			break;
		case "http://api.broker.example/building/getBuildingImage.json":
			// 顶部轮播图
			LogUtils.e("顶部轮播图" + url.toString());
			processTopBannerData(url);
			break;
		case "http://api.broker.example/building/getLayoutDiagram.json":
			LogUtils.e("获取主力户型信息成功 " + url.toString());
			LogUtils.e("获取主力户型成功" + url);
			processZhuLiHuXing(url);
			break;
		case "http://api.broker.example/building/list_same_area_building.json":
			LogUtils.e("获取同区域楼盘成功 ==========" + url);
			processTongQuYuData(url);
			break;
		// The follow button was disabled when this request was sent and either reply enables it
		// again; the icon and tag were already switched at click time, so nothing else changes
		// here.
		case "http://api.broker.example/building/collect.json"://收藏成功  取消收藏成功
			btnGuanzhu.setEnabled(true);
			break;
		case "http://api.broker.example/building/uncollect.json":
			btnGuanzhu.setEnabled(true);
			break;
		case "http://api.broker.example/broker/get_h5.json":
			JSONObject jsonObject2 = JSONObject.parseObject(url);
			String lpfx_url = jsonObject2.getString("lpfx_url");
			share(lpfx_url);
			break;
		case "http://api.broker.example/building/list_dynamic.json":
			//获取动态成功
			JSONObject jsonObject1 = JSONObject.parseObject(url);
			JSONArray array = jsonObject1.getJSONArray("list");
			// If "list" is missing, the parsed list stays null and the row is hidden below.
			List<CircleFloorDynamicVO> circleFloorDynamicVOs = array == null ? null : JSONArray.parseArray(array.toString(), CircleFloorDynamicVO.class);
			// The request asks for page_size 1, so only the first item is shown; an empty list or
			// an item whose content is null hides the row instead.
			if(circleFloorDynamicVOs != null&&circleFloorDynamicVOs.size()>0){
				String content = circleFloorDynamicVOs.get(0).getContent();
				if(content!=null){
					tvKaipanshijian2.setText(content);
				}else{
					tvKaipanshijian2.setVisibility(View.GONE);
				}
			}else{
				tvKaipanshijian2.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Maps is_collected to the icon and stores it as the view tag "0" or "1", which the collect
	 * click and the pause/resume code read back. Any other value leaves the tag unset, and a later
	 * click on the collect button then does nothing.
	 */
	private void setBottomNavigationBar() {
		if (is_collected!=null&&is_collected.equals("0")) {imageViewshoucang.setTag("0");imageViewshoucang.setBackgroundResource(R.drawable.guanzhu);}
		else if (is_collected!=null&&is_collected.equals("1")) {imageViewshoucang.setTag("1");imageViewshoucang.setBackgroundResource(R.drawable.praise2);}
		// Enabled only here, after baseInfo is set, because the phone, follow and report handlers
		// read baseInfo or the tag set just above.
		btnGuanzhu.setEnabled(true);
		btnXiangmujingli.setEnabled(true);
		btnBaobeikehu.setEnabled(true);
		btnWodekehu.setEnabled(true);
	}

	/**
	 * Sends the banner, same-area and layout requests, wires the dynamic and map rows, then
	 * requests the latest dynamic; all of these need only build_id, so they can go out before the
	 * building-info reply.
	 */
	private void initView() {
		initTopBannerView();
		initTongQuYu();
		initZhuLiHuXing();
		initListener();
		// coordinateX1/Y1 are read when the row is tapped, not now, so a tap after the
		// building-info reply sends the building's coordinates instead of MainActivity's.
		new_house_build_detail_traffic_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(NearFloorsDetailActivity.this, NewhouseBaiduMapDetaileActivity.class);
				intent.putExtra("coordinateX1", coordinateX1);
				intent.putExtra("coordinateY1",coordinateY1);
				startActivity(intent);
			}
		});
		initZuiXinDongTaiData();
	}
	/**
	 * 请求最新一条楼盘动态
	 */
	private void initZuiXinDongTaiData(){
		//楼盘请求最新动态列表接口传的值
		Map<String, String> map = new HashMap<>();
		// Asks for a single dynamic with flag "0"; the reply is handled in the list_dynamic case
		// of onLoadSuccess.
		map.put("building_id", build_id);
		map.put("page_size", "1");
		map.put("flag", "0");
		final String requestNewGetNewsDynamicsUrl = "http://api.broker.example/building/list_dynamic.json";
		requestHeadPost(requestNewGetNewsDynamicsUrl, map, null, false);//请求接口

	}
	/**
	 * Centres the map on the building at zoom 18 and drops one marker there. LatLng takes latitude
	 * first, so coordinateY is the latitude and coordinateX the longitude: X "116.4" and Y "39.9"
	 * give LatLng(39.9, 116.4). Both strings must parse as doubles, since Double.parseDouble
	 * throws otherwise.
	 */
	private void loadMap() {
		baiduMap01 = mapView01.getMap();					//创建BaiduMap对象
		if(coordinateX01!=null&&coordinateY01!=null) {
			coordinateX02 = Double.parseDouble(coordinateX01);
			coordinateY02 = Double.parseDouble(coordinateY01);
		}

		LatLng cenpt = new LatLng(coordinateY02, coordinateX02);
		MapStatus mMapStatus = new MapStatus.Builder()		//定义地图状态
				.target(cenpt)
				.zoom(18)
				.build();
		//定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);

		baiduMap01.setMapStatus(mMapStatusUpdate);//改变地图状态

		//定义Maker坐标点
		LatLng point = new LatLng(coordinateY02, coordinateX02);
		//构建Marker图标
		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.point02);
		//构建MarkerOption，用于在地图上添加Marker
		MarkerOptions option = new MarkerOptions()
				.position(point)
				.icon(bitmap)
				.animateType(MarkerOptions.MarkerAnimateType.drop);
		//在地图上添加Marker，并显示
		baiduMap01.addOverlay(option);
		baiduMap01.setMapType(1);
		//地图上的点击事件
		baiduMap01.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
			@Override
			public void onMapClick(LatLng latLng) {
				Intent intent = new Intent(NearFloorsDetailActivity.this, NewhouseBaiduMapDetaileActivity.class);
				intent.putExtra("coordinateX1", coordinateX1);
				intent.putExtra("coordinateY1",coordinateY1);
				startActivity(intent);
			}

			@Override
			public boolean onMapPoiClick(MapPoi mapPoi) {
				return false;
			}

		});

	}

	/**
	 * Shared handler for the four bottom buttons, reached through the generated binder's
	 * debouncing listeners, which pass the tapped view so it can switch on its ID.
	 */
	@OnClick({R.id.btn_xiangmujingli,R.id.btn_guanzhu,R.id.btn_wodekehu,R.id.btn_baobeikehu})
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.btn_xiangmujingli:
			// A null or empty manager phone shows a toast; otherwise ACTION_DIAL opens the dialer
			// with the number filled in, without placing the call.
			String manager_phone = baseInfo.getManager_phone();
			if (!TextUtils.isEmpty(manager_phone)) {
				Intent intent3 = new Intent(Intent.ACTION_DIAL);
				intent3.setData(Uri.parse("tel:" + manager_phone));
				startActivity(intent3);
			} else {
				ToastInfo.shortToast(this, "暂时没有号码,无法拨打");
			}

			break;
		
		case R.id.btn_guanzhu:
            String tag = (String) imageViewshoucang.getTag();
            if (tag == null) {
                break;
            }
            Map<String,String> map = new HashMap<>();
            map.put("building_id", buildingId);
            map.put("merchant_id", merchant_id);
            // Icon and tag flip before the server answers: "0" sends collect and becomes "1", "1"
            // sends uncollect and becomes "0".
            if (tag.equals("0")) {
                imageViewshoucang.setBackgroundResource(R.drawable.praise2);
                String newFlowssubscribeUrl = "http://api.broker.example/building/collect.json";//关注
                requestHeadPost(newFlowssubscribeUrl, map, null, false);
                imageViewshoucang.setTag("1");
            } else if(tag.equals("1")){
                imageViewshoucang.setBackgroundResource(R.drawable.guanzhu);
                String newFlowsunsubscribeUrl = "http://api.broker.example/building/uncollect.json";//取消关注
                requestHeadPost(newFlowsunsubscribeUrl, map, null, false);
                imageViewshoucang.setTag("0");
            }
            // Stays disabled until a collect or uncollect reply reaches onLoadSuccess, so a second
            // tap cannot send another request while one is pending.
            btnGuanzhu.setEnabled(false);
			break;
		case R.id.btn_wodekehu:
			// This local reads the intent extra afresh and shadows the field of the same name;
			// with an empty ID nothing opens.
			String buildingId = getIntent().getStringExtra("buildingId");
			Intent intent = new Intent(this, Report.class);
			if(!TextUtils.isEmpty(buildingId)){
				intent.putExtra("building_id", buildingId);
				startActivity(intent);
			}
			break;
		case R.id.btn_baobeikehu:
			// Only "1" opens the report form, passing the building name as the city extra; "0"
			// shows a toast, and any other value does nothing.
			String is_commit_user = baseInfo.getIs_commit_user();
			if(is_commit_user.equals("1")){
				//可以报备
				Intent intent1 = new Intent(this, CustomerActivity.class);
				intent1.putExtra(CustomerActivity.FRAGMENT_INDEX, CustomerActivity.REPORT_CUSTOMER_FRAGMENT);
				intent1.putExtra("city", baseInfo.getName());
				startActivity(intent1);
			}else if(is_commit_user.equals("0")){
				//不可以报备
				ToastInfo.shortToast(this,"该楼盘暂时不能报备");
			}
			break;
		}
	}

	private void initListener() {
		initZuiXinDongTaiListener();
	}
	private void initZuiXinDongTaiListener() {
		// Tapping the dynamic row opens the full dynamic list for build_id.
		newHouseBuildDetailRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(NearFloorsDetailActivity.this, FloorDynamiciActivity.class);
				intent.putExtra("build_id",build_id);
				startActivity(intent);
			}
		});
	}

	/**
	 * Runs only from the building-info success branch: the header text first, then the two tabs.
	 */
	private void initMyData() {
		initText();
		initTabLayout();
	}
//获取主力户型的图片
	private void initZhuLiHuXing() {
		Map<String, String> params = new HashMap<>();
		params.put("buildingId", build_id);
		requestHeadPost("http://api.broker.example/building/getLayoutDiagram.json", params, null, false);
	}
	private ArrayList<String> tongQuUrls;

	/**
	 * Adds one tile per main layout to my_container2 and collects the full image URLs in
	 * tongQuUrls in list order, so a tile's index finalI is also its position in the list the
	 * image pager receives. The touch and arrow listeners are attached even when the list is
	 * empty.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void processZhuLiHuXing(String jsonUrl) {
		zhuLiHuXingBean = new Gson().fromJson(jsonUrl, ZhuLiHuXingBean.class);
		tongQuUrls = new ArrayList<>();
		tongQuUrls.clear();
		if ((zhuLiHuXingBean != null) && (zhuLiHuXingBean.getList() != null) && zhuLiHuXingBean.getList().size() > 0) {
			for (int i = 0; i < zhuLiHuXingBean.getList().size(); i++) {
				View view = View.inflate(NearFloorsDetailActivity.this, R.layout.zhulihuxing, null);
				Log.e("我是滑动距离", scrollX + "");
				String img_url = zhuLiHuXingBean.getList().get(i).getImg();
				// The full image URL is baseImageUrl followed directly by the item's path, with no
				// separator added: base "img/" and path "a.jpg" give "img/a.jpg".
				String mImg_url = zhuLiHuXingBean.getBaseImageUrl() + img_url;
				tongQuUrls.add(mImg_url);
				final ImageView imageView = (ImageView) view.findViewById(R.id.iv_zhulihuxing);
				final TextView tv_huxing_zhuli = (TextView) view.findViewById(R.id.tv_huxing_zhuli);
				final TextView tv_mianji_zhuli = (TextView) view.findViewById(R.id.tv_mianji_zhuli);
				LogUtils.e("同区域楼盘 地址  " + zhuLiHuXingBean.getBaseImageUrl() + img_url);
				Glide.with(this).load(zhuLiHuXingBean.getBaseImageUrl() + img_url).into(imageView);
				ZhuLiHuXingBean.ListBean listBean = zhuLiHuXingBean.getList().get(i);
				tv_huxing_zhuli.setText(listBean.getName());
				// Produces text such as "3室2厅 89/㎡" for room 3, hall 2 and proportion 89.
				tv_mianji_zhuli.setText(listBean.getRoom() + "室" + listBean.getHall() + "厅 " + listBean.getProportion() + "/㎡");
				my_container2.addView(view);
				LogUtils.e("主力户型   " + tongQuUrls.size());
				LogUtils.e("同区域楼盘 地址  " + zhuLiHuXingBean.getBaseImageUrl() + img_url);
				final int finalI = i;
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						LogUtils.e("我是水平滑动，我被点击了");
						Intent intent = new Intent(NearFloorsDetailActivity.this, ViewPagerActivity.class);
						intent.putExtra("positon",finalI);
						intent.putExtra("urlss",tongQuUrls);
						intent.putExtra("flag",1);
						startActivity(intent);
					}
				});

			}
			// With fewer than three tiles both arrows start hidden; hideOrShow can still show the
			// left one after a touch.
			if (zhuLiHuXingBean.getList().size()<3) {
				iv_left_arrow.setVisibility(View.INVISIBLE);
				iv_right_arrow.setVisibility(View.INVISIBLE);
			}
		}
		// Rechecks arrow visibility on every down, move and up; returning false lets the scroll
		// view still handle the touch and scroll.
		hs_shuipinghuadong.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_MOVE:
						hideOrShow();
						break;
				}
				return false;
			}
		});
		iv_left_arrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogUtils.e("我被李明  ");
				Log.e("TASASAS", my_container2.getChildCount() + "");
				// Each arrow tap scrolls by 95dp converted to pixels, then rechecks which arrows
				// should show.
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
	private ViewGroup viewGroup;
	private ViewGroup viewGroup2;
	private int[] location;
	private int[] location1;

	// 根据首尾子项在窗口中的位置显示或隐藏左右箭头
	private void hideOrShow() {
		// With no tiles, location stays {0, 0}, which is below the 30dp threshold, so the left
		// arrow shows. The right arrow is only updated when there are more than three tiles; with
		// three or fewer it keeps its current visibility.
		viewGroup = (ViewGroup) my_container2.getChildAt(0);
		location = new int[2];
		if(viewGroup!=null) {
			viewGroup.getLocationInWindow(location);
		}
		// A first tile left of 30dp means the row is scrolled away from its start; after
		// scrolling, a first tile at x = -150px is below the threshold and the left arrow appears.
		if (location[0] < DensityUtil.dip2px(getApplicationContext(), 30)) {
			iv_left_arrow.setVisibility(View.VISIBLE);
		} else {
			iv_left_arrow.setVisibility(View.INVISIBLE);
		}
		if (my_container2.getChildCount() > 3) {
			viewGroup2 = (ViewGroup) my_container2.getChildAt(my_container2.getChildCount() -1);
			location1 = new int[2];
			viewGroup2.getLocationInWindow(location1);
			// The last tile still starting past 250dp in the window lies partly off to the right,
			// so there is more to scroll to and the right arrow shows.
			if (location1[0] > DensityUtil.dip2px(getApplicationContext(), 250)) {
				iv_right_arrow.setVisibility(View.VISIBLE);
			} else {
				iv_right_arrow.setVisibility(View.INVISIBLE);
			}
		}
	}
	/***************网络请求获取同区域楼盘**********************/

	//获取同区域楼盘
	private void initTongQuYu() {
		// The reply is handled in the list_same_area_building case of onLoadSuccess, which passes
		// it to processTongQuYuData.
		Map<String, String> params = new HashMap<>();
		params.put("buildingId", build_id);
		requestHeadPost("http://api.broker.example/building/list_same_area_building.json", params, null, false);
	}

	/**
	 * Adds one tile per same-area building to id_gallery. The scroller collapses to zero height
	 * only when the Gson result is null.
	 */
	private void processTongQuYuData(String jsonUrl) {
		// Gson returns null for an empty reply string, which is the case that collapses the row
		// below; a bean with a null or empty list leaves the row at its size with no tiles.
		sameAreaBuildingBean = new Gson().fromJson(jsonUrl, SameAreaBuildingBean.class);
		if (sameAreaBuildingBean != null) {
			String baseImageUrl = sameAreaBuildingBean.getBaseImageUrl();
			LogUtils.e("同区域楼盘对象为 " + sameAreaBuildingBean.toString());
			if (sameAreaBuildingBean.getList() != null && sameAreaBuildingBean.getList().size() > 0) {
				for (int i = 0; i < sameAreaBuildingBean.getList().size(); i++) {
					final SameAreaBuildingBean.BuildingBean buildingBean = sameAreaBuildingBean.getList().get(i);
					View view = View.inflate(NearFloorsDetailActivity.this, R.layout.tongquloupan, null);
					ImageView iv_tongquloupan = (ImageView) view.findViewById(R.id.iv_tongquloupan);
					RelativeLayout rl_tongquloupan = (RelativeLayout) view.findViewById(R.id.rl_tongquloupan);
					TextView tv_tongquloupanname = (TextView) view.findViewById(R.id.tv_tongquloupanname);
					TextView tv_tongquloupanmianji = (TextView) view.findViewById(R.id.tv_tongquloupanmianji);
					TextView tv_tongquPrice = (TextView) view.findViewById(R.id.tv_tongquPrice);

					tv_tongquloupanname.setText(buildingBean.getName());
					tv_tongquloupanmianji.setText(buildingBean.getHouse_area_scope());
					// Prices up to 5000 show as 万元 per unit and larger ones as 元 per square metre,
					// while any value starting with "0" shows 售价待定: "320" gives "320万元/套", "18000"
					// gives "18000元/m2", and "0" or "0.8" give 售价待定. The price must parse as a
					// float, since Float.parseFloat throws otherwise.
					if (!TextUtils.isEmpty(buildingBean.getPrice())) {
						String price = buildingBean.getPrice().toString();
						if(Float.parseFloat(price)<=5000){
							if (price.startsWith("0")) {
								tv_tongquPrice.setText("售价待定");
							} else {
								tv_tongquPrice.setText(buildingBean.getPrice() + "万元/套");
							}
						}else{
							tv_tongquPrice.setText(buildingBean.getPrice() + "元/m2");
						}
					}
					// The tile image URL is the reply's baseImageUrl followed by the building's
					// img_url.
					Glide.with(this).load(baseImageUrl + buildingBean.getImg_url()).into(iv_tongquloupan);
					id_gallery.addView(view);
					//同区域楼盘进我的新房页面

					rl_tongquloupan.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(NearFloorsDetailActivity.this, NearFloorDetailActivity.class);
							intent.putExtra("buildingId", buildingBean.getBuilding_id());
							intent.putExtra("name", buildingBean.getName());
							Log.e("TAG", buildingBean.getName().toString());
							intent.putExtra("is_collected",is_collected);
							startActivity(intent);
							// This screen finishes after opening the other building's screen, so
							// Back from there skips this one.
							finish();
						}
					});
				}
			}
		} else {
			ViewGroup.LayoutParams layoutparams =  horizontalScrollview2.getLayoutParams();
			layoutparams.height=DensityUtil.dip2px(this,0);
			horizontalScrollview2.setLayoutParams(layoutparams);
		}
	}



	private void initTabLayout() {
		// All four beans must be present; otherwise no tab text is set and neither tab button gets
		// a listener.
		if (lpmd != null && mbkh != null && lpxq != null && wyxq != null) {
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
			// Screen width in pixels, stored before the tab listeners exist so changeRedLine
			// already has it on the first tap.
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
			// Each tab handler shows its own panel, hides the other, resets both label colours,
			// moves the underline and then colours its own label blue.
			btnMaidian.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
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
					llMaidian.setVisibility(View.GONE);
					llXiangqing.setVisibility(View.VISIBLE);
					setSelectFalse();
					changeRedLine(currentMessageIndex, 1);
					btnXiangqing.setTextColor(getResources().getColor(R.color.material_blue));
				}
			});
		}
	}

	private UMImage img;
	private int screenwidth;

	//获取屏幕的宽高 index为0代表宽，为1代表高
	private int[] getScreenSize(Context ctx) {
		// Uses the default display's metrics, so the values are in pixels: a 1080 by 1920 screen
		// returns {1080, 1920}.
		DisplayMetrics metric = new DisplayMetrics();
		WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metric);
		// 宽度（PX）
		int width = metric.widthPixels;
		// 高度（PX）
		int height = metric.heightPixels;
		int[] sizes = {width, height};
		return sizes;
	}


	/**
	 * Only moves from 0 to 1 and from 1 to 0 animate, so tapping the tab already selected does
	 * nothing. Going to 1 animates from 0 to half the screen width using integer division (1080
	 * gives 540), and going back animates from the current offset to 0, each over 500 ms.
	 * currentMessageIndex changes when the animation is created, not when it ends.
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
			default:
				break;
		}
		if (anim != null) {
			anim.setDuration(500);
			anim.start();
		}
	}


	/**
	 * Static and constant: it returns "1" whatever the follow state of any screen.
	 */
	public static String getTag() {
		return "1";
	}

	/**
	 * Resets both tab labels to the default colour; the tab handlers then recolour the one just
	 * selected.
	 */
	private void setSelectFalse() {
		btnMaidian.setTextColor(getResources().getColor(R.color.font_black_2));
		btnXiangqing.setTextColor(getResources().getColor(R.color.font_black_2));
	}




	// 初始化界面显示的文字
	private void initText() {
		LogUtils.e("baseInfo 对象为 " + baseInfo);
		if (baseInfo != null) {
			// Same price rule as the same-area tiles in processTongQuYuData, applied to this
			// building's price.
			if (!TextUtils.isEmpty(baseInfo.getPrice())) {
				String price = baseInfo.getPrice().toString();
				if(Float.parseFloat(price)<=5000){
					if (price.startsWith("0")) {
						newHousePrice.setText("售价待定");
					} else {
						newHousePrice.setText(baseInfo.getPrice() + "万元/套");
					}
				}else{
					newHousePrice.setText(baseInfo.getPrice() + "元/m2");
				}
			}
			newHouseDetailAddress.setText(baseInfo.getAddress());
			tvYixiangkehu.setText(baseInfo.getBrokerUserCount() );
			tvHezuojingjiren.setText(baseInfo.getBrokerCount());
			tvZuijinchengjiao.setText(baseInfo.getSignCount() );
			tvKaipanshijian.setText(baseInfo.getOpenTime());
			tvJiaofangshijian.setText(baseInfo.getStayDate());
			tuijianliyou.setText(baseInfo.getRecommendReason());

			// Writes through tv_yongjin, which is the same view as the bound tvYongjin.
			tv_yongjin.setText(baseInfo.getCommissionRule());
			tv_detail_title.setText(baseInfo.getName());
			// The distance shows in parentheses, so "1.2km" appears as "(1.2km)"; a null or empty
			// distance leaves the view unchanged.
			if(!TextUtils.isEmpty(baseInfo.getDistance())){
				tv_detail_location.setText("(" + baseInfo.getDistance()+")");
			}
			String item_isLoct = baseInfo.getIs_collected();

			// Replaces the coordinates taken from MainActivity with the building's, so map-detail
			// screens opened from here on receive these values.
			coordinateX1 = baseInfo.getCoordinateX();
			coordinateY1 = baseInfo.getCoordinateY();
			Log.e("TAG","从网络获取到的经纬度为.."+coordinateX1);
			Log.e("TAG","从网络获取到的经纬度为.."+coordinateY1);
		}
	}

	/****************************************************************顶部轮播图*********************************************************/


	private void initTopBannerView() {
		// The reply is handled in the getBuildingImage case of onLoadSuccess, which passes it to
		// processTopBannerData.
		Map<String, String> params = new HashMap<>();
		params.put("buildingId", build_id);
		String imgTypeS = "1";
		params.put("type",imgTypeS);
		requestHeadPost("http://api.broker.example/building/getBuildingImage.json", params, null, false);
	}

	private void processTopBannerData(String jsonUrl) {
		buildingImageBean = new Gson().fromJson(jsonUrl, BuildingImageBean.class);
		// A null bean or a missing list1 leaves the banner without an adapter and urls null, so
		// share falls back to the app icon.
		if (buildingImageBean != null && buildingImageBean.getList1()!=null) {
			baseImageUrl = buildingImageBean.getBaseImageUrl();
			initBannerView();
		}
	}
	private void initBannerView() {
		urls = new ArrayList<>();
		for (int i = 0; i < buildingImageBean.getList1().size(); i++) {
			// Each banner URL is baseImageUrl followed directly by the item's large path.
			String url = baseImageUrl + buildingImageBean.getList1().get(i).getLargePath();
			Log.e("TAG", "url 123 == " + url);
			urls.add(url);
			Log.e("TAG", "url 123 == " + urls.size() + "");
		}

		// The adapter and both click routes share the same urls list and pass the tapped position
		// to the full-screen viewer along with build_id.
		topImageViewAdapterEasy = new TopEasyImageViewAdapter(urls, this);
		vpTopimage.setAdapter(topImageViewAdapterEasy);
		vpTopimage.addOnPageChangeListener(onPageChangeListener);
		topImageViewAdapterEasy.getPrimaryItem().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(NearFloorsDetailActivity.this, ViewPagerTopActivity.class);
				intent.putExtra("positon",vpTopimage.getCurrentItem());
				intent.putExtra("urls",urls);
				intent.putExtra("buildingId",build_id);
				startActivity(intent);
			}
		});
		vpTopimage.addOnPageChangeListener(onPageChangeListener);
		topImageViewAdapterEasy.setOnImageClicklistener(new TopEasyImageViewAdapter.OnImageClicklistener() {
			@Override
			public void onImageClick(View view, int position) {
				Intent intent = new Intent(NearFloorsDetailActivity.this, ViewPagerTopActivity.class);
				intent.putExtra("positon",position);
				intent.putExtra("urls",urls);
				intent.putExtra("buildingId",build_id);
				startActivity(intent);
			}
		});
	}

	private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// The counter is 1-based, so position 0 of 5 images shows "1/5", and it updates during
			// scrolling, not only when a page is selected.
			tv_topimage_pages.setText((position + 1) + "/" + vpTopimage.getAdapter().getCount());
		}

		@Override
		public void onPageSelected(int position) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	};
	/**
	 * Pauses the map view; the rest does nothing unless isLoadOnce is true. If it were, every pause
	 * would resend collect or uncollect to match the current tag.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Forwards the pause to the map view right after the activity's own pause.
		mapView01.onPause();
		Log.e("TAG","ONPAUSE");
		if(isLoadOnce){
			String tag = (String)imageViewshoucang.getTag();
			Log.e("TAG",tag);
			Map<String,String> map = new HashMap<>();
			map.put("building_id", buildingId);
			map.put("merchant_id", merchant_id);
			if(tag.equals("1")){
				final String newFlowssubscribeUrl = "http://api.broker.example/building/collect.json";//关注
				requestHeadPost(newFlowssubscribeUrl, map, null, false);
				imageViewshoucang.setTag("1");
				isLoct="1";
			}else{
				final String newFlowsunsubscribeUrl = "http://api.broker.example/building/uncollect.json";//取消关注
				requestHeadPost(newFlowsunsubscribeUrl, map, null, false);
				imageViewshoucang.setTag("0");
			}
		}



	}

	@Override
	protected void onResume() {
		super.onResume();
		// Forwards the resume to the map view; the block below mirrors onPause and depends on the
		// same isLoadOnce flag.
		mapView01.onResume();
		Log.e("TAG","onResume");
		if(isLoadOnce){
			String tag = (String)imageViewshoucang.getTag();
			Log.e("TAG",tag);
			Map<String,String> map = new HashMap<>();
			map.put("building_id", buildingId);
			map.put("merchant_id", merchant_id);
			if(tag.equals("1")){
				final String newFlowssubscribeUrl = "http://api.broker.example/building/collect.json";//关注
				requestHeadPost(newFlowssubscribeUrl, map, null, false);
				imageViewshoucang.setTag("1");
				isLoct="1";
			}else{
				final String newFlowsunsubscribeUrl = "http://api.broker.example/building/uncollect.json";//取消关注
				requestHeadPost(newFlowsunsubscribeUrl, map, null, false);
				imageViewshoucang.setTag("0");
			}
		}
	}
	@Override
	protected void onDestroy() {
		// The map view is destroyed before super.onDestroy, while the activity is still valid.
		mapView01.onDestroy();
		super.onDestroy();
	}
	/**
	 * Receives the share outcome and reports it as a toast naming the platform.
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onResult(SHARE_MEDIA platform) {
			ToastInfo.shortToast(NearFloorsDetailActivity.this, platform + "分享成功啦");
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			ToastInfo.shortToast(NearFloorsDetailActivity.this, platform + "分享失败啦");
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			ToastInfo.shortToast(NearFloorsDetailActivity.this, platform + "分享取消了");
		}
	};
}
