/*
 * Gathers unrelated static helpers. Several work on SpManager's session store: logout removes the
 * session entries and returns to login through MainActivity, and getValue reads any stored entry.
 * The price helpers share one rule, in which text that does not parse counts as zero.
 */
package com.telrimex.personalbroker.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalridor.smulibary.utils.SpManager;
import com.telrimex.personalbroker.ui.MainActivity;

/**
 * Small shared helpers: the update check, logout, reading a stored preference, sizes and prices.
 */
public class CommonUtils {

    /**
     * Only these entries are removed by logout, so a key stored under another name outlives it.
     */
    private static final String[] SESSION_KEYS = {"merchant_id", "user_account", "authorization", "category_id",
            "broker_name", "org_code", "token", "user_token_id"};

    public static void checkUpdate(Context context, boolean isToast) {
        // A closing activity gets no update check, so the update manager is never handed a context
        // that is finishing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        UpdateManager manager = UpdateManager.getInstance();
        manager.setContext(context);
        manager.checkUpdate(isToast);
    }

    /** Clears the stored session and goes back to login through MainActivity. */
    public static void logout(Context context) {
        SpManager sp = SpManager.getInstance().with(context);
        for (String key : SESSION_KEYS) {
            sp.remove(key);
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(MainActivity.FINISH_ACTIVITY_EXTRA, MainActivity.LAUNCH_LOGIN);
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward, finishes the
        // activities above it, and hands this intent to that instance instead of creating a new
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            // A context that is not an activity can start an activity only with NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** A stored preference of the session file, "" when absent. */
    public static String getValue(Context context, String key) {
        return SpManager.getInstance().with(context).getString(key, "");
    }

    public static int dip2px(float dp) {
        // Uses the system display density, not a context's, and rounds half up: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** "待定" (to be set) when the price is empty or zero. */
    public static String formatPrice(String price) {
        // The null check comes first, so parseDouble never sees null here; "0.00" and "abc" both
        // parse to 0 and show "待定".
        if (price == null || price.trim().isEmpty() || parseDouble(price) == 0) {
            return "待定";
        }
        return price;
    }

    public static double parseDouble(String value) {
        try {
            // trim lets " 12.5 " parse; null or non-numeric text throws inside the try and yields
            // 0.
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static boolean isNetConnect(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as disconnected, as does having no active network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
