/*
 * Shows a building's images full screen in a swipeable pager, grouped under five tab labels.
 * initViews reads the building id from the launching intent, initData posts it with type 1, and
 * onLoadSuccess passes the returned JSON to processData, which parses it and calls initBannerView.
 * That method joins the five image lists into one URL list, records where each group starts, hides
 * the tabs of empty groups and attaches SamplePagerAdapter. Tab clicks jump to a group's start
 * page, and paging recolours the tabs and updates the page counter; the start indices in the count
 * fields are the state both paths share.
 */
package com.telrimex.personalbroker.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.base.BasicActivity;
import com.telrimex.personalbroker.bean.BuildingImageBean;
import com.telrimex.personalbroker.customerview.HackyViewPager;

import io.rong.photoview.PhotoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @describe 查看大图
 */
public class ViewPagerTopActivity extends BasicActivity implements View.OnClickListener {


    private HackyViewPager view_top_pager;
    private Intent intent;
    private String buildingId;
    private BuildingImageBean buildingImageBean;
    private TextView tv_photo_xiaoguo;
    private TextView tv_photo_shijing;
    private TextView tv_photo_yangban;
    private TextView tv_photo_xianchang;
    private TextView tv_photo_peitao;
    private TextView tv_current_count;

    /**
     * Start page of each group in urls. count1 is never assigned, so the first tab always targets
     * page 0; count is the running index that is copied into the next group's start.
     */
    private int count1;
    private int count;
    private int count2;
    private int count3;
    private int count4;
    private int count5;

