package com.telrimex.personalbroker.adapter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a List of items; subclasses build the rows in getView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> list;
    /** Base of the items' image paths, as the list reply sends it. */
    String imageBaseUrl = "";

    public BaseListAdapter(Context context) {
        // Starts with its own empty ArrayList, which callers fill in place.
        this(context, new ArrayList<T>());
    }

    public BaseListAdapter(Context context, List<T> list) {
        this.context = context;
        // The list is kept, not copied; changes made through getList show only after
        // notifyDataSetChanged.
        this.list = list;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    /** Empties the same list in place, so a subclass holding it sees the change. */
    public void clearList() {
        list.clear();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so the same id can name a different item after a reload.
        return position;
    }

    public void setBuildUrl(String url) {
        // A null url is stored as "", so getImageBaseUrl never returns null.
        imageBaseUrl = url == null ? "" : url;
    }

    public String getImageBaseUrl() {
        return imageBaseUrl;
    }

    /** Holds a row's view. */
    public static class BaseViewHolder {
        public final View itemView;

        public BaseViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
