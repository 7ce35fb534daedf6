/*
 * Renders SearchVO items as rows of a new-house search list and reports favorite-button clicks to
 * a ShouchangListener. getView inflates item_new_house_search only when no view is recycled and
 * keeps a ViewHolder in the view's tag. It then fills the image, name, area and room text,
 * commission, address, price, dynamic content, recommend badge and favorite state. baseImageUrl is
 * prepended to each item's image path, and both accessor pairs read and write that one field. The
 * list is held by reference: setList refreshes the view, while clearList only empties it.
 */
package com.telrimex.personalbroker.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.bean.SearchVO;
import com.telrimex.personalbroker.utils.LogUtils;

import java.util.List;

public class NewHouseSearchAdapter extends BaseAdapter {
    Context context;
    /**
     * This is the caller's list object, so clearList and outside changes to it affect the same
     * items.
     */
    List<SearchVO> list;
    private String baseImageUrl;
    private ShouchangListener shouchangListener;
    public NewHouseSearchAdapter(Context context, List<SearchVO> list, ShouchangListener shouchangListener) {
        this.context = context;
        this.list = list;
        this.shouchangListener = shouchangListener;
    }

   /**
    * Replaces the list and tells the view to redraw. clearList below does not notify, so after
    * clearing, a redraw must be triggered separately.
    */
   public  void setList(List<SearchVO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public String getBaseImageUrl() {
        return baseImageUrl;
    }

    public void setBaseImageUrl(String baseImageUrl) {
        this.baseImageUrl = baseImageUrl;
    }

    public List<SearchVO> getList() {
        return list;
    }

    public void clearList(){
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
        // Ids are just positions, so they change whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SearchVO searchVO = list.get(position);
        final ViewHolder holder;
        // Recycled views always carry a holder, because the tag is set at the end of every bind.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_new_house_search, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // When the base URL is empty or the item has no image path, the image is reset with a null
        // Uri, so a recycled row does not show the previous row's picture.
        if(!"".equals(getBaseImageUrl()) && searchVO.getImgUrl() != null)
            holder.ivSearchImg.setImageURI(Uri.parse(getBaseImageURL() + searchVO.getImgUrl()));
        else
            holder.ivSearchImg.setImageURI((Uri) null);
        holder.tvName.setText(searchVO.getName());
        // The divider between the area text and the room text is made visible only when both
        // scopes are non-empty.
        if(!TextUtils.isEmpty(searchVO.getHouse_area_scope()) && !TextUtils.isEmpty(searchVO.getHouse_room_scope())){
            holder.tv_diver_search.setVisibility(View.VISIBLE);
        }
        holder.tvMianji.setText(searchVO.getHouse_area_scope());
        holder.tvJushi.setText(searchVO.getHouse_room_scope());

        // An empty rule shows a fixed placeholder text. Otherwise the rule gets a label prefix, so
        // a rule of "3%" shows as "佣金：3%".
        if(TextUtils.isEmpty(searchVO.getCommission_rule())){
            holder.tvYongjin.setText("暂无佣金方案");
        }else{
            holder.tvYongjin.setText("佣金：" + searchVO.getCommission_rule());
        }

        holder.tvDizhi.setText(searchVO.getAddress());
        // The value gets a per-square-metre unit, so a price of 12000 shows as "12000元/㎡".
        holder.tvPrice.setText(searchVO.getPrice() + "元/㎡");
        // The whole dynamic-content container is hidden when there is no text. The status text is
        // set only when the container is shown.
        if(TextUtils.isEmpty(searchVO.getDynamic_content())){
            holder.tvContent.setVisibility(View.GONE);
        }else{
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvZhuangtai.setText(searchVO.getDynamic_content());
        }

        // The recommend flag must be non-null, because equals is called on it. Only the exact
        // string "1" shows the badge.
        if (searchVO.getIs_commit_user().equals("1")) {
            holder.ivTuiJian.setVisibility(View.VISIBLE);
        } else {
            holder.ivTuiJian.setVisibility(View.GONE);
        }
        // The button's tag holds the current favorite state as an Integer: 1 for collected, 0 for
        // not collected. The click handler reads it back.
        holder.tvShoucang.setTag(0);
        if(searchVO.getIs_collected().equals("1")){ //已经收藏
            holder.tvShoucang.setBackgroundResource(R.drawable.praise2);
            holder.tvShoucang.setTag(1);
        }else{    //没有收藏
            holder.tvShoucang.setTag(0);
        }
        // This block sets the final state from the same item: collected gives praise2 with tag 1,
        // and anything else gives praise1 with tag 0. A recycled button therefore never keeps
        // another row's drawable.
        if (list.get(position).getIs_collected().equals("1")) { //已经收藏
            holder.tvShoucang.setBackgroundResource(R.drawable.praise2);
            holder.tvShoucang.setTag(1);
        } else {         //没有收藏
            holder.tvShoucang.setTag(0);
            holder.tvShoucang.setBackgroundResource(R.drawable.praise1);
        }

        // Each bind installs a new listener, which replaces the one left on a recycled button, so
        // clicks always refer to this position's item.
        holder.tvShoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag set above is unboxed here. The drawable and tag flip right away, without
                // waiting for the listener.
                int tag = (int) holder.tvShoucang.getTag();
                if (tag == 1) {
                    holder.tvShoucang.setBackgroundResource(R.drawable.praise1);
                    holder.tvShoucang.setTag(0);
                    LogUtils.e("if============" + tag);
                } else {
                    holder.tvShoucang.setBackgroundResource(R.drawable.praise2);
                    holder.tvShoucang.setTag(1);
                    LogUtils.e("else============" + tag);
                }
                // The listener receives the clicked view and the building id of the item captured
                // for this bind.
                shouchangListener.click(v, searchVO.getBuilding_id());
            }
        });
        convertView.setTag(holder);
        return convertView;
    }

    public void setBaseImageURL(String baseImageURL) {
        this.baseImageUrl = baseImageURL;
    }

    public String getBaseImageURL() {
        return baseImageUrl;
    }

    public interface ShouchangListener {
        public void click(View v, String buidlingId);
    }

    /**
     * ButterKnife.bind fills every annotated field from the row view. Each id must exist in
     * item_new_house_search with a compatible view type.
     */
    static class ViewHolder {
        @BindView(R.id.iv_search_img)
        SimpleDraweeView ivSearchImg;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_yongjin)
        TextView tvYongjin;
        @BindView(R.id.tv_mianji)
        TextView tvMianji;
        @BindView(R.id.tv_jushi)
        TextView tvJushi;
        @BindView(R.id.tv_shoucang)
        ImageButton tvShoucang;
        @BindView(R.id.tv_dizhi)
        TextView tvDizhi;
        @BindView(R.id.tv_zhuangtai)
        TextView tvZhuangtai;
        @BindView(R.id.tv_content)
        LinearLayout tvContent;
        @BindView(R.id.iv_tuijian)
        ImageView ivTuiJian;
        @BindView(R.id.tv_diver_search)
        TextView tv_diver_search;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
