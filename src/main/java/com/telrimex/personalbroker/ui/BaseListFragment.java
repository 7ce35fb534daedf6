/*
 * Paged list screen built on fragment_base_list. Pull-to-refresh and loading more at the bottom
 * are handed off to listener interfaces. Scrolling enables pull-to-refresh only while the first
 * row is visible, and marks atBottom once the last row is visible. When scrolling then comes to
 * rest at the bottom with no load pending, onLoadMore fires and a spinning footer appears. Callers
 * must call finishLoading when data arrives, to stop the refresh spinner, hide the footer and
 * allow the next load.
 */
package com.telrimex.personalbroker.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrimex.personalbroker.R;

/**
 * 一般的分页列表（列表头尾需要添加一些元素）
 */
public class BaseListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    @BindView(R.id.base_list)
    public ListView mListView;

    @BindView(R.id.base_list_refresh)
    public android.support.v4.widget.SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.base_list_top_area)
    public FrameLayout baseListTopArea;

    @BindView(R.id.base_list_bottom_area)
    public FrameLayout baseListBottomArea;

    @BindView(R.id.base_list_load_more)
    public View loadMoreView;

    RefreshListener refreshListener;
    LoadMoreListener loadMoreListener;

    View rootView;
    boolean loadingMore = false;

    private boolean atBottom = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView outlives the fragment's view, so coming back from the back stack reuses the
        // same bound views instead of inflating and binding again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_base_list, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
        }
        return rootView;
    }

    private void initViews() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefreshlayout1,
                R.color.swiperefreshlayout2,
                R.color.swiperefreshlayout3,
                R.color.swiperefreshlayout4);
        mListView.setOnScrollListener(this);
        // The empty header and footer count as rows, so totalItemCount in onScroll is the data
        // count plus two.
        View headView = new View(getActivity());
        mListView.addHeaderView(headView);
        View footView = new View(getActivity());
        mListView.addFooterView(footView);
        loadMoreView.setVisibility(View.GONE);
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public BaseListFragment setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        return this;
    }

    @Override
    public void onRefresh() {
        if (refreshListener != null) {
            MainActivity.refreshEnabled = false;
            refreshListener.onRefreshStarted(mSwipeRefreshLayout);
        } else {
            // Without a listener nothing would ever stop the spinner, so it is stopped at once.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    public void finishLoading() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
            RefreshTimer refreshTimer = new RefreshTimer(this, 500L, 1000L);
            refreshTimer.start();
        }
        // loadingMore is reset only while the footer is visible; onScrollStateChanged shows the
        // footer for every load it starts, so each load is released here.
        if (loadMoreView != null && loadMoreView.getVisibility() == View.VISIBLE) {
            loadMoreView.setVisibility(View.GONE);
            loadingMore = false;
        }
    }

    public interface RefreshListener {
        void onRefreshStarted(SwipeRefreshLayout view);
    }

    public interface LoadMoreListener {
        void onLoadMore(AbsListView view);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires only when no load is pending, the last row is visible and the list has come to
        // rest, so it triggers once per stop at the bottom instead of on every scroll frame.
        if (loadingMore || !atBottom || scrollState != SCROLL_STATE_IDLE)
            return;
        // atBottom turns true only while a load-more listener is set, which is what this call
        // relies on.
        loadMoreListener.onLoadMore(view);
        loadingMore = true;
        loadMoreView.setVisibility(View.VISIBLE);
        //显示加载图标
        ImageView img = (ImageView) loadMoreView.findViewById(R.id.loading_img);
        // Clearing first restarts the footer animation from the beginning, and the linear
        // interpolator keeps it at a constant speed.
        img.clearAnimation();
        Animation footerAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.loading_image);
        footerAnimation.setInterpolator(new LinearInterpolator());
        img.startAnimation(footerAnimation);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Row 0 is the empty header, so pulling down refreshes only at the top of the list;
        // further down, the gesture scrolls the list instead.
        if (firstVisibleItem == 0) {
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }

        // Example: 10 items plus header and footer give 12 rows. With rows 4 through 11 on screen,
        // 4 + 8 = 12, so the bottom has been reached.
        if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
            if (loadMoreListener == null) {
                // With no load-more listener, atBottom is not set here, so no load can start.
                System.out.print("未实现滚动到底部监听");
            } else {
                atBottom = true;
            }
        } else {
            atBottom = false;
        }
    }

}
