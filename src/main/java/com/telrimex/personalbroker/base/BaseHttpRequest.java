package com.telrimex.personalbroker.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.telrimex.personalbroker.utils.HttpListener;
import com.telrimex.personalbroker.utils.HttpRequest;
import com.telrimex.personalbroker.widget.SelectDialog;

import java.util.Map;

/**
 * 网络请求基类
 */
public class BaseHttpRequest implements HttpListener {
    private Context context;
    protected ProgressDialog mProgressDialog;
    //默认不显示加载动画
    private boolean isDialogShow = false;
    //无网络提示对话框
    protected SelectDialog noNetDialog = null;
    //加载动画提示文本
    private String dialogMsg = "加载中...";

    /**
     * The context must be able to host a dialog, since showProgressDialog() passes it to
     * ProgressDialog.
     */
    public BaseHttpRequest(Context context) {
        this.context = context;
    }

    protected void showProgressDialog(String msg) {
        // There is no check that the context is still alive, unlike the fragment version. Any
        // dialog still showing is dismissed before a new one replaces the reference.
        hideProgressDialog();
        mProgressDialog = ProgressDialog.show(context, "", msg);
        //获取一个不确定模式的对话框
        mProgressDialog.setIndeterminate(true);
        //设置对话框是否可以按取消按钮消失
        mProgressDialog.setCancelable(false);
        //设置此对话框的触摸外部区域是否应该取消对话框
        //如果设置为true,点击对白呢第的外部对话框会消失,连同对话框里面的控件都会被取消.
        //如果设置为false,不会消失
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    protected void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 设置进度条提示
     *
     * @param dialogMsg
     */
    protected void setDialogShowMsg(String dialogMsg) {
        this.dialogMsg = dialogMsg;
    }

    /**
     * 网络请求开始
     *
     * @param tag
     */
    @Override
    public void onLoadStart(String tag) {
        if (isDialogShow) {
            showProgressDialog(dialogMsg);
        }
    }

    /**
     * 网络请求成功
     *
     * @param result
     * @param data
     * @param tag    请求标记
     */
    @Override
    public void onLoadSuccess(String result, Object data, String tag) {
        hideProgressDialog();
    }

    /**
     * 网络请求失败
     *
     * @param error 错误信息
     * @param tag   请求标记
     */
    @Override
    public void onLoadError(String error, String tag) {
        hideProgressDialog();
        if ("json解析出错".equals(error)) {
            toast("数据出错~请反馈给相关人员~谢谢");
        } else {
            // Every error other than a JSON parse error shows this generic message.
            toast("网络请求失败,请稍后再试！");
        }
    }

    protected void toast(String msg) {
        // Uses the application instance, so the toast still works without an activity context.
        Toast.makeText(AbsBaseApp.INSTANCE, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 带请求头的post请求
     * @param url
     * @param params
     * @param mClass
     */
    protected void requestHeadPost(String url, Map<String, String> params, Class mClass, boolean isDialogShow) {
        requestHeadPost(this, url, params, mClass, isDialogShow);
    }

    protected void requestHeadPost(HttpListener httpListener, String url, Map<String, String> params, Class mClass, boolean isDialogShow) {
        this.isDialogShow=isDialogShow;
        // The request always reports to this object, not to the httpListener argument; this is
        // what keeps the dialog show and hide handling here.
        HttpRequest.RequestHeadPost(this, url, params, mClass);
    }
}
