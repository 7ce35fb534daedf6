package com.telrimex.personalbroker.ui.customer.fragment;

import com.telrimex.personalbroker.customerview.CustomerDatePicker;

import java.util.Locale;

/** Writes the date picked for the report into its time row (yyyy-MM-dd). */
class DatePickListener implements CustomerDatePicker.DateCommitListener {
    private final ReportCustomerFragment fragment;

    DatePickListener(ReportCustomerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Month and day are padded to two digits: 2015, 0, 5 shows 2015-01-05. Locale.US keeps ASCII
     * digits.
     */
    @Override
    public void onCommit(int year, int month, int day) {
        // month is zero-based
        fragment.tvTime.setText(String.format(Locale.US, "%d-%02d-%02d", year, month + 1, day));
    }
}
