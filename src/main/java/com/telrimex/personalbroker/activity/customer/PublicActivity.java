/*
 * Hosts one fragment in R.id.public_container, chosen by the launching intent's FRAGMENT_INDEX
 * extra and, for the customer-detail index, by its "tag" extra. initViews sets up the action bar
 * and layout before loadFragment runs, so the container exists when the transaction commits.
 */
package com.telrimex.personalbroker.activity.customer;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.activity.customer.fragment.AllRecorderFragment;
import com.telrimex.personalbroker.activity.customer.fragment.CustomerDetailFragment;
import com.telrimex.personalbroker.base.BasicActivity;

public class PublicActivity extends BasicActivity {
    //页面选择参数变量
    public static final String FRAGMENT_INDEX = "fragment_index";
    /**
     * Equals 524288. An intent without a FRAGMENT_INDEX extra yields 0, which matches no case in
     * loadFragment, so the container stays empty.
     */
    public static final int CUSTOMER_DETAIL_FRAGMENT = 1 << 19;
    public static boolean from_home_pager;
    public static final String TAG = "tag";

    @Override
    protected void initViews() {
        initActionBar(true, null);
        setContentView(R.layout.activity_public);

        if (getIntent() != null) {
            int fragmentIndex = getIntent().getIntExtra(FRAGMENT_INDEX, 0);
            // A recreated activity keeps its restored fragment.
            if (getSupportFragmentManager().findFragmentById(R.id.public_container) == null) loadFragment(fragmentIndex);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    private void loadFragment(int index) {
        FragmentManager manager = getSupportFragmentManager();
        switch (index) {
            case CUSTOMER_DETAIL_FRAGMENT:
                // A "tag" extra equal to "home_pager" shows AllRecorderFragment and sets
                // from_home_pager. Any other value, or no value, shows CustomerDetailFragment.
                // Putting the literal first keeps a missing extra from failing the comparison.
                if ("home_pager".equals(getIntent().getStringExtra(TAG))) {
                    from_home_pager = true;
                    AllRecorderFragment allRecorderFragment = new AllRecorderFragment();
                    manager.beginTransaction().replace(R.id.public_container, allRecorderFragment, "AllRecorderPager").commit();
                } else {
                    CustomerDetailFragment fragment = new CustomerDetailFragment();
                    manager.beginTransaction().replace(R.id.public_container, fragment, CustomerDetailFragment.FRAGMENT_TAG).commit();
                }
                break;
        }
    }
}
