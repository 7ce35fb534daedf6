/*
 * Hosts the add-broker screen: onCreate sets the layout, hides the action bar and puts a new
 * NewBrokersFragment into fl_newbrokeractivity, while initViews and initData do nothing.
 */
package com.telrimex.personalbroker.activity.team.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.base.BasicActivity;

/**
 * 界面功能模块：添加经纪人界面
 */

public class NewBrokersActivity extends BasicActivity{
    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newbrokersa);
        hideActionBar();
        FragmentManager fragmentManager = getSupportFragmentManager();//Fragment 和v4 包的
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        NewBrokersFragment bf=new NewBrokersFragment();
        // savedInstanceState is not checked, so after recreation replace swaps any restored
        // fragment in the container for a fresh one.
        transaction.replace(R.id.fl_newbrokeractivity, bf).commit();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
