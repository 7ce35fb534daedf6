package com.telrimex.personalbroker.ui.personal;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.api.BaseHttpHandler;
import com.telrimex.personalbroker.bean.MessageDetailVO;
import com.telrimex.personalbroker.bean.MessageVO;

import java.util.List;

/**
 * A page of the message list: a refresh replaces the shown messages, a load-more appends to them.
 * The list's loading state ends with every reply, so the next page can be asked for.
 */
class LoadMessagesCallback extends BaseHttpHandler<MessageDetailVO> {
    private final MessageActivity activity;
    private final boolean refresh;

    LoadMessagesCallback(Context context, MessageActivity activity, boolean showLoading, boolean refresh, boolean update) {
        super(context, showLoading);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    protected MessageDetailVO convert(JSONObject body) {
        return JSONObject.parseObject(body.toJSONString(), MessageDetailVO.class);
    }

    @Override
    public void onSuccess(MessageDetailVO page) {
        List<MessageVO> list = activity.adapter.getList();
        if (refresh) {
            // The adapter's own list is cleared rather than replaced, so the adapter keeps showing
            // the same list instance.
            list.clear();
        }
        // A page without a list adds nothing; after a refresh the list then stays empty.
        if (page.getList() != null) {
            list.addAll(page.getList());
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFinish() {
        // Ends the loading state after success or failure alike, so a later pull can ask for the
        // next page.
        super.onFinish();
        activity.base_list_refresh.setLoading(false);
    }
}
