package com.telrimex.personalbroker.ui.loginview.fragment;

import android.widget.CompoundButton;

/**
 * Agreement check box change, bound by RegistCompanyTabView$$ViewBinder: hands it to the tab's onCheckChangeListener.
 */
final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final RegistCompanyTabView target;

    AgreementCheckListener(RegistCompanyTabView$$ViewBinder<?> binder, RegistCompanyTabView target) {
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Every change of the box reaches the tab, whether the user or code sets it. The binder
        // argument is unused.
        target.onCheckChangeListener(button, isChecked);
    }
}
