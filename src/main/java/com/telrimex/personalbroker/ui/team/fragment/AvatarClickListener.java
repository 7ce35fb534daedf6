/*
 * Passes a click on the view that BrokerAddFragment$$ViewBinder attaches it to on to
 * BrokerAddFragment.onClick, after DebouncingOnClickListener filters out rapid repeat taps.
 */
package com.telrimex.personalbroker.ui.team.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that BrokerAddFragment$$ViewBinder sets; hands the click to BrokerAddFragment.onClick.
 */
class AvatarClickListener extends DebouncingOnClickListener {

    private final BrokerAddFragment target;

    AvatarClickListener(BrokerAddFragment$$ViewBinder<?> binder, BrokerAddFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
