package com.telrimex.personalbroker.utils;

import android.content.Context;

/**
 * dp to pixels for the older dialogs.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dp) {
        // The +0.5f rounds to nearest: 7 dp at density 1.5 is 10.5, giving 11.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
