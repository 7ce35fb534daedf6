package com.telrimex.personalbroker.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.dalridor.smulibary.utils.SpManager;
import com.telrimex.personalbroker.api.ApiClient;
import com.telrimex.personalbroker.api.BaseHttpHandler;
import com.telrimex.personalbroker.ui.MainActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Bound by MainActivity: asks the server for the unread message count every minute while bound
 * and hands it to the activity.
 */
public class MessageCountService extends Service {

    static final long POLL_MS = 60 * 1000;

    public class MessageBinder extends Binder {
        public MessageCountService getService() {
            return MessageCountService.this;
        }
    }

    private final IBinder binder = new MessageBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MainActivity activity;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            Map<String, String> params = new HashMap<>();
            params.put("merchant_id", SpManager.getInstance().with(MessageCountService.this).getString("merchant_id", ""));
            ApiClient.post("/station/getSmsCount.json", params, new BaseHttpHandler<JSONObject>(MessageCountService.this) {
                @Override
                public void onSuccess(JSONObject body) {
                    if (activity != null) {
                        activity.updateMessageCount(body.getIntValue("count"));
                    }
                }

                @Override
                public void onFailure(String message) {
                }
            });
            handler.postDelayed(this, POLL_MS);
        }
    };

    public void attach(MainActivity activity) {
        this.activity = activity;
        handler.removeCallbacks(poll);
        handler.post(poll);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        handler.removeCallbacks(poll);
        activity = null;
        return false;
    }
}
