/*
 * Copies each newly selected guide page index into the fragment's currentPage field; scroll
 * offsets and scroll-state changes are ignored.
 */
package com.telrimex.personalbroker.ui.loginview.fragment;

import android.support.v4.view.ViewPager;

/**
 * Keeps the guide's current page.
 */
class GuidePageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final GuideFragment fragment;

    GuidePageChangeListener(GuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.currentPage = position;
    }
}
