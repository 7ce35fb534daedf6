package com.telrimex.personalbroker.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of the wallet: one view per layout id, made by the PageViewProvider; titles for the tabs.
 */
public class SalaryPagerAdapter extends PagerAdapter {

    public interface PageViewProvider {
        View getPageView(int layoutId, int position);
    }

    private final List<Integer> layoutIds;
    private final String[] titles;
    /**
     * Must be set before the pager first asks for a page; instantiateItem calls it unchecked.
     */
    private PageViewProvider provider;

    public SalaryPagerAdapter(List<Integer> layoutIds, String[] titles) {
        this.layoutIds = layoutIds;
        this.titles = titles;
    }

    public void setPageViewProvider(PageViewProvider provider) {
        this.provider = provider;
    }

    @Override
    public int getCount() {
        return layoutIds.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object of its page.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The provider gets the layout id and the position, and may return the same view again for
        // the same page.
        View view = provider.getPageView(layoutIds.get(position), position);
        // A page view is kept by its page and may come back after being destroyed.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by position, so there must be one for each layout id.
        return titles[position];
    }
}
