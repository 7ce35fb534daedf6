/*
 * Lists building news posts. Each row shows the content, the poster's name and role, the building
 * name, the date, and an avatar that Glide loads from Url plus the post's picture path. Tapping a
 * row's building name passes that post's building id to the ClickFloorListener given at
 * construction. The owner replaces or empties rows through setList and clearList and sets the
 * avatar prefix through setUrl.
 */
package com.telrimex.personalbroker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.bean.CircleFloorDynamicVO;

import java.util.List;

/**
 * 楼盘动态
 */
public class FloorDynamiciAdapter extends BaseAdapter {

    private final Context context;
    private List<CircleFloorDynamicVO> list;
    /**
     * Prefix joined to each bg_pic path to form the avatar URL.
     */
    private String Url;
    /**
     * When non-null, marks that the list was opened from a single building, which hides each row's
     * rl_floordynamici.
     */
    private String build_id;
    private final ClickFloorListener clickFloorListener;


    public FloorDynamiciAdapter(Context context, List<CircleFloorDynamicVO> list, String build_id,ClickFloorListener clickFloorListener) {
        this.context = context;
        this.list = list;
        this.clickFloorListener = clickFloorListener;
        this.build_id = build_id;
    }

    /**
     * Empties the current list in place, so any other holder of the same list reference sees the
     * change too.
     */
    public void clearList() {
        list.clear();
    }

    public List<CircleFloorDynamicVO> getList() {
        return list;
    }

    /**
     * Replaces the reference, so getCount and getView use the new list from then on.
     */
    public void setList(List<CircleFloorDynamicVO> list) {
        this.list = list;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    @Override
    public int getCount() {
        // list must be non-null here and after any setList call.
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        viewHolder viewholder;
        if (view == null) {
            viewholder = new viewHolder();
            view = View.inflate(context, R.layout.floordynamici_item, null);
            viewholder.tv_cynamici_content = (TextView) view.findViewById(R.id.tv_cynamici_content);
            viewholder.tv_username_identity = (TextView) view.findViewById(R.id.tv_username_identity);
            viewholder.tv_floordynamici_username = (TextView) view.findViewById(R.id.tv_floordynamici_username);
            viewholder.iv_floordaynamici_item_Headportrait = (ImageView) view.findViewById(R.id.iv_floordaynamici_item_Headportrait);
            viewholder.tv_floordynamici_position = (TextView) view.findViewById(R.id.tv_floordynamici_position);
            viewholder.tv_dynamici_date = (TextView) view.findViewById(R.id.tv_dynamici_date);
            viewholder.rl_floordynamici = (RelativeLayout)view.findViewById(R.id.rl_floordynamici);
            view.setTag(viewholder);
        } else {
            viewholder = (viewHolder) view.getTag();
        }
        // 每次绑定时重设监听，使复用的条目对应当前位置
        viewholder.tv_floordynamici_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the building id at tap time, using the position captured by this bind.
                String building_id = list.get(i).getBuilding_id();
                clickFloorListener.click(building_id);
            }
        });
        viewholder.tv_cynamici_content.setText(list.get(i).getContent());
        viewholder.tv_floordynamici_username.setText(list.get(i).getBg_name());
        viewholder.tv_username_identity.setText(list.get(i).getBg_role());
        viewholder.tv_floordynamici_position.setText(list.get(i).getBuilding_name());
        viewholder.tv_dynamici_date.setText(list.get(i).getCreate_time_str());
        String pic = list.get(i).getBg_pic();

        Glide.with(context)
                .load(Url + pic)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.touxiang)
                .into(viewholder.iv_floordaynamici_item_Headportrait);
        //如果是楼盘动态点进的是 不让点击
        if (build_id != null) {
            // Never set back to VISIBLE. This holds up because build_id is set only in the
            // constructor, so every row is treated the same.
            viewholder.rl_floordynamici.setVisibility(View.GONE);
        }
        return view;
    }
    class viewHolder {
        TextView tv_cynamici_content;
        TextView tv_username_identity;
        TextView tv_floordynamici_username;
        ImageView iv_floordaynamici_item_Headportrait;
        RelativeLayout rl_floordynamici;
        TextView tv_floordynamici_position;
        TextView tv_dynamici_date;
    }
    /**
     * Its click does nothing, so a caller gets behaviour only by overriding click in a subclass.
     */
    public static class ClickFloorListener{
        public void click(String id){

        }
    }
}
