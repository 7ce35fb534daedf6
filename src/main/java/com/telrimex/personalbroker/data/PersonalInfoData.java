/*
 * Reads and updates the broker's profile and reports the outcome to a fragment or activity.
 * getPersonalInfo and the first update go through HttpUtil with SimpleHttpRequestListener. The two
 * overloads that take a tag build a Volley StringRequest on a new request queue and parse the
 * reply themselves. Every update writes merchant_id from the stored personal info into the
 * caller's map, and the Volley overloads also write category_id from shared preferences. On
 * success these keys are removed again; the Volley overloads then set the static
 * MineFragment.isUpdate and tag fields and finish the activity.
 */
package com.telrimex.personalbroker.data;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.telrimex.personalbroker.activity.personal.fragment.BasePersonalFragment;
import com.telrimex.personalbroker.activity.personal.fragment.MineFragment;
import com.telrimex.personalbroker.base.BasicActivity;
import com.telrimex.personalbroker.bean.TeamDetailVO;
import com.telrimex.personalbroker.utils.AppUtil;
import com.telrimex.personalbroker.utils.HttpUtil;
import com.telrimex.personalbroker.utils.LogUtils;
import com.telrimex.personalbroker.utils.SharedUtils;
import com.telrimex.personalbroker.utils.SimpleHttpRequestListener;
import com.telrimex.personalbroker.utils.ToastInfo;

import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;

public class PersonalInfoData {

    /**
     * 更新经纪人个人信息
     *
     * @param context 调用的activity
     * @param loadParams 更新的上传参数
     * @param fragment 调用的fragment
     */
    public static void updatePersonalInfo(final Context context, final Map<String, String> loadParams, final BasePersonalFragment fragment) {
        // merchant_id is written into the caller's map, so the map is changed in place while the
        // request runs.
        String merchantId = AppUtil.getPersonalInfo(context, "merchant_id");
        loadParams.put("merchant_id", merchantId);
        HttpUtil.getInstance().initHttpUtil(context);
        HttpUtil.postAsync("/broker/update_broker.json", loadParams, true, new SimpleHttpRequestListener(context, false) {
            @Override
            public void success(Call call, int rspCode, Headers headers, JSONObject body) {
                // merchant_id is removed before the map reaches the fragment, so
                // personalInfoUpdate sees only the submitted fields. On failure the key stays in
                // the caller's map.
                loadParams.remove("merchant_id");
                fragment.personalInfoUpdate(loadParams);
                ToastInfo.shortToast(context, "操作成功！");
            }
        });
    }

    /**
     * Fetches the broker profile for the given form body and maps the whole response onto
     * TeamDetailVO. Only response fields that match that bean's properties end up filled in before
     * the fragment's loadView receives it.
     */
    public static void getPersonalInfo(final Context context, FormBody body, final BasePersonalFragment fragment) {
        HttpUtil.getInstance().initHttpUtil(context);
        HttpUtil.postAsync("/broker/get_broker.json", body, false, new SimpleHttpRequestListener(context, false) {
            @Override
            public void success(Call call, int rspCode, Headers headers, JSONObject body) {
                LogUtils.i("getPersonalInfo------>" + body);
                // The parsed body is turned back into text and parsed again as TeamDetailVO.
                TeamDetailVO teamDetailVO = JSONObject.parseObject(body.toString(), TeamDetailVO.class);
                fragment.loadView(teamDetailVO);
            }
        });
    }


    /**
     * 修改经纪人个人信息
     *
     * @param fragment fragment
     * @param map      参数
     */
    public static void updatePersonalInfo(final BasePersonalFragment fragment, final Map<String, String> map, final int tag) {
        // The activity is taken from the fragment when the method is called, so the fragment must
        // be attached then. Each call creates a new Volley queue.
        final Activity activity = fragment.getActivity();
        RequestQueue mQueue = Volley.newRequestQueue(activity);
        // Posts to an absolute URL instead of a path handed to HttpUtil.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/broker/update_broker.json",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtils.e(response);
                        JSONObject jsonObject = JSON.parseObject(response);
                        String result = jsonObject.getString("result");
                        // Success depends on the body's result field, not the HTTP status. On "ok"
                        // the two keys added in getParams are removed from the caller's map.
                        if ("ok".equals(result)) {
                            ToastInfo.shortToast(activity, "个人信息修改成功");
                            map.remove("category_id");
                            map.remove("merchant_id");
                            // These are static fields, so the update flag and tag outlive this
                            // activity, which is finished right after.
                            MineFragment.isUpdate = true;
                            MineFragment.tag = tag;
                            activity.finish();
                        } else {
                            String error_msg = jsonObject.getString("error_msg");
                            ToastInfo.shortToast(activity, error_msg);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            // Volley calls getParams when it builds the request body, so category_id and
            // merchant_id are read at send time. They are written into the caller's own map, which
            // is returned as the form parameters.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // category_id comes from the "telrimex_broker" preferences and defaults to an empty
                // string when it was never stored.
                SharedUtils utils = new SharedUtils(activity.getApplicationContext(), "telrimex_broker");
                String catalogID = utils.getString("category_id", "");
                String merchantId = AppUtil.getPersonalInfo(activity, "merchant_id");
                map.put("category_id", catalogID);
                map.put("merchant_id", merchantId);
                return map;
            }
        };
        mQueue.add(stringRequest);
    }

    /**
     * 修改经纪人个人信息
     *
     * @param activity 对应的activity
     * @param map      参数
     */
    public static void updatePersonalInfo(final BasicActivity activity, final Map<String, String> map, final int tag) {
        // Follows the same flow as the fragment overload, but the activity is passed in directly
        // and a failed request is logged.
        RequestQueue mQueue = Volley.newRequestQueue(activity);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/broker/update_broker.json",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtils.e(response);
                        JSONObject jsonObject = JSON.parseObject(response);
                        String result = jsonObject.getString("result");
                        if ("ok".equals(result)) {
                            ToastInfo.shortToast(activity, "个人信息修改成功");
                            map.remove("category_id");
                            map.remove("merchant_id");
                            MineFragment.isUpdate = true;
                            MineFragment.tag = tag;
                            activity.finish();
                        } else {
                            String error_msg = jsonObject.getString("error_msg");
                            ToastInfo.shortToast(activity, error_msg);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors are only logged; no toast is shown and the activity
                // stays open.
                Log.e("TAG", "onErrorResponse: " + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // As in the fragment overload, the keys are read when Volley asks for the
                // parameters; a never-stored category_id becomes an empty string.
                SharedUtils utils = new SharedUtils(activity.getApplicationContext(), "telrimex_broker");
                String catalogID = utils.getString("category_id", "");
                String merchantId = AppUtil.getPersonalInfo(activity, "merchant_id");
                map.put("category_id", catalogID);
                map.put("merchant_id", merchantId);
                return map;
            }
        };
        mQueue.add(stringRequest);
    }
}
