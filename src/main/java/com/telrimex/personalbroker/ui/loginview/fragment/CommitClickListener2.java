package com.telrimex.personalbroker.ui.loginview.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The commit button's click, bound by RegistCompanyTabView$$ViewBinder: hands the tap to the tab's onClick.
 */
final class CommitClickListener2 extends DebouncingOnClickListener {

    private final RegistCompanyTabView target;

    CommitClickListener2(RegistCompanyTabView$$ViewBinder<?> binder, RegistCompanyTabView target) {
        this.target = target;
    }

    /**
     * The debouncing base drops a quick second tap, so one commit reaches onClick.
     */
    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
