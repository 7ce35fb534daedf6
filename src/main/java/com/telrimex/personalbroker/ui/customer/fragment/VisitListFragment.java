/*
 * Shows the visit records for one customer in a paged list that supports pull-to-refresh and
 * load-more. The root view comes from BaseListFragment and is kept in a field, so the adapter is
 * created and the first load runs only the first time the view is built. The refresh and load-more
 * callbacks both go through loadRecords, which differ only in the flag value and whether the id of
 * the last loaded record is sent. CustomerApi.loadVisitRecords receives the adapter and this
 * fragment, so handling of the result is left to that call.
 */
package com.telrimex.personalbroker.ui.customer.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.telrimex.personalbroker.utils.LogUtils;
import com.telrimex.personalbroker.api.CustomerApi;
import com.telrimex.personalbroker.adapter.VisitRecordAdapter;
import com.telrimex.personalbroker.bean.VisitRecordVO;
import com.telrimex.personalbroker.ui.BaseListFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisitListFragment extends BaseListFragment
        implements BaseListFragment.LoadMoreListener, BaseListFragment.RefreshListener {

    public static final String TAG = "VisitListFragment";

    public static final String CUSTOMER_ID_KEY = "customer_id";

    /**
     * Created once in initViews and used both as the list's adapter and as the source of the last
     * record id for load-more.
     */
    VisitRecordAdapter adapter;

    /**
     * Cached root view: on later onCreateView calls the same view is returned and neither the
     * arguments nor initViews are run again.
     */
    View rootView3;

    /**
     * Customer whose visits are loaded; set to an empty string when the arguments carry no
     * customer_id entry.
     */
    String customerId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        setActivityTitle("跟踪信息");

        // Only the first call builds the view, registers the listeners and starts the first load,
        // so returning to this fragment does not reload it.
        if (rootView3 == null) {
            rootView3 = super.onCreateView(inflater, container, savedInstanceState);

            customerId = getArguments().getString(CUSTOMER_ID_KEY, "");

            initViews();
        }
        return rootView3;
    }

    /**
     * Registers this fragment for both callbacks before loading, then starts with flag "0", the
     * same request a refresh sends.
     */
    public void initViews() {
        setLoadMoreListener(this);
        setRefreshListener(this);

        adapter = new VisitRecordAdapter(getActivity());
        mListView.setAdapter(adapter);

        loadRecords("0");
    }

    /**
     * Builds the request map: flag "0" asks for a fresh first page and flag "1" asks for the next
     * one. For "1" with 40 records loaded, last_id is the id of the record at index 39. With an
     * empty or null list no last_id is sent, so the request differs from a refresh only in its
     * flag. Each request asks for 20 rows for customerId.
     */
    private void loadRecords(String flag) {
        Map<String, String> map = new HashMap<>();
        map.put("flag", flag);

        if ("1".equals(flag)) {
            List<VisitRecordVO> list = adapter.getList();
            if (list != null && list.size() > 0) {
                map.put("last_id", list.get(list.size() - 1).getId());
            }
        }
        map.put("page_size", "20");
        map.put("user_id", customerId);
        CustomerApi.loadVisitRecords(getActivity(), map, adapter, this);
    }

    @Override
    public void onRefreshStarted(SwipeRefreshLayout swipeRefreshLayout) {
        LogUtils.d("SwipeRefreshLayout-------->" + swipeRefreshLayout);
        // 刷新数据
        loadRecords("0");
    }

    @Override
    public void onLoadMore(AbsListView absListView) {
        // 加载更多数据
        loadRecords("1");
    }
}
