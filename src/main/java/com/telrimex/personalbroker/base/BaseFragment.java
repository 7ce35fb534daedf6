/*
 * Provides an abstract fragment base that builds its view through subclass hooks, serves as its
 * own network callback, and checks connectivity before each request. onCreateView stores the
 * inflater, runs initViews and then initData, and returns mContentView, so a subclass must call
 * setContentView inside initViews. Each request helper first checks the network. Offline, it shows
 * the no-network dialog and calls the listener's onLoadError at once, with the URL as tag. Online,
 * it records isDialogShow and hands the request to HttpRequest; the success and error callbacks
 * read that flag to decide whether to dismiss the progress dialog.
 */
package com.telrimex.personalbroker.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.telrimex.personalbroker.utils.CommonUtils;
import com.telrimex.personalbroker.utils.HttpListener;
import com.telrimex.personalbroker.utils.HttpRequest;
import com.telrimex.personalbroker.utils.ImageLoader;
import com.telrimex.personalbroker.utils.LogUtils;
import com.telrimex.personalbroker.widget.SelectDialog;

import java.util.Map;

/**
 * Request helpers without a listener argument pass this fragment, so a subclass that overrides
 * onLoadSuccess or onLoadError should call super to keep the dialog dismissal and the parse-error
 * toast.
 */
public abstract class BaseFragment extends Fragment implements HttpListener {
    protected Context context;
    protected View mContentView;
    protected LayoutInflater mInflater;
    protected ProgressDialog mProgressDialog;
    //默认显示加载动画
    private boolean isDialogShow = true;
    //无网络提示对话框
    protected SelectDialog noNetDialog = null;
    //加载动画提示文本
    private String dialogMsg = "加载中...";

    /**
     * Only this setter assigns context, so the field stays null for subclasses until it is called.
     */
    public void setActivityClass(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored before init runs, because setContentView, called from initViews, inflates with
        // this inflater.
        mInflater = inflater;
        init(savedInstanceState);
        // If initViews never called setContentView, this returns null and the fragment has no
        // view.
        return mContentView;
    }

    /**
     * 初始化界面与数据
     *
     * @param savedInstanceState
     */
    protected void init(Bundle savedInstanceState) {
        // Views come first so that initData can fill views already looked up.
        initViews();
        initData(savedInstanceState);
    }

    protected abstract void initViews();

    protected abstract void initData(Bundle savedInstanceState);

    public void setContentView(int layoutResID) {
        // Inflating with a null parent means the layout root's layout attributes are not resolved
        // against a container here.
        View view = mInflater.inflate(layoutResID, null);
        mContentView = view;
    }

    public View findViewById(int id) {
        // Valid only after setContentView; before that mContentView is null and this throws.
        return mContentView.findViewById(id);
    }

