/*
 * Binds a list of GroupListVO records to group_item rows, one row per record with avatar, name,
 * phone and two counts. The adapter holds the caller's list object itself, so clearList and
 * setList change what the next getCount and getView see, and the host then needs
 * notifyDataSetChanged. Avatar addresses are the prefix set through setIageUrl joined with each
 * record's self_pic.
 */
package com.telrimex.personalbroker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.bean.GroupListVO;

import java.util.List;

public class GroupListViewAdapter extends BaseAdapter {
    private Context context;
    private List<GroupListVO> list;
    /**
     * Address prefix for avatars; getView dereferences it whenever it inflates a new row, so it
     * has to be set before the list first draws.
     */
    private String IageUrl;

    public GroupListViewAdapter(Context context, List<GroupListVO> list) {
        this.context = context;
        this.list = list;
    }

    public String getIageUrl() {
        return IageUrl;
    }

    public void setIageUrl(String iageUrl) {
        IageUrl = iageUrl;
    }

    public List<GroupListVO> getList() {
        return list;
    }

    public void setList(List<GroupListVO> list) {
        this.list = list;
    }

    /**
     * Empties the list object currently held, which is the one the caller passed in or set, not a
     * copy.
     */
    public void clearList(){
        list.clear();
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
    public View getView(int i, View convertview, ViewGroup viewGroup) {
        ViewHolder viewholder;
        // A row is inflated only when the list view offers no recycled view; the ViewHolder kept
        // in the tag spares repeated findViewById calls on reuse.
        if (convertview == null) {
            viewholder = new ViewHolder();
            convertview = View.inflate(context, R.layout.group_item, null);
            IageUrl.toString();
            viewholder.iv_group_photo = (ImageView) convertview.findViewById(R.id.iv_group_photo);
            viewholder.tv_group_usename = (TextView) convertview.findViewById(R.id.tv_group_usename);
            viewholder.tv_group_phone = (TextView) convertview.findViewById(R.id.tv_group_phone);
            viewholder.tv_group_report_numbers = (TextView) convertview.findViewById(R.id.tv_group_report_numbers);
            viewholder.tv_group_sign_number = (TextView) convertview.findViewById(R.id.tv_group_sign_number);
            convertview.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertview.getTag();
        }
        String self_pic = list.get(i).getSelf_pic();
        // Glide shows the default avatar drawable while loading and again if loading fails; e.g.
        // prefix "img/" with self_pic "a.jpg" loads "img/a.jpg".
        Glide.with(context).load(IageUrl + self_pic).placeholder(R.drawable.touxiang).error(R.drawable.touxiang).into(viewholder.iv_group_photo);
        viewholder.tv_group_usename.setText(list.get(i).getName());
        viewholder.tv_group_phone.setText(list.get(i).getPhone());
        // The count texts read 报备N人 and 签约N人, so a record_count of 4 shows 报备4人.
        viewholder.tv_group_report_numbers.setText("报备" + list.get(i).getRecord_count() + "人");
        viewholder.tv_group_sign_number.setText("签约" + list.get(i).getSign_count() + "人");
        return convertview;
    }

    class ViewHolder {
        ImageView iv_group_photo;
        TextView tv_group_usename;
        TextView tv_group_phone;
        TextView tv_group_report_numbers;
        TextView tv_group_sign_number;

    }
}
