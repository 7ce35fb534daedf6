/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView: a plain view (no tiles) that shows
 * its BaiduMap's markers as child views (the icon, with the title beside it when the marker has one)
 * and the info window's view, each placed by its point relative to the map's centre and zoom.
 * Clicking a marker goes to the map's OnMarkerClickListener.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

import java.util.IdentityHashMap;
import java.util.Map;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Map<View, LatLng> points = new IdentityHashMap<>();
    private final Map<View, Integer> yOffsets = new IdentityHashMap<>();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The stand-in draws no logo, zoom buttons or scale bar. */
    public void setLogoPosition(LogoPosition position) {
    }

    /**
     * Zoom buttons, scale bar and lifecycle calls do nothing in this stub; the SDK's view shows
     * those controls and pauses or resumes its rendering.
     */
    public void showZoomControls(boolean show) {
    }

    public void showScaleControl(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        removeAllViews();
    }

    void redraw() {
        removeAllViews();
        points.clear();
        yOffsets.clear();
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Marker) {
                addMarkerView((Marker) overlay);
            }
        }
        InfoWindow window = map.infoWindow;
        if (window != null) {
            if (window.view.getParent() != null) {
                ((android.view.ViewGroup) window.view.getParent()).removeView(window.view);
            }
            place(window.view, window.position, window.yOffset);
        }
        requestLayout();
    }

    private void addMarkerView(final Marker marker) {
        TextView view = new TextView(getContext());
        if (marker.icon != null) {
            view.setCompoundDrawablesWithIntrinsicBounds(marker.icon.resourceId, 0, 0, 0);
        }
        view.setText(marker.title);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (map.markerClickListener != null) {
                    map.markerClickListener.onMarkerClick(marker);
                }
            }
        });
        place(view, marker.position, 0);
    }

    private void place(View view, LatLng point, int yOffset) {
        points.put(view, point);
        yOffsets.put(view, yOffset);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // web-mercator scale, flat near the centre: 256 * 2^zoom pixels for 360 degrees
        double pxPerDegree = 256 * Math.pow(2, map.status.zoom) / 360;
        int cx = (right - left) / 2;
        int cy = (bottom - top) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LatLng p = points.get(child);
            if (p == null) {
                continue;
            }
            int x = cx + (int) ((p.longitude - map.status.target.longitude) * pxPerDegree) - child.getMeasuredWidth() / 2;
            int y = cy - (int) ((p.latitude - map.status.target.latitude) * pxPerDegree) - child.getMeasuredHeight() + yOffsets.get(child);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }
}
