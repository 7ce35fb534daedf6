package com.telrimex.personalbroker.ui.team.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.telrimex.personalbroker.bean.AutoCompleteVO;

/**
 * A picked suggestion: its name goes into the search box without a new suggestion request, and the
 * list is reloaded for it.
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {

    private final TeamManagerFragment fragment;

    SearchItemClickListener(TeamManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AutoCompleteVO item = (AutoCompleteVO) parent.getItemAtPosition(position);
        // Set before setText because setText runs the text watchers at once; without it the picked
        // name would trigger a suggestion request.
        fragment.suppressSearch = true;
        fragment.searchView.setText(item.getName());
        fragment.loadBrokers(true);
    }
}
