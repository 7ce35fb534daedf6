/*
 * Shows RecorderCustomerListVO entries as rows of the report_item layout: customer name, phone, a
 * labelled status time and the status text. getView inflates a row only when none is recycled and
 * keeps its five TextViews in a holder stored in the view's tag. getItem returns null and
 * getItemId returns 0 for every position, so callers must read entries through getList. setList
 * swaps the list without notifying the view.
 */
package com.telrimex.personalbroker.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.bean.RecorderCustomerListVO;

import java.util.List;

public class ReportAdapter extends BaseAdapter {

    private Context context;
    private List<RecorderCustomerListVO> list;
    public ReportAdapter(Context context, List<RecorderCustomerListVO> list) {
        super();
        this.context = context;
        this.list = list;
    }

    public void clearList(){
        list.clear();
    }

    /**
     * The raw List type hides the element type from callers. getView still expects
     * RecorderCustomerListVO entries.
     */
    public List getList() {
        return list;
    }

    /**
     * Because the parameter is raw, a list of another element type is accepted here and fails with
     * a ClassCastException only when getView reads an entry.
     */
    public void setList(List list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View contentview, ViewGroup viewGroup) {
         viewHolder vh = null;
        // The lookups run once per inflated row. Later binds reuse the holder from the tag.
        if (contentview == null) {
            vh = new viewHolder();
            contentview = View.inflate(context, R.layout.report_item, null);
            vh.tv_report_name = (TextView) contentview.findViewById(R.id.tv_report_name);
            vh.tv_report_phone = (TextView) contentview.findViewById(R.id.tv_report_phone);
            vh.tv_report_time_type = (TextView) contentview.findViewById(R.id.tv_report_time_type);
            vh.tv_report_time = (TextView) contentview.findViewById(R.id.tv_report_time);
            vh.tv_report_state = (TextView) contentview.findViewById(R.id.tv_report_state);
            contentview.setTag(vh);
        } else {
            vh = (viewHolder) contentview.getTag();
        }
        vh.tv_report_name.setText(list.get(i).getUser_name());
        Log.e("TAG", "客户的姓名是" + list.get(i).getUser_name());
        vh.tv_report_phone.setText(list.get(i).getUser_phone());
        // The field name becomes a label with a trailing colon; for example, a field value of
        // "Visited" shows as "Visited:".
        vh.tv_report_time_type.setText(list.get(i).getStatus_time_field() + ":");
        vh.tv_report_time.setText(list.get(i).getStatus_time());
        vh.tv_report_state.setText(list.get(i).getRecord_status_chinese());
        return contentview;
    }

    /**
     * Holds the row's views so each bind avoids repeated findViewById calls.
     */
    class viewHolder {
        TextView tv_report_name;
        TextView tv_report_phone;
        TextView tv_report_time_type;
        TextView tv_report_time;
        TextView tv_report_state;
    }
}
