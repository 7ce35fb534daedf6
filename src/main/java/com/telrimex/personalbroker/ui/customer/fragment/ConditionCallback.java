/*
 * Opens the report form once the certification request succeeds. onSuccess builds an intent for
 * CustomerDetailActivity with the REPORT flag set and starts it through the fragment, so the
 * result comes back to CustomerManagerFragment under REQUEST_CODE.
 */
package com.telrimex.personalbroker.ui.customer.fragment;

import android.content.Context;
import android.content.Intent;

import com.telrimex.personalbroker.api.BaseHttpHandler;
import com.telrimex.personalbroker.ui.customer.CustomerDetailActivity;

/** Certification check of the report button: a certified broker gets the report form, for a result. */
class ConditionCallback extends BaseHttpHandler<Object> {
    private final CustomerManagerFragment fragment;

    ConditionCallback(CustomerManagerFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        Intent intent = new Intent(context, CustomerDetailActivity.class);
        intent.putExtra(CustomerDetailActivity.REPORT, true);
        // Started from the fragment rather than the context so that onActivityResult is delivered
        // to the fragment.
        fragment.startActivityForResult(intent, CustomerManagerFragment.REQUEST_CODE);
    }
}
