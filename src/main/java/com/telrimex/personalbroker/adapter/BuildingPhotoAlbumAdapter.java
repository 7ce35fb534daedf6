/*
 * Pages through album images in a ViewPager, building each page URL as baseUrl plus a list entry.
 * The room_img_album type builds a floor-plan page from the RoomPhotoVO at the same index in vos.
 * That page shows the plan's name, hall and room counts, area, an estimated total price derived
 * from the unit price, and its tag labels. Any other type shows a single full-size image. Pages
 * are added to the container when instantiated and removed when destroyed, and the returned view
 * itself is the page key.
 */
package com.telrimex.personalbroker.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.bean.RoomPhotoVO;
import com.telrimex.personalbroker.bean.SuperVO;
import com.telrimex.personalbroker.utils.AppUtil;
import com.telrimex.personalbroker.utils.DraweeViewDecorate;
import com.telrimex.personalbroker.utils.NumberFormatUtil;
import com.telrimex.personalbroker.utils.RegexUtils;

import java.util.ArrayList;
import java.util.List;

public class BuildingPhotoAlbumAdapter extends PagerAdapter {

    Context context;
    List<String> list;
    String baseUrl;
    String albumType;
    int currentPage;
    /**
     * Per-page data for floor-plan albums, indexed like list. Only the seven-argument constructor
     * sets it, together with the unit price.
     */
    ArrayList<? extends SuperVO> vos;
    NumberFormatUtil nfu = NumberFormatUtil.getInstance();
    String price;

    public BuildingPhotoAlbumAdapter(Context context, List<String> list, String baseUrl, int currentPage, String albumType) {
        this.context = context;
        this.list = list;
        this.baseUrl = baseUrl;
        this.currentPage = currentPage;
        this.albumType = albumType;
    }

    public BuildingPhotoAlbumAdapter(Context context, List<String> list, String baseUrl, int currentPage, String albumType, ArrayList<? extends SuperVO> vos, String price) {
        this(context, list, baseUrl, currentPage, albumType);
        this.vos = vos;
        this.price = price;
    }

    @Override
    public int getCount() {
        // The page count follows list, so for floor-plan albums vos must have at least as many
        // entries.
        return list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager drop and rebuild every page on notifyDataSetChanged
        // instead of keeping old ones.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object != null) {
            container.removeView((View) object);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String path = baseUrl + list.get(position);
        // albumType must be non-null, since switching on a null String throws.
        switch (albumType) {
            case "room_img_album":
                return loadHomeImgAlbum(path, container, position);
            default:
                return loadBuildImgAlbum(path, container);
        }
    }

    /**
     * 加载户型相册
     *
     * @param path
     * @param container
     * @return
     */
    public View loadHomeImgAlbum(String path, ViewGroup container, int position) {
        View view = View.inflate(context, R.layout.item_huxing_album, null);

        // The cast assumes vos holds RoomPhotoVO entries for this album type.
        RoomPhotoVO RP = (RoomPhotoVO) vos.get(position);

        SimpleDraweeView iv_huxing_img = (SimpleDraweeView) view.findViewById(R.id.huxing_img);
        TextView tv_huxing_name = (TextView) view.findViewById(R.id.huxing_name);
        TextView tv_huxing_area_and_ting = (TextView) view.findViewById(R.id.huxing_ting_and_area);
        TextView tv_huxing_price = (TextView) view.findViewById(R.id.huxing_price);
        LinearLayout ll_huxing_biaoqian = (LinearLayout) view.findViewById(R.id.huxing_biaoqian);

        tv_huxing_name.setText(RP.getName());
        // Sets the formatter pattern before the price is formatted below.
        nfu.setDecimalFormat("#0.00");

        /** 设置面积 */
        String mianji = RP.getProportion();
        // A non-numeric area is replaced by 0, which both zeroes the price and appears in the area
        // label.
        if (!RegexUtils.numCheck(mianji)) {
            mianji = "0";
        }

        //总金额 = 均价乘以面积除以万， 保留2位小数转为万
        String prices = "0.00";
        try {
            // Unit price times area, divided by 10000 to express it in units of ten thousand: a
            // price of 20000 and an area of 90 give 180. Any exception leaves prices at "0.00".
            prices = nfu.towDecimalPlace(nfu.convertToDouble(price) * nfu.convertToDouble(mianji) / 10000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        prices = AppUtil.newHousePrice(prices);

        // newHousePrice may return the 待定 marker. That value is shown after a price caption
        // instead of as an approximate amount.
        if ("待定".equals(prices)){
            tv_huxing_price.setText("价格：" + prices);
        } else {
            tv_huxing_price.setText("约" + prices + "万元");
        }

        tv_huxing_area_and_ting.setText(RP.getHall() + "厅 " + RP.getRoom() + "室 " + mianji + "平米");

        /** 初始化标签 */
        initHuxingIc(ll_huxing_biaoqian, RP.getHxbqList());

        DraweeViewDecorate.getInstance().setPlaceHolderImg(context, iv_huxing_img, R.mipmap.default_img, null);
        iv_huxing_img.setImageURI(Uri.parse(path));

        container.addView(view);
        return view;
    }

    /**
     * Adds one tag view per label to v. v must be a LinearLayout, because the layout params are
     * cast to LinearLayout.LayoutParams below.
     */
    public void initHuxingIc(ViewGroup v, String[] hxbq) {
        if (hxbq != null && hxbq.length > 0)
            for (int i = 0; i < hxbq.length; i++) {
                TextView tv_ic = (TextView) View.inflate(context, R.layout.tag_text_view, null);
                // Added before the params are read: the tag is inflated without a parent, so its
                // params come from addView, which generates them from the parent.
                v.addView(tv_ic);
                tv_ic.setText(hxbq[i]);
                tv_ic.setTextColor(context.getResources().getColor(R.color.themeWhite));
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_ic.getLayoutParams();
                // The margin of 15 is in pixels, not dp.
                lp.rightMargin = 15;
                tv_ic.setLayoutParams(lp);
            }
        else {
            // With a null or empty label array, one placeholder tag is added and the row is made
            // INVISIBLE, so it keeps its space but shows nothing.
            TextView tv_ic = (TextView) View.inflate(context, R.layout.tag_text_view, null);
            tv_ic.setText("2");
            v.addView(tv_ic);
            v.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 加载楼盘相册
     *
     * @param path
     * @param container
     * @return
     */
    public View loadBuildImgAlbum(String path, ViewGroup container) {
        /** 设置样式 */
        SimpleDraweeView giv = new SimpleDraweeView(context);
        // -1 is MATCH_PARENT for both width and height.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-1, -1);
        giv.setLayoutParams(p);

        /** 设置点位图和加载网络图片 */
        DraweeViewDecorate.getInstance().setPlaceHolderImg(context, giv, R.mipmap.default_img, null);
        giv.setImageURI(Uri.parse(path));

        container.addView(giv);
        return giv;
    }
}
