package com.telrimex.personalbroker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.bean.SelectorHouseVO;

import java.util.List;

/**
 * The building picker's rows: name and address of each building.
 */
public class SelectorHouseAdapter extends BaseAdapter {
    private final Context context;
    private List<SelectorHouseVO> list;

    public SelectorHouseAdapter(Context context, List<SelectorHouseVO> list) {
        this.context = context;
        this.list = list;
    }

    public List<SelectorHouseVO> getList() {
        return list;
    }

    public void setList(List<SelectorHouseVO> list) {
        this.list = list;
    }

    public void clearList() {
        list.clear();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_selector_house, null);
        }
        SelectorHouseVO vo = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_selector_house_name)).setText(vo.getName());
        ((TextView) convertView.findViewById(R.id.tv_selector_house_address)).setText(vo.getAddress());
        return convertView;
    }
}
