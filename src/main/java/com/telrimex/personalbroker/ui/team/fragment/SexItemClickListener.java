package com.telrimex.personalbroker.ui.team.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.telrimex.personalbroker.app.BaseApplication;

/**
 * A picked sex option goes into the sex field and closes the popup.
 */
class SexItemClickListener implements AdapterView.OnItemClickListener {

    private final BrokerAddFragment fragment;

    SexItemClickListener(BrokerAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes genderOptions directly, so the popup must list the options in exactly
        // that order.
        fragment.tvSex.setText(BaseApplication.genderOptions[position]);
        fragment.popupWindow.dismiss();
    }
}
