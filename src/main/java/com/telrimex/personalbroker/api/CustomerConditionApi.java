package com.telrimex.personalbroker.api;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.dalridor.smulibary.utils.SpManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The broker certification check that runs before an action screen (book a viewing, report a
 * customer, add a broker): status "3" is certified.
 */
public final class CustomerConditionApi {

    private CustomerConditionApi() {
    }

    /**
     * A certified broker gets handler.onSuccess (with no data); anyone else handler.onFailure with
     * the reason, which the handler shows.
     */
    public static <T> void loadConditions(Context context, final BaseHttpHandler<T> handler) {
        // Same request and same preference keys as CertificationApi.getCertification; only the
        // reading of the answer differs.
        SpManager sp = SpManager.getInstance().with(context);
        Map<String, String> params = new HashMap<>();
        params.put("category_id", sp.getString("category_id", ""));
        params.put("merchant_id", sp.getString("merchant_id", ""));
        ApiClient.post("/broker/get_certification.json", params, new BaseHttpHandler<JSONObject>(context) {
            // onStart and onFinish are passed on so the caller's handler keeps its full lifecycle,
            // for example a progress indicator.
            @Override
            public void onStart() {
                handler.onStart();
            }

            @Override
            public void onSuccess(JSONObject body) {
                // Any other status, including a missing one, counts as not certified.
                if ("3".equals(body.getString("status"))) {
                    // The result is always null here, so callers must not read the argument.
                    handler.onSuccess(null);
                } else {
                    handler.onFailure("您还没有通过资质认证，请先认证！");
                }
            }

            @Override
            public void onFailure(String message) {
                handler.onFailure(message);
            }

            @Override
            public void onFinish() {
                handler.onFinish();
            }
        });
    }
}
