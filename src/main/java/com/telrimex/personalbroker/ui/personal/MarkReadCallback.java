package com.telrimex.personalbroker.ui.personal;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.api.BaseHttpHandler;

/**
 * Reply of smsChange.json, which marks the shown messages read; the screen is already closing,
 * so only a failure is reported.
 */
class MarkReadCallback extends BaseHttpHandler<JSONObject> {

    /**
     * No onSuccess override, so a successful reply shows nothing; failures are left to
     * BaseHttpHandler.
     */
    MarkReadCallback(Context context, MessageActivity activity, boolean showLoading) {
        super(context, showLoading);
    }
}
