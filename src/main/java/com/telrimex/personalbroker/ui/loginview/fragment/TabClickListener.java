package com.telrimex.personalbroker.ui.loginview.fragment;

import android.view.View;

/**
 * A tap on one of RegistFragment's tabs turns the pager to the page in the tab's tag.
 */
final class TabClickListener implements View.OnClickListener {

    private final RegistFragment fragment;

    TabClickListener(RegistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Each tab's tag must be an Integer page index: another type throws ClassCastException,
        // and null throws NullPointerException.
        fragment.vpRegist.setCurrentItem((Integer) v.getTag());
    }
}
