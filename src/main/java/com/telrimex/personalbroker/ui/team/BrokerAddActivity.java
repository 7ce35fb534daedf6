/*
 * Hosts the broker-adding screen and places a BrokerAddFragment in its container; backing out
 * always returns RESULT_OK with is_need_reload set true on the launch intent, even if nothing was
 * submitted.
 */
package com.telrimex.personalbroker.ui.team;

import android.content.Intent;
import android.os.Bundle;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.ui.BaseActivity;
import com.telrimex.personalbroker.ui.team.fragment.BrokerAddFragment;

/**
 * 添加经纪人
 */

public class BrokerAddActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTransparent(true);
        setContentView(R.layout.activity_broker_add);
        // Only on first creation, because after recreation the fragment manager restores the
        // existing fragment and adding again would stack a duplicate.
        if (savedInstanceState == null) initFragment();
    }

    @Override
    public void onBackPressed() {
        Intent intent=getIntent();
        intent.putExtra("is_need_reload",true);
        this.setResult(RESULT_OK,intent);
        super.onBackPressed();
    }

    private void initFragment(){
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.broker_add_container,new BrokerAddFragment(), BrokerAddFragment.TAG)
                .commit();
    }
}
