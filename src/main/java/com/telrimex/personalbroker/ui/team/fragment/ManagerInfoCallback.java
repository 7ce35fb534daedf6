package com.telrimex.personalbroker.ui.team.fragment;

import android.content.Context;
import android.content.Intent;

import com.telrimex.personalbroker.api.BaseHttpHandler;
import com.telrimex.personalbroker.ui.team.BrokerAddActivity;

/**
 * The certification check before adding a broker: a certified company goes on to the add screen;
 * otherwise the reason is shown.
 */
class ManagerInfoCallback extends BaseHttpHandler<Object> {

    private final TeamManagerFragment fragment;

    ManagerInfoCallback(TeamManagerFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        // Started from the fragment, so the result returns to TeamManagerFragment under
        // REQUEST_CODE_RELOAD.
        fragment.startActivityForResult(new Intent(context, BrokerAddActivity.class), TeamManagerFragment.REQUEST_CODE_RELOAD);
    }
}
