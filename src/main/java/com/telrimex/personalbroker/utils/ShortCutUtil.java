/*
 * Adds a home-screen shortcut that opens LoginActivity, and can remove it again. createShortCut
 * does nothing when the "short_cut" flag in the "telrimex_broker" store is set. Otherwise it
 * queries the launcher favorites provider for an entry titled with the app name. Only when none is
 * found does it broadcast the install intent and set the flag. removeShortCut broadcasts an
 * uninstall intent carrying the same name and target.
 */
package com.telrimex.personalbroker.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;

import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.ui.loginview.LoginActivity;

public class ShortCutUtil {

    /**
     * Used for the flag store, string and icon resources, the content resolver and the broadcasts.
     */
    Context context;

    public ShortCutUtil(Context context) {
        this.context = context;
    }

    public void createShortCut(){
        // The stored flag is checked before the provider query, so the query runs only while no
        // shortcut has been recorded.
        boolean isShortCut=new SharedUtils(context, "telrimex_broker").getBoolean("short_cut");
        if(!isShortCut) {
            boolean is = shortCutCheck();
             // 创建快捷图标
            if (!is) {
                // ACTION_MAIN with CATEGORY_LAUNCHER makes the shortcut start the app the way its
                // launcher icon does.
                Intent laIntent = new Intent();
                laIntent.setClass(context, LoginActivity.class);
                laIntent.setAction(Intent.ACTION_MAIN);
                laIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                //增加桌面图标
                Intent shortcut = new Intent(
                        "com.android.launcher.action.INSTALL_SHORTCUT");
                shortcut.putExtra("duplicate", false); // 不允许重复创建
                // 快捷方式名称
                shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME,
                        context.getString(R.string.app_name));
                Parcelable icon = Intent.ShortcutIconResource.fromContext(
                        context, R.mipmap.ic_launcher); // 快捷图标

                shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
                shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, laIntent);
                // The broadcast gives no reply, and the flag is set right after it, so later calls
                // never send it again even if the launcher ignored it.
                context.sendBroadcast(shortcut);
                new SharedUtils(context, "telrimex_broker").put("short_cut", true);
            }
        }
    }


    /*判断是否生成快捷方式*/
    public boolean shortCutCheck() {
        String url = getUrl();
        ContentResolver resolver = context.getContentResolver();
        // Only a favourites row titled with the app name counts as an existing shortcut. A
        // null cursor, such as when the provider is absent, means false.
        Cursor c = resolver.query(Uri.parse(url), new String[]{"title"}, "title=?",
                new String[]{context.getString(R.string.app_name)}, null);
        // The cursor is closed on both the found and the not-found paths.
        if (c != null && c.moveToFirst()) {
            c.close();
            return true;
        }
        if (c != null) {
            c.close();
        }
        return false;
    }

    public String getUrl() {
        String url = null;
        // SDK 8 and above use the launcher2 settings authority; older versions use the original
        // launcher one.
        if (Build.VERSION.SDK_INT >= 8) {
            url = "content://com.android.launcher2.settings/favorites?notify=true";
        } else {
            url = "content://com.android.launcher.settings/favorites?notify=true";
        }
        return url;
    }


    /**
     * 删除快捷方式
     */
    public void removeShortCut() {
        Intent shortcut = new Intent(
                "com.android.launcher.action.UNINSTALL_SHORTCUT");
        // 快捷方式的标题
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(R.string.app_name));
        // This target repeats the intent built in createShortCut, since the uninstall broadcast
        // names the shortcut by its title and intent.
        Intent tintent = new Intent(context, LoginActivity.class);
        tintent.setAction(Intent.ACTION_MAIN);
        tintent.addCategory(Intent.CATEGORY_LAUNCHER);

        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, tintent);
        context.sendBroadcast(shortcut);
    }
}
