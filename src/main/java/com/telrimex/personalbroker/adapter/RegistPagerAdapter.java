/*
 * The constructor builds both page views once, agent first and then company, and reads the two tab
 * titles from string resources in the same order. The pager then adds and removes those same views
 * as the user swipes, so each page keeps its view and whatever was typed into it.
 */
package com.telrimex.personalbroker.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.customerview.TabView;
import com.telrimex.personalbroker.ui.loginview.fragment.RegistAgentTabView;
import com.telrimex.personalbroker.ui.loginview.fragment.RegistCompanyTabView;

/**
 * The two registration pages: agent, then company. Each page view is built once by its TabView.
 */
public class RegistPagerAdapter extends PagerAdapter {

    private final View[] pages;
    private final String[] titles;

    public RegistPagerAdapter(Context context) {
        TabView[] tabs = {new RegistAgentTabView(), new RegistCompanyTabView()};
        pages = new View[tabs.length];
        // pages and titles share their indexes, so adding a TabView needs a matching title, or
        // getPageTitle would run past the end of titles.
        for (int i = 0; i < tabs.length; i++) {
            pages[i] = tabs[i].createView(context);
        }
        titles = new String[]{context.getString(R.string.regist_tab_agent), context.getString(R.string.regist_tab_company)};
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The stored view is returned as the page key, which is what isViewFromObject's identity
        // check expects.
        container.addView(pages[position]);
        return pages[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
