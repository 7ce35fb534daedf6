/*
 * Callbacks reporting a load's start, its success, or its error.
 */
package com.telrimex.personalbroker.utils;

public interface HttpListener {
    void onLoadSuccess(String url, Object entity, String orderNo);
    void onLoadError(String url, String errMsg);
    void onLoadStart(String url);
}
