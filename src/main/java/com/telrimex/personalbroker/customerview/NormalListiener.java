/*
 * Placeholder refresh handler that loads nothing and ends each operation after a fixed delay.
 */
package com.telrimex.personalbroker.customerview;

import android.os.Handler;
import android.os.Message;

public class NormalListiener implements PullToRefreshLayoutNormal.OnRefreshListener {

    @Override
    public void onRefresh(final PullToRefreshLayoutNormal pullToRefreshLayoutNormal) {
        // TODO 加载最新数据
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayoutNormal.refreshFinish(0);
            }
        }.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayoutNormal pullToRefreshLayoutNormal) {
        // TODO 加载更多
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayoutNormal.loadmoreFinish(0);
            }
        }.sendEmptyMessageDelayed(0, 1000);
    }

}
