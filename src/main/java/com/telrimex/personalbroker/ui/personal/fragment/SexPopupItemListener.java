package com.telrimex.personalbroker.ui.personal.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * A choice in the profile's sex popup: shown in the sex field, then the popup closes.
 */
class SexPopupItemListener implements AdapterView.OnItemClickListener {
    private final MorePersonalInfoFragment fragment;

    SexPopupItemListener(MorePersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The popup's adapter must hold Strings, or this cast throws ClassCastException; the text
        // is set before closing.
        fragment.tvSex.setText((String) parent.getItemAtPosition(position));
        fragment.sexPopup.dismiss();
    }
}
