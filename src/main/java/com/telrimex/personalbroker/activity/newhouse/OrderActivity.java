/*
 * Sets up an order screen with the header layout that shows no notification count and an action
 * bar, then loads the activity_order layout, and after that reads the building id and name passed
 * in its launching intent. The three string constants name the intent and bundle keys, and only
 * the two building keys are read here.
 */
package com.telrimex.personalbroker.activity.newhouse;

import android.content.Intent;
import android.os.Bundle;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.base.BasicActivity;

public class OrderActivity extends BasicActivity {
    public static final String CUSTOMER_IDS = "CUSTOMER_IDS";
    public static final String BUILDING_ID = "BUILDING_ID";
    public static final String BUILDING_NAME = "BUILDING_NAME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置没有通知数量的标题布局
        setPlaceMenu(false);

        initActionBar(true);

        setContentView(R.layout.activity_order);

        loadFragment();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Copies the building id and name from the launching intent into a new Bundle under the same
     * key names.
     */
    public void loadFragment() {
        Intent intent = getIntent();
        String buildingName = intent.getStringExtra(BUILDING_NAME);
        String buildingId = intent.getStringExtra(BUILDING_ID);
        Bundle bundle = new Bundle();
        bundle.putString(BUILDING_ID, buildingId);
        bundle.putString(BUILDING_NAME, buildingName);
        getSupportFragmentManager();
    }

}
