package com.telrimex.personalbroker.ui.team.fragment;

import android.view.View;

/**
 * The add button: checks the company's certification before the add screen opens.
 */
class AddBrokerClickListener implements View.OnClickListener {

    private final TeamManagerFragment fragment;

    AddBrokerClickListener(TeamManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // This only starts the certification check; the add screen opens from ManagerInfoCallback.
        fragment.loadManagerInfo();
    }
}
