/*
 * Loads and saves the broker's own profile for a personal fragment. The load posts the caller's
 * params and hands the reply to TeamDetailHandler, which parses the whole body into a TeamDetailVO
 * and binds it only while the fragment is still added. The save posts the edited fields together
 * with the stored merchant id, then passes those same fields back to the fragment and shows a
 * toast.
 */
package com.telrimex.personalbroker.api;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.telrimex.personalbroker.bean.TeamDetailVO;
import com.telrimex.personalbroker.ui.personal.fragment.BasePersonalFragment;
import com.telrimex.personalbroker.utils.CommonUtils;
import com.telrimex.personalbroker.utils.ToastInfo;

import java.util.Map;

import http.RequestParams;

/**
 * The broker's own detail: fetched from get_broker.json into a TeamDetailVO, and saved through
 * update_broker.json.
 */
public class PersonalApi {

    public static void fetchPersonalInfo(Context context, RequestParams params, BasePersonalFragment fragment) {
        ApiClient.post("/broker/get_broker.json", params, new TeamDetailHandler(context, fragment));
    }

    /**
     * merchant_id is added to the caller's map for the request and removed again on success, so
     * the fragment receives only the fields it supplied.
     */
    public static void updatePersonalInfo(final Context context, final Map<String, String> params,
                                          final BasePersonalFragment fragment) {
        // The map belongs to the caller and is changed in place; if the request fails, merchant_id
        // stays in it because only onSuccess removes it.
        params.put("merchant_id", CommonUtils.getValue(context, "merchant_id"));
        ApiClient.post("/broker/update_broker.json", params, true, new BaseHttpHandler<JSONObject>(context, true) {
            @Override
            public void onSuccess(JSONObject result) {
                params.remove("merchant_id");
                fragment.handleEmailUpdate(params);
                ToastInfo.shortToast(context, "操作成功！");
            }
        });
    }

    static class TeamDetailHandler extends BaseHttpHandler<TeamDetailVO> {
        private final BasePersonalFragment fragment;

        TeamDetailHandler(Context context, BasePersonalFragment fragment) {
            super(context);
            this.fragment = fragment;
        }

        @Override
        protected TeamDetailVO convert(JSONObject body) {
            // Round-trips the body through a JSON string so that fastjson maps its keys onto the
            // TeamDetailVO fields by name.
            return JSONObject.parseObject(body.toJSONString(), TeamDetailVO.class);
        }

        @Override
        public void onSuccess(TeamDetailVO detail) {
            // The reply can arrive after the fragment has been detached; in that case nothing is
            // bound and the parsed detail is dropped.
            if (fragment.isAdded()) {
                fragment.bindTeamDetail(detail);
            }
        }
    }
}
