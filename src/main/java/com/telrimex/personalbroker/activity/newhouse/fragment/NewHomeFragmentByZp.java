/*
 * Runs the broker home screen: a banner carousel, a marquee line, shortcut tiles, and a paged
 * building list whose filter title bar pins to the top while scrolling. initViews inflates and
 * binds the layout and builds the title view. initData then fires the marquee, carousel and first
 * list requests once per instance and wires pull-to-refresh and load-more. Responses return
 * through onLoadSuccess, which picks a parser by tag. Two handlers run timed loops: handler drives
 * the marquee and title pinning, internalHander pages the carousel, and onPause clears both.
 */
package com.telrimex.personalbroker.activity.newhouse.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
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
import com.google.gson.Gson;
import com.telrimex.personalbroker.MainActivity;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.activity.customer.CustomerActivity;
import com.telrimex.personalbroker.activity.newhouse.HousePublicActivity;
import com.telrimex.personalbroker.activity.newhouse.NewHomeDetailActivity;
import com.telrimex.personalbroker.activity.newhouse.SearchActivity;
import com.telrimex.personalbroker.activity.newhouse.housedetile.hotactivity.HotActivity;
import com.telrimex.personalbroker.activity.newhouse.housedetile.myfloor.MyfloorActivity;
import com.telrimex.personalbroker.activity.newhouse.housedetile.performanceranking.AchievementActivity;
import com.telrimex.personalbroker.adapter.MyFloodListAdapter;
import com.telrimex.personalbroker.adapter.TopImageViewAdapter;
import com.telrimex.personalbroker.base.BasicFragment;
import com.telrimex.personalbroker.bean.MyFloorVO;
import com.telrimex.personalbroker.bean.NewHouseDetailListBean;
import com.telrimex.personalbroker.bean.TopBannerBean;
import com.telrimex.personalbroker.bean.ZouMaDengBean;
import com.telrimex.personalbroker.customerview.AutoTextView;
import com.telrimex.personalbroker.customerview.HorizontalScrollViewPager;
import com.telrimex.personalbroker.customerview.MyListView;
import com.telrimex.personalbroker.customerview.NewHouseTitle;
import com.telrimex.personalbroker.customerview.ObservableScrollView;
import com.telrimex.personalbroker.customerview.PullToRefreshLayoutNormal;
import com.telrimex.personalbroker.utils.HttpUtil;
import com.telrimex.personalbroker.utils.LogUtils;
import com.telrimex.personalbroker.utils.SharedUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.FormBody;

/**
 * The title bar's select, click and dismiss callbacks and the scroll view's listener all land
 * here; each one decides where titleView sits or which list query runs.
 */
