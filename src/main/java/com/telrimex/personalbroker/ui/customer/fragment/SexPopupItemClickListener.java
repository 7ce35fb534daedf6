/*
 * Writes the gender label picked in the popup into the report form's sex row, then closes the
 * popup.
 */
package com.telrimex.personalbroker.ui.customer.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.telrimex.personalbroker.app.BaseApplication;

/** A sex picked in the popup goes into the sex row. */
class SexPopupItemClickListener implements AdapterView.OnItemClickListener {
    private final ReportCustomerFragment fragment;

    SexPopupItemClickListener(ReportCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position indexes BaseApplication.genderOptions directly, so the popup's items
        // must follow that array's order.
        fragment.tvSex.setText(BaseApplication.genderOptions[position]);
        fragment.sexPopup.dismiss();
    }
}
