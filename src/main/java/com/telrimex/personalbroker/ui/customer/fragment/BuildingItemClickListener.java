package com.telrimex.personalbroker.ui.customer.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.telrimex.personalbroker.bean.AutoCompleteVO;

/** A picked building: its name is shown without a new search and its id kept as the field's tag. */
class BuildingItemClickListener implements AdapterView.OnItemClickListener {
    private final ReportCustomerFragment fragment;

    BuildingItemClickListener(ReportCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AutoCompleteVO vo = (AutoCompleteVO) parent.getItemAtPosition(position);
        // Set before setText, so the watcher skips that change: no new search runs and the tag set
        // next is not cleared.
        fragment.skipNextTextChange = true;
        fragment.actBuilding.setText(vo.getName());
        fragment.actBuilding.setTag(vo.getId());
    }
}
