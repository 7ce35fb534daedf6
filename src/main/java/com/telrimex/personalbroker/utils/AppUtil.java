package com.telrimex.personalbroker.utils;

/**
 * Small helpers of the older screens.
 */
public class AppUtil {

    /** A new-house price as shown: "待定" when it is empty, not a number or zero, otherwise as given. */
    public static String newHousePrice(String price) {
        try {
            return Double.parseDouble(price.trim()) == 0 ? "待定" : price;
        } catch (RuntimeException e) {
            return "待定";
        }
    }
}
