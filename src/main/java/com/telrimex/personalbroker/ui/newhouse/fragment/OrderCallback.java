package com.telrimex.personalbroker.ui.newhouse.fragment;

import android.app.Activity;
import android.content.Intent;

import com.telrimex.personalbroker.api.BaseHttpHandler;
import com.telrimex.personalbroker.ui.newhouse.OrderActivity;

/**
 * The certification check before booking from the building detail: once it passes, opens the
 * booking screen for this building.
 */
class OrderCallback extends BaseHttpHandler<Object> {
    private final NewHouseDetailFragment fragment;
    private final Activity activity;

    OrderCallback(NewHouseDetailFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
        this.activity = activity;
    }

    /**
     * Runs only once the certification check has passed.
     */
    @Override
    public void onSuccess(Object result) {
        // buildId and buildName are read when the reply arrives, so the booking screen opens for
        // the fragment's current building.
        Intent intent = new Intent(activity, OrderActivity.class);
        intent.putExtra(OrderActivity.BUILDING_ID, fragment.buildId);
        intent.putExtra(OrderActivity.BUILDING_NAME, fragment.buildName);
        activity.startActivity(intent);
    }
}
