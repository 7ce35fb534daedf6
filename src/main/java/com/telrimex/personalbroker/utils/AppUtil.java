package com.telrimex.personalbroker.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telrimex.personalbroker.ui.loginview.LoginActivity;

/**
 * Small helpers of the older screens.
 */
public class AppUtil {

    /** A new-house price as shown: "待定" when it is empty, not a number or zero, otherwise as given. */
    public static String newHousePrice(String price) {
        try {
            // The input comes back untrimmed: " 8500 " keeps its spaces, and "0.00" becomes 待定. A
            // null price reaches the catch through NullPointerException.
            return Double.parseDouble(price.trim()) == 0 ? "待定" : price;
        } catch (RuntimeException e) {
            return "待定";
        }
    }

    /** Opens the login screen (the program's), as a new task when context is not an activity. */
    public static void toLoginView(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
