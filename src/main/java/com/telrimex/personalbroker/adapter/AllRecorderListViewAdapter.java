/*
 * Binds customer record rows into item_all_record views and reuses each row's child views through
 * a ViewHolder stored in the view's tag. A row shows the name and a status label whose width
 * follows the length of its text. It also shows an optional status time, the phone number and the
 * building name. Its overtime button reports the row's position and record_id to an
 * OverTimeListener that the owner sets.
 */
package com.telrimex.personalbroker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.bean.RecorderCustomerListVO;
import com.telrimex.personalbroker.utils.DisplayUtil;

import java.util.List;

/**
 * 包含了具体客户基本信息的adapter
 */
public class AllRecorderListViewAdapter<T> extends BaseListAdapter<T> {
    /**
     * The same list handed to the base adapter. getView reads rows through this typed reference
     * instead of the generic one.
     */
    private List<RecorderCustomerListVO> list;


    public AllRecorderListViewAdapter(Context context, List<RecorderCustomerListVO> list) {
        // The unchecked cast lets the record list pass as the base adapter's generic T list.
        super(context, (List<T>) list);
        this.list = list;
    }

    //保护时间倒计时的监听
    private OverTimeListener overTimeListener;

    public void setOverTimeListener(OverTimeListener overTimeListener) {
        this.overTimeListener = overTimeListener;
    }

    private String totalCount;

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getTotalCount() {
        return totalCount;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Child views are inflated and looked up only for a new row; a recycled view brings its
        // holder in the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_all_record, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_client_name = (TextView) convertView.findViewById(R.id.tv_client_name);
            viewHolder.tv_client_state = (TextView) convertView.findViewById(R.id.tv_client_state);
            viewHolder.tv_status_time_field = (TextView) convertView.findViewById(R.id.tv_status_time_field);
            viewHolder.tv_status_time = (TextView) convertView.findViewById(R.id.tv_status_time);
            viewHolder.tv_client_phone = (TextView) convertView.findViewById(R.id.tv_client_phone);
            viewHolder.tv_building_name = (TextView) convertView.findViewById(R.id.tv_building_name);
            viewHolder.overtime_btn = (Button) convertView.findViewById(R.id.overtime_btn);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RecorderCustomerListVO download = list.get(position);
        viewHolder.tv_client_name.setText(download.getUser_name());
        // The status text must be non-null, because its length sets the label width.
        int length = download.getRecord_status_chinese().length();
        ViewGroup.LayoutParams layoutParams = viewHolder.tv_client_state.getLayoutParams();
        // Twelve dp per character: a four-character status gives 48 dp, which DisplayUtil converts
        // to pixels.
        layoutParams.width = DisplayUtil.dip2px(context, length * 12);
        viewHolder.tv_client_state.setLayoutParams(layoutParams);
        viewHolder.tv_client_state.setText(download.getRecord_status_chinese());
        // isEmpty treats null and "" alike, so both hide the time and its caption. The visible
        // branch is needed because a recycled row may arrive with them hidden.
        if (TextUtils.isEmpty(download.getStatus_time())){
            viewHolder.tv_status_time.setVisibility(View.GONE);
            viewHolder.tv_status_time_field.setVisibility(View.GONE);
        }else {
            viewHolder.tv_status_time.setVisibility(View.VISIBLE);
            viewHolder.tv_status_time_field.setVisibility(View.VISIBLE);
        }
        viewHolder.tv_status_time_field.setText(download.getStatus_time_field());
        viewHolder.tv_status_time.setText(download.getStatus_time());
        viewHolder.tv_client_phone.setText(download.getUser_phone());
        viewHolder.tv_building_name.setText(download.getBuilding_name());
        // Only the exact string "0" hides the button; null or any other value shows it. Putting
        // the literal first keeps a null value from throwing.
        if ( ("0").equals(download.getNeed_add_protect_time())) {
            viewHolder.overtime_btn.setVisibility(View.GONE);
        }else {
            viewHolder.overtime_btn.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on every bind, so a recycled button reports this position. The
        // record id is read at tap time, and overTimeListener must be set by then because it is
        // called without a null check.
        viewHolder.overtime_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String Record_id = list.get(position).getRecord_id();
                overTimeListener.clickView(view, position,Record_id);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView tv_client_name;
        TextView tv_client_state;
        TextView tv_status_time_field;
        TextView tv_status_time;
        TextView tv_client_phone;
        TextView tv_building_name;
        Button overtime_btn;
    }


    /**
     * Callback for the overtime button. It receives the tapped view, the row position and that
     * row's record_id.
     */
    public interface OverTimeListener {
        void clickView(View view, int position,String id);
    }


}