public class NewHomeFragmentByZp extends BasicFragment implements NewHouseTitle.OnTitleSelectChangerListener, ObservableScrollView.ScrollViewListener, NewHouseTitle.OnTitleClickListener, NewHouseTitle.DisMiss {
    @BindView(R.id.pull_icon)
    ImageView pullIcon;
    @BindView(R.id.refreshing_icon)
    ImageView refreshingIcon;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.state_time)
    TextView stateTime;
    @BindView(R.id.state_iv)
    ImageView stateIv;
    /**
     * Owns the filter menu. Its getQueryCondition map supplies the filter values of every list
     * query, and its generated view becomes titleView.
     */
    private NewHouseTitle newHouseTitle = new NewHouseTitle();
    private String areaId;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.vp_newhouse)
    HorizontalScrollViewPager vpNewhouse;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    @BindView(R.id.ll_baobeidaikan)
    LinearLayout llBaobeidaikan;
    @BindView(R.id.ll_mybuilding)
    LinearLayout llMybuilding;
    @BindView(R.id.ll_yejipaihang)
    LinearLayout llYejipaihang;
    @BindView(R.id.ll_hot_activity)
    LinearLayout llHotActivity;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.zoumadeng)
    AutoTextView zoumadeng;
    @BindView(R.id.imageview_dynamic)
    ImageView imageviewDynamic;
    @BindView(R.id.fragment1)
    FrameLayout fragment1;
    @BindView(R.id.imageview_newbuilding)
    ImageView imageviewNewbuilding;
    @BindView(R.id.sc_home)
    ObservableScrollView scHome;
    @BindView(R.id.pullup_icon)
    ImageView pullupIcon;
    @BindView(R.id.loading_icon)
    ImageView loadingIcon;
    @BindView(R.id.loadstate_tv)
    TextView loadstateTv;
    @BindView(R.id.loadstate_iv)
    ImageView loadstateIv;
    @BindView(R.id.loadmore_view)
    RelativeLayout loadmoreView;
    PullToRefreshLayoutNormal pullToRefreshLayoutNormal;
    @BindView(R.id.ll_home_asasa)
    RelativeLayout llHomeAsasa;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.iv_team_search)
    ImageView ivTeamSearch;
    @BindView(R.id.et_team_search)
    TextView etTeamSearch;
    @BindView(R.id.new_home_seach)
    LinearLayout newHomeSeach;


    @BindView(R.id.swipeRefreshLayout)
    PullToRefreshLayoutNormal swipeRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout baseListTopArea;
    @BindView(R.id.fl_content1)
    FrameLayout flContent1;
    /**
     * One title view instance is moved between baseListTopArea and flContent1. A view can have
     * only one parent, so both containers are emptied before each addView.
     */
    private View titleView;
    private NewHouseDetailListBean baseInfoBean;
    private List<NewHouseDetailListBean.ListBean> list1;
    /**
     * Raw items of the latest list response, converted one by one into MyFloorVO entries of
     * myFloorVOs.
     */
    private List<NewHouseDetailListBean.ListBean> list = new ArrayList<>();
    private TopImageViewAdapter topImageViewAdapter;
    private List<MyFloorVO> myFloorVOlist = new ArrayList<>();
    /**
     * Backing list of the list adapter. It is replaced on refresh or search and appended to on
     * load-more.
     */
    private List<MyFloorVO> myFloorVOs = new ArrayList<>();
    private MyFloodListAdapter adapter;
    private SpannableStringBuilder style;
    private String string;
    /**
     * Index of the dot currently enabled in llPoint; the page listener disables it before enabling
     * the new one.
     */
    private int prePosition = 0;
    /**
     * Building ids of the carousel banners by index, read when a banner image is clicked.
     */
    private String[] topBannerids;
    private static final int STATE_NORMAL = 1;
    private static final int STATE_REFRESH = 2;
    private static final int STATE_MORE = 3;
    private int totalPage = 30;//总页码
    private int state = 0;
    private boolean isDrag = false;
    private Map<String, String> condition;

    private String building_status = "";
    /**
     * Default coordinates sent with list queries until onResume copies MainActivity's values over
     * them.
     */
    public String coordinateX = "116.46682";
    public String coordinateY = "39.898668";
    /**
     * Assigned only here, so it stays "0"; loadDataParams and onResume send it, while initServer
     * and the refresh listener supply flag themselves.
     */
    private String flag = "0";
    private String last_building_id = "";
    private String lineInfoId = "";
    private String page_size = "10";
    private String priceId = "";
    private String roomId = "";
    private String search_field = "";
    /**
     * Empty map sent with the marquee and carousel requests.
     */
    private Map<String, String> params1 = new HashMap<>();//传参使用的
    /**
     * The current list query. initServer replaces it, loadDataParams overwrites its keys, and the
     * refresh listener edits flag and last_building_id in place before resending it.
     */
    private Map<String, String> params = new HashMap<>();//传参使用的
    private ActionBar action;
    /**
     * 顶部的图片网址
     */
    private List<TopBannerBean> topBannerBeans;
    /**
     * Set on the first carousel build, so later carousel responses never rebuild the dots or the
     * pager adapter.
     */
    private boolean topLoad;
    private String baseImageUrl;
    private View customView;
    private ViewGroup viewGroup;
    /**
     * Full image URLs, base_image_url plus each banner's img, in banner order; its size drives dot
     * mapping.
     */
    private ArrayList<String> urls;
    /**
     * Message codes: 1 advances the marquee, 3 pins titleView into flContent1, 4 returns it to
     * baseListTopArea, and 2 does nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 3) {
                // Both containers are emptied first, so titleView has no parent when it is added.
                flContent1.setVisibility(View.VISIBLE);
                baseListTopArea.removeAllViews();
                flContent1.removeAllViews();
                flContent1.addView(titleView);
            }
            if (msg.what == 4) {
                // INVISIBLE hides flContent1 but keeps its space, and titleView returns to the
                // container inside the scroll view.
                flContent1.setVisibility(View.INVISIBLE);
                flContent1.removeAllViews();
                baseListTopArea.removeAllViews();
                baseListTopArea.addView(titleView);

            }
            if (msg.what == 2) {
            }
            // Guarded so that a tick arriving with no or empty marquee data does nothing.
            if (msg.what == 1 && strings != null && !strings.isEmpty()) {
                zoumadeng.next();
                // sCount starts at the list size. With 4 entries the first tick makes it 5 and
                // shows index 5 % 4 = 1, the second entry.
                sCount++;
                // Once the counter reaches Integer.MAX_VALUE it restarts at the list size, so the
                // next increment cannot overflow.
                if (sCount >= Integer.MAX_VALUE) {
                    sCount = strings.size();
                }

                String s = strings.get(sCount % strings.size());
                style = new SpannableStringBuilder(s);
                // 前3个字符和第14个字符之后为灰色，中间为红色
                // The span bounds are limited to the entry length, so shorter strings are colored
                // only as far as they reach.
                int redStart = Math.min(3, s.length()), redEnd = Math.min(14, s.length());
                // For a 20-character entry the three spans cover 0–3, 3–14 and 14–20. For a
                // 10-character entry they cover 0–3, 3–10 and an empty 10–10.
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, redStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(Color.RED), redStart, redEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), redEnd, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                zoumadeng.setText(style);

                // A single entry is shown once and not rescheduled; with more entries the next
                // tick comes 3 seconds later.
                if (strings.size() > 1) {
                    handler.sendEmptyMessageDelayed(1, 3000); //发送一个空消息到消息队列

                }
            }

        }
    };
    /**
     * Marquee entries, null until a marquee response with a non-empty list arrives.
     */
    private List<String> strings;
    /**
     * Set by a title change or a pull refresh and cleared by processListData; either one makes the
     * next list response replace the list instead of appending to it.
     */
    private boolean isSearch;
    private boolean pullRefresh;
    private String fitmentId;
    private HashMap<String, String> mYmap;
    private int curPage;
    private LinearLayout new_home_seach;
    private MyFloorVO myFloorVO;

    /**
     * The layout is inflated only when no content view exists yet. The method then binds the
     * fields, builds titleView and places it in the in-scroll container.
     */
    @Override
    protected void initViews() {
        setActivityClass(getContext());
        if (mContentView == null)
            setContentView(R.layout.fragment_by_zp_new_home);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Screen height from the display; initData's layout listener later overwrites it with the
        // title container's height.
        height = wm.getDefaultDisplay().getHeight();
        Log.e("TAG", "我是屏幕高度" + height);
        ButterKnife.bind(this, mContentView);
        // The title object reports selection, clicks and dismissal back to this fragment through
        // the three listeners set next.
        titleView = newHouseTitle.generateView(getActivity());
        newHouseTitle.setTitleSelectChangerListener(this);
        newHouseTitle.OnTitleClickListener(this);
        newHouseTitle.setDisMiss(this);
        Log.e("TAA", "我是請求帥選條件，我被请求啦");
        baseListTopArea.addView(titleView);
        // Read after addView, which gives the view layout params if it had none, so the menu title
        // height can be forced on it.
        ViewGroup.LayoutParams params = titleView.getLayoutParams();
        params.height = (int) getActivity().getResources().getDimension(R.dimen.new_house_menu_title_height);
        titleView.setLayoutParams(params);
        ((MainActivity) getActivity()).hideActionBar();
        String broker_name = new SharedUtils(getContext(), "telrimex_broker").getString("broker_name");
        tvName.setText(broker_name + ", 您好!");
        // The llBaobeidaikan tile is hidden when the stored category_id is "2".
        if (new SharedUtils(context, "telrimex_broker").getString("category_id").equals("2")) {
            llBaobeidaikan.setVisibility(View.GONE);
        }

    }

    private int height;
    /**
     * False until the first list response; until then every list response builds a new adapter.
     */
    private boolean isLoadOnce;
    private int listState;//listview的三种状态
    private String merchant_id;
    private FormBody.Builder builder;

    /**
     * The initial requests run only while isListLoadOnce is false, and processListData sets it
     * after the first list response. The refresh listener is set on every call.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        if (!isListLoadOnce) {
            Log.e("阿强大傻逼", "阿强就是大傻逼");
            showProgressDialog("正在加载中...");
            ViewTreeObserver viewTreeObserver = baseListTopArea.getViewTreeObserver();
            // Runs once after the first layout and then removes itself. It records window
            // positions before anything reads them.
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    baseListTopArea.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    height = baseListTopArea.getHeight();
                    location = new int[2];

                    location1 = new int[2];

                    location2 = new int[2];
                    baseListTopArea.getLocationInWindow(location);
                    vpNewhouse.getLocationInWindow(location1);
                    Log.e("baseListTopArea", location[1] + "AAA" + location[0]);
                    Log.e("baseListTopArea1", location1[1] + "AAA" + location1[0]);
                    Log.e("START", "" + height);
                    // The scroll listener is attached only here, after the location arrays exist,
                    // because onScrollChanged writes into them.
                    scHome.setScrollViewListener(NewHomeFragmentByZp.this);
                }
            });
            // Marquee, carousel and first list requests go out together; onLoadSuccess tells their
            // responses apart by tag in whatever order they arrive.
            requestHeadPost("http://api.housing.example/broker/get_marquee.json", params1, null, false);
            requestHeadPost("http://api.housing.example/broker/home_carousel.json", params1, null, false);
            initOtherListener();
            // First page: flag "0" and an empty last building id.
            initServer("0", "");
        }

        // Pull-down asks again for the first page with the current params; pull-up asks for the
        // page after the last shown building.
        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayoutNormal.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayoutNormal pullToRefreshLayoutNormal) {
                // 下拉刷新操作
                if (internalHander != null)
                    internalHander.removeCallbacksAndMessages(null);
                // pullRefresh makes processListData rebuild the adapter from the new first page
                // and restart the carousel, which was stopped just above.
                pullRefresh = true;
                params.put("flag", "0");
                requestHeadPost("http://api.housing.example/building/getBuildingList.json", params, null, false);
                // The refresh header closes after 2 seconds even if no response has come;
                // processListData also closes it when a response arrives.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        // 通知控件刷新完毕
                        swipeRefreshLayout.refreshFinish(0);
                    }
                }.sendEmptyMessageDelayed(0, 2000);
            }

            // The request carries flag "1" and the building id of the adapter's last item. If that
            // id is 57, last_building_id is "57" and processListData appends the next page.
            @Override
            public void onLoadMore(PullToRefreshLayoutNormal pullToRefreshLayout) {
                // 加载操作
                params.put("flag", "1");
                if (adapter != null) {
                    if (adapter.getCount() > 0)
                        params.put("last_building_id", "" + adapter.get(adapter.getCount() - 1).getBuilding_id());

                    else
                        params.put("last_building_id", "");
                }
                requestHeadPost("http://api.housing.example/building/getBuildingList.json", params, null, false);
                // The footer closes at once, not when the response arrives.
                swipeRefreshLayout.refreshFinish(0);
            }
        });
    }


    /**
     * Builds a fresh params map from the title's current condition plus coordinates, page size and
     * the stored merchant_id. The map is kept in the field for refresh and load-more, then sent.
     */
    private void initServer(String flag, String last_building_id) {
        merchant_id = new SharedUtils(getContext(), "telrimex_broker").getString("merchant_id");
        condition = newHouseTitle.getQueryCondition();
        params = new HashMap<>();
        String priceId = condition.get("priceId");
        params.put("priceId", priceId);
        params.put("roomId", condition.get("roomId"));
        params.put("lineInfoId", condition.get("lineInfoId"));
        params.put("fitmentId", condition.get("fitmentId"));
        params.put("areaId", condition.get("areaId"));
        params.put("building_status", building_status);
        //经纬度
        params.put("coordinateX", coordinateX);
        params.put("coordinateY", coordinateY);
        //第一次传 0，上拉加载更多时传 1
        params.put("flag", flag);
        //每次请求返回的楼盘个数
        params.put("page_size", page_size);
        //经纪人merchant_id
        params.put("merchant_id", merchant_id);
        //最后一个楼盘的id。上拉加载更多时传递。第一次加载时，传空字符串
        params.put("last_building_id", last_building_id);
        requestHeadPost("http://api.housing.example/building/getBuildingList.json", params, null, false);

    }

    /**
     * Wires the shortcut tiles and images. Each click starts its own activity; two of them pass a
     * fragment_index extra, and the dynamics image also passes a tag extra.
     */
    private void initOtherListener() {
        llBaobeidaikan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //  报备带看跳转独立Activity
                Intent intent = new Intent(getActivity(), CustomerActivity.class);
                intent.putExtra("fragment_index", 0x10000);
                startActivity(intent);
            }
        });

        llMybuilding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MyfloorActivity.class);
                startActivity(intent);
            }
        });


        llYejipaihang.setOnClickListener(new View.OnClickListener() {//业绩排行榜
            @Override
            public void onClick(View view) {
                Intent inent2 = new Intent(getActivity(), AchievementActivity.class);
                startActivity(inent2);
            }
        });
        llHotActivity.setOnClickListener(new View.OnClickListener() {//热点活动
            @Override
            public void onClick(View view) {
                Intent inent = new Intent(getActivity(), HotActivity.class);
                startActivity(inent);
            }
        });

        imageviewDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //  追新动态跳转
                Intent intent = new Intent(getActivity(), HousePublicActivity.class);
                intent.putExtra("fragment_index", 0x30000);
                intent.putExtra("tag", "zhuixindongtai");
                startActivity(intent);

            }
        });

        imageviewNewbuilding.setOnClickListener(new View.OnClickListener() {//新楼盘跳转
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), HousePublicActivity.class);
                intent.putExtra("fragment_index", 0x30000);
                startActivity(intent);
            }
        });
    }


    /**
     * Here the first argument holds the response text and tag holds the request address, so the
     * switch picks a parser by endpoint. Responses from other endpoints, such as collect and
     * uncollect, reach only the superclass.
     */
    @Override
    public void onLoadSuccess(String url, Object data, String tag) {
        super.onLoadSuccess(url, data, tag);
        switch (tag) {
            case "http://api.housing.example/broker/home_carousel.json": // 轮播图
                // base_image_url is kept so that initBannerView can append each banner's img path
                // to it.
                topBannerBeans = new ArrayList<>();
                Log.e("AAA", "json == " + url);
                JSONObject jsonObject = JSONObject.parseObject(url);
                baseImageUrl = jsonObject.getString("base_image_url");
                JSONArray list = jsonObject.getJSONArray("list");
                topBannerBeans = JSONArray.parseArray(list.toString(), TopBannerBean.class);
                Log.e("TAG", "topbannerbeans === " + topBannerBeans);
                initBannerView();
                break;

            case "http://api.housing.example/broker/get_marquee.json": // 走马灯
                processZouMaDengData(url);
                break;

            case "http://api.housing.example/building/getBuildingList.json": // 列表数据
                processListData(url);
                break;

        }

    }


    /**
     * Turns one list page into MyFloorVO items and either rebuilds or refreshes the adapter,
     * depending on the flags set by the request that caused it.
     */
    private void processListData(String json) {
        Log.e("TAA", curPage + "===========================" + last_building_id);
        Log.e("TAA", "我是listview的数据，我被请求啦" + json);
        baseInfoBean = new Gson().fromJson(json, NewHouseDetailListBean.class);
        list = baseInfoBean.getList();
        Log.e("ZHUNAGTAI", "isSearch" + isSearch + "pullRefresh" + pullRefresh + "isLoadOnce" + isLoadOnce);
        // After a pull refresh the carousel loop restarts 3 seconds later.
        if (pullRefresh && internalHander != null) {
            internalHander.removeCallbacksAndMessages(null);
            internalHander.postDelayed(new InternalRunnable(), 3000);
        }
        if (list != null && list.size() > 0) {
            // A refresh or search that returns results starts a fresh backing list; load-more
            // keeps appending to the current one.
            if (pullRefresh || isSearch) {
                myFloorVOs.clear();
                myFloorVOs = new ArrayList<>();
            }

        } else {
            // An empty search result also empties the list, so the old buildings disappear. Any
            // empty response shows the same toast.
            if (isSearch) {
                {
                    myFloorVOs.clear();
                    myFloorVOs = new ArrayList<>();
                }
                Toast.makeText(getContext(), "该条件下暂无楼盘，可选择其他条件重新筛选", Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(getContext(), "该条件下暂无楼盘，可选择其他条件重新筛选", Toast.LENGTH_SHORT).show();

        }
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                NewHouseDetailListBean.ListBean listBean = list.get(i);

                // Each item carries the page-wide base image URL next to its own imgUrl.
                MyFloorVO myFloorVO = new MyFloorVO();
                myFloorVO.setAddress(listBean.getAddress());
                myFloorVO.setBaseImageUrl(baseInfoBean.getBaseImageUrl());
                myFloorVO.setBuilding_id(listBean.getBuilding_id());
                myFloorVO.setCommission_rule(listBean.getCommission_rule());
                myFloorVO.setDistance(listBean.getDistance());
                myFloorVO.setDynamic_content(listBean.getDynamic_content());
                myFloorVO.setHouse_area_scope(listBean.getHouse_area_scope());
                myFloorVO.setHouse_room_scope(listBean.getHouse_room_scope());
                myFloorVO.setImgUrl(listBean.getImgUrl());
                myFloorVO.setIs_collected(listBean.getIs_collected());
                myFloorVO.setIs_commit_user(listBean.getIs_commit_user());
                myFloorVO.setName(listBean.getName());
                myFloorVO.setPrice(listBean.getPrice());
                myFloorVOs.add(myFloorVO);


            }
        }

        // A new adapter is needed on the first load and whenever myFloorVOs was replaced.
        // Otherwise the adapter already holds this same list object and only needs notifying.
        if (!isLoadOnce || pullRefresh || isSearch) {
            Log.e("执行到我啦", "  listview.setAdapter(adapter)" + myFloorVOs.size());
            adapter = new MyFloodListAdapter(getContext(), myFloorVOs, listener);
            listview.setAdapter(adapter);
        } else {
            Log.e("执行到我啦", " adapter.notifyDataSetChanged();" + myFloorVOs.size());
            adapter.notifyDataSetChanged();
        }

        // Flags reset after every response, so the next response counts as load-more unless a
        // refresh or search sets them again.
        isSearch = false;
        isLoadOnce = true;
        pullRefresh = false;
        isListLoadOnce = true;
        hideProgressDialog();
        swipeRefreshLayout.refreshFinish(0);
        LogUtils.e("解析出的11楼盘列表数据为" + baseInfoBean.toString());

        // Registered again on each response. It reads from the current adapter, so a clicked
        // position maps to the latest list.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyFloorVO listBean = adapter.get(position);
                String buildingId = listBean.getBuilding_id();
                Intent intent = new Intent(getContext(), NewHomeDetailActivity.class);
                intent.putExtra("buildingName", listBean.getName());//供详情页标题栏使用
                intent.putExtra("buildingId", buildingId);
                intent.putExtra("distance", "" + ((MyFloorVO) adapter.getList().get(position)).getDistance());
                intent.putExtra("is_collected", ((MyFloorVO) adapter.getList().get(position)).getIs_collected());
                startActivity(intent);
            }
        });
    }

    private boolean isListLoadOnce;

    /**
     * topLoad makes this run once per instance; later carousel responses only replace
     * topBannerBeans.
     */
    private void initBannerView() {
        if (!topLoad) {
            topLoad = true;
            if (internalHander == null) {
                internalHander = new InternalHander();
            }

            //清除原来的数据
            llPoint.removeAllViews();
            Log.e("TAG", "list size =  " + topBannerBeans.size());
            if (topBannerBeans.size() >= 0) {
                int imageCount = 0;

                // At most 5 banners are shown. With 7 banners this makes 5 dots and 5 urls, while
                // topBannerids gets 7 slots with only the first 5 filled.
                if (topBannerBeans.size() >= 5) {
                    imageCount = 5;
                } else {
                    imageCount = topBannerBeans.size();
                }
                Log.e("TAG", "" + imageCount);

                urls = new ArrayList<>();
                // Ids are stored by banner index, which matches the pager position passed to the
                // image click listener.
                topBannerids = new String[topBannerBeans.size()];
                for (int i = 0; i < imageCount; i++) {
                    String url = baseImageUrl + topBannerBeans.get(i).getImg();
                    Log.e("TAG", "轮播图顶部数据url ==== " + url);


                    urls.add(url);
                    ImageView point = new ImageView(context);
                    point.setBackgroundResource(R.drawable.point_selector);
                    topBannerids[i] = topBannerBeans.get(i).getBuilding_id();
                    if (i == 0) {
                        //默认第一个可用
                        point.setEnabled(true);
                    } else {
                        point.setEnabled(false);
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Every dot except the first gets a left margin of 20 pixels.
                    if (i != 0) {
                        params.leftMargin = 20;
                    }
                    point.setLayoutParams(params); //在代码中指定布局的参数
                    //添加到容器
                    llPoint.addView(point);
                    Log.e("AAA", "imagecount =================" + imageCount);

                }


            }
            // The adapter receives internalHander and this fragment along with the urls.
            topImageViewAdapter = new TopImageViewAdapter(context, urls, internalHander, this);
            vpNewhouse.setAdapter(topImageViewAdapter);

            topImageViewAdapter.setOnImageClicklistener(new TopImageViewAdapter.OnImageClicklistener() {
                @Override
                public void onImageClick(View view, int position) {
                    Log.e("AAA", "imagecount =================" + "woshishouyewobeizhixingla");

                    Log.e("AAA", "imagecount =================" + position);
                    Intent intent = new Intent(getContext(), NewHomeDetailActivity.class);
                    // Looks the building up by the clicked position and opens its detail page with
                    // is_collected "0".
                    String buildingId = topBannerids[position];
                    intent.putExtra("buildingId", buildingId);
                    intent.putExtra("is_collected", "0");
                    startActivity(intent);
                }
            });
            vpNewhouse.addOnPageChangeListener(new MyOnPageChangeListener());
            // Starts at 100 times the url count: with 5 urls the pager opens at 500, and 500 % 5 =
            // 0 matches the first dot.
            vpNewhouse.setCurrentItem(urls.size() * 100);

            // Clearing before posting keeps only one auto-advance loop running.
            internalHander.removeCallbacksAndMessages(null);
            internalHander.postDelayed(new InternalRunnable(), 3000);


        }
    }

    /**
     * Static, so the marquee position is shared by every instance of this fragment.
     */
    private static int sCount = 0;


    /**
     * Maps pager positions to dots and pauses auto-advance while the user drags.
     */
    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Called repeatedly during a swipe, so the dots follow the page. With 5 urls, page 503
         * lights dot 3 after the previous dot is disabled.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            //选择圆点
            int realPosition = position % urls.size();
            //把上一个settrue 改为setfalse
            llPoint.getChildAt(prePosition).setEnabled(false);
            //给当前的设置为true
            llPoint.getChildAt(realPosition).setEnabled(true);
            prePosition = realPosition;
        }

        @Override
        public void onPageSelected(int position) {

        }

        /**
         * Dragging stops the loop. When a drag settles or goes idle the loop restarts 3 seconds
         * out, and isDrag is cleared only on idle.
         */
        @Override
        public void onPageScrollStateChanged(int state) {
            //判断手指拖拽图片时
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                isDrag = true;
                internalHander.removeCallbacksAndMessages(null);//当保持手动滑动的时候停止发消息
            } else if (state == ViewPager.SCROLL_STATE_IDLE && isDrag) {//手指释放  重新推送消息
                isDrag = false;
                internalHander.removeCallbacksAndMessages(null);
                internalHander.postDelayed(new InternalRunnable(), 3000);
            } else if (state == ViewPager.SCROLL_STATE_SETTLING && isDrag) {//惯性  重新推送消息
                internalHander.removeCallbacksAndMessages(null);
                internalHander.postDelayed(new InternalRunnable(), 3000);
            }
        }
    }

    /**
     * One step of the carousel loop: it moves to the next page, wrapping at the adapter's count
     * (with a count of 10, page 9 goes to 0), and posts the next step 3 seconds later.
     */
    public class InternalHander extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The wrap needs the pager's adapter, so this runs only after initBannerView has set
            // it.
            int currentItem = (vpNewhouse.getCurrentItem() + 1) % vpNewhouse.getAdapter().getCount();
            vpNewhouse.setCurrentItem(currentItem);
            internalHander.postDelayed(new InternalRunnable(), 3000);
        }
    }

    /**
     * Posted with a delay and turned into message 0, so removeCallbacksAndMessages on
     * internalHander cancels the loop whether it is waiting as a runnable or as a message.
     */
    public class InternalRunnable implements Runnable {
        @Override
        public void run() {
            internalHander.sendEmptyMessage(0);
        }
    }

    private InternalHander internalHander;
    private boolean isFrist;

    /**
     * 走马灯内容
     */
    private void processZouMaDengData(String json) {
        // An empty marquee list is ignored, and the 3/14 bounds are limited to the entry length.
        ZouMaDengBean zouMaDengBean = new Gson().fromJson(json, ZouMaDengBean.class);

        // A null bean, a missing list or an empty list leaves the marquee and its ticks untouched.
        if (zouMaDengBean != null && zouMaDengBean.getList() != null && !zouMaDengBean.getList().isEmpty()) {

            strings = zouMaDengBean.getList();
            sCount = strings.size();
            int redStart = Math.min(3, strings.get(0).length()), redEnd = Math.min(14, strings.get(0).length());
            String s = strings.get(0).substring(0, redStart) + (strings.get(0).substring(redStart, redEnd)) + strings.get(0).substring(redEnd);
            // The first entry is shown at once with the same three-span coloring the handler
            // applies on each tick.
            string = strings.get(0).substring(0, strings.get(0).length());

            style = new SpannableStringBuilder(string);

            // 前3个字符和第14个字符之后为灰色，中间为红色
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, redStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.RED), redStart, redEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), redEnd, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            zoumadeng.setText(style);
            // The first tick comes after 2 seconds; the handler then reschedules every 3 seconds.
            handler.sendEmptyMessageDelayed(1, 2000);
        }
    }


    /**
     * Binds again against the root view that the base class returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * A changed filter sets isSearch so the response replaces the list instead of extending it.
     */
    @Override
    public void onTitleSelectChange() {//title条件改变了
        Log.e("AAAAAAAAAAAA", "issearch");
        isSearch = true;
        loadDataParams(true);
    }

    /**
     * Overwrites the filter keys in the current params map and sends it.
     */
    public void loadDataParams(boolean isPull) {
        builder = new FormBody.Builder();

        //查询条件来自标题栏
        condition = newHouseTitle.getQueryCondition();
        LogUtils.e("popupwindow的请求参数为----------------- " + condition);

        String priceId = condition.get("priceId");
        String building_status = condition.get("building_status");

        params.put("priceId", priceId);
        params.put("roomId", condition.get("roomId"));
        params.put("lineInfoId", condition.get("lineInfoId"));
        params.put("fitmentId", condition.get("fitmentId"));
        params.put("areaId", condition.get("areaId"));
        params.put("building_status", building_status);
        //经纬度
        params.put("coordinateX", coordinateX);
        params.put("coordinateY", coordinateY);
        params.put("flag", flag);
        // last_building_id is reset, so a changed filter always asks for the first page.
        params.put("last_building_id", "");

        //每次请求返回的楼盘个数
        params.put("page_size", page_size);
        //经纪人merchant_id
        params.put("merchant_Id", merchant_id);


        Set<Map.Entry<String, String>> entry = condition.entrySet();
        Iterator<Map.Entry<String, String>> it = entry.iterator();
        Map.Entry<String, String> res;
        while (it.hasNext()) {
            res = it.next();
            builder.add(res.getKey(), res.getValue());

            Log.e("TAA", "我是请求参数我被请求啦");
        }

        requestHeadPost("http://api.housing.example/building/getBuildingList.json", params, null, false);

    }


    /**
     * All three search views open SearchActivity; ids not listed are ignored.
     */
    @OnClick({R.id.iv_team_search, R.id.new_home_seach, R.id.et_team_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_team_search:
            case R.id.new_home_seach:
            case R.id.et_team_search:
                // 点击跳入搜索页面
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);

                break;
        }
    }

    /**
     * Compares the window Y of the in-scroll title container with flContent1 on every scroll
     * event. Once the container's top reaches or passes flContent1's top (for example 180 ≤ 200),
     * message 3 pins the title; otherwise message 4 puts it back.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {


        baseListTopArea.getLocationInWindow(location);
        flContent1.getLocationInWindow(location2);
        Log.e("baseListTopArea2", location2[1] + "AAA" + location2[0]);
        Log.e("baseListTopArea", location[1] + "AAA" + location2[1]);
        //在标头划过顶部的时候固定
        if (location[1] <= location2[1]) {
            handler.sendEmptyMessage(3);
        } else {
            handler.sendEmptyMessage(4);
        }
    }

    /**
     * Pins the title at once, doing the same as message 3 but without going through the handler.
     */
    @Override
    public void OnTitleClick() {
        flContent1.setVisibility(View.VISIBLE);
        baseListTopArea.removeAllViews();
        flContent1.removeAllViews();
        flContent1.addView(titleView);
    }


    private int[] location;
    private int[] location1;
    private int[] location2;
    private SharedUtils sharedUtils;

    /**
     * On dismissal, repeats the pin decision using the positions recorded by the last scroll
     * event.
     */
    @Override
    public void diss() {
        if (location[1] <= location2[1]) {
            handler.sendEmptyMessage(3);
        } else {
            handler.sendEmptyMessage(4);
        }
    }


    /**
     * Restarts the carousel if it was built and takes MainActivity's coordinates. If the list has
     * items, it also restarts the marquee and refreshes favorite flags and distances.
     */
    @Override
    public void onResume() {
        super.onResume();
        MainActivity activity = (MainActivity) getActivity();
        // Both must exist, meaning initBannerView has run, before the loop may restart.
        if (internalHander != null && topImageViewAdapter != null) {
            internalHander.removeCallbacksAndMessages(null);
            internalHander.postDelayed(new InternalRunnable(), 3000);
        }
        Log.e("ASSAS", MainActivity.COORDINATEX);
        if (MainActivity.COORDINATEX != "") {
            coordinateX = MainActivity.COORDINATEX;
            coordinateY = MainActivity.COORDINATEY;
        }
        if (adapter != null) {
            if (adapter.getCount() > 0) {
                handler.sendEmptyMessageDelayed(1, 2000);
                Log.e("TAAAAAAAAAA", "AAAAAAAAAAAAAAAAAAAA");
                // A separate query from the start of the list. It relies on condition having been
                // filled by an earlier list query.
                Map<String, String> params = new HashMap<>();
                String priceId = condition.get("priceId");
                params.put("priceId", priceId);
                params.put("roomId", condition.get("roomId"));
                params.put("lineInfoId", condition.get("lineInfoId"));
                params.put("fitmentId", condition.get("fitmentId"));
                params.put("areaId", condition.get("areaId"));
                params.put("building_status", building_status);
                //经纬度
                params.put("coordinateX", coordinateX);
                params.put("coordinateY", coordinateY);
                params.put("flag", flag);
                //请求与当前列表相同数量的楼盘
                params.put("page_size", "" + adapter.getList().size());
                params.put("merchant_id", merchant_id);
                params.put("last_building_id", "");
                HttpUtil httpUtil = HttpUtil.getInstance();
                httpUtil.initHttpUtil(getContext());
                Log.e("TAA", "我是加载更多我被请求啦");
                initIscollected(params);//刷新列表的收藏状态和距离
            }
        }


    }

    /**
     * Sent straight through OkHttpUtils rather than requestHeadPost, so the answer goes to
     * processIscollected instead of onLoadSuccess. Failures are only logged.
     */
    private void initIscollected(Map<String, String> params) {
        LogUtils.e("params  == " + params);
        OkHttpUtils.post().url("http://api.housing.example/building/getBuildingList.json")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("请求新房列表数据失败" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("请求新房列表数据成功  " + response);
                        processIscollected(response);
                    }
                });

    }

    /**
     * Copies is_collected and distance from response item i onto adapter item i. The response must
     * not have more items than the list, and the adapter is notified after each item.
     */
    private void processIscollected(String response) {
        Log.e("TAA", curPage + "===========================" + last_building_id);
        Log.e("TAA", "我是listview的数据，我被请求啦");
        baseInfoBean = new Gson().fromJson(response, NewHouseDetailListBean.class);
        list1 = baseInfoBean.getList();
        if (list1 != null && list1.size() > 0) {
            for (int i = 0; i < list1.size(); i++) {
                String is_collected = list1.get(i).getIs_collected();
                ((MyFloorVO) adapter.getList().get(i)).setIs_collected("" + is_collected);
                ((MyFloorVO) adapter.getList().get(i)).setDistance("" + list1.get(i).getDistance());
                adapter.notifyDataSetChanged();
            }
            LogUtils.e("解析出的楼盘列表数据为" + baseInfoBean.toString());
        }
    }

    /**
     * Favorite toggle for a list row, sending the row's building id and the stored merchant_id.
     */
    MyFloodListAdapter.ClickButtonListener listener = new MyFloodListAdapter.ClickButtonListener() {

        @Override
        public void cbClick(View view, String string, int positon) {
            SharedUtils sharedUtils = new SharedUtils(getContext(), "telrimex_broker");
            merchant_id = sharedUtils.getString("merchant_id");
            Map<String, String> map = new HashMap<>();
            map.put("building_id", string);
            map.put("merchant_id", merchant_id);
            // A view tag of 1 sends collect and any other tag sends uncollect; the tag must be an
            // Integer or the cast fails.
            if ((int) view.getTag() == 1) {
                requestHeadPost("http://api.housing.example/building/collect.json", map, null, false);
            } else {
                requestHeadPost("http://api.housing.example/building/uncollect.json", map, null, false);
            }

        }
    };

    /**
     * Stops the marquee and carousel loops. The banner list is cleared, but topLoad stays true, so the carousel
     * is not rebuilt.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (topBannerBeans != null)
            topBannerBeans.clear();

        // Clearing handler also drops any pending pin or unpin message along with the marquee
        // chain. onResume restarts the marquee only when the list has items.
        handler.removeCallbacksAndMessages(null);
        if (internalHander != null)
            internalHander.removeCallbacksAndMessages(null);
    }
}
