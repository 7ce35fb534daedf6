/*
 * On each page selection, stores the index in the static RegistFragment.currentIndex and recolors
 * every child of llTabs. The child at that index gets regist_btn_color and the rest turn
 * transparent. Scroll-progress and scroll-state callbacks do nothing.
 */
package com.telrimex.personalbroker.ui.loginview.fragment;

import android.graphics.Color;
import android.support.v4.view.ViewPager;

import com.telrimex.personalbroker.R;

/**
 * Keeps RegistFragment's tab row in step with the pager: the selected page's tab gets the
 * regist_btn_color background, the others none.
 */
final class PagerPageChangeListener implements ViewPager.OnPageChangeListener {

    private final RegistFragment fragment;

    PagerPageChangeListener(RegistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        RegistFragment.currentIndex = position;
        // The color is resolved once per selection, before the loop.
        int selected = fragment.getResources().getColor(R.color.regist_btn_color);
        // Relies on the tab children being in page order: selecting page 1 colors child 1 and
        // clears children 0 and 2.
        for (int i = 0; i < fragment.llTabs.getChildCount(); i++) {
            fragment.llTabs.getChildAt(i).setBackgroundColor(i == position ? selected : Color.TRANSPARENT);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
