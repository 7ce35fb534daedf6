/*
 * One page of a salary list inside SalaryFragment. It inflates the given layout, wires its
 * ListView with an empty view, an empty footer, a hidden load-more spinner and the adapter
 * (started on an empty list), and listens to its scrolling. When scrolling reaches the last data
 * row and needLoadMore is set, it shows a spinning loader and asks the fragment for more data,
 * choosing the call by tag. The fragment steers this through setDataLoaded and stopLoading.
 */
package com.telrimex.personalbroker.ui.personal.fragment;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.adapter.SalaryListAdapter;
import com.telrimex.personalbroker.utils.LogUtils;

import java.util.ArrayList;

public class SalaryListPage implements AbsListView.OnScrollListener {
    SalaryListAdapter adapter;
    View containerView;
    Context context;
    SalaryFragment fragment;
    View loadMoreView;
    int resId;
    ListView salaryListView;
    String tag;
    /**
     * Starts false, so no load fires until setDataLoaded(true) is called or onScroll re-arms it
     * while the spinner is hidden.
     */
    boolean needLoadMore = false;

    public SalaryListPage(Context context,
            SalaryFragment fragment, int resId,
            SalaryListAdapter adapter, String tag) {
        super();
        this.context = context;
        this.fragment = fragment;
        this.resId = resId;
        this.adapter = adapter;
        this.tag = tag;
        initView();
    }

    private void initView() {
        containerView = View.inflate(context, resId, null);
        salaryListView = (ListView) containerView
                .findViewById(R.id.salary_list_view);
        salaryListView.setEmptyView(containerView
                .findViewById(R.id.item_salary_list_tv));
        // The blank footer adds one to totalItemCount, which the end check in onScroll offsets
        // with "totalItemCount - 1".
        View footer = new View(context);
        salaryListView.addFooterView(footer);
        loadMoreView = containerView
                .findViewById(R.id.salary_list_load_more);
        loadMoreView.setVisibility(View.GONE);
        salaryListView.setAdapter(adapter);
        // The adapter starts with an empty list, so the empty view shows until data arrives.
        adapter.setList(new ArrayList<>());
        salaryListView.setOnScrollListener(this);
    }

    /**
     * 是否需要加载更多数据
     * @param needLoadMore
     */
    public void setDataLoaded(boolean needLoadMore) {
        this.needLoadMore = needLoadMore;
    }

    public View getView() {
        return containerView;
    }

    public void stopLoading() {
        LogUtils.i("cancelLoad------------");
        // Only hides the spinner, on screen or not; a request already started keeps running.
        if (loadMoreView != null && loadMoreView.getVisibility() == View.VISIBLE) {
            LogUtils.i(tag + "---> cancelLoad");
            loadMoreView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && adapter.getList() != null
                && adapter.getList().size() > 0) {
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // Example: 10 rows plus the footer give totalItemCount 11, so this holds when first +
        // visible is 10, meaning the last data row is on screen. Once the footer is also counted
        // as visible, the sum is 11 and nothing fires.
        if ((firstVisibleItem + visibleItemCount) == (totalItemCount - 1)) {
            if (null != loadMoreView) {
                // needLoadMore works as a one-shot latch: a request clears it, and a later pass
                // through this branch sets it again once stopLoading has hidden the spinner, so no
                // further request fires while one is in flight.
                if (needLoadMore) {
                    loadMoreView.setVisibility(View.VISIBLE);
                    ImageView loadingImg = (ImageView) loadMoreView
                            .findViewById(R.id.loading_img);
                    loadingImg.clearAnimation();
                    Animation myAnimation = AnimationUtils.loadAnimation(
                            context, R.anim.loading_image);
                    LinearInterpolator lin = new LinearInterpolator();
                    myAnimation.setInterpolator(lin);
                    loadingImg.startAnimation(myAnimation);
                    // item_1 loads page 0, item_2 loads extract records for "1", and item_3 loads
                    // page 2. Any other tag shows the spinner but sends no request and leaves
                    // needLoadMore true.
                    switch (tag) {
                        case "item_1":
                            fragment.loadPage(0, true);
                            setDataLoaded(false);
                            break;
                        case "item_2":
                            fragment.loadExtractRecords("1");
                            setDataLoaded(false);
                            break;
                        case "item_3":
                            fragment.loadPage(2, true);
                            setDataLoaded(false);
                            break;
                    }
                }else if (loadMoreView.getVisibility() != View.VISIBLE) {
                    needLoadMore = true;
                }

            }
        }
    }
}
