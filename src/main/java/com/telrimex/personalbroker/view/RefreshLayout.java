/*
 * Extends the swipe-down refresh layout with pull-up loading for a ListView child. Touch events
 * record where a gesture started and how far it moved. When the last row is visible, no load is
 * running and the finger has moved up by at least the touch slop, a footer view is shown and the
 * load listener is called. The same check also runs on each scroll callback. Callers must call
 * setLoading(false) when loading ends, which removes the footer and clears the recorded gesture.
 */
package com.telrimex.personalbroker.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import com.telrimex.personalbroker.R;

/**
 * 下拉刷新和上拉加载
 */
public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

    //底部刷新需要滚动最后一个Item项，另外同时需要判断上拉也是从上向下滚动的过程，为了完成这样的判断，定义两个变量用来记录变化：
    private int touchDownY;
    private int touchMoveY;
    //（在TouchEvent中的ACTION_UP中计算结果是否大于或小于记录的地方）
    private int touchSlop;
    //当前状态
    private boolean loading = false;

    //加载监听器，整个ListView滑到底的时候，将回调onLoad方法
    private OnLoadListener loadListener;
    /**
     * Found lazily after layout or when setLoading runs; it stays null until a ListView is found.
     */
    private ListView listView;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The footer is inflated once and then added or removed on each load.
        footerView = LayoutInflater.from(context).inflate(R.layout.listview_footer, null, false);
    }

    private View footerView;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The lookup repeats on every layout pass until a ListView has been found.
        if (listView == null)
            getListView();
    }

    private void getListView() {
        int childCount = getChildCount();
        if (childCount > 0) {
            // Only the child at index 1 is checked; if it is not a ListView, nothing is registered
            // and later layouts retry.
            View childView = getChildAt(1);
            if (childView instanceof ListView) {
                listView = (ListView) childView;
                //设置滚动监听器给ListView，使得滚动的情况下也可以自动加载
                listView.setOnScrollListener(this);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                touchMoveY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_DOWN:
                touchDownY = (int) ev.getRawY();
                touchMoveY = touchDownY;
                break;
            case MotionEvent.ACTION_UP:
                // The upward pull is judged on release; the event is always passed on to super so
                // the swipe-down refresh keeps working.
                if (shouldTriggerLoad())
                    triggerLoad();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean shouldTriggerLoad() {
        return isAtListBottom() && !loading && isPullUpEnough();
    }

    private boolean isAtListBottom() {
        //最后一项已可见
        return listView != null && listView.getAdapter() != null
                && listView.getLastVisiblePosition() == (listView.getAdapter().getCount() - 1);
    }

    private boolean isPullUpEnough() {
        // A finger moving up lowers the raw Y. For example, a touch down at 800 and a last move at
        // 780 give 20, which counts when the slop is 20 or less.
        return (touchDownY - touchMoveY) >= touchSlop;
    }

    /**
     * Starts loading only when listView has an adapter and data count > 0.
     */
    private void triggerLoad() {
        if (loadListener != null && listView != null && listView.getAdapter() != null) {
            int dataCount = listView.getAdapter().getCount();
            if (dataCount > 0) {
                // The loading flag is set before the listener is called, so scroll callbacks fired
                // while the footer is added see loading and do not start a second load.
                setLoading(true);
                loadListener.onLoad();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Uses the Y values of the last gesture, so scrolling to the bottom after a long enough
        // upward pull also starts a load.
        if (shouldTriggerLoad())
            triggerLoad();
    }

    /**
     * When onLoad invoke finished, must call this method to cancel loading state.
     */
    public void setLoading(boolean loading) {
        if (listView == null)
            getListView();
        // If the layout has not found the list yet, it is looked up by id so the footer can still
        // be added or removed.
        if (listView == null)
            listView = (ListView) findViewById(R.id.lv_message);

        this.loading = loading;
        if (this.loading) {
            listView.addFooterView(footerView);
        } else {
            listView.removeFooterView(footerView);
            // Clearing the recorded Y values makes the pull distance 0, so onScroll alone cannot
            // start another load until a new gesture records an upward pull.
            touchDownY = 0;
            touchMoveY = 0;
        }
    }

    /**
     * If the ListView load more, we should trigger this listener invoke.
     */
    public void setOnLoadListener(OnLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public interface OnLoadListener {
        public void onLoad();
    }
}
