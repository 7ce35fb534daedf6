package com.telrimex.personalbroker.ui.loginview.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The agreement link's click, bound by RegistAgentTabView$$ViewBinder: hands the tap to the tab's onClick.
 */
final class RegistAgentAgreementClickListener extends DebouncingOnClickListener {

    private final RegistAgentTabView target;

    RegistAgentAgreementClickListener(RegistAgentTabView$$ViewBinder<?> binder, RegistAgentTabView target) {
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