    protected void showProgressDialog(String msg) {
        // Avoids attaching a dialog to the window of an activity that is finishing; the previous
        // mProgressDialog reference is simply replaced.
        if (!getActivity().isFinishing()) {
            mProgressDialog = ProgressDialog.show(getActivity(), "", msg);
            //获取一个不确定模式的对话框
            mProgressDialog.setIndeterminate(true);
            //设置对话框是否可以按取消按钮消失
            mProgressDialog.setCancelable(false);
            //设置此对话框的触摸外部区域是否应该取消对话框
            //如果设置为true,点击对白呢第的外部对话框会消失,连同对话框里面的控件都会被取消.
            //如果设置为false,不会消失
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    protected void hideProgressDialog() {
        // Callbacks can arrive after the fragment is detached, when getActivity() is null, so that
        // case is skipped.
        if (getActivity() != null) {
            if (!getActivity().isFinishing()) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
        }
    }

    /**
     * 设置进度条提示
     *
     * @param dialogMsg
     */
    protected void setDialogShowMsg(String dialogMsg) {
        // Only stores the text.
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
        }
    }

    /**
     * 网络请求成功
     *
     * @param result
     * @param data
     * @param tag 请求标记
     */
    @Override
    public void onLoadSuccess(String result, Object data, String tag) {
        Log.i("broker_debug","boolean:"+isDialogShow);
        // Dismisses only when the most recent request asked for the dialog.
        if (isDialogShow) {
            hideProgressDialog();
        }
    }

    /**
     * 网络请求失败
     *
     * @param error 错误信息
     * @param tag 请求标记
     */
    @Override
    public void onLoadError(String error, String tag) {
        if (isDialogShow) {
            hideProgressDialog();
        }
        // Only the exact parse-error message produces a toast; the offline message and other
        // errors are not shown by this base handler.
        if ("json解析出错".equals(error)) {
            toast("数据出错~请反馈给相关人员~谢谢");
        }
    }

    protected void toast(String msg){
        // Uses getActivity(), which is null once the fragment is detached; nothing is shown then.
        if (getActivity() == null) {
            return;
        }
        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
    }

    public void logToast(String msg){
        // Delegates to LogUtils with the host activity, which may be null if the fragment is
        // detached.
        LogUtils.logToast(getActivity(),msg);
    }

    /**
     * 处理请求无网络
     */
    protected void noNetWork() {
        // Each call builds and shows a new dialog and replaces the field; an earlier dialog is
        // dismissed first.
        if (noNetDialog != null) {
            // Dismissal is wrapped because the dialog's window may already be gone; the exception
            // is only logged.
            try {
                noNetDialog.dismiss();
            } catch (Exception e) {
                Log.e("yichang", "" + e);
            }
        }
        // The confirm button opens the system settings screen; both buttons dismiss the dialog and
        // clear the field.
        noNetDialog = new SelectDialog(getActivity(), "最遥远的距离就是没有网络~","去设置","取消" , new SelectDialog.OnDialogSelectedListener() {
            @Override
            public void onCancel() {
                try {
                    noNetDialog.dismiss();
                } catch (Exception e) {
                    Log.e("yichang", "" + e);
                }
                // Clearing the field lets the next noNetWork call skip the dismissal step.
                noNetDialog = null;
            }

            @Override
            public void onConfirm() {
                Intent intent = new Intent(
                        Settings.ACTION_SETTINGS);
                // Settings are launched before the dialog is dismissed; the dialog does not wait
                // for a result.
                startActivity(intent);
                try {
                    noNetDialog.dismiss();
                } catch (Exception e) {
                    Log.e("yichang", "" + e);
                }
                noNetDialog = null;
            }
        });
        noNetDialog.show();
    }

    /**
     * 异步加载图片
     *
     * @param imageView
     * @param imageUrl     连接
     */
    public void loadBitmap(ImageView imageView, String imageUrl) {
        // Uses the loader's default placeholder behaviour.
        loadBitmap(imageView, imageUrl, true);
    }

    /**
     * 异步加载图片
     *
     * @param imageView
     * @param imageUrl     连接
     * @param isDefault
     */
    public void loadBitmap(ImageView imageView, String imageUrl, boolean isDefault) {
        ImageLoader.loadBitmap(imageView, imageUrl, isDefault, getActivity());
    }

    /**
     * 异步加载图片,加载中与出错时使用同一张默认图
     *
     * @param imageView
     * @param defaultRes
     */
    public void loadBitmap(ImageView imageView, String imageUrl, int defaultRes) {
        // The one resource serves as both the loading image and the error image.
        loadBitmap(imageView, imageUrl, defaultRes, defaultRes);
    }

    /**
     * 异步加载图片
     *
     * @param imageView
     * @param defaultRes
     * @param errorRes
     */
    public void loadBitmap(ImageView imageView, String imageUrl, int defaultRes, int errorRes) {
        ImageLoader.loadBitmap(imageView, imageUrl, defaultRes, errorRes, getActivity());
    }

    /**
     * 网络做get请求
     *
     * @param url
     * @param mClass
     */
    protected void requestGet(String url, Class mClass) {
        // The progress dialog flag defaults to true.
        requestGet(url, mClass, true);
    }

    /**
     * 网络做get请求
     *
     * @param url
     * @param mClass      数据渲染实体
     * @param isDialogShow 加载对话框是否显示
     */
    protected void requestGet(String url, Class mClass, boolean isDialogShow) {
        requestGet(this, url, mClass, isDialogShow);
    }

    protected void requestGet(HttpListener httpListener, String url) {
        // A null class is passed to HttpRequest, so no entity type is given for the response.
        requestGet(httpListener, url, null, true);
    }

    protected void requestGet(HttpListener httpListener, String url, Class mClass, boolean isDialogShow) {
        // Offline requests never reach HttpRequest and leave isDialogShow unchanged.
        if (!CommonUtils.isNetConnect(getActivity())) {
            noNetWork();
            // The error is delivered synchronously, with the URL as tag, so callers get the same
            // tag on both offline and server failures.
            httpListener.onLoadError("网络异常", url);
        } else {
            // One field serves all requests, so with overlapping requests the flag from the last
            // call decides the dismissal for every callback.
            this.isDialogShow = isDialogShow;
            // A GET sends no parameter map.
            HttpRequest.RequestGet(httpListener, url, null, mClass);
        }
    }

    /**
     * 网络做post请求
     *
     * @param url
     * @param params
     * @param mClass
     */
    protected void requestPost(String url, Map<String, String> params, Class mClass) {
        requestPost(this, url, params, mClass);
    }

    /**
     * 网络做post请求
     *
     * @param url
     * @param params
     * @param mClass      数据渲染实体
     * @param isDialogShow 加载对话框是否显示
     */
    protected void requestPost(String url, Map<String, String> params, Class mClass, boolean isDialogShow) {
        requestPost(this, url, params, mClass, isDialogShow);
    }

    /**
     * 网络做post请求
     *
     * @param httpListener
     * @param url
     * @param params
     * @param mClass
     */
    protected void requestPost(HttpListener httpListener, String url, Map<String, String> params, Class mClass) {
        requestPost(httpListener, url, params, mClass, true);
    }

    /**
     * 网络做post请求
     *
     * @param httpListener
     * @param url
     * @param params
     * @param mClass       数据渲染实体
     * @param isDialogShow 加载对话框是否显示
     */
    protected void requestPost(HttpListener httpListener, String url, Map<String, String> params, Class mClass, boolean isDialogShow) {
        // Same offline handling as requestGet: the dialog, then an immediate onLoadError tagged
        // with the URL.
        if (!CommonUtils.isNetConnect(getActivity())) {
            noNetWork();
            httpListener.onLoadError("网络异常", url);
        } else {
            this.isDialogShow = isDialogShow;
            HttpRequest.RequestPost(httpListener, url, params, mClass);
        }
    }

    /**
     * 带请求头的post请求
     * @param url
     * @param params
     * @param mClass
     */
    protected void requestHeadPost(String url, Map<String, String> params, Class mClass) {
        requestHeadPost(this, url, params, mClass, true);
    }

    protected void requestHeadPost(String url, Map<String, String> params, Class mClass, boolean isDialogShow) {
        requestHeadPost(this, url, params, mClass, isDialogShow);
    }

    protected void requestHeadPost(HttpListener httpListener, String url, Map<String, String> params, Class mClass, boolean isDialogShow) {
        // Same offline path as the other request helpers; only the HttpRequest method called
        // differs.
        if (!CommonUtils.isNetConnect(getActivity())) {
            noNetWork();
            httpListener.onLoadError("网络异常", url);
        } else {
            this.isDialogShow=isDialogShow;
            HttpRequest.RequestHeadPost(httpListener, url, params, mClass);
        }
    }

}
