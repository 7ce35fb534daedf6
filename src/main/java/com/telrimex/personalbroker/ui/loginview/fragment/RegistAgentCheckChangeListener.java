package com.telrimex.personalbroker.ui.loginview.fragment;

import android.widget.CompoundButton;

/**
 * Agreement check box change, bound by RegistAgentTabView$$ViewBinder: hands it to the tab's onCheckChangeListener.
 */
final class RegistAgentCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final RegistAgentTabView target;

    RegistAgentCheckChangeListener(RegistAgentTabView$$ViewBinder<?> binder, RegistAgentTabView target) {
        this.target = target;
    }

    /**
     * Every change of the box reaches the tab, whether the user or code sets it. The binder
     * argument is unused.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckChangeListener(button, isChecked);
    }
}
