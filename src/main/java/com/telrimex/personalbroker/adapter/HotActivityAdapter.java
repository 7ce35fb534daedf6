/*
 * Lists FloorActivityVO items as activity_hotactivity_item rows, each with a building image, a
 * time string and a content text. Images load through Fresco's SimpleDraweeView from the prefix
 * set with setURL joined to each item's building_img. The list held is the caller's own object, so
 * clearList and setList act on what the next getView reads.
 */
package com.telrimex.personalbroker.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.bean.FloorActivityVO;

import java.util.List;

/**
 * 热门活动Adapter
 */

public class HotActivityAdapter extends BaseAdapter{
    private Context context;
    private List<FloorActivityVO> list;
    /**
     * Prefix for building images; if it is never set, string concatenation in getView puts "null"
     * in front of the image path.
     */
    private String URL;
    private String create_time_str;

    public HotActivityAdapter(Context context, List<FloorActivityVO> hotactivityVO) {
        this.context = context;
        list = hotactivityVO;
    }

    public void clearList(){
        list.clear();
    }

    public List<FloorActivityVO> getList() {
        return list;
    }

    public String getCreate_time_str() {
        return create_time_str;
    }

    public void setCreate_time_str(String create_time_str) {
        this.create_time_str = create_time_str;
    }

    public void setList(List<FloorActivityVO> list) {
        this.list = list;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder viewholder;
            // A new row is inflated only when no recycled view is offered; otherwise the
            // ViewHolder stored in its tag is reused.
            if (convertView == null) {
                viewholder = new ViewHolder();
                convertView = View.inflate(context, R.layout.activity_hotactivity_item, null);
                viewholder.iv_hotactivity_src = (SimpleDraweeView)convertView.findViewById(R.id.iv_hotactivity_src);
                viewholder.tv_hotactivity_time=(TextView) convertView.findViewById(R.id.tv_hotactivity_time);
                viewholder.tv_hotactivity_zhuangtai=(TextView) convertView.findViewById(R.id.tv_hotactivity_zhuangtai);
                convertView.setTag(viewholder);
            } else {
                viewholder = (ViewHolder) convertView.getTag();
            }
            String img = list.get(position).getBuilding_img();
            // Time, image and content are all reassigned on every bind, so a recycled row never
            // keeps text or an image from its previous item.
            viewholder.tv_hotactivity_time.setText(list.get(position).getCreate_time_str());
            // The URI is the plain joined string, e.g. prefix "img/" and building_img "b.png" give
            // img/b.png.
            viewholder.iv_hotactivity_src.setImageURI(Uri.parse(URL + img ));
            viewholder.tv_hotactivity_zhuangtai.setText(list.get(position).getContent());
        return convertView;
    }



    class ViewHolder {
        SimpleDraweeView iv_hotactivity_src;
        TextView tv_hotactivity_time;
        TextView tv_hotactivity_zhuangtai;
    }
}
