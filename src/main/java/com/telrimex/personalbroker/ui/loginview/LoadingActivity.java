/*
 * Starting screen: on a fresh start it puts LaunchFragment into the loading container and sets up
 * the app-wide AppBroadcastManager. Each time it resumes it checks for an app update, at most once
 * per day.
 */
package com.telrimex.personalbroker.ui.loginview;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.dalridor.smulibary.util.AppBroadcastManager;
import com.dalridor.smulibary.util.DateUtil;
import com.dalridor.smulibary.utils.SpManager;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.utils.CommonUtils;
import com.telrimex.personalbroker.ui.BaseActivity;
import com.telrimex.personalbroker.ui.loginview.fragment.LaunchFragment;

import java.util.Calendar;

public class LoadingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loading);
        // On a restore the fragment manager brings back the earlier LaunchFragment itself, so
        // adding one here only when the state is null avoids a second copy.
        if (savedInstanceState == null) {
            showLaunchFragment();
        }
        // init is given this activity before register is called, and this runs on every onCreate,
        // including after a restore.
        AppBroadcastManager broadcastManager = AppBroadcastManager.getInstance();
        broadcastManager.init(this);
        broadcastManager.register();
    }

    private void showLaunchFragment(){
        FragmentManager manager = getSupportFragmentManager();
        LaunchFragment fragment = new LaunchFragment();
        manager.beginTransaction().add(R.id.loading_container, fragment, "LaunchFragment").commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Today's date goes through DateUtil's format so that it can be compared as a string with
        // the stored LAST_AUTO_UPDATE_CHECK value. When nothing is stored, the empty default never
        // matches, so the check runs.
        String date = DateUtil.getInstance().formatDate(Calendar.getInstance().getTime());
        // 当天尚未自动检查过更新时检查更新
        if  (!SpManager.getInstance().getString("LAST_AUTO_UPDATE_CHECK", "").equals(date)) {
            CommonUtils.checkUpdate(this, false);
        }
    }
}
