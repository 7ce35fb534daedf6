package com.telrimex.personalbroker.util;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Dialog helpers.
 */
public class MessageUtils {

    /** Makes a shown dialog's content nine tenths of the screen wide. */
    public static void positionDialog(View contentView, Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // Layout params stay null until the view is attached, so this only works on a dialog
        // already shown; otherwise nothing changes.
        if (params != null) {
            // Integer math multiplies before dividing: a width of 1080 px gives 972.
            params.width = metrics.widthPixels * 9 / 10;
            contentView.setLayoutParams(params);
        }
    }
}
