package com.telrimex.personalbroker.ui.customer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Click listener that CustomerDetailFragment$$ViewBinder attaches; hands the click to the fragment's onClick. */
class VisitButtonClickListener extends DebouncingOnClickListener {
    private final CustomerDetailFragment target;

    VisitButtonClickListener(CustomerDetailFragment$$ViewBinder<?> binder, CustomerDetailFragment target) {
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
