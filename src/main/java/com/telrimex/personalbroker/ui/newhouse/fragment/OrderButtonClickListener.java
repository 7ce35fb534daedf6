package com.telrimex.personalbroker.ui.newhouse.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the order button of NewHouseDetailFragment, bound by its ViewBinder: goes to the fragment's onClick.
 */
class OrderButtonClickListener extends DebouncingOnClickListener {
    private final NewHouseDetailFragment target;

    /**
     * The binder argument is not kept; every tap goes to the target fragment's onClick.
     */
    OrderButtonClickListener(NewHouseDetailFragment$$ViewBinder<?> binder, NewHouseDetailFragment target) {
        this.target = target;
    }

    /**
     * Called by the base class, which ignores a tap arriving before the previous one has been
     * handled.
     */
    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
