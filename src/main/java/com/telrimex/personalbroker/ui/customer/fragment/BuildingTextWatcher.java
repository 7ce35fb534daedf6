/*
 * Watches the report form's building field. Each edit clears the id stored as the field's tag and,
 * from two characters on, asks BuildingApi for matching names with pageSize 5, which fill the
 * fragment's buildingAdapter. A pick made through BuildingItemClickListener sets
 * skipNextTextChange first, so writing the picked name is skipped once.
 */
package com.telrimex.personalbroker.ui.customer.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.telrimex.personalbroker.api.BuildingApi;

import http.RequestParams;

/**
 * Typing in the building field drops the picked building id; two or more characters ask for up to 5
 * building names.
 */
class BuildingTextWatcher implements TextWatcher {
    private final ReportCustomerFragment fragment;

    BuildingTextWatcher(ReportCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text beginning with the package name returns straight away, with no tag clearing and no
        // search.
        if (s.toString().startsWith("com.telrimex.personalbroker")) {
            return;
        }
        // The flag is set just before a picked name is written. That one change starts no search,
        // and the flag is reset so later keystrokes are handled normally.
        if (fragment.skipNextTextChange) {
            fragment.skipNextTextChange = false;
            return;
        }
        // Any edit empties the tag, so the id of an earlier pick no longer stands once the text
        // changes.
        fragment.actBuilding.setTag("");
        // A single character only clears the tag; for example, "ab" sends name=ab with pageSize 5.
        if (s.length() >= 2) {
            RequestParams params = new RequestParams.Builder().add("name", s.toString()).add("pageSize", "5").build();
            BuildingApi.searchBuildingNames(fragment.getActivity(), params, fragment.buildingAdapter);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
