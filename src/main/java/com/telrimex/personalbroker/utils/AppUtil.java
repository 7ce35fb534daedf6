package com.telrimex.personalbroker.utils;

import android.content.Context;

import com.dalridor.smulibary.utils.SpManager;

/**
 * Small helpers of the older screens.
 */
public class AppUtil {

    /** The stored session value of key (merchant_id, category_id, user_account ...), "" when absent. */
    public static String getPersonalInfo(Context context, String key) {
        return SpManager.getInstance().with(context).getString(key, "");
    }

    /** A new-house price as shown: "待定" when it is empty, not a number or zero, otherwise as given. */
    public static String newHousePrice(String price) {
        try {
            return Double.parseDouble(price.trim()) == 0 ? "待定" : price;
        } catch (RuntimeException e) {
            return "待定";
        }
    }
}
