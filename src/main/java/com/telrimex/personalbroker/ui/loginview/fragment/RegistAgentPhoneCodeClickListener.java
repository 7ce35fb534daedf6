package com.telrimex.personalbroker.ui.loginview.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The code button's click, bound by RegistAgentTabView$$ViewBinder: hands the tap to the tab's onClick.
 */
final class RegistAgentPhoneCodeClickListener extends DebouncingOnClickListener {

    private final RegistAgentTabView target;

    RegistAgentPhoneCodeClickListener(RegistAgentTabView$$ViewBinder<?> binder, RegistAgentTabView target) {
        this.target = target;
    }

    /**
     * The debouncing base drops quick repeat taps before onClick; the binder argument is not kept.
     */
    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
