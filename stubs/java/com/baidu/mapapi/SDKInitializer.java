/* Stand-in for the Baidu map SDK's initializer (com.baidu.mapapi.SDKInitializer), not served: nothing to load here. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
