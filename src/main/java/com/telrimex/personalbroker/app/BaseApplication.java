/*
 * Prepares app-wide services. Before any instance exists, it picks a data folder: on external
 * storage when that is mounted, otherwise under the system data directory. It points the Fresco
 * image cache setting at that folder and creates the folder and its cache subfolder. onCreate
 * initializes Fresco before the parent's setup, then the Baidu map SDK. It records version, stored
 * authorization and device id into AppInfo, then registers the app and starts configuration, app
 * initialization and logging.
 */
package com.telrimex.personalbroker.app;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.baidu.mapapi.SDKInitializer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.dalridor.smulibary.utils.AppRegistry;
import com.dalridor.smulibary.utils.SpManager;
import com.telrimex.personalbroker.common.AppInitializer;
import com.telrimex.personalbroker.common.ConfigManager;
import com.telrimex.personalbroker.base.BaseApp;
import com.telrimex.personalbroker.utils.AppInfo;
import com.telrimex.personalbroker.utils.FrescoImagePipelineConfig;
import com.telrimex.personalbroker.utils.LogUtils;

import java.io.File;

public class BaseApplication extends BaseApp {

    public static String imageSuffix = ".750x470.jpg";
    public static String[] genderOptions = new String[]{"男", "女", "保密"};
    public static String appDataDir = "";

    static {
        // Runs once when the class loads, so the cache directory setting is in place before
        // onCreate builds the Fresco pipeline config.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            appDataDir = Environment.getExternalStorageDirectory().toString() + "/com.huazhu.telrimex/personalbroker";
        } else {
            appDataDir = Environment.getDataDirectory().toString() + "/com.huazhu.telrimex/personalbroder";
        }
        FrescoImagePipelineConfig.BASE_IMAGE_CACHE_DIR = appDataDir;
        File baseDir = new File(appDataDir);
        // The result of mkdirs is not checked; if creation fails, the folder is simply absent
        // afterwards.
        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }

        File cacheDir = new File(appDataDir + "/cache");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }


    @Override
    public void onCreate() {
        // Fresco is initialized ahead of super.onCreate, so it is ready before any of the parent's
        // setup runs.
        Fresco.initialize(getApplicationContext(), FrescoImagePipelineConfig.getOkHttpImagePipelineConfig(getApplicationContext()));
        super.onCreate();
        SDKInitializer.initialize(getApplicationContext());
        saveDeviceInfo();

        AppRegistry.getInstance().register(this);
        ConfigManager configManager = ConfigManager.getInstance();
        configManager.init(getApplicationContext());
        new AppInitializer(this).init();
        LogUtils.getInstance().setDebug(false);
        LogUtils.getInstance().setTag("jss");
    }

    /**
     * Any failure, such as a refused device id read without phone-state permission, is caught and
     * printed, and AppInfo keeps whatever values were set before it.
     */
    private void saveDeviceInfo() {
        AppInfo deviceInfo = AppInfo.getInstance();
        try {
            PackageManager pkgManager = getPackageManager();
            PackageInfo info = pkgManager.getPackageInfo(getPackageName(), 0);

            String versionName = info.versionName;
            String auth = SpManager.getInstance().with(getApplicationContext()).getString("authorization", "");
            deviceInfo.setAppAuthorization(auth);
            deviceInfo.setAppVersion(versionName);
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            String imei = telephonyManager.getDeviceId();
            deviceInfo.setDeviceId(imei);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
