/*
 * Base activity that registers each instance with ActivityTracker and drives the support action
 * bar as a bar that shows only a custom view. applyActionBar forces the bar visible, removes
 * elevation, and hides the home icon and title. It shows the up arrow only in transparent mode and
 * installs either the given view or a new centered white 18sp title TextView. The transparent flag
 * and showMenu together decide whether the extra menu is inflated.
 */
package com.telrimex.personalbroker.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalridor.smulibary.utils.ActivityTracker;
import com.telrimex.personalbroker.R;

public class BaseActivity extends AppCompatActivity {

    boolean transparent = false;
    boolean showMenu = true;
    TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTracker.getInstance().register(this);
    }

    public void resetActionBar() {
        setActionBarTransparent(false);

    }

    public void setActionBarTransparent(boolean transparent) {
        applyActionBar(transparent, null);
    }

    public void applyActionBar(boolean transparent, View v) {
        this.transparent = transparent;
        ActionBar actionBar = getSupportActionBar();
        // Animation is turned off before showing, so the bar appears at once instead of sliding
        // in.
        if (!actionBar.isShowing()) {
            actionBar.setShowHideAnimationEnabled(false);
            actionBar.show();
        }
        actionBar.setElevation(0.0F);
        actionBar.setDisplayHomeAsUpEnabled(transparent);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        if (v == null) {
            addTitleView(actionBar);
        } else {
            actionBar.setCustomView(v);
        }
    }

    public void hideActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setShowHideAnimationEnabled(false);
        actionBar.hide();
    }

    private void addTitleView(ActionBar actionBar) {
        ViewGroup.LayoutParams laParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setLayoutParams(laParams);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        actionBar.setCustomView(titleView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (transparent && showMenu) {
            getMenuInflater().inflate(R.menu.transparent_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * titleView is null until applyActionBar has run with no custom view, so calling this earlier
     * throws NullPointerException. After a custom view is installed, the text goes to the earlier
     * title view, which is no longer on the bar.
     */
    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public boolean isShowMenu() {
        return showMenu;
    }

    /**
     * Returns this so the call can be chained.
     */
    public BaseActivity setShowMenu(boolean showMenu) {
        this.showMenu = showMenu;
        return this;
    }
}
