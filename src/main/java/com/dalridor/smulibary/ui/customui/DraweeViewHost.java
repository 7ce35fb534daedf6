/*
 * Shows a list of image paths as a ViewPager carousel that advances by itself, with a row of dot
 * indicators below it. generateView inflates the layout once, and initView wires up the
 * CarouselViewAdapter, which builds each page through the supplied DraweeViewFactory and reports
 * taps back through onItemClick. A java.util.Timer fires on a background thread and posts to a
 * main-looper Handler, which moves on from currentPage; the page-change listener then moves the
 * highlighted dot. Auto-scroll follows the root view's attach state, and setPaths rebuilds the
 * items and indicators, so it must come after generateView.
 */
package com.dalridor.smulibary.ui.customui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalridor.smulibary.adapter.CarouselViewAdapter;
import com.facebook.drawee.view.DraweeView;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.customerview.CustomerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DraweeViewHost implements CustomerView, CarouselViewAdapter.CarouselItemClickListener {
    Context context;
    DraweeViewFactory draweeViewGenerate;
    ViewPager mViewPager;
    LinearLayout mIndicator;
    View rootView;
    CarouselViewAdapter adapter;
    /**
     * Index of the page shown and of the highlighted dot; the timer moves on from it, and
     * onPageSelected updates it.
     */
    int currentPage = 0;
    List<String> paths;
    /**
     * Side of each indicator dot in dp; it is read only when initIndicator builds the dots.
     */
    int indicatorSize = 10;
    boolean isCarouselEnable = true;
    /**
     * Delay before the first auto-advance and the period between advances, in milliseconds.
     */
    int carouseTime = 3000;
    /**
     * Background given to each dot as it is built; this one instance is shared by all of them.
     */
    Drawable drawable;
    /**
     * Bound to the main looper, so timer ticks coming from the Timer thread touch views only on
     * the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    OnItemClickListener itemClickListener;
    Timer timer;

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // With a single page there is nothing to move between, so the dot backgrounds stay as
            // they were built.
            if (adapter.getCount() > 1) {
                // currentPage still holds the previous page at this point, so its dot is reset
                // before the new one is highlighted.
                View currentView = mIndicator.getChildAt(currentPage);
                if (currentView != null)
                    currentView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carousel_indicator_default));

                View childView = mIndicator.getChildAt(position);
                childView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carousel_indicator_select));
            }
            currentPage = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * paths is kept by reference and later handed to the adapter, so the same list backs both.
     */
    public DraweeViewHost(Context context, DraweeViewFactory draweeViewGenerate, List<String> paths) {
        this.context = context;
        this.draweeViewGenerate = draweeViewGenerate;
        this.paths = paths;
        drawable = context.getResources().getDrawable(R.drawable.carousel_indicator_selector);
    }

    public DraweeViewHost(Context context, DraweeViewFactory draweeViewGenerate) {
        this(context, draweeViewGenerate, new ArrayList<String>());
    }

    @Override
    public View generateView(Context context) {
        // The view is built only once; later calls return the cached view and ignore the Context
        // passed in.
        if (rootView != null) {
            return rootView;
        }

        rootView = View.inflate(context, R.layout.carousel_view, null);
        initView();
        return rootView;
    }

    @Override
    public View generateView() {
        return generateView(context);
    }

    public View getView() {
        return generateView(context);
    }

    private void initView() {
        mViewPager = (ViewPager) rootView.findViewById(R.id.carouse_container_view);
        mIndicator = (LinearLayout) rootView.findViewById(R.id.carouse_indicator);

        adapter = new CarouselViewAdapter(context, draweeViewGenerate);
        adapter.setItems(paths);
        adapter.setListener(this);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        // Keeps parent containers from intercepting the swipe; returning false leaves the
        // ViewPager's own paging intact.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.performClick();
                mViewPager.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        initIndicator();

        // Ties the timer to attach and detach, so a carousel that is off screen does not keep
        // scheduling page changes.
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                startCarousel();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                stopCarousel();
            }
        });
    }

    private void initIndicator() {
        mIndicator.removeAllViews();

        int size = paths.size();
        // For example, 10 dp at a display density of 2.0 gives 20 px.
        int tvSize = (int) convertToPixel(indicatorSize, TypedValue.COMPLEX_UNIT_DIP);
        for (int i = 0; i < size; i++) {
            TextView tv = (TextView) View.inflate(context, R.layout.indicator_textview, null);
            if (mIndicator != null) {
                addIndicator(tv, tvSize);

                int childs = mIndicator.getChildCount();
                // The dot at currentPage is coloured once it exists, so if currentPage lies beyond
                // the new list no dot is highlighted.
                if (childs > currentPage)
                    mIndicator.getChildAt(currentPage)
                            .setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carousel_indicator_select));
            }
        }

        // Each call replaces any earlier auto-scroll timer.
        startCarousel();
    }

    /** Runs only while the carousel is on screen; attaching starts it and detaching stops it. */
    private void startCarousel() {
        stopCarousel();
        // Scheduling needs more than one path, the flag on and the root attached; with carouseTime
        // 3000, the first advance comes after 3 s and then every 3 s.
        if (paths.size() > 1 && isCarouselEnable && ViewCompat.isAttachedToWindow(rootView)) {
            Task task = new Task();
            timer = new Timer();
            timer.schedule(task, carouseTime, carouseTime);//每 carouseTime 毫秒滚动一次
        }
    }

    /**
     * A cancelled Timer cannot be scheduled again, so it is dropped here and startCarousel builds
     * a new one.
     */
    private void stopCarousel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    class Task extends TimerTask {
        public void run() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Reads currentPage when the post runs on the UI thread, so a manual swipe
                    // made before the tick is taken into account.
                    pagerNext(currentPage);
                }
            });
        }
    }

    private void addIndicator(TextView tv, int tvSize) {
        tv.setBackgroundDrawable(drawable);
        tv.setWidth(tvSize);
        tv.setHeight(tvSize);
        mIndicator.addView(tv);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
        // Sets a 5 dp gap on the right, using the LinearLayout params that addView created.
        params.rightMargin = (int) convertToPixel(5, TypedValue.COMPLEX_UNIT_DIP);
    }

    private void pagerNext(int position) {
        int nextPage = 0;
        // Wraps around to the first page: with three paths, page 2 goes to 0 and page 0 goes to 1.
        if (position == paths.size() - 1)
            mViewPager.setCurrentItem(nextPage, true);
        else {
            nextPage = position + 1;
            mViewPager.setCurrentItem(nextPage, true);
        }
    }

    private float convertToPixel(float size, int type) {
        // Uses the system display metrics, not those of context.
        float value = TypedValue.applyDimension(type, size, Resources.getSystem().getDisplayMetrics());
        return value;
    }

    /**
     * initView registers whatever listener this field holds at that moment, so replacing it later
     * does not change what the ViewPager calls.
     */
    public void setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public int getCarouseTime() {
        return carouseTime;
    }

    /**
     * A new value applies the next time startCarousel runs, that is on attach or in setPaths.
     */
    public void setCarouseTime(int carouseTime) {
        this.carouseTime = carouseTime;
    }

    public boolean isCarouselEnable() {
        return isCarouselEnable;
    }

    /**
     * Checked only inside startCarousel, so turning it off does not cancel a timer that is already
     * running.
     */
    public void setCarouselEnable(boolean carouselEnable) {
        isCarouselEnable = carouselEnable;
    }

    public int getIndicatorSize() {
        return indicatorSize;
    }

    /**
     * Applies only when initIndicator next runs, which happens through setPaths.
     */
    public void setIndicatorSize(int indicatorSize) {
        this.indicatorSize = indicatorSize;
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public DraweeViewHost setItemListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public List<String> getPaths() {
        return paths;
    }

    /**
     * Needs generateView to have run first, since adapter and mIndicator are created in initView;
     * the dots are rebuilt and the timer restarted.
     */
    public void setPaths(List<String> paths) {
        this.paths = paths;
        adapter.setItems(paths);
        adapter.notifyDataSetChanged();
        initIndicator();
    }

    @Override
    public void onItemClick(View v, int clickPage) {
        if (itemClickListener != null)
            itemClickListener.onItemClick(v, clickPage);
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int clickPage);
    }

    public interface DraweeViewFactory {
        /**
         * Called through the adapter to build the view for one path at the given index.
         */
        DraweeView createDraweeView(String path, int index);
    }
}
