package com.telrimex.personalbroker.ui.personal.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Made by QualificationCompanyFragment$$ViewBinder: a tap on the company form's back ID photo goes to onClick.
 */
class ReverseClickListener extends DebouncingOnClickListener {
    private final QualificationCompanyFragment target;

    ReverseClickListener(QualificationCompanyFragment$$ViewBinder<?> binder, QualificationCompanyFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
