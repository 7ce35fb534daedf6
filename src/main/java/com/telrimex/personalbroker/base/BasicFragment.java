/*
 * Extends the fragment base with fragment navigation, a gallery image path lookup, a certification
 * check, window flags and a region picker. isCertification stores one listener and posts
 * category_id and merchant_id, read through CommonUtils, to GET_CERTIFICATION without a dialog.
 * The overridden callbacks match that URL as tag: on success the server's status decides the
 * result and is cached in shared preferences, and on error the cached status decides. Other tags
 * only get the base dialog and toast handling. selectCity creates one DialogHelper dialog lazily,
 * reuses it, and writes the chosen names into fields and a TextView.
 */
package com.telrimex.personalbroker.base;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telrimex.personalbroker.R;
import com.telrimex.personalbroker.ui.BaseActivity;
import com.telrimex.personalbroker.utils.CommonUtils;
import com.telrimex.personalbroker.utils.LogUtils;
import com.telrimex.personalbroker.utils.SharedUtils;
import com.telrimex.personalbroker.customerview.DialogHelper;

import java.util.HashMap;
import java.util.Map;

public abstract class BasicFragment extends BaseFragment {

    /**
     * Serves both as the request URL and as the tag matched in the callbacks.
     */
    private static final String GET_CERTIFICATION = "http://api.broker.example/broker/get_certification.json";

    protected BaseApp getApp() {
        return (BaseApp) getActivity().getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Logs the concrete subclass name each time a view is created.
        LogUtils.i(getClass().getSimpleName());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Fragment 跳转
     * @param f  fragment
     * @param tag 跳转标记
     * @param containerId 容器ID
     */
    public void wrapFragment(Fragment f, String tag, int containerId) {
        wrapFragment(f, tag, containerId, true);
    }

    /**
     * With isBackStack false there is no back stack entry and no custom animation, so back does
     * not restore the replaced fragment.
     */
    public void wrapFragment(Fragment f, String tag, int containerId, boolean isBackStack) {
        FragmentManager fm = this.getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (isBackStack) {
            ft.addToBackStack(tag);
            // The four animations are enter, exit, pop-enter and pop-exit, in that order.
            ft.setCustomAnimations(R.anim.fragment_right_in, R.anim.fragment_left_out, R.anim.fragment_left_in, R.anim.fragment_right_out
            );
        }
        ft.replace(containerId, f, tag).commit();
    }

    public Uri imgUri;
    public String getSelectImagePath(Intent data) {
        String path = "";
        // A null intent, such as a cancelled pick, gives an empty path.
        if (data == null) return "";
        // Kept in a public field so callers can still use the URI when no file path is found.
        imgUri = data.getData();
        String[] proj = { MediaStore.Images.Media.DATA };
        // managedQuery ties the cursor to the activity's lifecycle, so it is not closed here.
        Cursor cursor =  getActivity().managedQuery(imgUri, proj, null, null, null);
        // A provider without the DATA column or without a row, such as a document provider, gives
        // an empty path too.
        int column_index = cursor == null ? -1 : cursor
                .getColumnIndex(MediaStore.Images.Media.DATA);
        if (column_index < 0 || !cursor.moveToFirst()) return "";
        path = cursor.getString(column_index);
        return path;
    }

    private UserCertificationListener listener;

    /**
     * 用户验证是否认证
     * @param listener
     */
    protected void isCertification(UserCertificationListener listener)
    {
        // Only one listener is held, so a second call before the first response replaces the first
        // listener.
        this.listener = listener;
        // Reads the listener's package-private context to look up stored values.
        String categoryId = CommonUtils.getValue(listener.context, "category_id");
        String merchantId = CommonUtils.getValue(listener.context, "merchant_id");
        Map<String, String> map = new HashMap<>();
        map.put("category_id", categoryId);
        map.put("merchant_id", merchantId);
        // No entity class and no dialog; the raw result is parsed in onLoadSuccess.
        requestHeadPost(GET_CERTIFICATION, map, null,false);
    }

    @Override
    public void onLoadSuccess(String result, Object data, String tag) {
        // super runs first so the dialog handling happens before the listener is called.
        super.onLoadSuccess(result, data, tag);
        switch (tag) {
            case GET_CERTIFICATION: {
                if (listener != null) {
                    // Only the exact string "3" leads to success; for example "2", an empty string
                    // or a missing field leads to fail.
                    String status = JSON.parseObject(result).getString("status");
                    if (status != null && !"".equals(status)&&"3".equals(status)) {
                        listener.success();
                    } else {
                        listener.fail();
                    }
                    // The status is cached even on fail, and the error path below reads it back.
                    SharedUtils sharedUtils=new SharedUtils(getActivity(),"telrimex_broker");
                    sharedUtils.put("broker_certification_status",status);

                }
            }
            break;

        }
    }

    @Override
    public void onLoadError(String error, String tag) {
        // super handles dialog dismissal and the parse-error toast before the fallback below.
        super.onLoadError(error, tag);
        switch (tag) {
            case GET_CERTIFICATION: {
                if (listener != null) {

                    SharedUtils sharedUtils=new SharedUtils(getActivity(),"telrimex_broker");
                    // Defaults to an empty string, so with nothing cached the error path always
                    // calls fail.
                    String status=sharedUtils.getString("broker_certification_status","");
                    if("3".equals(status)){
                        listener.success();
                    }else
                        listener.fail();

                }
            }
            break;

        }
    }

    public void isShowStatusBar(boolean isShow) {
        // Changes the attributes in place and writes them back, so other window flags are kept.
        android.view.WindowManager.LayoutParams lp =this.getActivity().getWindow().getAttributes();
        // true sets FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS; false clears both.
        if (isShow) {
            lp.flags |= android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
            this.getActivity().getWindow().setAttributes(lp);
            this.getActivity().getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            lp.flags &= (~android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.getActivity().getWindow().setAttributes(lp);
            this.getActivity().getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    public void setActionBarTitle(String title){
        // Exceptions, such as a ClassCastException from a host of another type or a null activity,
        // are printed and the title is left unchanged.
        try {
            LogUtils.i("title------->"+title);
            // An older form hosted by a ui activity (the broker qualification) titles it there.
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).setTitleText(title);
                return;
            }
            ((BasicActivity) getActivity()).setActionBarTitle(title);
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Sends the up arrow to the host's back handling.
                getActivity().onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    //##### 选择地区 #####//
    public static final int PROVINCE_CODE = 0; //省
    public static final int CITY_CODE = 1;     //市
    public static final int COUNTY_CODE = 2;   //县

    /**
     * Created together by selectCity and reused on later calls.
     */
    public AlertDialog alertDialog;
    public DialogHelper areaDialog;
    public String provinceName;
    public String cityName;
    public String countyName;

    public void selectCity(final TextView tvCity){
        // Both are rebuilt only if either one is missing.
        if(alertDialog == null || areaDialog == null){
            areaDialog = new DialogHelper(getActivity());
            alertDialog = areaDialog.createDialog();
            // The callback captures the TextView from the call that built the dialog, so later
            // calls with another TextView still update the first one.
            areaDialog.setCallback(new DialogHelper.Callback() {
                @Override
                public void onSelected(String province, String city, String county) {

                    provinceName = province;
                    cityName = city;
                    countyName = county;
                    // Names are joined with single spaces, for example "A B C" for province A,
                    // city B and county C.
                    tvCity.setText(provinceName + " " + cityName + " " + countyName);
                    alertDialog.dismiss();
                }
            });
        }

        // Calling this again while the dialog is showing closes it.
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        } else {
            alertDialog.show();
        }
    }

    //##### end #####//
}
