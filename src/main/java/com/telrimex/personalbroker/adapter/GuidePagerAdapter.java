/*
 * ViewPager adapter with one full-size image page per URL in the array. The page count is the
 * array length. Each page is a SimpleDraweeView that fills the container, is stretched with FIT_XY
 * and is loaded from its URL.
 */
package com.telrimex.personalbroker.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

public class GuidePagerAdapter extends PagerAdapter {

    Context context;
    String[] urls;
    GuideItemClickListener listener;

    public GuidePagerAdapter(Context context, String[] urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if(object != null){
            container.removeView((View) object);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and recreate every page after
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SimpleDraweeView img = new SimpleDraweeView(context);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        // Both dimensions are MATCH_PARENT, so each page takes the pager's full size.
        img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        img.setImageURI(Uri.parse(urls[position]));
        container.addView(img);
        // The listener runs as each page is created, after the view has been added to the
        // container, and receives the new view and its position.
        if (listener != null) {
            listener.onItemClick(img, position);
        }
        return img;
    }

    public void setListener(GuideItemClickListener listener) {
        this.listener = listener;
    }

    public interface GuideItemClickListener{
        void onItemClick(View view, int position);
    }

}
