/*
 * Abstract activity base that serves as the HTTP listener for its own requests. onCreate records
 * the activity in a static list and then calls init, which runs the subclass's initViews followed
 * by initData. requestHeadPost checks connectivity first. When connected, it stores whether a
 * loading dialog is wanted and sends the request through HttpRequest. Otherwise it shows the
 * no-network dialog and reports an error to the listener. onLoadStart shows the progress dialog
 * when that stored flag allows, and onLoadSuccess and onLoadError hide it, with onLoadError also
 * toasting a message.
 */
package com.telrimex.personalbroker.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.telrimex.personalbroker.utils.CommonUtils;
import com.telrimex.personalbroker.utils.HttpListener;
import com.telrimex.personalbroker.utils.HttpRequest;
import com.telrimex.personalbroker.utils.ImageLoader;
import com.telrimex.personalbroker.utils.LogUtils;
import com.telrimex.personalbroker.widget.SelectDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 基类
 */
public abstract class BaseActivity extends AppCompatActivity implements HttpListener {

    /**
     * Every activity built on this base is appended in onCreate; the list is static, so it is
     * shared across the process.
     */
    public static List<Activity> listActivitys = new ArrayList<Activity>();

    protected ProgressDialog mProgressDialog;
    /**
     * Shared by every request; the last requestHeadPost call decides whether onLoadStart shows
     * the dialog.
     */
    private boolean isDialogShow = true;

    protected SelectDialog noNetDialog = null;// 没网dialog

    /**
     * Used by onLoadStart as the dialog text; setDialogShowMsg replaces it.
     */
    private String dialogMsg = "加载中...";//加载等待中的文字

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        listActivitys.add(this);

        // Runs after super.onCreate, so subclasses set up views and data on a created activity.
        init(savedInstanceState);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    /**
     * initViews runs before initData, so data setup can use the views already found.
     */
    protected void init(Bundle savedInstanceState) {
        // 绑定initViews实现的Activity
        initViews();
        // 绑定initData实现的Activity
        initData(savedInstanceState);
    }

    /**
     * 初始化控件
     */
    protected abstract void initViews();

    /**
     * 初始化所有逻辑数据
     */
    protected abstract void initData(Bundle savedInstanceState);


    /**
     * 重写finish
     */
    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Does nothing once the activity is finishing.
     */
    protected void showProgressDialog(String des) {
        if (!this.isFinishing()) {
            // Any dialog still showing is dismissed before a new one replaces the reference.
            hideProgressDialog();
            mProgressDialog = ProgressDialog.show(this, "正在加载，请稍候！", des);
            mProgressDialog.setIndeterminate(true);
            // The dialog cannot be cancelled by back or an outside touch, so only
            // hideProgressDialog closes it.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Safe to call when no dialog exists or it is already closed, and skipped once finishing.
     */
    protected void hideProgressDialog() {
        if (!this.isFinishing() && mProgressDialog != null
                && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 设置加载等待的文字
     *
     * @param dialogMsg 加载中...或者其他
     */
    protected void setDialogShowMsg(String dialogMsg) {
        this.dialogMsg = dialogMsg;

    }

    @Override
    public void onLoadStart(String url) {
        if (isDialogShow) {
            showProgressDialog(dialogMsg);
        }

    }

    @Override
    public void onLoadSuccess(String url, Object o, String ext) {
        hideProgressDialog();

    }

    @Override
    public void onLoadError(String errors, String ext) {
        hideProgressDialog();

        // A parse-failure message gets the data-error toast, and every other error, including the
        // no-network case, gets the generic request-failed toast.
        if ("json解析出错".equals(errors)) {
            toast("数据出错~请反馈给相关人员~谢谢");
        } else {
            toast("网络请求失败,请稍后再试！");
        }

    }

    protected void toast(String msg) {
        // Uses the application instance as context, so it relies on AbsBaseApp.onCreate having set
        // INSTANCE.
        Toast.makeText(AbsBaseApp.INSTANCE, msg, Toast.LENGTH_SHORT).show();
    }


	public void logToast(String msg){
		LogUtils.logToast(AbsBaseApp.INSTANCE, msg);
	}
    /**
     * 到达没网的时候的dialog
     */
    protected void noNetWork() {
        // Each call creates a new dialog, after dismissing an earlier one; both buttons dismiss it
        // and clear the field.
        if (noNetDialog != null) noNetDialog.dismiss();
        // The listener refers to the field, so the dialog must be assigned here before either
        // button can run.
        noNetDialog = new SelectDialog(this, "最遥远的距离就是没有网络~", "去设置", "取消",
                new SelectDialog.OnDialogSelectedListener() {

                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                        startActivity(intent);
                        noNetDialog.dismiss();
                        noNetDialog = null;
                    }

                    @Override
                    public void onCancel() {
                        noNetDialog.dismiss();
                        noNetDialog = null;

                    }
                });
        noNetDialog.show();
    }

    /**
     * ImageLoader框架
     */
    public void loadBitmap(ImageView image, String url) {

        // Defaults isImage to true.
        loadBitmap(image, url, true);

    }

    public void loadBitmap(ImageView image, String url, boolean isImage) {
        ImageLoader.loadBitmap(image, url, isImage, this);
    }

    public void loadBitmap(ImageView image, String urlString, int strId) {

        // Passes strId for both image-id arguments.
        loadBitmap(image, urlString, strId, strId);
    }

    public void loadBitmap(ImageView image, String urlString, int strId,
                           int ErrorId) {
        ImageLoader.loadBitmap(image, urlString, strId, ErrorId, this);
    }

    /**
     * okhttp，head方式请求
     *
     * @param path
     * @param params
     * @param map
     */
    protected void requestHeadPost(String path, Map<String, String> params,
                                   Class map, boolean isShow) {
        // Uses this activity as the listener, so its own onLoad callbacks handle the result.
        requestHeadPost(BaseActivity.this, path, params, map, isShow);
    }

    protected void requestHeadPost(HttpListener httpListener, String path,
                                   Map<String, String> params, Class map, boolean isShow) {
        if (CommonUtils.isNetConnect(BaseActivity.this)) {
            // The flag is set before the request is sent, so onLoadStart for this request reads
            // it.
            this.isDialogShow = isShow;
            HttpRequest.RequestHeadPost(httpListener, path, params, map);
        } else {
            noNetWork();
            // The path is passed as ext. When the listener is this activity, the dialog is hidden
            // and the request-failed toast appears.
            httpListener.onLoadError("网络异常", path);
        }
    }

}
