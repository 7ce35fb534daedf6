package com.telrimex.personalbroker.ui.team.fragment;

import com.telrimex.personalbroker.api.BrokerApi;
import com.telrimex.personalbroker.utils.MessageDialog;

import http.RequestParams;

/**
 * The delete confirmed: the broker is removed on the server (BrokerApi then closes the screen and
 * asks the list to reload).
 */
class DeleteConfirmListener implements MessageDialog.OnCommitClickListener {

    private final BrokerDetailFragment fragment;

    DeleteConfirmListener(BrokerDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCommit() {
        // brokerId is read when the user confirms, not when the dialog was opened.
        RequestParams params = new RequestParams.Builder().add("broker_id", fragment.brokerId).build();
        BrokerApi.deleteBroker(fragment.getActivity(), params, fragment);
    }
}
