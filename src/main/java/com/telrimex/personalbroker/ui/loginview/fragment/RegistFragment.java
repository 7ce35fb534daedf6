/*
 * Shows a registration screen whose pages come from a RegistPagerAdapter inside a ViewPager, with
 * a row of text tabs built to match the adapter's page count. onCreateView inflates and binds once
 * per fragment instance. setupPager then attaches the adapter, builds the tabs and registers a
 * page-change listener. The indicator container is hidden. TabClickListener and
 * PagerPageChangeListener each receive this fragment.
 */
package com.telrimex.personalbroker.ui.loginview.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrimex.personalbroker.utils.LogUtils;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.adapter.RegistPagerAdapter;
import com.telrimex.personalbroker.ui.BaseFragment;

/**
 *
 * 注册主ui
 */
public class RegistFragment extends BaseFragment {
    public static final String TAG = "RegistFragment";
    public static final String TITLE = "注册";
    public static int currentIndex = 0;

    @BindView(R.id.regist_view_pager)
    ViewPager vpRegist;
    @BindView(R.id.regist_top_indicator)
    TextView tvIndicator;
    @BindView(R.id.regist_top_indicator_container)
    LinearLayout llIndicator;
    @BindView(R.id.regist_top_tab)
    LinearLayout llTabs;
    RegistPagerAdapter pagerAdapter;
    View rootView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setActivityTitle(TITLE);
        setHasOptionsMenu(true);

        // The inflated view is cached, so later calls return the same view without rebinding or
        // rebuilding tabs. The title and options-menu flag are still set on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_regist, container, false);
            ButterKnife.bind(this,rootView);
            setupPager();
        }
        return rootView;
    }


    private void setupPager() {
        pagerAdapter = new RegistPagerAdapter(getActivity());
        vpRegist.setAdapter(pagerAdapter);
        // The start and end Y are the same value, so the animation leaves the indicator where it
        // is.
        tvIndicator.setAnimation(new TranslateAnimation(0, 0, tvIndicator.getY(), tvIndicator.getY()));      //设置动画
        setupTabs();
        vpRegist.addOnPageChangeListener(new PagerPageChangeListener(this));
    }

    private void setupTabs() {
        // The adapter must already be set, because the tab count and titles are read from it.
        int count = pagerAdapter.getCount();
        // The weight sum equals the page count and each tab gets weight 1. With 2 pages, each tab
        // therefore takes half the row width.
        llIndicator.setWeightSum(count);
        llIndicator.setVisibility(View.GONE);

        llTabs.setWeightSum(count);
        for (int i = 0; i < count; i++) {
            String tabTitle = pagerAdapter.getPageTitle(i).toString();
            TextView tvTab = new TextView(getActivity());
            tvTab.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            tvTab.setText(tabTitle);
            // The tag stores the tab's page index where the click listener can read it.
            tvTab.setTag(i);
            tvTab.setTextColor(Color.WHITE);
            llTabs.addView(tvTab);
            // After addView, the LinearLayout has given the tab LinearLayout.LayoutParams, so this
            // cast works. The params are then edited and reapplied.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTab.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.weight = 1f;
            tvTab.setLayoutParams(layoutParams);
            // Only the first tab starts highlighted, matching the page the ViewPager shows first.
            if (i == 0) {
                tvTab.setBackgroundColor(getResources().getColor(R.color.regist_btn_color));
            }
            tvTab.setOnClickListener(new TabClickListener(this));
        }
    }

    /**
     * Estimates the status bar height as display height minus content view height. For example, a
     * 1920-pixel display with an 1845-pixel content area gives 75. Both heights are logged.
     */
    private int getStatusBarHeight() {
        Rect screenTop = new Rect();
        Rect contentTop = new Rect();
        getActivity().getWindowManager().getDefaultDisplay().getRectSize(screenTop);
        getActivity().getWindow().findViewById(Window.ID_ANDROID_CONTENT).getDrawingRect(contentTop);
        LogUtils.d("screenTop-------"+screenTop.height()+"-----------------"+contentTop.height());
        return screenTop.height() - contentTop.height();
    }

}
