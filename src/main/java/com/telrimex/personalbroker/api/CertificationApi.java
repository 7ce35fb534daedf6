/*
 * Loads and submits the broker's certification form for a BaseQualificationBrokerFragment. The
 * read takes merchant_id and category_id from SpManager as its params and fills the form only when
 * the reply carries a status. The submit posts whatever map the caller built and tells the
 * fragment when it succeeds.
 */
package com.telrimex.personalbroker.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalridor.smulibary.utils.SpManager;
import com.telrimex.personalbroker.bean.CertificationVO;
import com.telrimex.personalbroker.ui.personal.fragment.BaseQualificationBrokerFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * The certification (qualification) requests of the ui forms: the stored one, and a submit.
 */
public final class CertificationApi {

    private CertificationApi() {
    }

    public static void getCertification(Context context, final BaseQualificationBrokerFragment fragment) {
        SpManager sp = SpManager.getInstance().with(context);
        Map<String, String> params = new HashMap<String, String>();
        // A missing preference is sent as an empty string, not left out of the request.
        params.put("merchant_id", sp.getString("merchant_id", ""));
        params.put("category_id", sp.getString("category_id", ""));
        ApiClient.post("/broker/get_certification.json", params, new BaseHttpHandler<JSONObject>(context) {
            @Override
            public void onSuccess(JSONObject body) {
                String status = body.getString("status");
                // No status means no certification yet: the form stays blank and editable.
                if (status != null && !"".equals(status)) {
                    // The whole body is mapped onto CertificationVO, not just the status.
                    fragment.showCertification(JSON.toJavaObject(body, CertificationVO.class));
                }
            }
        });
    }

    public static void submitCertification(Context context, Map<String, String> params,
                                           final BaseQualificationBrokerFragment fragment) {
        // onDataReady is the only callback this request makes into the fragment, and it runs only
        // on success.
        ApiClient.post("https://api.broker.example/broker/update_certification.json", params, true, new BaseHttpHandler<JSONObject>(context, true) {
            @Override
            public void onSuccess(JSONObject body) {
                fragment.onDataReady();
            }
        });
    }
}
