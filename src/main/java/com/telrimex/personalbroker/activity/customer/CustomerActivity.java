/*
 * Hosts one customer-related fragment in customer_container, chosen by the FRAGMENT_INDEX intent
 * extra. It also holds values the hosted fragments can read: the city from the "city" extra, in a
 * static field, and the building name and id returned by a result with request code 103. The
 * static city is set in initViews and onResume and cleared in onPause and finish, so it is reset
 * whenever the activity pauses or finishes.
 */
package com.telrimex.personalbroker.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.activity.customer.fragment.AllRecorderFragment;
import com.telrimex.personalbroker.activity.customer.fragment.CustomerDetailFragment;
import com.telrimex.personalbroker.base.BasicActivity;
import com.telrimex.personalbroker.ui.customer.fragment.ReportCustomerFragment;

public class CustomerActivity extends BasicActivity {

    public static final String FROM_HOME_PAGER = "from_home_pager";
    public static final String FRAGMENT_INDEX = "fragment_index";
    /**
     * The fragment selectors are distinct bit values: 65536, 131072 and 262144.
     * ALL_CUSTOMER_FRAGMENT is 262144 + 65536 = 327680. loadFragment compares them as whole
     * values, not as masks.
     */
    public static final int REPORT_CUSTOMER_FRAGMENT  = 1<<16;
    public static final int CUSTOMER_MANAGER_FRAGMENT = 1<<17;
    public static final int CUSTOMER_DETAIL_FRAGMENT  = 1<<18;
    public static final int ALL_CUSTOMER_FRAGMENT  = (1<<18) + (1<<16);
    /**
     * Static, so it is shared by every instance and can be read without a reference to the
     * activity.
     */
    public static String cityName = "";
    public String buildingName = "";
    public String buildingId = "";
    public String record_id;

    @Override
    protected void initViews() {
        initActionBar(true, null);
        setContentView(R.layout.activity_customer);
        if(null != getIntent()) {
            // A missing extra yields 0, which matches no case in loadFragment and leaves the
            // container empty.
            int fragmentIndex = getIntent().getIntExtra(FRAGMENT_INDEX, 0);
            if(getIntent().getStringExtra("city") != null) {
                cityName = getIntent().getStringExtra("city");
                Log.e("TAAAAA",cityName);
            }
            // A recreated activity keeps its restored fragment.
            if (getSupportFragmentManager().findFragmentById(R.id.customer_container) == null) loadFragment(fragmentIndex);
        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 103 that carries data supplies the chosen building's name and
        // id.
        if(requestCode == 103 && data != null) {
            buildingName = data.getExtras().getString("building_name");
            buildingId = data.getExtras().getString("building_id");
        }
    }
    /**
     * Returns the shared static city, which is empty after a pause until onResume sets it again.
     */
    public String getName() {
        return cityName;
    }
    private void loadFragment(int fragmentIndex) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Each case uses replace, so the container holds one fragment at a time.
        switch (fragmentIndex) {
            case REPORT_CUSTOMER_FRAGMENT:
                fragmentManager.beginTransaction().replace(R.id.customer_container, new ReportCustomerFragment(), "ReportCustomerFragment").commit();
                break;
            case CUSTOMER_MANAGER_FRAGMENT:
                // The older version's customer management is its record list (the program's
                // CustomerManagerFragment needs the main screen as its host).
                fragmentManager.beginTransaction().replace(R.id.customer_container, new AllRecorderFragment(), "CustomerManagerFragment").commit();
                break;
            case ALL_CUSTOMER_FRAGMENT:
                // Same fragment class as the manager case but under its own tag, so lookups by tag
                // tell the two apart.
                fragmentManager.beginTransaction().replace(R.id.customer_container, new AllRecorderFragment(), AllRecorderFragment.FRAGMENT_TAG).commit();
                break;
            case CUSTOMER_DETAIL_FRAGMENT:
                fragmentManager.beginTransaction().replace(R.id.customer_container, new CustomerDetailFragment(), CustomerDetailFragment.FRAGMENT_TAG).commit();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on every pause and restored from the intent in onResume.
        cityName = "";
    }

    @Override
    protected void onResume() {
        // Restores the city that onPause cleared, when the intent still carries it.
        super.onResume();
        if(null != getIntent() && getIntent().getStringExtra("city") != null) {
            cityName = getIntent().getStringExtra("city");
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Clears the city as soon as finish is called, without waiting for onPause.
        cityName = "";
    }
}
