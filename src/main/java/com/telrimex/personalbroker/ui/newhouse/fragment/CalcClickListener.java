package com.telrimex.personalbroker.ui.newhouse.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the "房贷计算器" row of NewHouseDetailFragment, bound by its ViewBinder: goes to the fragment's onClick.
 */
class CalcClickListener extends DebouncingOnClickListener {
    private final NewHouseDetailFragment target;

    CalcClickListener(NewHouseDetailFragment$$ViewBinder<?> binder, NewHouseDetailFragment target) {
        this.target = target;
    }

    /**
     * The debouncing base drops quick repeat taps; the binder argument is not kept.
     */
    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
