/*
 * Shows VisitRecordVO items in a list, one item_visit_record row each, with the record's content
 * and creation time. getView inflates a row only when no recycled view is passed in, and binds a
 * ViewHolder to it. It stores the holder as the row's tag so recycled rows skip the view lookups.
 */
package com.telrimex.personalbroker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.bean.VisitRecordVO;

import java.util.List;

/**
 * 带看记录适配器
 */
public class VisitRecordAdapter extends BaseListAdapter<VisitRecordVO> {


    public VisitRecordAdapter(Context context, List<VisitRecordVO> items) {
        super(context, items);
    }

    public VisitRecordAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_visit_record, null);
            holder = new ViewHolder(convertView);
        } else {
            // Recycled rows got their holder tag on an earlier getView call, so this cast holds as
            // long as every row comes from this adapter.
            holder = (ViewHolder) convertView.getTag();
        }

        VisitRecordVO visitRecordVO = list.get(position);
        holder.tvContent.setText(visitRecordVO.getContent());
        holder.tvTime.setText(visitRecordVO.getCreateTime());
        // The record id goes on the content view's tag, separate from the holder kept on the row
        // itself.
        holder.tvContent.setTag(visitRecordVO.getId());
        convertView.setTag(holder);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.visit_record_content)
        TextView tvContent;
        @BindView(R.id.visit_record_time)
        TextView tvTime;

        /**
         * A missing view id in the row layout fails here during binding, not later when getView
         * sets text.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
