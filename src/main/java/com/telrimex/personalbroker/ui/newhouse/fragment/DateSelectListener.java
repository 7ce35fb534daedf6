package com.telrimex.personalbroker.ui.newhouse.fragment;

import com.telrimex.personalbroker.customerview.CustomerDatePicker;

import java.util.Locale;

/**
 * Writes the date chosen in the picker into the booking's time text (yyyy-MM-dd).
 */
class DateSelectListener implements CustomerDatePicker.DateCommitListener {

    final NewHouseOrderTimeFragment fragment;

    DateSelectListener(NewHouseOrderTimeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Padded to two digits under Locale.US so the text stays yyyy-MM-dd with ASCII digits: (2017,
     * 0, 5) gives 2017-01-05.
     */
    @Override
    public void onCommit(int year, int month, int day) {
        // month is zero-based
        fragment.tvTime.setText(String.format(Locale.US, "%d-%02d-%02d", year, month + 1, day));
    }
}
