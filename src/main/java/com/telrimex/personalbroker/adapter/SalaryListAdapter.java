package com.telrimex.personalbroker.adapter;

import android.content.Context;

/**
 * Base of the wallet list adapters: the rows are held in one list that callers change in place.
 */
public abstract class SalaryListAdapter<T> extends BaseListAdapter<T> {

    public SalaryListAdapter(Context context) {
        // Starts with an empty list that the adapter owns.
        super(context);
    }
}
