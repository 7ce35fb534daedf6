/*
 * Shows each SelectorHouseVO of the given list as one row of item_selector_house, with the
 * building's name and address.
 */
package com.telrimex.personalbroker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.bean.SelectorHouseVO;

import java.util.List;

/**
 * The building picker's rows: name and address of each building.
 */
public class SelectorHouseAdapter extends BaseListAdapter<SelectorHouseVO> {

    public SelectorHouseAdapter(Context context, List<SelectorHouseVO> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a call with no recycled view inflates a row; both texts are set on every call, so a
        // reused row shows the record at position.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_selector_house, null);
        }
        SelectorHouseVO vo = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_selector_house_name)).setText(vo.getName());
        ((TextView) convertView.findViewById(R.id.tv_selector_house_address)).setText(vo.getAddress());
        return convertView;
    }
}
