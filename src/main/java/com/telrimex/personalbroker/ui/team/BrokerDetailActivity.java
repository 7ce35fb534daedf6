/*
 * Hosts the broker detail screen: it reads the broker id from the launch intent under
 * BROKER_ID_EXTRA and hands it to a new BrokerDetailFragment as its broker_id argument, which the
 * fragment then uses to load the record.
 */
package com.telrimex.personalbroker.ui.team;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.ui.BaseActivity;
import com.telrimex.personalbroker.ui.team.fragment.BrokerDetailFragment;

/**
 * 经纪人详情
 */

public class BrokerDetailActivity extends BaseActivity {

    public static final String BROKER_ID_EXTRA="broker_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broker_detail);
        setActionBarTransparent(true);
        if (savedInstanceState == null) initFragment();
    }

    private void initFragment(){
        String id=getIntent().getStringExtra(BROKER_ID_EXTRA);
        Bundle bundle=new Bundle();
        // This key must match what BrokerDetailFragment reads; a missing extra passes null through
        // unchanged.
        bundle.putString("broker_id",id);

        FragmentManager fragmentManager=getSupportFragmentManager();
        BrokerDetailFragment fragment=new BrokerDetailFragment();
        fragment.setArguments(bundle);
        fragmentManager.beginTransaction().replace(R.id.broker_detail_container, fragment, BrokerDetailFragment.TAG).commit();
    }
}
