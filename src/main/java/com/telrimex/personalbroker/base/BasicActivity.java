/*
 * Extends the app's activity base with an ActionBar whose title is a centred custom TextView
 * instead of the built-in title. initActionBar shows and configures the bar, and without a custom
 * view it creates actionBarTitle, which setActionBarTitle and setActionBarTitleColor write to.
 * Those two setters therefore need initActionBar to have run once without a custom view, or
 * actionBarTitle is null. The needBack flag both shows the up arrow and, together with placeMenu,
 * lets onCreateOptionsMenu inflate the transparent menu, while the home item maps to
 * onBackPressed.
 */
package com.telrimex.personalbroker.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrimex.personalbroker.R;

public abstract class BasicActivity extends BaseActivity {
    // 当前activity对象
    protected BasicActivity basic = null;

    /**
     * ActionBar标题
     */
    protected TextView actionBarTitle;
    /**
     * Set by initActionBar from needBack and read by onCreateOptionsMenu.
     */
    boolean isCreateOptionMenu = false;
    public boolean placeMenu = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps a typed self reference for subclasses and anonymous inner classes.
        basic = this;
    }

    protected BaseApp getApp() {
        return (BaseApp) getApplication();
    }


    /**
     * 不显示返回
     */
    public void initActionBar() {
        initActionBar(false);
    }

    /**
     * @param needBack 是否显示返回按钮
     *
     */
    public void initActionBar(boolean needBack) {
        initActionBar(needBack, null);
    }

    /**
     * 显示默认ActionBar样式 包括标题
     * @param needBack 是否允许返回
     * @param customView 自定义显示视图
     */
    public void initActionBar(boolean needBack, View customView) {
        // Store the back flag so menu creation follows the same choice as the up arrow.
        isCreateOptionMenu = needBack;
        ActionBar actionBar = getSupportActionBar();
        // Shows the bar without animation only if it was hidden, so repeated calls do not replay a
        // show.
        if (!actionBar.isShowing()) {
            actionBar.setShowHideAnimationEnabled(false);
            actionBar.show();
        }
        // Zero elevation removes the bar's shadow.
        actionBar.setElevation(0);
        actionBar.setDisplayHomeAsUpEnabled(needBack);
        actionBar.setDisplayShowCustomEnabled(true);
        // Home icon and built-in title are turned off so only the custom view is drawn.
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        if (customView == null) {
            titleActionBar(actionBar);
        } else {
            actionBar.setCustomView(customView);
        }
    }

    public void hideActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setShowHideAnimationEnabled(false);
        actionBar.hide();
    }

    public void showActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setShowHideAnimationEnabled(false);
        actionBar.show();
    }

    private void titleActionBar(ActionBar actionBar) {
        // Match-parent sizing lets center gravity place the text in the middle of the bar.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        actionBarTitle = new TextView(BasicActivity.this);
        actionBarTitle.setGravity(Gravity.CENTER);
        actionBarTitle.setLayoutParams(layoutParams);
        actionBarTitle.setTextColor(Color.BLACK);
        actionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        actionBar.setCustomView(actionBarTitle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both the back flag and placeMenu must be true to add the menu.
        if (isCreateOptionMenu && placeMenu) {
            getMenuInflater().inflate(R.menu.transparent_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    public void setActionBarTitle(String text) {
        actionBarTitle.setText(text);
    }

    public boolean isPlaceMenu() {
        return placeMenu;
    }

    /**
     * Returns this typed as BaseActivity so calls can be chained.
     */
    public BaseActivity setPlaceMenu(boolean placeMenu) {
        this.placeMenu = placeMenu;
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            // The up arrow shown by setDisplayHomeAsUpEnabled arrives as android.R.id.home and is
            // treated as back.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 设置ActionBar背景颜色
     * @param res
     */
    public void setActionBarBg(int res){
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(res));
    }

    /**
     * 设置actionbar title的颜色
     * @param titleColotId  需设置actionbar标题颜色的id
     */
    public void setActionBarTitleColor(int titleColotId){
        actionBarTitle.setTextColor(getResources().getColor(titleColotId));
    }
}
