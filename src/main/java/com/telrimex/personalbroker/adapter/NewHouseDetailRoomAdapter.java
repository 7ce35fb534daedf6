/*
 * Pages through a building's room layouts, with two rooms per page side by side, each showing an
 * image, a name, a hall/room/area line and an estimated total price. Pages come from the outer
 * list. Within each inner list, even indexes fill the left slot and odd indexes fill the right
 * slot. The estimate is the unit price times the room's area divided by 10000, shown in 万元.
 * Tapping a room image opens PhotoAlbumActivity at the tapped room's index, passing every room
 * image path from getImgUrl along with the base URL, building id, vos list and unit price.
 */
package com.telrimex.personalbroker.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.base.BaseApp;
import com.telrimex.personalbroker.bean.RoomPhotoVO;
import com.telrimex.personalbroker.ui.newhouse.PhotoAlbumActivity;
import com.telrimex.personalbroker.utils.AppUtil;
import com.telrimex.personalbroker.utils.DraweeViewDecorate;
import com.telrimex.personalbroker.utils.NumberFormatUtil;
import com.telrimex.personalbroker.utils.RegexUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘详情--页
 */
public class NewHouseDetailRoomAdapter extends PagerAdapter implements  View.OnClickListener{

    /**
     * Shared instance from getInstance. Its pattern is set to #0.00 before each estimate is
     * formatted.
     */
    NumberFormatUtil nfu = NumberFormatUtil.getInstance();

    Context context;
    List<List<RoomPhotoVO>> list;
    /**
     * Not used for display; only passed on to the album as huxing_list.
     */
    ArrayList<RoomPhotoVO> vos;

    String price;
    String baseUrl;
    String buildId;
    public NewHouseDetailRoomAdapter(Context context, String price, String buildId){
        // Starts with no pages, an empty base URL and an empty vos list. Callers fill these in
        // with setList, setBaseUrl and setVos.
        this(context,new ArrayList<List<RoomPhotoVO>>(),"",price,new ArrayList<RoomPhotoVO>(),buildId);
    }

    public NewHouseDetailRoomAdapter(Context context, List<List<RoomPhotoVO>> list, String baseUrl, String price, ArrayList<RoomPhotoVO> vos,String buildId) {
        this.context = context;
        this.list = list;
        this.baseUrl = baseUrl;
        this.price = price;
        this.vos = vos;
        this.buildId = buildId;
    }

