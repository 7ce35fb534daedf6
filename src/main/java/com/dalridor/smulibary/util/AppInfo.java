package com.dalridor.smulibary.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.dalridor.smulibary.utils.AppRegistry;

/**
 * The installed app's version code, as text (stored after the guide, compared at the splash).
 */
public class AppInfo {

    private static final AppInfo INSTANCE = new AppInfo();

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    public String getVersionCode() {
        // Needs AppRegistry.register to have run; the context comes from there.
        Context context = AppRegistry.getInstance().getContext();
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // Empty text when the package can't be found, which matches no real version code.
            return "";
        }
    }
}
