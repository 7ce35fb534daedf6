/*
 * Wraps the wallet endpoints: each call posts through ApiClient and hands the parsed reply to the
 * calling fragment. Wallet totals and the bank card both come from my_wallet.json, sent with only
 * the merchant id that walletParams builds. The two record lists read the reply's "list" array
 * through list() and use the request's flag to tell a first page from a further one. Both record
 * lists call refreshPages(more) on failure. On success, commission records always call it, while
 * withdrawal records call it only when the page is empty.
 */
package com.telrimex.personalbroker.api;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalridor.smulibary.utils.SpManager;
import com.telrimex.personalbroker.bean.CustomerVO;
import com.telrimex.personalbroker.bean.ExtractRecordVO;
import com.telrimex.personalbroker.bean.SalaryVO;
import com.telrimex.personalbroker.ui.personal.fragment.SalaryExecuteApplyFragment;
import com.telrimex.personalbroker.ui.personal.fragment.SalaryFragment;
import com.telrimex.personalbroker.utils.ToastInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The wallet's requests (the older data/WalletData holds the same calls): totals and bank account,
 * commission and withdrawal lists, and the withdrawal application.
 */
public final class SalaryApi {

    private SalaryApi() {
    }

    /** 钱包佣金信息 */
    public static void requestSalaryInfo(Context context, final SalaryFragment fragment) {
        ApiClient.post("/broker/my_wallet.json", walletParams(context), true, new BaseHttpHandler<JSONObject>(context, true) {
            @Override
            public void onSuccess(JSONObject body) {
                // JSON.toJavaObject maps the reply's keys onto SalaryVO by name, and the fragment
                // gets the whole object.
                fragment.showSalary(JSON.toJavaObject(body, SalaryVO.class));
            }
        });
    }

    /** 银行卡信息 */
    public static void requestBankInfo(Context context, final SalaryExecuteApplyFragment fragment) {
        ApiClient.post("/broker/my_wallet.json", walletParams(context), new BaseHttpHandler<JSONObject>(context) {
            @Override
            public void onSuccess(JSONObject body) {
                fragment.showBankInfo(body.getString("bank_card_address"), body.getString("bank_card_id"));
            }
        });
    }

    /** 提现申请 */
    public static void submitExtractApply(final Context context, Map<String, String> params) {
        ApiClient.post("/borker/extract_money_apply.json", params, true, new BaseHttpHandler<JSONObject>(context, true) {
            @Override
            public void onSuccess(JSONObject body) {
                ToastInfo.shortToast(context, "申请提交成功！");
                // Only an Activity context can be sent back; with any other context the toast
                // still shows and the screen stays open.
                if (context instanceof Activity) {
                    ((Activity) context).onBackPressed();
                }
            }
        });
    }

    /** 提现记录; flag "1" is a further page */
    public static void requestExtractRecords(Context context, Map<String, String> params, final SalaryFragment fragment) {
        // The flag is captured once, before the post. Any value other than "1", including a
        // missing flag, counts as a first page.
        final boolean more = "1".equals(params.get("flag"));
        ApiClient.post("/broker/list_extrack_record.json", params, new BaseHttpHandler<JSONObject>(context) {
            @Override
            public void onSuccess(JSONObject body) {
                List<ExtractRecordVO> records = list(body, ExtractRecordVO.class);
                // A non-empty page goes to showExtractRecords. An empty page, or a reply with no
                // list, only calls refreshPages(more).
                if (records.size() > 0) {
                    fragment.showExtractRecords(records, more);
                } else {
                    fragment.refreshPages(more);
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                fragment.refreshPages(more);
            }
        });
    }

    /** 佣金记录 of one page of the wallet (0 settled, 2 frozen); flag "1" is a further page */
    public static void requestSalaryRecords(Context context, Map<String, String> params, final SalaryFragment fragment,
                                            final int pageIndex) {
        final boolean more = "1".equals(params.get("flag"));
        ApiClient.post("/broker/list_commission.json", params, new BaseHttpHandler<JSONObject>(context) {
            @Override
            public void onSuccess(JSONObject body) {
                // This runs first on every success, so it happens even for an empty page.
                // Customers are passed on only when there are some, together with the reply's
                // base_image_url.
                fragment.refreshPages(more);
                List<CustomerVO> customers = list(body, CustomerVO.class);
                if (customers.size() > 0) {
                    fragment.updateCustomers(customers, more, pageIndex, body.getString("base_image_url"));
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                fragment.refreshPages(more);
            }
        });
    }

    /**
     * Holds only merchant_id from SpManager, or "" when none is stored; both my_wallet.json
     * requests use it.
     */
    private static Map<String, String> walletParams(Context context) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("merchant_id", SpManager.getInstance().with(context).getString("merchant_id", ""));
        return params;
    }

    private static <T> List<T> list(JSONObject body, Class<T> type) {
        // A reply without a "list" array is parsed as "[]", so callers get an empty list and never
        // null. For example, {"list":[{},{}]} gives two items of type T.
        JSONArray rows = body.getJSONArray("list");
        return JSONArray.parseArray(rows == null ? "[]" : rows.toJSONString(), type);
    }
}