    public void setList(List<List<RoomPhotoVO>> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and rebuild every page on
        // notifyDataSetChanged, so setList shows new data at once.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page view itself, so the key and the view are the
        // same object.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object != null) {
            container.removeView((View) object);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        List<RoomPhotoVO> roomList = list.get(position);
        View v = View.inflate(context, R.layout.item_build_detail_room_pager,null);

        // A new holder for each page. It is not kept; it only groups the lookups for this page.
        ViewHolder holder = new ViewHolder();
        holder.ivLeftImg = (SimpleDraweeView) v.findViewById(R.id.new_house_detail_room_left_img);
        holder.tvLeftTitle = (TextView) v.findViewById(R.id.new_house_detail_room_left_title);
        holder.tvLeftSqr = (TextView) v.findViewById(R.id.new_house_detail_room_left_sqr);
        holder.tvLeftMoney = (TextView) v.findViewById(R.id.new_house_detail_room_left_money);

        holder.ivRightImg = (SimpleDraweeView) v.findViewById(R.id.new_house_detail_room_right_img);
        holder.tvRightTitle = (TextView) v.findViewById(R.id.new_house_detail_room_right_title);
        holder.tvRightSqr = (TextView) v.findViewById(R.id.new_house_detail_room_right_sqr);
        holder.tvRightMoney = (TextView) v.findViewById(R.id.new_house_detail_room_right_money);

        int size = roomList.size();
        for (int j = 0; j < size; j++){
            RoomPhotoVO vo = roomList.get(j);
            nfu.setDecimalFormat("#0.00");
            String square = vo.getProportion();
            // An area that fails the number check counts as 0, which makes the estimate 0.
            if(!RegexUtils.numCheck(square)){
                square="0";
            }
            // This default is kept if the conversion or formatting throws.
            String money = "0.00";
            try {
                // Example: a price of 20000 per m² and an area of 89.5 give 20000 × 89.5 / 10000 =
                // 179, in 万元, before the #0.00 formatting.
                money = nfu.towDecimalPlace(nfu.convertToDouble(price)*nfu.convertToDouble(square)/10000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result of AppUtil.newHousePrice decides the label below: the text 待定 shows as
            // 价格：待定, and anything else as 约…万元.
            money = AppUtil.newHousePrice(money);

            // With more than two rooms on a page, a later room overwrites the slot of the earlier
            // room with the same parity.
            if (j % 2 == 0) {
                //图片
                DraweeViewDecorate.getInstance().setPlaceHolderImg(context,holder.ivLeftImg,R.mipmap.default_img);
                holder.ivLeftImg.setImageURI(Uri.parse(baseUrl+vo.getImg()+BaseApp.IMG_PATH));

                //新图片
                holder.ivLeftImg.setImageURI(Uri.parse(baseUrl+vo.getImg()));
                holder.tvLeftTitle.setText(vo.getName());
                holder.tvLeftSqr.setText(vo.getHall()+"厅 "+vo.getRoom()+"室 "+vo.getProportion()+"平米");
                if("待定".equals(money)){
                    holder.tvLeftMoney.setText("价格："+money);
                }else{
                    holder.tvLeftMoney.setText("约"+money+"万元");

                }


                holder.ivLeftImg.setOnClickListener(this);
                // The tag matches this room's index in getImgUrl's flat list only when every
                // earlier page holds exactly two rooms. For example, the left image of the page at
                // position 3 gets 6.
                holder.ivLeftImg.setTag(position*2);//点击看大图
            } else {
                DraweeViewDecorate.getInstance().setPlaceHolderImg(context,holder.ivRightImg,R.mipmap.default_img);
                holder.ivRightImg.setImageURI(Uri.parse(baseUrl+vo.getImg()+BaseApp.IMG_PATH));
                holder.tvRightTitle.setText(vo.getName());
                holder.tvRightSqr.setText(vo.getHall()+"厅 "+vo.getRoom()+"室  "+vo.getProportion()+"平米");
                if("待定".equals(money)){
                    holder.tvRightMoney.setText("价格："+money);
                }else{
                    holder.tvRightMoney.setText("约"+money+"万元");

                }
                holder.ivRightImg.setOnClickListener(this);
                holder.ivRightImg.setTag(position*2+1);//点击看大图
            }

        }

        container.addView(v);
        return v;
    }

    public String getBaseUrl(){
        return this.baseUrl;
    }
    public NewHouseDetailRoomAdapter setBaseUrl(String baseUrl){
        this.baseUrl = baseUrl;
        return this;
    }

    public String getBuildId(){
        return this.buildId;
    }
    public NewHouseDetailRoomAdapter setBuildId(String buildId){
        this.buildId = buildId;
        return this;
    }

    public List<List<RoomPhotoVO>> getList(){
        return list;
    }

    public ArrayList<RoomPhotoVO> getVos(){
        return vos;
    }
    public NewHouseDetailRoomAdapter setVos(ArrayList<RoomPhotoVO> vos){
        this.vos = vos;
        return this;
    }

    /** The unit price (per m²) the room totals are worked out from. */
    public void setMinPrice(String price){
        this.price = price;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.new_house_detail_room_left_img://左侧点击
                // The tag holds the Integer set in instantiateItem, and this cast unboxes it.
                int leftId = (int)v.getTag();
                turnToAlbumView(leftId);
                break;
            case R.id.new_house_detail_room_right_img://右侧击
                int rightId = (int)v.getTag();
                turnToAlbumView(rightId);
                break;

        }
    }

    /**
     * Opens the album in room mode at the room clicked (its index over all rooms, in the flags).
     */
    public void turnToAlbumView(int clickPage){
        Intent intent = new Intent(context, PhotoAlbumActivity.class);
        intent.setAction(PhotoAlbumActivity.ROOM_IMG_ALBUM);
        intent.setFlags(clickPage);
        intent.putExtra("base_url", baseUrl);
        intent.putExtra("build_id", buildId);
        intent.putStringArrayListExtra("img_list", new ArrayList<>(getImgUrl()));
        intent.putExtra("huxing_list", vos);
        intent.putExtra("huxing_price", price);
        context.startActivity(intent);
    }


    class ViewHolder{
        SimpleDraweeView ivLeftImg;
        TextView tvLeftTitle,tvLeftSqr,tvLeftMoney;

        SimpleDraweeView ivRightImg;
        TextView tvRightTitle,tvRightSqr,tvRightMoney;
    }
    /**
     * Flattens the pages in order, left room then right room within each page, into relative image
     * paths. The base URL is passed to the album separately.
     */
    public List<String> getImgUrl(){
        int size = list.size();
        List<String> urlList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            List<RoomPhotoVO> voList = list.get(i);
            int l = voList.size();
            for (int j = 0; j < l; j++) {
                urlList.add(voList.get(j).getImg());
            }
        }
        return urlList;
    }

}
