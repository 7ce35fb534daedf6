package com.telrimex.personalbroker.ui.customer;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.ui.BaseActivity;
import com.telrimex.personalbroker.ui.customer.fragment.CustomerDetailFragment;
import com.telrimex.personalbroker.ui.customer.fragment.ReportCustomerFragment;

/**
 * Hosts one customer's detail (extra user_id = the record id), or with extra REPORT the report form
 * of the customer tab's report button. Visit screens replace the fragment in the same container.
 */
public class CustomerDetailActivity extends BaseActivity {

    public static final String REPORT = "report_customer";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTransparent(true);
        setContentView(R.layout.activity_customer_detail);
        // After a restore the fragment manager brings back the shown fragment itself; adding one
        // here would put a second copy in the container.
        if (savedInstanceState != null) {
            return;
        }

        Fragment fragment;
        String tag;
        // REPORT wins over user_id; with neither extra, the detail fragment gets a null user_id.
        if (getIntent().getBooleanExtra(REPORT, false)) {
            fragment = new ReportCustomerFragment();
            tag = ReportCustomerFragment.TAG;
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("user_id", getIntent().getStringExtra("user_id"));
            fragment = new CustomerDetailFragment();
            fragment.setArguments(bundle);
            tag = CustomerDetailFragment.TAG;
        }
        // The tag lets the fragment be found later by its TAG.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.customer_detail_container_id, fragment, tag)
                .commit();
    }
}
