/*
 * Binds MyFloorVO buildings to myfloor_item rows showing image, name, distance, commission, count
 * of reported clients, address, latest news, area and room ranges, and a price formatted by its
 * size. Tapping the reported-clients text hands the row's building id to the ClickButtonListener
 * given to the constructor. Images come from the prefix set with setBaseImageUrl joined with each
 * item's imgUrl. The list is held by reference, so clearList and setList change the data the next
 * getView reads.
 */
package com.telrimex.personalbroker.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.bean.MyFloorVO;

import java.util.List;

/**
 * 我的楼盘适配器
 */
public class MyFloodAdapter extends BaseAdapter {
    private Context context;
    private List<MyFloorVO> list;

    private String baseImageUrl;
    /**
     * Receives building ids from reported-count taps; getView calls it without a null check, so
     * the constructor needs a non-null listener.
     */
    private ClickButtonListener clickListener;

    public MyFloodAdapter(Context context, List<MyFloorVO> list, ClickButtonListener clickListener) {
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewholder;
        if (convertView == null) {
            viewholder = new ViewHolder();
            convertView = View.inflate(context, R.layout.myfloor_item, null);
            viewholder.iv_myfloor_src = (SimpleDraweeView) convertView.findViewById(R.id.iv_myfloor_src);
            viewholder.tv_myfloor_name = (TextView) convertView.findViewById(R.id.tv_myfloor_name);
            viewholder.tv_floor_juli = (TextView) convertView.findViewById(R.id.tv_floor_juli);
            viewholder.tv_myfloor_yongjin = (TextView) convertView.findViewById(R.id.tv_myfloor_yongjin);
            viewholder.tv_myfloor_baobei = (TextView) convertView.findViewById(R.id.tv_myfloor_baobei);
            viewholder.tv_myfloor_mianji = (TextView) convertView.findViewById(R.id.tv_myfloor_mianji);
            viewholder.tv_myfloor_jushi = (TextView) convertView.findViewById(R.id.tv_myfloor_jushi);
            viewholder.tv_myfloor_dizhi = (TextView) convertView.findViewById(R.id.tv_myfloor_dizhi);
            viewholder.tv_myfloor_zhuangtai = (TextView) convertView.findViewById(R.id.tv_myfloor_zhuangtai);
            viewholder.tv_myfloor_fenggexian = (TextView) convertView.findViewById(R.id.tv_myfloor_fenggexian);
            viewholder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);

            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }

        // A fresh listener is set on every bind so that a recycled row reports the building at its
        // current position i, not the one it first showed.
        viewholder.tv_myfloor_baobei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String buildingId = list.get(i).getBuilding_id();
                clickListener.click(buildingId);
            }
        });

        String url = list.get(i).getImgUrl();
        viewholder.iv_myfloor_src.setImageURI(Uri.parse(baseImageUrl + url));
          viewholder.tv_myfloor_name.setText(list.get(i).getName());
        viewholder.tv_floor_juli.setText(list.get(i).getDistance());
        // An empty or null commission rule shows a fixed no-commission-plan text instead of the
        // 佣金: prefix.
        if (TextUtils.isEmpty(list.get(i).getCommission_rule())) {
            viewholder.tv_myfloor_yongjin.setText("暂无佣金方案");
        }else{
            viewholder.tv_myfloor_yongjin.setText("佣金:" +list.get(i).getCommission_rule());
        }
        // The reported count is wrapped as 已报备客户(N)>>, e.g. a record_count of 3 gives 已报备客户(3)>>.
        viewholder.tv_myfloor_baobei.setText("已报备客户(" +list.get(i).getRecord_count() + ")>>");
        viewholder.tv_myfloor_dizhi.setText(list.get(i).getAddress());
        // The news line is hidden entirely when empty and made visible again for the next item
        // that has text, since rows are recycled.
        if (TextUtils.isEmpty(list.get(i).getDynamic_content())) {
            viewholder.tv_myfloor_zhuangtai.setVisibility(View.GONE);
        } else {
            viewholder.tv_myfloor_zhuangtai.setVisibility(View.VISIBLE);
            viewholder.tv_myfloor_zhuangtai.setText(list.get(i).getDynamic_content());
        }
        // The divider between area and room shows only when both ranges are present; either one
        // missing hides it.
        if (TextUtils.isEmpty(list.get(i).getHouse_area_scope())||TextUtils.isEmpty(list.get(i).getHouse_room_scope())) {
            viewholder.tv_myfloor_fenggexian.setVisibility(View.GONE);
        } else {
            viewholder.tv_myfloor_fenggexian.setVisibility(View.VISIBLE);
        }
        viewholder.tv_myfloor_mianji.setText(list.get(i).getHouse_area_scope());
        viewholder.tv_myfloor_jushi.setText(list.get(i).getHouse_room_scope());
        // With an empty price tv_price is cleared, so a recycled row does not keep the previous
        // item's price text.
        if(!TextUtils.isEmpty(list.get(i).getPrice())){
            String price = list.get(i).getPrice().toString();
            // Prices up to 5000 are read as totals in 万元 per unit and above it as yuan per square
            // metre: "120" gives 120万元/套, "8500" gives 8500元/m2. A non-numeric price makes
            // parseFloat throw NumberFormatException.
            float fl = Float.parseFloat(price);
            if (fl<=5000) {
                // A leading zero, as in "0" or "0.5", is shown as price pending rather than as a
                // unit price.
                if (price.startsWith("0")) {
                    viewholder.tv_price.setText("售价待定");
                }else{
                    viewholder.tv_price.setText(list.get(i).getPrice() + "万元/套");
                }
            }else{
                viewholder.tv_price.setText(list.get(i).getPrice() + "元/m2");
            }
        } else {
            viewholder.tv_price.setText("");
        }



        return convertView;
    }



    /**
     * A concrete class with an empty click; a caller overrides click to act on the tapped building
     * id, and an instance that does not override it ignores taps.
     */
    public static class ClickButtonListener {
        public void click(String buildingId) {
        }
    }


    class ViewHolder {
        SimpleDraweeView iv_myfloor_src;
        TextView tv_myfloor_name;
        TextView tv_floor_juli;
        TextView tv_myfloor_yongjin;
        TextView tv_myfloor_baobei;
        TextView tv_myfloor_mianji;
        TextView tv_myfloor_jushi;
        TextView tv_myfloor_dizhi;
        TextView tv_myfloor_zhuangtai;
        TextView tv_myfloor_fenggexian;
        TextView tv_price;
    }
}
