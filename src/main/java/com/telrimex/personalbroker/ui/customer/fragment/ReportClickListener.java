package com.telrimex.personalbroker.ui.customer.fragment;

import android.view.View;

/** The tab's report button: the certification check comes first (loadConditions). */
class ReportClickListener implements View.OnClickListener {
    private final CustomerManagerFragment fragment;

    ReportClickListener(CustomerManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The form opens only from the check's callback, never straight from this tap.
        fragment.loadConditions();
    }
}
