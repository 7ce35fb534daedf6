/*
 * Hosts the broker detail screen: it hides the action bar, sets the activity_brokerdetail layout
 * and places a new BrokerDetailFragment in its frame, which supplies all of the screen's content.
 */
package com.telrimex.personalbroker.activity.team;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.activity.team.fragment.BrokerDetailFragment;
import com.telrimex.personalbroker.base.BasicActivity;

/*
经纪人详情
 */
public class BrokerDetailActivity extends BasicActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();
        setContentView(R.layout.activity_brokerdetail);
        FragmentManager support = getSupportFragmentManager();
        // replace drops any fragment already in the frame, so every onCreate, including one after
        // recreation, ends with a fresh fragment.
        support.beginTransaction().replace(R.id.fl_brokerdetailactivity,new BrokerDetailFragment()).commit();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
