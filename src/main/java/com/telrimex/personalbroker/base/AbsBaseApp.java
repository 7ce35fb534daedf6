/*
 * Sets up process-wide shared state in static fields when the application is created. The static
 * block registers the social platform keys with Umeng's PlatformConfig as the class loads.
 * attachBaseContext installs MultiDex before onCreate runs. onCreate then stores the instance,
 * builds a Volley queue on an OkHttpStack, opens the "USER" preferences and records the screen
 * size and app version. Last it calls init, which gives OkHttpUtils a client with 10-second
 * timeouts. The static fields hold their defaults until onCreate has run.
 */
package com.telrimex.personalbroker.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDex;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.umeng.socialize.PlatformConfig;
import com.telrimex.personalbroker.utils.OkHttpStack;
import com.telrimex.personalbroker.utils.SharedUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class AbsBaseApp extends Application {


    /**
     * Stays null unless setIMEI is called; nothing in onCreate calls it.
     */
    public static String IMEI;

    /**
     * Width holds the shorter side and height the longer, whatever the orientation.
     */
    public static int mScreenWidth = 0;
    public static int mScreenHeight = 0;
    /**
     * Defaults that remain if the package lookup in setVersionInfo fails.
     */
    public static String mVersionName = "1.0.0";
    public static int mVersionCode = 1;
    // Volley执行队列
    public static RequestQueue queues;
    public static List<String> test;

    public static int notification_flag = 1;
    public static int msgUnread = 0;

    public static AbsBaseApp INSTANCE = null;
    public SharedUtils shared;

    public final String SHARDENAME = "USER";

    // 微信
    static {
        {
            // Runs once at class load, before any instance is created.
            PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");

            PlatformConfig.setSinaWeibo("YOUR_SINA_WEIBO_APP_KEY", "YOUR_SINA_WEIBO_APP_SECRET");
            //QQ
            PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        }
    }








    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so the later steps, and any code using INSTANCE as a context, find it
        // set.
        INSTANCE = this;
        // 初始化Volley队列
        queues = Volley.newRequestQueue(getApplicationContext(), new OkHttpStack());
        test = new ArrayList<String>();
        INSTANCE.getClass();
        shared = new SharedUtils(this, "USER");
        setScreenSize();
        setVersionInfo();
        // Overridable hook that runs after all the base setup.
        init();
    }


    /**
     * Both timeouts are 10000 ms, which is 10 seconds.
     */
    protected void init() {
        // okhttp 网络框架初始化
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
    }


    public static List<String> getTest() {
        return test;
    }

    public static RequestQueue getHttpQueues() {
        return queues;
    }


    /**
     * TelephonyManager.getDeviceId needs the phone-state permission and throws a SecurityException
     * without it.
     */
    public void setIMEI() {
        TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        IMEI = telephonyManager.getDeviceId();
    }

    private void setScreenSize() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // For example, 1080x1920 gives width 1080 and height 1920, and a landscape 1920x1080 gives
        // the same pair.
        boolean isPortrait = metrics.widthPixels < metrics.heightPixels;
        mScreenWidth = isPortrait ? metrics.widthPixels : metrics.heightPixels;
        mScreenHeight = isPortrait ? metrics.heightPixels : metrics.widthPixels;
    }

    /**
     * A NameNotFoundException is swallowed, leaving the default version values.
     */
    private void setVersionInfo() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            mVersionCode = info.versionCode;
            mVersionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so secondary dex classes are loadable by the time onCreate runs.
        MultiDex.install(this);
    }


}
