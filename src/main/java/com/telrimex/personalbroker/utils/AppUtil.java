package com.telrimex.personalbroker.utils;

import android.content.Context;

import com.dalridor.smulibary.utils.SpManager;

/**
 * Session values of the older screens, read from the app's one preference store.
 */
public class AppUtil {

    /** The stored value of key (merchant_id, category_id, user_account ...), "" when absent. */
    public static String getPersonalInfo(Context context, String key) {
        return SpManager.getInstance().with(context).getString(key, "");
    }
}
