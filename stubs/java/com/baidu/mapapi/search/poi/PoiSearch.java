/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.search.poi.PoiSearch. Each search asks the stub
 * server's place routes (the paths of Baidu's place web API: /place/v2/search with query and either
 * location + radius, bounds or region; /place/v2/detail with uid) on a worker thread, and hands the
 * result to the listener on the main thread. No place found gives RESULT_NOT_FOUND, as the SDK does.
 */
package com.baidu.mapapi.search.poi;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PoiSearch {
    static final String SERVER = "http://api.broker.example";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        return search(Uri.parse(SERVER + "/place/v2/search").buildUpon()
                .appendQueryParameter("query", option.keyword)
                .appendQueryParameter("location", option.location.latitude + "," + option.location.longitude)
                .appendQueryParameter("radius", String.valueOf(option.radius)), option.pageCapacity, option.pageNum);
    }

    public boolean searchInBound(PoiBoundSearchOption option) {
        return search(Uri.parse(SERVER + "/place/v2/search").buildUpon()
                .appendQueryParameter("query", option.keyword)
                .appendQueryParameter("bounds", option.bound.southwest.latitude + "," + option.bound.southwest.longitude
                        + "," + option.bound.northeast.latitude + "," + option.bound.northeast.longitude),
                option.pageCapacity, option.pageNum);
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        return search(Uri.parse(SERVER + "/place/v2/search").buildUpon()
                .appendQueryParameter("query", option.keyword)
                .appendQueryParameter("region", option.city), option.pageCapacity, option.pageNum);
    }

    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        final String url = SERVER + "/place/v2/detail?uid=" + Uri.encode(option.uid);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final PoiDetailResult result = new PoiDetailResult();
                JSONObject reply = ask(url);
                // Only the outcome code is set from the reply and none of the place's fields are
                // copied, whereas the SDK's PoiDetailResult also carries the place's details, such
                // as its name and address.
                result.error = reply == null ? SearchResult.ERRORNO.NETWORK_ERROR
                        : reply.optJSONObject("place") == null ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onGetPoiDetailResult(result);
                        }
                    }
                });
            }
        }, "poi-search").start();
        return true;
    }

    private boolean search(Uri.Builder query, int pageCapacity, int pageNum) {
        final String url = query.appendQueryParameter("page_size", String.valueOf(pageCapacity))
                .appendQueryParameter("page_num", String.valueOf(pageNum))
                .appendQueryParameter("output", "json").build().toString();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final PoiResult result = toResult(ask(url));
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onGetPoiResult(result);
                        }
                    }
                });
            }
        }, "poi-search").start();
        // This is always true, because the stub starts a thread whatever the options hold; the
        // SDK's return value tells whether the search could be started at all.
        return true;
    }

    private static PoiResult toResult(JSONObject reply) {
        PoiResult result = new PoiResult();
        if (reply == null || reply.optInt("status", -1) != 0) {
            result.error = SearchResult.ERRORNO.NETWORK_ERROR;
            return result;
        }
        JSONArray places = reply.optJSONArray("results");
        for (int i = 0; places != null && i < places.length(); i++) {
            JSONObject p = places.optJSONObject(i);
            JSONObject at = p.optJSONObject("location");
            PoiInfo info = new PoiInfo();
            info.uid = p.optString("uid");
            info.name = p.optString("name");
            info.location = new LatLng(at.optDouble("lat"), at.optDouble("lng"));
            result.pois.add(info);
        }
        result.total = reply.optInt("total", result.pois.size());
        result.error = result.total == 0 ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
        return result;
    }

    private static JSONObject ask(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                return new JSONObject(out.toString("UTF-8"));
            } finally {
                c.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
