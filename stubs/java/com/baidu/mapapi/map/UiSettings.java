/* Stand-in for the Baidu map SDK's com.baidu.mapapi.map.UiSettings: the gesture switches of a map. */
package com.baidu.mapapi.map;

public class UiSettings {
    boolean zoomGestures = true;
    boolean scrollGestures = true;

    /**
     * The zoom and scroll switches are stored but never read; this stub's map takes no gestures.
     */
    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }
}
