/*
 * Binds MyFloorVO buildings to myfloorlist_item rows with image, name, distance, commission,
 * address, news, area and room ranges, price, a recommended badge and a collect button. Each row's
 * collect button flips its own icon at once and reports the building id and position to the
 * ClickButtonListener. addData inserts further items into the held list and refreshes the view,
 * while get and getDate read that same list directly.
 */
package com.telrimex.personalbroker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.bean.MyFloorVO;
import com.telrimex.personalbroker.utils.LogUtils;

import java.util.List;

/**
 * 楼盘列表适配器
 */
public class MyFloodListAdapter extends BaseAdapter {
    private Context context;
    private List<MyFloorVO> list;
    private String baseImageUrl;
    private ClickButtonListener clickListener;
    private View mconvertView;


    public MyFloodListAdapter(Context context, List<MyFloorVO> list,ClickButtonListener clickListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
    }

    public String getBaseImageUrl() {
        return baseImageUrl;
    }

    public void setBaseImageUrl(String baseImageUrl) {
        this.baseImageUrl = baseImageUrl;
    }

    public List<MyFloorVO> getList() {
        return list;
    }

    public void setList(List<MyFloorVO> list) {
        this.list = list;
    }

    /**
     * Empties the caller's list object, which also stops addData from inserting until setList
     * supplies a non-empty list.
     */
    public void clearList(){
        list.clear();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getItem(int i) {

        return mconvertView;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        LogUtils.e("适配器里收到的数据为 "+list.size());
        final ViewHolder viewholder;
        if (convertView == null) {
            viewholder = new ViewHolder();
            convertView = View.inflate(context, R.layout.myfloorlist_item, null);


            mconvertView = convertView;

            viewholder.iv_myfloor_src = (ImageView) convertView.findViewById(R.id.iv_search_img);
            viewholder.tv_myfloor_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewholder.tv_floor_juli = (TextView) convertView.findViewById(R.id.tv_juli);
            viewholder.tv_myfloor_yongjin = (TextView) convertView.findViewById(R.id.tv_yongjin);
            viewholder.cb_shoucang = (ImageButton) convertView.findViewById(R.id.tv_shoucang);
            viewholder.tv_myfloor_mianji = (TextView) convertView.findViewById(R.id.tv_mianji);
            viewholder.tv_myfloor_jushi = (TextView) convertView.findViewById(R.id.tv_jushi);
            viewholder.tv_myfloor_dizhi = (TextView) convertView.findViewById(R.id.tv_dizhi);
            viewholder.tv_myfloor_zhuangtai = (TextView) convertView.findViewById(R.id.tv_zhuangtai);
            viewholder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            viewholder.iv_tuijian = (ImageView) convertView.findViewById(R.id.iv_tuijian);
            viewholder.fengexian = (TextView) convertView.findViewById(R.id.fengexian);
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();

        }
        viewholder.tv_myfloor_name.setText(list.get(i).getName());
        viewholder.tv_floor_juli.setText(list.get(i).getDistance());
        if (TextUtils.isEmpty(list.get(i).getCommission_rule())) {
            viewholder.tv_myfloor_yongjin.setText("暂无佣金方案");
        } else {
            viewholder.tv_myfloor_yongjin.setText("佣金:" + list.get(i).getCommission_rule());
        }

        viewholder.tv_myfloor_dizhi.setText(list.get(i).getAddress());
        if (TextUtils.isEmpty(list.get(i).getDynamic_content())) {
            viewholder.tv_myfloor_zhuangtai.setVisibility(View.GONE);
        } else {
            viewholder.tv_myfloor_zhuangtai.setVisibility(View.VISIBLE);
            viewholder.tv_myfloor_zhuangtai.setText(list.get(i).getDynamic_content());
        }

        viewholder.tv_myfloor_mianji.setText(list.get(i).getHouse_area_scope());
        viewholder.tv_myfloor_jushi.setText(list.get(i).getHouse_room_scope());
        // Up to 5000 means 万元 per unit, above it yuan per m², and a leading zero means price
        // pending; e.g. "300" gives 300万元/套. An empty price clears the text so a recycled row
        // drops the old value.
        if (!TextUtils.isEmpty(list.get(i).getPrice())) {
            String price = list.get(i).getPrice().toString();
            float fl = Float.parseFloat(price);
            if (fl <= 5000) {
                if (price.startsWith("0")) {
                    viewholder.tv_price.setText("售价待定");
                } else {
                    viewholder.tv_price.setText(list.get(i).getPrice() + "万元/套");
                }
            } else {
                viewholder.tv_price.setText(list.get(i).getPrice() + "元/m2");
            }
        } else {
            viewholder.tv_price.setText("");
        }
        // The divider shows only when the area and room ranges are both non-empty.
        if (!TextUtils.isEmpty(list.get(i).getHouse_area_scope()) && !TextUtils.isEmpty(list.get(i).getHouse_room_scope())) {
            viewholder.fengexian.setVisibility(View.VISIBLE);
        } else {
            viewholder.fengexian.setVisibility(View.GONE);
        }
        String tuijianName = list.get(i).getIs_commit_user();
        // "1".equals is null-safe, so a missing is_commit_user simply hides the recommended badge.
        if ("1".equals(tuijianName)) {
            viewholder.iv_tuijian.setVisibility(View.VISIBLE);
        } else {
            viewholder.iv_tuijian.setVisibility(View.GONE);
        }
        // Each item carries its own image base URL, so setBaseImageUrl plays no part in this
        // address; Glide caches both the source and the resized image on disk.
        String url = list.get(i).getBaseImageUrl() + list.get(i).getImgUrl();
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewholder.iv_myfloor_src);
        // Tag 1 marks collected with the praise2 icon, tag 0 not collected with praise1; the click
        // handler reads this tag rather than the data item.
        if (list.get(i).getIs_collected().equals("1")) {
            viewholder.cb_shoucang.setBackgroundResource(R.drawable.praise2);
            viewholder.cb_shoucang.setTag(1);
        } else {
            viewholder.cb_shoucang.setTag(0);
            viewholder.cb_shoucang.setBackgroundResource(R.drawable.praise1);
        }
        final ViewHolder holder = viewholder;
        // Clicking flips tag and icon at once, then reports the building id and position. The
        // item's is_collected is not changed here, so the next bind of this position redraws the
        // icon from the data unless the listener updates it.
        viewholder.cb_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = (Integer) holder.cb_shoucang.getTag();
                if (tag == 1) {
                    holder.cb_shoucang.setBackgroundResource(R.drawable.praise1);
                    holder.cb_shoucang.setTag(0);
                    LogUtils.e("if============" + tag);
                } else {
                    holder.cb_shoucang.setBackgroundResource(R.drawable.praise2);
                    holder.cb_shoucang.setTag(1);
                    LogUtils.e("else============" + tag);
                }
                // i is the adapter position at bind time, declared final in the signature so this
                // listener can capture it.
                clickListener.cbClick(v, list.get(i).getBuilding_id(), i);
            }
        });
        return convertView;
    }



    /** 添加数据  在 date 位置插入数据，原有数据为空时不添加  */
    public void addData(int date,List<MyFloorVO> mData) {
        // The index must lie from 0 to size inclusive, or addAll throws IndexOutOfBoundsException;
        // addData(size, more) appends and addData(0, more) prepends. notifyDataSetChanged then
        // redraws the list.
        if (list!=null && list.size()>0){
            list.addAll(date, mData);
            notifyDataSetChanged();
        }
    }

    /**
     * 获取 position中的 数据
     */
    public MyFloorVO get(int position) {
        // Throws IndexOutOfBoundsException for a position outside the held list.
        return  list.get(position);
    }

    /** 返回list集合的长度  */
    public int getDate() {
        return list.size();
    }

    /**
     * cbClick is called after the collect icon has already been toggled; position is the index
     * into the held list at bind time.
     */
    public interface ClickButtonListener {
        void cbClick(View view, String buildingId, int position);
    }
    class ViewHolder {
        ImageView iv_myfloor_src;
        TextView tv_myfloor_name;
        TextView tv_floor_juli;
        TextView tv_myfloor_yongjin;
        ImageButton cb_shoucang;
        TextView tv_myfloor_baobei;
        TextView tv_myfloor_mianji;
        TextView tv_myfloor_jushi;
        TextView tv_myfloor_dizhi;
        TextView tv_myfloor_zhuangtai;
        TextView fengexian;
        TextView tv_price;
        ImageView iv_tuijian;
    }
}
