/*
 * Shows a welcome screen for three seconds, then routes to the guide, the main screen or login. On
 * Android M and later, initViews asks for READ_PHONE_STATE when it is not granted; otherwise, or
 * once the user grants it, it reads the device id and copies it, the stored authorization and the
 * version name into AppInfo. initData decides whether the guide is due for this version code,
 * stores that decision's marker and starts a timer whose finish picks the next activity.
 */
package com.telrimex.personalbroker.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.telrimex.personalbroker.MainActivity;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.activity.login.GuildeActivity;
import com.telrimex.personalbroker.activity.login.LoginActivity;
import com.telrimex.personalbroker.base.BaseApp;
import com.telrimex.personalbroker.base.BasicActivity;
import com.telrimex.personalbroker.utils.AppInfo;
import com.telrimex.personalbroker.utils.SharedUtils;
import com.telrimex.personalbroker.utils.ToastInfo;

public class WelComeActivity extends BasicActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * 设定引导页持续3秒
     */

    public static final int DOWN_COUNT = 3000;
    /**
     * True when the guide must be shown; it is set once in initData and read in the timer's
     * onFinish.
     */
    private boolean isShowed;
    private Intent intent;

    /**
     * 权限请求码
     */
    private static final int REQUEST_PHONE_STAUS = 1;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_wel_come);
        //动态权限控制 检查设备状态
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission();
        } else {
            // setIMEI fills getApp().IMEI, so it must run before the device id is copied.
            getApp().setIMEI();
            AppInfo.getInstance().setAppAuthorization(new SharedUtils(getApplicationContext(), "telrimex_broker").getString("authorization", ""));
            AppInfo.getInstance().setDeviceId(getApp().IMEI);
            AppInfo.getInstance().setAppVersion(getApp().mVersionName);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


        final SharedUtils shared = new SharedUtils(this, "telrimex_broker");
        //判断是否可以显示welcome页面
        if (("welcome" + BaseApp.mVersionCode).equals(shared.getString("welcomeStatus", null))) {
            isShowed = false;
        } else {
            isShowed = true;

            // The marker is written before the timer ends, so leaving during the countdown still
            // counts as shown.
            shared.put("welcomeStatus", "welcome" + BaseApp.mVersionCode);
        }
        // Ticks every 2000 ms do nothing; only onFinish acts, after DOWN_COUNT milliseconds.
        CountDownTimer timer = (new CountDownTimer(DOWN_COUNT, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                //根据不同页面 显示不同数据
                if (isShowed) {

                    toGuide();

                } else {

                    // Home needs merchant_id, user_account and authorization all non-empty in
                    // telrimex_broker; any one missing sends the user to login.
                    if (!"".equals(shared.getString("merchant_id", "")) && !"".equals(shared.getString("user_account", "")) && !"".equals(shared.getString("authorization", ""))) {

                        toHome();
                    } else {

                        toLogin();
                    }
                }

            }
        });
        timer.start();


    }


    private void toHome() {
        // Each route finishes this activity after starting the next, so Back does not return to
        // the welcome screen.
        Intent intent = new Intent(WelComeActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void toLogin() {
        Intent intent = new Intent(WelComeActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();


    }

    private void toGuide() {
        Intent intent = new Intent(WelComeActivity.this, GuildeActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * 申请权限
     */
    private void requestPermission() {
        // 0是具有权限，-1是没有权限

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
            //申请权限 传递过个参数 activity、权限的字符串数组、请求码
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PHONE_STAUS);

        } else {
            // The request code lets onRequestPermissionsResult recognise the answer.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PHONE_STAUS);

        }
    }

    /**
     * 处理权限  结果  这种方式  可以进行弹出
     *
     * @param requestCode  请求码
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //检查请求码
        if (requestCode == REQUEST_PHONE_STAUS) {
            //处理回调结果
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // After a grant the device id is read and copied into AppInfo.
                getApp().setIMEI();
                // Authorization defaults to an empty string when none is stored.
                AppInfo.getInstance().setAppAuthorization(new SharedUtils(getApplicationContext(), "telrimex_broker").getString("authorization", ""));
                AppInfo.getInstance().setDeviceId(getApp().IMEI);
                AppInfo.getInstance().setAppVersion(getApp().mVersionName);
                ToastInfo.shortToast(this, "权限已获取");
            } else {
                // On denial, AppInfo is left without the device id, authorization and version.
                ToastInfo.shortToast(this, "权限没有打开");
            }

        } else {
            // Other request codes go to the base class handler.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }


}
