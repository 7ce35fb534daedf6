package com.telrimex.personalbroker.ui.loginview.fragment;

import android.view.View;

import com.telrimex.personalbroker.adapter.GuidePagerAdapter;

/**
 * Told of each guide page as it is made; the guide needs nothing from it.
 */
class GuidePageSelectedListener implements GuidePagerAdapter.GuideItemClickListener {

    GuidePageSelectedListener(GuideFragment fragment) {
    }

    /**
     * Empty, so the adapter can call it for any page and nothing in the guide changes.
     */
    @Override
    public void onItemClick(View view, int position) {
    }
}
