/*
 * The rows come from the list set with setData and read back with getCustomers. getView inflates
 * item_customer_manager only when no recycled row is given, and rewrites every field on each call
 * so a reused row shows no stale values.
 */
package com.telrimex.personalbroker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.bean.CustomerVO;

import java.util.List;

/**
 * Rows of the customer tab: name, phone, report time and status.
 */
public class CustomerManagerAdapter extends BaseListAdapter<CustomerVO> {

    public CustomerManagerAdapter(Context context) {
        super(context);
    }

    public List<CustomerVO> getCustomers() {
        return list;
    }

    /**
     * Replaces the list reference without notifying, so the caller has to call
     * notifyDataSetChanged for the rows to update.
     */
    public void setData(List<CustomerVO> data) {
        list = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_customer_manager, null);
        }
        CustomerVO item = list.get(position);
        ((TextView) convertView.findViewById(R.id.customer_manager_name)).setText(item.getUser_name());
        ((TextView) convertView.findViewById(R.id.customer_manager_phone)).setText(item.getPhone());
        ((TextView) convertView.findViewById(R.id.customer_manager_time)).setText(item.getCreateTime());
        TextView tvTag = (TextView) convertView.findViewById(R.id.customer_manager_tag);
        tvTag.setText(item.getStatus_chinese());
        // The raw status is kept as the tag view's tag, next to the Chinese text that is shown.
        tvTag.setTag(item.getStatus());
        return convertView;
    }
}
