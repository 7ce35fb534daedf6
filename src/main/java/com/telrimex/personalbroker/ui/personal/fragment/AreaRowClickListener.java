package com.telrimex.personalbroker.ui.personal.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Made by MorePersonalInfoFragment$$ViewBinder: a tap on the profile's area row goes to onClick.
 */
class AreaRowClickListener extends DebouncingOnClickListener {
    private final MorePersonalInfoFragment target;

    /**
     * The binder argument is not kept; every tap goes to the target fragment's onClick.
     */
    AreaRowClickListener(MorePersonalInfoFragment$$ViewBinder<?> binder, MorePersonalInfoFragment target) {
        this.target = target;
    }

    /**
     * Called by the base class, which ignores a tap arriving before the previous one is handled.
     */
    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
