package com.telrimex.personalbroker.ui.customer.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.telrimex.personalbroker.bean.AutoCompleteVO;

/** A picked suggestion: its name goes into the search box without a new search, and the list reloads for it. */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
    private final CustomerManagerFragment fragment;

    SearchItemClickListener(CustomerManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AutoCompleteVO vo = (AutoCompleteVO) parent.getItemAtPosition(position);
        // Set before setText, so the watcher skips that one change and no suggestion search runs.
        fragment.skipNextTextChange = true;
        fragment.searchInput.setText(vo.getName());
        // Reloads after the text is set, so the box already holds the picked name.
        fragment.onReload();
    }
}
