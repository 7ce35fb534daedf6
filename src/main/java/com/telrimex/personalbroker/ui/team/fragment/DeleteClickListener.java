/*
 * Passes a click on the view that BrokerDetailFragment$$ViewBinder attaches it to on to
 * BrokerDetailFragment.onClick, with DebouncingOnClickListener ignoring rapid repeat taps.
 */
package com.telrimex.personalbroker.ui.team.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that BrokerDetailFragment$$ViewBinder sets; hands the click to BrokerDetailFragment.onClick.
 */
class DeleteClickListener extends DebouncingOnClickListener {

    private final BrokerDetailFragment target;

    DeleteClickListener(BrokerDetailFragment$$ViewBinder<?> binder, BrokerDetailFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
