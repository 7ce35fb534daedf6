/*
 * Backs a ViewPager carousel with one page per string in items. instantiateItem asks the
 * DraweeViewFactory to build each page view from its string and position, attaches a
 * CarouselClickListener bound to this adapter and that position, and adds the view to the
 * container. Because getItemPosition always returns POSITION_NONE, the pager rebuilds every page
 * after notifyDataSetChanged, so a new list from setItems shows only after that call.
 */
package com.dalridor.smulibary.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.DraweeView;
import com.dalridor.smulibary.ui.customui.DraweeViewHost;

import java.util.ArrayList;
import java.util.List;

public class CarouselViewAdapter extends PagerAdapter{

    /**
     * Supplies the page count. setItems swaps this reference without telling the pager, so
     * notifyDataSetChanged is still needed afterwards.
     */
    List<String> items;
    Context context;
    CarouselItemClickListener listener;
    DraweeViewHost.DraweeViewFactory factory;
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == object;
    }

    public CarouselViewAdapter(Context context, DraweeViewHost.DraweeViewFactory factory) {
        this(context, new ArrayList<String>(), factory);
        this.context = context;
        this.factory = factory;
    }

    public CarouselViewAdapter(Context context, List<String> items, DraweeViewHost.DraweeViewFactory factory) {
        this.context = context;
        this.items = items;
        this.factory = factory;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if(object != null){
            // The key object is the page view that instantiateItem added, so removing it undoes
            // that add.
            container.removeView((View) object);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if(factory == null){
            // A missing factory is reported when the first page is created, not when the adapter
            // is constructed.
            throw new NullPointerException("draweeView 不能为空");
        }
        DraweeView view = factory.createDraweeView(items.get(position), position);
        // Each page gets its own listener holding the position it was created for.
        view.setOnClickListener(new CarouselClickListener(this, position));
        container.addView(view);
        return view;

    }

    public CarouselItemClickListener getListener() {
        return listener;
    }

    public CarouselViewAdapter setListener(CarouselItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public interface CarouselItemClickListener{
        void onItemClick(View view, int position);
    }

}
