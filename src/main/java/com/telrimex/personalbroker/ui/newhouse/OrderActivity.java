/*
 * Hosts the new-house order screen: it reads the building name and id from the launching intent
 * under the BUILDING_NAME and BUILDING_ID keys and hands them, under the same keys, to a
 * NewHouseOrderFragment placed in the layout's order container.
 */
package com.telrimex.personalbroker.ui.newhouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.ui.BaseActivity;
import com.telrimex.personalbroker.ui.newhouse.fragment.NewHouseOrderFragment;

public class OrderActivity extends BaseActivity {

    public static final String BUILDING_NAME = "BUILDING_NAME";
    public static final String BUILDING_ID   = "BUILDING_ID";
    public static final String CUSTOMER_IDS  = "CUSTOMER_IDS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setShowMenu(false);
        setActionBarTransparent(true);

        setContentView(R.layout.activity_order);

        // Skipped after recreation because the fragment manager restores the fragment it already
        // holds, together with its arguments.
        if (savedInstanceState == null) addOrderFragment();
    }

    /**
     * Each call replaces whatever fragment occupies the container with a fresh one built from the
     * current intent, so the previous fragment's state is lost.
     */
    public void addOrderFragment() {
        Intent intent = getIntent();
        String buildingName = intent.getStringExtra(BUILDING_NAME);
        String buildingId = intent.getStringExtra(BUILDING_ID);
        Bundle bundle = new Bundle();
        bundle.putString(BUILDING_ID, buildingId);
        bundle.putString(BUILDING_NAME, buildingName);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        NewHouseOrderFragment fragment = new NewHouseOrderFragment();
        fragment.setArguments(bundle);
        transaction.replace(R.id.new_house_order_container, fragment, "NewHouseOrderFragment").commit();
    }

}
