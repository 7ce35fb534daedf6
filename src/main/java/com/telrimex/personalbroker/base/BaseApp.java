/*
 * Concrete application that adds storage, imaging, IM, map and crash setup on top of AbsBaseApp.
 * The static block runs at class load, before onCreate. It picks external storage when mounted and
 * the data directory otherwise. It gives that path to FrescoImagePipelineConfig as the image cache
 * directory and creates the directory and its cache subfolder. onCreate first runs the base setup,
 * then initializes RongIM, Fresco, the Baidu map SDK, AppInfo, the uncaught-error handler,
 * MultiDex and a Picasso singleton, in that order. The app field and AppInfo values are usable
 * only after onCreate.
 */
package com.telrimex.personalbroker.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.support.multidex.MultiDex;
import android.telephony.TelephonyManager;

import com.baidu.mapapi.SDKInitializer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.telrimex.personalbroker.utils.AppInfo;
import com.telrimex.personalbroker.utils.FrescoImagePipelineConfig;
import com.telrimex.personalbroker.utils.SharedUtils;
import com.telrimex.personalbroker.utils.UncatchTypeError;

import io.rong.imkit.RongIM;

import java.io.File;

/**
 * APP
 */
public class BaseApp extends AbsBaseApp {


    public static String IMG_PATH = ".750x470.jpg";

    /**
     * Null until onCreate assigns it.
     */
    public static BaseApp app;// 基类应用

/**
 * 图片路径，文件路径定义
 */
    public static String BASE_FILE_PATH = "";

    /**
     * Starts at 1 and changes only through setOutLogin.
     */
    private int outLogin = 1;

    public static String[] PUBLIC_SEX = {"男", "女", "保密"};

    static {
        // The external branch is used only when the storage state is exactly MEDIA_MOUNTED.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            BASE_FILE_PATH = Environment.getExternalStorageDirectory()
                    .toString() + "/com.huazhu.telrimex/personalbroker";

        } else {
            BASE_FILE_PATH = Environment.getDataDirectory().toString()
                    + "/com.huazhu.telrimex/personalbroder";
        }
        // Set during class loading, so it is already in place when onCreate passes the pipeline
        // config to Fresco.
        FrescoImagePipelineConfig.BASE_IMAGE_CACHE_DIR = BASE_FILE_PATH;
        File baseFile = new File(BASE_FILE_PATH);
        if (!baseFile.exists()) {
            baseFile.mkdirs();
        }
        // The cache subfolder is created separately because mkdirs above may have run on an
        // existing base folder.
        baseFile = new File(BASE_FILE_PATH + "/cache");
        if (!baseFile.exists()) {
            baseFile.mkdirs();
        }

    }


    @Override
    public void onCreate() {
        // Runs AbsBaseApp.onCreate first, so INSTANCE, the request queues and the screen and
        // version fields are ready for the steps below.
        super.onCreate();
        //初始化融云sdk
        RongIM.init(this);
        //初始化Fresco配置
        Fresco.initialize(getApplicationContext(), FrescoImagePipelineConfig.getOkHttpImagePipelineConfig(getApplicationContext()));
        app = this;
        //  设置百度Api KEY,需要到百度平台申请
        SDKInitializer.initialize(getApplicationContext());
        initAppInfo();
        UncatchTypeError.getInstance().init(getApplicationContext());//初始化未捕获异常
        MultiDex.install(this);
        initPicasso();

    }

    private void initPicasso() {
        // The memory cache is 10*1024*1024 = 10485760 bytes, and the disk cache is 30 MB under the
        // app's files directory.
        Picasso picasso = new Picasso.Builder(this)
                .memoryCache(new LruCache(10 * 1024 * 1024))//内存缓存10MB
                .downloader(new OkHttpDownloader(this.getFilesDir(), 30 * 1024 * 1024))//硬盘缓存30MB
                .build();
        if (picasso != null) {
            // Picasso throws if a singleton already exists, so this must run before any code
            // obtains the default instance.
            Picasso.setSingletonInstance(picasso);
        }
    }

    private void initAppInfo() {
        AppInfo appInfo = AppInfo.getInstance();
        // Any failure is only printed. The device id is read last, so a missing permission for it
        // leaves the authorization and the version set.
        try {
            PackageInfo packageInfo = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0);
            String version = packageInfo.versionName;

            // Reads the saved authorization, or "" when none is stored.
            String authorization = new SharedUtils(getApplicationContext(), "telrimex_broker").getString("authorization", "");
            appInfo.setAppAuthorization(authorization);
            appInfo.setAppVersion(version);
            TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
            String deviceId = tm.getDeviceId();
            appInfo.setDeviceId(deviceId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares each running process's pid with the current one and returns that process's name. It
     * returns null when none matches.
     */
    public static String getCurProcessName(Context context) {

        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {

            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    public int getOutLogin() {
        return outLogin;
    }

    /**
     * 设置状态
     */
    public void setOutLogin(int login) {
        // Replaces the login state read by getOutLogin.
        this.outLogin = login;
    }

}
