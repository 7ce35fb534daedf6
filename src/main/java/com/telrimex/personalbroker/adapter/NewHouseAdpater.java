/*
 * Feeds a list of NewHouseVO records to a list view, one row per record, and fills each row's
 * image, texts, divider and price. The adapter holds the caller's list by reference: setList swaps
 * it and refreshes, and getView reads it by position. A row view is inflated once, given a
 * ViewHolder whose fields are bound by id, and then reused with that holder stored as its tag. The
 * tag string given at construction picks, for every row alike, between a dynamic-news line and a
 * start/end time pair. setBaseImageURL must be called before rows can show images.
 */
package com.telrimex.personalbroker.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.DraweeView;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.bean.NewHouseVO;
import com.telrimex.personalbroker.utils.LogUtils;

import java.util.List;

/**
 * 楼盘列表
 */
public class NewHouseAdpater extends BaseAdapter {

    Context context;
    List<NewHouseVO> list;
    /**
     * Null until setBaseImageURL runs. While it is null or empty, every row's image is cleared.
     */
    private String baseImageUrl;
    private String tag;//接收的字符串  tag
    public NewHouseAdpater(Context context, List<NewHouseVO> list, String tag){
        this.context = context;
        this.list = list;
        this.tag = tag;
    }

    public void setList(List<NewHouseVO> list){
        this.list = list;
        notifyDataSetChanged();
    }
    public List<NewHouseVO> getList(){
        return list;
    }

    /**
     * Empties the held list in place, so the list object the caller passed in is emptied too. No
     * change notification is sent here.
     */
    public void clearList(){
        list.clear();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return list==null?0: list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so they do not stay with a record when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // The record is read before any view work, so i must be a valid index into the list.
        NewHouseVO vo = list.get(i);

        if(view==null) {
            view = View.inflate(context, R.layout.item_new_house, null);
            holder = new ViewHolder(view);
            // The row layout is shared with the program's adapter; this adapter shows its own block.
            view.findViewById(R.id.new_house_content).setVisibility(View.GONE);
            view.findViewById(R.id.ll_new_house).setVisibility(View.VISIBLE);
        } else {
            holder = (ViewHolder)view.getTag();
        }
        // The image is set only when both the base URL and the relative path are non-empty.
        // Otherwise the image is cleared so a recycled row does not keep the earlier picture.
        if (getBaseImageURL()!=null && null != vo.getImgUrl() && !getBaseImageURL().isEmpty() && !vo.getImgUrl().isEmpty()){
            LogUtils.e("图片地址============================="+getBaseImageURL()+vo.getImgUrl());
            holder.ivNewHouse.setImageURI(Uri.parse(getBaseImageURL()+vo.getImgUrl()));
        } else {
            holder.ivNewHouse.setImageURI((Uri) null);
        }
        holder.tvNewHouseTitle.setText(vo.getName());
        holder.tvNewHouseSpace.setText(vo.getDistance());
        holder.tvNewHoouseArea.setText(vo.getHouse_area_scope());
        // The divider before the room range is shown only when there is a room range to separate.
        if (TextUtils.isEmpty(vo.getHouse_room_scope())){
            holder.vw_new_house_shuxian.setVisibility(View.GONE);
        } else {
            holder.vw_new_house_shuxian.setVisibility(View.VISIBLE);
        }
        holder.tvNewHouseNum.setText(vo.getHouse_room_scope());
        holder.tvNewHousePay.setText(vo.getCommission_rule());
        holder.tvNewHouseAddress.setText(vo.getAddress());

        // Price rule: 5000 or less is read as 万元 per unit, and anything above as 元 per m2. For
        // example "320" shows "320万元/套" and "12000" shows "12000元/m2". A value starting with "0",
        // such as "0", shows 售价待定. An empty price clears a recycled row's earlier text.
        if (!TextUtils.isEmpty(vo.getPrice())) {
            String priceStr = vo.getPrice().toString();//价格
            // A price that is not a number makes parseFloat throw NumberFormatException, and
            // getView does not catch it.
            if (Float.parseFloat(priceStr) <= 5000) {
                if (priceStr.startsWith("0")) {
                    holder.tvNewHousePrice.setText("售价待定");
                } else {
                    holder.tvNewHousePrice.setText(vo.getPrice() + "万元/套");
                }
            } else {
                holder.tvNewHousePrice.setText(vo.getPrice() + "元/m2");
            }
        } else {
            holder.tvNewHousePrice.setText("");
        }


        // tag is fixed per adapter, so every row takes the same branch. The view hidden here never
        // needs to be shown again on a recycled row.
        if("NewDynamicFragment".equals(tag)){
            holder.time_content.setVisibility(View.GONE);
            holder.tv_new_dynamic.setText(vo.getDynamic_content());
        }else{
            holder.tv_new_dynamic.setVisibility(View.GONE);
            holder.tvStartTime.setText(vo.getCommit_start());
            holder.tvEndTimd.setText(vo.getCommit_end());
        }
        // The holder is stored on every pass, so a row inflated above carries it for later reuse.
        view.setTag(holder);
        return view;
    }
    class ViewHolder{
        @BindView(R.id.iv_new_house)
        DraweeView ivNewHouse;
        @BindView(R.id.tv_new_house_title)
        TextView tvNewHouseTitle;
        @BindView(R.id.tv_new_house_space)
        TextView tvNewHouseSpace;
        @BindView(R.id.tv_new_hoouse_area)
        TextView tvNewHoouseArea;
        @BindView(R.id.tv_new_house_num)
        TextView tvNewHouseNum;
        @BindView(R.id.tv_new_house_pay)
        TextView tvNewHousePay;
        @BindView(R.id.tv_new_house_address)
        TextView tvNewHouseAddress;
        @BindView(R.id.tv_new_house_price)
        TextView tvNewHousePrice;
        @BindView(R.id.vw_new_house_shuxian)
        View vw_new_house_shuxian;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_end_time)
        TextView tvEndTimd;
        @BindView(R.id.tv_new_dynamic)
        TextView tv_new_dynamic;
        @BindView(R.id.time_content)
        LinearLayout time_content;
        /**
         * Fills each annotated field from v by its id. Every id must exist in the row layout.
         */
        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
    public void setBaseImageURL(String url){
        this.baseImageUrl = url;
    }

    public String getBaseImageURL(){
        return this.baseImageUrl;
    }
}
