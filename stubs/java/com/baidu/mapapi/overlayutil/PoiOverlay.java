/*
 * Stand-in for Baidu's overlayutil.PoiOverlay (from the SDK's demo code, not the SDK jar): puts one
 * marker per place of a PoiResult on a BaiduMap, titled with the place's name, and turns a marker
 * click into onPoiClick(index).
 */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

public class PoiOverlay implements BaiduMap.OnMarkerClickListener {
    private final BaiduMap baiduMap;
    private final List<Overlay> markers = new ArrayList<>();
    private PoiResult poiResult;

    public PoiOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(PoiResult poiResult) {
        this.poiResult = poiResult;
    }

    public PoiResult getPoiResult() {
        return poiResult;
    }

    /**
     * Each call adds markers without removing those from an earlier call, and every marker gets
     * the platform's star icon; the demo's addToMap removes its old markers first and draws
     * numbered icons.
     */
    public void addToMap() {
        if (poiResult == null) {
            return;
        }
        for (PoiInfo poi : poiResult.getAllPoi()) {
            markers.add(baiduMap.addOverlay(new MarkerOptions().position(poi.location).title(poi.name)
                    .icon(BitmapDescriptorFactory.fromResource(android.R.drawable.star_on))));
        }
    }

    public void zoomToSpan() {
        if (markers.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Overlay o : markers) {
            builder.include(((Marker) o).getPosition());
        }
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    public boolean onPoiClick(int index) {
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        int index = markers.indexOf(marker);
        return index >= 0 && onPoiClick(index);
    }
}
