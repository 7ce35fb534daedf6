package com.telrimex.personalbroker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.telrimex.personalbroker.bean.AutoCompleteVO;

import java.util.List;

/**
 * Suggestions of a search box (id, name, phone; the row and the box show the name). The server has
 * already matched them, so the filter lets every one through; the api calls refill the list and
 * notify.
 */
public class AutoCompleteAdapter extends BaseListAdapter<AutoCompleteVO> implements Filterable {

    int resource;

    /** list: the (empty) list the suggestions are kept in. */
    @SuppressWarnings("unchecked")
    public AutoCompleteAdapter(Context context, int resource, List<?> list) {
        // The cast is unchecked: the list must hold only AutoCompleteVO, since getView and the
        // filter treat every item as one.
        super(context, (List<AutoCompleteVO>) list);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is used as a TextView directly, so resource must be a layout whose root is a
            // TextView.
            convertView = View.inflate(context, resource, null);
        }
        ((TextView) convertView).setText(list.get(position).getName());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Nothing is matched here: the list stays as the api callbacks filled it, and only
                // its size is reported.
                results.count = list.size();
                return results;
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // A picked suggestion puts its name into the box.
                return ((AutoCompleteVO) resultValue).getName();
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }
        };
    }
}