    private SamplePagerAdapter adapter;
    /**
     * Full-size image URLs of all groups in order; SamplePagerAdapter holds this same list, so its
     * page count is urls.size().
     */
    private ArrayList<String> urls;
    private String baseImageUrl;
    private ImageView view_pager_top_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_top_pager);
        view_top_pager = (HackyViewPager) findViewById(R.id.view_top_pager);
        tv_photo_xiaoguo = (TextView) findViewById(R.id.tv_photo_xiaoguo);
        tv_photo_shijing = (TextView) findViewById(R.id.tv_photo_shijing);
        tv_photo_yangban = (TextView) findViewById(R.id.tv_photo_yangban);
        tv_photo_xianchang = (TextView) findViewById(R.id.tv_photo_xianchang);
        tv_photo_peitao = (TextView) findViewById(R.id.tv_photo_peitao);
        tv_current_count = (TextView) findViewById(R.id.tv_current_count);
        view_pager_top_back = (ImageView) findViewById(R.id.view_pager_top_back);
        hideActionBar();
    }

    @Override
    protected void initViews() {
        intent = getIntent();
        // buildingId is read here and sent by initData, so initViews must run before initData.
        buildingId = intent.getStringExtra("buildingId");
        view_top_pager = (HackyViewPager) findViewById(R.id.view_top_pager);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Map<String, String> map = new HashMap<>();
        map.put("buildingId", buildingId);
        map.put("type", "1");
        requestHeadPost("http://api.broker.example/building/getBuildingImage.json",
                map, null, false);


    }

    @Override
    public void onLoadSuccess(String data, Object extra, String tag) {
        super.onLoadSuccess(data, extra, tag);
        // processData is the only path into initBannerView, so nothing is paged until a load
        // succeeds.
        processData(data);
    }

    private void processData(String data) {
        // 当前页面 和 数据
        buildingImageBean = new Gson().fromJson(data, BuildingImageBean.class);
        // Gson returns null for empty input; without a bean or a first list the method stops and
        // the pager is left with no adapter.
        if (buildingImageBean == null || buildingImageBean.getList1() == null) return;
        // Each large path is appended to this prefix to form a full URL.
        baseImageUrl = buildingImageBean.getBaseImageUrl();
        initBannerView();

    }

    private void initBannerView() {
        //处理banner数据
        urls = new ArrayList<String>();
        urls.clear();
        //拼接五组url地址
        Log.e("TAGG","" + buildingImageBean.getList1().size());

        // The first group always starts at page 0, and its tab is never hidden.
        for (int i = 0; i < buildingImageBean.getList1().size(); i++) {
            count++;
            String url = baseImageUrl + buildingImageBean.getList1().get(i).getLargePath();
            Log.e("TAG", "url 123 == " + url);
            urls.add(url);
        }
        tv_photo_xiaoguo.setOnClickListener(this);

        // A group is shown and appended only when it holds at least one image; with no
        // image its tab is hidden and its start index stays 0.
        if (buildingImageBean.getList2().size() > 0) {
            // The start is recorded before the loop advances count; with 3 images in list1, count2
            // = 3.
            count2 = count;
            for (int i = 0; i < buildingImageBean.getList2().size(); i++) {
                count++;
                String url = baseImageUrl + buildingImageBean.getList2().get(i).getLargePath();

                urls.add(url);
            }
            tv_photo_shijing.setVisibility(View.VISIBLE);
            tv_photo_shijing.setOnClickListener(this);
        } else {
            tv_photo_shijing.setVisibility(View.GONE);
        }
        if (buildingImageBean.getList3().size() > 0) {
            // With list3 empty this line is skipped and count3 stays 0, which the page listener
            // reads as an absent group.
            count3 = count;
            for (int i = 0; i < buildingImageBean.getList3().size(); i++) {
                count++;
                String url = baseImageUrl + buildingImageBean.getList3().get(i).getLargePath();

                urls.add(url);
            }
            tv_photo_yangban.setVisibility(View.VISIBLE);
            tv_photo_yangban.setOnClickListener(this);
        } else {
            tv_photo_yangban.setVisibility(View.GONE);
        }
        if (buildingImageBean.getList4().size() > 0) {
            // Continuing the example, with 2 images in list2 and list3 empty, count4 = 5.
            count4 = count;
            for (int i = 0; i < buildingImageBean.getList4().size(); i++) {
                count++;
                String url = baseImageUrl + buildingImageBean.getList4().get(i).getLargePath();

                urls.add(url);
            }
            tv_photo_xianchang.setVisibility(View.VISIBLE);
            tv_photo_xianchang.setOnClickListener(this);
        } else {
            tv_photo_xianchang.setVisibility(View.GONE);
        }
        if (buildingImageBean.getList5().size() > 0) {
            // With 4 images in list4, count5 = 9, so the last group starts at page 9.
            count5 = count;
            for (int i = 0; i < buildingImageBean.getList5().size(); i++) {
                String url = baseImageUrl + buildingImageBean.getList5().get(i).getLargePath();

                urls.add(url);
            }
            tv_photo_peitao.setVisibility(View.VISIBLE);
            tv_photo_peitao.setOnClickListener(this);
        } else {
            tv_photo_peitao.setVisibility(View.GONE);

        }
        view_pager_top_back.setOnClickListener(this);


        // The application context is passed, so Glide's loads are tied to the application rather
        // than to this activity's lifecycle.
        adapter = new SamplePagerAdapter(getApplicationContext(), urls);
        view_top_pager.setAdapter(adapter);
        view_top_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Pages are counted from 1 for the label; at position 6 of 10 pages it shows 7/10.
                int currentPositon = position + 1;
                setSelectFalse();
                // The first tab is highlighted by default, then each later group whose start is at
                // or before the position overrides it, so the last match wins; at position 6 with
                // count2 = 3, count3 = 0, count4 = 5 and count5 = 9, the xianchang tab ends up
                // blue.
                tv_photo_xiaoguo.setTextColor(getResources().getColor(R.color.material_blue));
                tv_current_count.setText(currentPositon + "/" + urls.size());
                // A start of 0 marks a hidden group and is skipped.
                if (count2 != 0 && position >= count2) {
                    setSelectFalse();
                    tv_photo_shijing.setTextColor(getResources().getColor(R.color.material_blue));
                }
                if (count3 != 0 && position >= count3) {
                    setSelectFalse();
                    tv_photo_yangban.setTextColor(getResources().getColor(R.color.material_blue));
                }
                if (count4 != 0 && position >= count4) {
                    setSelectFalse();
                    tv_photo_xianchang.setTextColor(getResources().getColor(R.color.material_blue));
                }
                if (count5 != 0 && position >= count5) {
                    setSelectFalse();
                    tv_photo_peitao.setTextColor(getResources().getColor(R.color.material_blue));
                }

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    public void onClick(View v) {
        // Each tab jumps without animation to its group's first page, then recolours so that only
        // that tab is blue; the back image closes the activity.
        switch (v.getId()) {
            case R.id.view_pager_top_back:
                finish();
                break;
            case R.id.tv_photo_xiaoguo:
                view_top_pager.setCurrentItem(count1, false);
                setSelectFalse();
                tv_photo_xiaoguo.setTextColor(getResources().getColor(R.color.material_blue));
                break;
            case R.id.tv_photo_shijing:
                view_top_pager.setCurrentItem(count2, false);
                setSelectFalse();
                tv_photo_shijing.setTextColor(getResources().getColor(R.color.material_blue));
                break;
            case R.id.tv_photo_yangban:
                view_top_pager.setCurrentItem(count3,false);
                setSelectFalse();
                tv_photo_yangban.setTextColor(getResources().getColor(R.color.material_blue));
                break;
            case R.id.tv_photo_xianchang:
                view_top_pager.setCurrentItem(count4,false);
                setSelectFalse();
                tv_photo_xianchang.setTextColor(getResources().getColor(R.color.material_blue));
                break;
            case R.id.tv_photo_peitao:
                view_top_pager.setCurrentItem(count5,false);
                setSelectFalse();
                tv_photo_peitao.setTextColor(getResources().getColor(R.color.material_blue));
                break;
        }
    }

    /**
     * Resets all five tab labels to themeWhite; every highlight path calls it first, so exactly
     * one tab stays blue.
     */
    private void setSelectFalse() {
        tv_photo_xiaoguo.setTextColor(getResources().getColor(R.color.themeWhite));
        tv_photo_shijing.setTextColor(getResources().getColor(R.color.themeWhite));
        tv_photo_yangban.setTextColor(getResources().getColor(R.color.themeWhite));
        tv_photo_xianchang.setTextColor(getResources().getColor(R.color.themeWhite));
        tv_photo_peitao.setTextColor(getResources().getColor(R.color.themeWhite));

    }

    /**
     * Supplies one zoomable PhotoView per URL, created on demand and removed when the pager
     * discards the page.
     */
    class SamplePagerAdapter extends PagerAdapter {
        private final Context context;
        private final ArrayList<String> urls;

        public SamplePagerAdapter(Context context, ArrayList<String> urls) {
            this.context = context;
            this.urls = urls;
        }


        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // The PhotoView itself is returned as the page key; isViewFromObject matches it by
            // identity and destroyItem removes it from the container.
            PhotoView photoView = new PhotoView(context);
            // Glide shows the placeholder drawable until the image at this position loads.
            Glide.with(context).load(urls.get(position)).placeholder(R.drawable.webview_load_progress_drawable).into(photoView);
            photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
