/* Stand-in for the sina weibo SDK's LogUtil (com.sina.weibo.sdk.utils.LogUtil), not served: logs to logcat. */
package com.sina.weibo.sdk.utils;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
