/*
 * Refresh callbacks where only onRefresh is required; onfinish and onRefreshLoadMore do nothing
 * unless overridden.
 */
package com.telrimex.personalbroker.cjj;

public abstract class MaterialRefreshListener {
    public MaterialRefreshListener() {
    }

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onfinish() {
    }

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
