package com.telrimex.personalbroker.ui.personal.fragment;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.api.BaseHttpHandler;

/**
 * Reply of getSmsCount.json for the personal centre: the number of messages (total_count) is
 * compared with the ids of the messages the user has opened, which decides the row's badge.
 */
class SmsCountCallback extends BaseHttpHandler<JSONObject> {
    private final PersonalCenterFragment fragment;

    SmsCountCallback(PersonalCenterFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject body) {
        // Stored before refreshMessageBadge, which reads it. fastjson's getIntValue gives 0 when
        // total_count is absent or null.
        fragment.storedIdCount = body.getIntValue("total_count");
        fragment.refreshMessageBadge();
    }
}
