/*
 * Contract for a tab page that builds and returns its own View.
 */
package com.telrimex.personalbroker.activity.login.view;

import android.content.Context;
import android.view.View;

/**
 * TabLayout - ViewPager界面接口
 */

public interface TabView {

    View initTabView(Context cxt);

}
