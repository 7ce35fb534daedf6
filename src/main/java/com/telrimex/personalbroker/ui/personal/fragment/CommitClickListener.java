package com.telrimex.personalbroker.ui.personal.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Made by QualificationCompanyFragment$$ViewBinder: a tap on the company form's commit button goes to onClick.
 */
class CommitClickListener extends DebouncingOnClickListener {
    private final QualificationCompanyFragment target;

    /**
     * The binder argument is not kept; every tap goes to the target fragment's onClick.
     */
    CommitClickListener(QualificationCompanyFragment$$ViewBinder<?> binder, QualificationCompanyFragment target) {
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
