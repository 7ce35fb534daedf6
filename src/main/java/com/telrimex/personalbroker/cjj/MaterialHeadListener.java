/*
 * Callbacks for a refresh header: each receives the layout, and pull and release also receive a
 * float fraction.
 */
package com.telrimex.personalbroker.cjj;

public interface MaterialHeadListener {
    void onBegin(MaterialRefreshLayout materialRefreshLayout);
    void onComlete(MaterialRefreshLayout materialRefreshLayout);
    void onPull(MaterialRefreshLayout materialRefreshLayout, float fraction);
    void onRefreshing(MaterialRefreshLayout materialRefreshLayout);
    void onRelease(MaterialRefreshLayout materialRefreshLayout, float fraction);
}
