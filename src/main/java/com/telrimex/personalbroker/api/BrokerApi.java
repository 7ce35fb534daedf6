/*
 * Wraps the server's broker endpoints. Each static method posts its params through ApiClient with
 * a BaseHttpHandler subclass and, on success, writes the reply into the adapter or fragment it was
 * given. The two list calls share LIST_BROKER: one fills the team list adapter page by page, the
 * other fills the search suggestion adapter. Detail turns the body into a TeamDetailVO before
 * onSuccess. Add resets the form. Delete returns RESULT_OK with a reload flag to whoever started
 * the detail screen.
 */
package com.telrimex.personalbroker.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.adapter.AutoCompleteAdapter;
import com.telrimex.personalbroker.adapter.TeamManagerAdapter;
import com.telrimex.personalbroker.bean.AutoCompleteVO;
import com.telrimex.personalbroker.bean.TeamDetailVO;
import com.telrimex.personalbroker.bean.TeamVO;
import com.telrimex.personalbroker.ui.team.fragment.BrokerAddFragment;
import com.telrimex.personalbroker.ui.team.fragment.BrokerDetailFragment;
import com.telrimex.personalbroker.ui.team.fragment.TeamManagerFragment;

import http.RequestParams;

/**
 * The company's brokers: list pages, name suggestions, detail, add and delete.
 */
public final class BrokerApi {

    /**
     * Shared by loadTeamList and loadSuggestions, which read the same list array and differ only
     * in what they keep from each row.
     */
    static final String LIST_BROKER = "/broker/list_broker.json";

    /**
     * Private because the class has only static calls.
     */
    private BrokerApi() {
    }

    /** One page of the team list: a reload replaces the rows, otherwise the page is appended. */
    public static void loadTeamList(Context context, RequestParams params, final TeamManagerAdapter adapter,
                                    final TeamManagerFragment fragment, final boolean isReload) {
        ApiClient.post(LIST_BROKER, params, new BaseHttpHandler<JSONObject>(context) {
            @Override
            public void onSuccess(JSONObject body) {
                // The image base URL is handed to the adapter on every response, reload or not,
                // before the rows change.
                adapter.setBuildUrl(body.getString("base_image_url"));
                // Clearing only on reload keeps earlier pages when more are appended. Rows are
                // cleared before the null check below, so a reload whose list is absent leaves the
                // adapter empty.
                if (isReload) {
                    adapter.getList().clear();
                }
                JSONArray list = body.getJSONArray("list");
                if (list != null) {
                    // The array is turned back into JSON text and parsed into TeamVO beans, which
                    // are appended in server order.
                    adapter.getList().addAll(JSON.parseArray(list.toJSONString(), TeamVO.class));
                }
                // One notify per response, after both the clear and the append, so the list
                // redraws once.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                // The fragment's loading state is ended here, in onFinish, after the base
                // handler's own onFinish, and not in onSuccess.
                super.onFinish();
                fragment.finishLoading();
            }
        });
    }

    /** Names of the brokers that match the search text, for the search box's drop-down. */
    public static void loadSuggestions(Context context, RequestParams params, final AutoCompleteAdapter adapter) {
        ApiClient.post(LIST_BROKER, params, new BaseHttpHandler<JSONObject>(context) {
            @Override
            public void onSuccess(JSONObject body) {
                // Clearing first makes each response replace the earlier suggestions rather than
                // add to them.
                adapter.clearList();
                JSONArray list = body.getJSONArray("list");
                // The null check sits in the loop condition, so an absent array runs zero passes
                // and leaves the drop-down empty.
                for (int i = 0; list != null && i < list.size(); i++) {
                    JSONObject b = list.getJSONObject(i);
                    // Only broker_id, name and phone are copied from each row; every other field
                    // is dropped.
                    adapter.getList().add(new AutoCompleteVO().setId(b.getString("broker_id"))
                            .setName(b.getString("name")).setPhone(b.getString("phone")));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    public static void getBrokerDetail(Context context, RequestParams params, final BrokerDetailFragment fragment) {
        ApiClient.post("/broker/details_broker.json", params, new BaseHttpHandler<TeamDetailVO>(context) {
            @Override
            protected TeamDetailVO convert(JSONObject body) {
                return body.toJavaObject(TeamDetailVO.class);
            }

            @Override
            public void onSuccess(TeamDetailVO vo) {
                fragment.showDetail(vo);
            }
        });
    }

    /** On success the form is cleared for the next broker. */
    public static void addBroker(Context context, RequestParams params, final BrokerAddFragment fragment) {
        ApiClient.post("https://api.broker.example/broker/add_broker.json", params, new BaseHttpHandler<JSONObject>(context, true) {
            @Override
            public void onSuccess(JSONObject body) {
                Toast.makeText(context, "添加成功！", Toast.LENGTH_SHORT).show();
                // The form is reset only in onSuccess, so on a failed add nothing here clears what
                // was typed.
                fragment.resetForm();
            }
        });
    }

    /** On success the detail screen closes and tells the list to reload. */
    public static void deleteBroker(Context context, RequestParams params, final BrokerDetailFragment fragment) {
        ApiClient.post("/broker/delete_broker.json", params, new BaseHttpHandler<JSONObject>(context, true) {
            @Override
            public void onSuccess(JSONObject body) {
                Toast.makeText(context, "删除成功！", Toast.LENGTH_SHORT).show();
                // getActivity returns null once the fragment is detached; the reply then closes
                // nothing.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    // The activity's own starting intent is reused as the result, with
                    // EXTRA_NEED_RELOAD added, before the screen finishes.
                    Intent intent = activity.getIntent();
                    intent.putExtra(TeamManagerFragment.EXTRA_NEED_RELOAD, true);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        });
    }
}
