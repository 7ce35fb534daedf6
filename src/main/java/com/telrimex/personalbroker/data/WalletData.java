/*
 * Drives the wallet screens: withdrawal applications, paged commission and withdrawal-record
 * lists, and the wallet summary. Requests go through HttpUtil with SimpleHttpRequestListener,
 * whose success receives the parsed JSON body. Both list loaders read the "flag" entry of the
 * caller's map before posting. They pass whether it equals "1" to the fragment's cancelLoad and
 * loader methods, so one map drives both the request and how the fragment takes the page.
 * salaryInfo sends one SalaryVO to whichever of the two wallet fragments made the call.
 */
package com.telrimex.personalbroker.data;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.activity.personal.fragment.SalaryExecuteApplyFragment;
import com.telrimex.personalbroker.activity.personal.fragment.SalaryFragment;
import com.telrimex.personalbroker.base.BasicFragment;
import com.telrimex.personalbroker.bean.CustomerVO;
import com.telrimex.personalbroker.bean.ExtractRecordVO;
import com.telrimex.personalbroker.bean.SalaryVO;
import com.telrimex.personalbroker.utils.AppUtil;
import com.telrimex.personalbroker.utils.HttpUtil;
import com.telrimex.personalbroker.utils.LogUtils;
import com.telrimex.personalbroker.utils.SimpleHttpRequestListener;
import com.telrimex.personalbroker.utils.ToastInfo;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;

public class WalletData {


    /**
     * 提现申请
     *
     * @param context 调用的activty
     * @param params  提交参数
     */
    public static void extractMoneyApply(final Context context, Map<String, String> params) {
        HttpUtil.getInstance().initHttpUtil(context);
        HttpUtil.postAsync("/borker/extract_money_apply.json", params, true, new SimpleHttpRequestListener(context, false) {
            @Override
            public void success(Call call, int rspCode, Headers headers, JSONObject body) {
                ToastInfo.shortToast(context, "申请提交成功！");
                // The screen is left via onBackPressed only when the context is an Activity; with
                // any other context the toast is the only effect.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    activity.onBackPressed();
                }
            }
        });
    }

    /**
     * 获取佣金列表
     *
     * @param context  调用的activity
     * @param params   参数
     * @param fragment 加载的fragment
     * @param flag     标志位
     */
    public static void getCommonSalaryList(final Context context, Map<String, String> params,
                                           final SalaryFragment fragment, final int flag) {
        // flag is sent with the other params and also sets isPull: only the string "1" gives true,
        // while null or any other value gives false.
        String load = params.get("flag");
        final boolean isPull;
        if (load != null && "1".equals(load)) {
            isPull = true;
        } else {
            isPull = false;
        }
        HttpUtil.postAsync("/broker/list_commission.json", params, new SimpleHttpRequestListener(context, false) {
            @Override
            public void success(Call call, int rspCode, Headers headers, JSONObject body) {
                LogUtils.i("commonSalaryList--->" + body);
                // cancelLoad runs before the list is checked, so the loading state ends even for
                // an empty page.
                fragment.cancelLoad(isPull);
                String url = body.getString("base_image_url");
                JSONArray jsonArray = body.getJSONArray("list");
                // An empty list leaves the fragment's rows untouched. Otherwise the rows, isPull,
                // the caller's flag argument and the image base URL are all handed to the
                // fragment.
                if (jsonArray.size() > 0) {
                    List<CustomerVO> commonVOs = JSONArray.parseArray(jsonArray.toString(), CustomerVO.class);
                    fragment.loadCommonSalaryView(commonVOs, isPull, flag, url);
                }
            }

            @Override
            public void onFail(Call call, int responseCode, Headers headers, String body) {
                super.onFail(call, responseCode, headers, body);
                // On failure the loading state is cleared with the same isPull value and a retry
                // toast is shown.
                fragment.cancelLoad(isPull);
                ToastInfo.shortToast(context, "请求失败，请重试");
            }
        });
    }

    /**
     * 获取提现记录
     *
     * @param context  调用的activity
     * @param params   参数
     * @param fragment 调用的fragment
     */
    public static void extractRecord(Context context, Map<String, String> params, final SalaryFragment fragment) {
        // Same flag rule as getCommonSalaryList: only "1" makes isMore true.
        String load = params.get("flag");
        final boolean isMore;
        if (load != null && "1".equals(load)) {
            isMore = true;
        } else {
            isMore = false;
        }
        HttpUtil.postAsync("/broker/list_extrack_record.json", params, new SimpleHttpRequestListener(context, false) {
            @Override
            public void success(Call call, int rspCode, Headers headers, JSONObject body) {
                LogUtils.i("extractRecord----->" + body);
                fragment.cancelLoad(isMore);
                JSONArray jsonArray = body.getJSONArray("list");
                // Records reach the fragment only for a non-empty page; an empty page does nothing
                // beyond cancelLoad.
                if (jsonArray.size() > 0) {
                    List<ExtractRecordVO> recordVOS = JSONArray.parseArray(jsonArray.toString(), ExtractRecordVO.class);
                    fragment.loadExtractRecord(recordVOS, isMore);
                } else {
                    if (isMore) {

                    }
                }
            }

            @Override
            public void onFail(Call call, int responseCode, Headers headers, String body) {
                super.onFail(call, responseCode, headers, body);
                // Failure only clears the loading state; unlike the commission list, no toast is
                // shown here.
                fragment.cancelLoad(isMore);
            }
        });
    }

    /**
     * 获取钱包佣金信息
     *
     * @param context  调用的activity
     * @param fragment 调用的frgment
     */
    public static void salaryInfo(final Context context, final BasicFragment fragment) {
        // The wallet is requested for the merchant_id stored in personal info.
        String merchantId = AppUtil.getPersonalInfo(context, "merchant_id");
        FormBody body = new FormBody.Builder()
                .add("merchant_id", merchantId)
                .build();
        HttpUtil.getInstance().initHttpUtil(context);
        HttpUtil.postAsync("/broker/my_wallet.json", body, true,
                new SimpleHttpRequestListener(context, true) {
                    @Override
                    public void success(Call call, int rspCode, Headers headers, JSONObject body) {
                        LogUtils.e("佣金====" + body);
                        // The whole body is mapped onto SalaryVO. SalaryFragment gets the full
                        // object, SalaryExecuteApplyFragment gets only the bank card address and
                        // id, and any other BasicFragment gets nothing.
                        SalaryVO salaryVO = JSONObject.parseObject(body.toString(), SalaryVO.class);
                        if (fragment instanceof SalaryFragment) {
                            ((SalaryFragment) fragment).initSalaryInfo(salaryVO);
                        } else if (fragment instanceof SalaryExecuteApplyFragment) {
                            ((SalaryExecuteApplyFragment) fragment).initBankInfo(salaryVO.getBank_card_address(), salaryVO.getBank_card_id());
                        }
                    }
                });
    }
}
