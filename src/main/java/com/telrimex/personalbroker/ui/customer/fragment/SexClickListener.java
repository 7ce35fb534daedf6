package com.telrimex.personalbroker.ui.customer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Click listener that ReportCustomerFragment$$ViewBinder attaches; hands the click to the fragment's onClick. */
class SexClickListener extends DebouncingOnClickListener {
    private final ReportCustomerFragment target;

    SexClickListener(ReportCustomerFragment$$ViewBinder<?> binder, ReportCustomerFragment target) {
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
