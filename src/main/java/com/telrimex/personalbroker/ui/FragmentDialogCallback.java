package com.telrimex.personalbroker.ui;

import android.widget.TextView;

import com.telrimex.personalbroker.customerview.DialogHelper;

/**
 * Takes the region picked in the dialog: into the fragment's province, city and area, and as text
 * into the view that opened it.
 */
class FragmentDialogCallback implements DialogHelper.Callback {

    private final BaseFragment fragment;
    private final TextView textView;

    FragmentDialogCallback(BaseFragment fragment, TextView textView) {
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public void onSelected(String province, String city, String area) {
        // The fragment's region fields are set before the text, and the dialog is dismissed last.
        fragment.province = province;
        fragment.city = city;
        fragment.area = area;
        // The parts are joined with single spaces: province A, city B and area C show "A B C".
        textView.setText(province + " " + city + " " + area);
        fragment.dialog.dismiss();
    }
}
