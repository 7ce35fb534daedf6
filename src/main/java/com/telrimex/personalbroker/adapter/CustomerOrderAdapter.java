/*
 * List adapter that shows one customer order per row, using the CustomerVO list held by
 * BaseListAdapter. getView inflates a row only when no recycled view is passed, and it keeps the
 * row's ViewHolder in the view's tag. On every call it refills the avatar, name, phone, time and
 * status text. It also stores the raw status as the tag of the status view and attaches a fresh
 * check listener to the row container.
 */
package com.telrimex.personalbroker.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalridor.smulibary.ui.customui.CheckableLinearLayout;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.bean.CustomerVO;

import java.util.ArrayList;
import java.util.List;

public class CustomerOrderAdapter extends BaseListAdapter<CustomerVO> {

    List<CustomerVO> items = new ArrayList<>();

    public CustomerOrderAdapter(Context context, List<CustomerVO> items) {
        super(context, items);
    }

    public CustomerOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row already carries its holder in its tag, set at the end of an earlier call.
        if(convertView == null){
            convertView = View.inflate(context, R.layout.item_new_house_order, null);
            holder = new ViewHolder(convertView);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        CustomerVO item = list.get(position);
        // Every row's avatar is reset to the same fixed resource URI, whatever the item holds.
        holder.avatar.setImageURI(Uri.parse("res:///2130903044"));
        holder.tvName.setText(item.getUser_name());
        holder.tvPhone.setText(item.getPhone());
        holder.tvTime.setText(item.getCreateTime());
        holder.tvTag.setText(item.getStatus_chinese());
        // The displayed status is the readable text, while the raw status value rides along as the
        // view's tag.
        holder.tvTag.setTag(item.getStatus());
        // Replaced on each bind so that a recycled row reports checks for its current item, not
        // the item it showed before.
        holder.orderContainer.setOnCheckedChangeListener(new CustomerOrderCheckListener(this, holder, item));
        convertView.setTag(holder);
        return convertView;
    }

    public List<CustomerVO> getItems() {
        return items;
    }

    /**
     * ButterKnife.bind fills these fields in the constructor, using the ids in the annotations.
     */
    static class ViewHolder{
        @BindView(R.id.customer_order_avatar)
        SimpleDraweeView avatar;
        @BindView(R.id.customer_manager_name)
        TextView tvName;
        @BindView(R.id.customer_order_id)
        LinearLayout tvd;
        @BindView(R.id.customer_order_phone)
        TextView tvPhone;
        @BindView(R.id.customer_order_time)
        TextView tvTime;
        @BindView(R.id.customer_order_tag)
        TextView tvTag;
        @BindView(R.id.customer_order_container)
        CheckableLinearLayout orderContainer;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

}
