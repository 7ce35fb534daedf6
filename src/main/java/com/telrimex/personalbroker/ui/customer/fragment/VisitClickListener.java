package com.telrimex.personalbroker.ui.customer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Click listener that VisitFragment$$ViewBinder attaches; hands the click to the fragment's onClick. */
class VisitClickListener extends DebouncingOnClickListener {
    private final VisitFragment target;

    VisitClickListener(VisitFragment$$ViewBinder<?> binder, VisitFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The view is dropped: VisitFragment's onClick takes no argument and cannot tell which
        // view was tapped.
        target.onClick();
    }
}
