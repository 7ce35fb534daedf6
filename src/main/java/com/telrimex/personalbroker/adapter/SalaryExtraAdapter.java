/*
 * Fills each row of the withdrawal list from one ExtractRecordVO in the list it gets from
 * SalaryListAdapter, writing the amount as a debit with a leading minus and the 元 unit, then the
 * status, time and card id.
 */
package com.telrimex.personalbroker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.bean.ExtractRecordVO;

/**
 * Rows of the withdrawal records: amount, state, time and the card it was paid to.
 */
public class SalaryExtraAdapter extends SalaryListAdapter<ExtractRecordVO> {

    public SalaryExtraAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds the four text views, so only a fresh row is inflated; every
        // field is set again below, so no earlier record's text stays.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_salary_pager_2, null);
        }
        ExtractRecordVO record = list.get(position);
        ((TextView) convertView.findViewById(R.id.salary_item_money_2)).setText("-" + record.getCommission_money() + "元");
        ((TextView) convertView.findViewById(R.id.salary_item_status_2)).setText(record.getExtrack_status());
        ((TextView) convertView.findViewById(R.id.salary_item_time_2)).setText(record.getExtrack_time());
        ((TextView) convertView.findViewById(R.id.salary_item_card_2)).setText(record.getBank_card_id());
        return convertView;
    }
}
