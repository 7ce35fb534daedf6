/* Part of the backend stand-in (stubs/server): the routes for customer records, statuses, visits, reports. */
package com.telrimex.personalbroker.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

final class CustomerRoutes {
    private CustomerRoutes() {
    }

    /** Detail fields the screens read; a record without one answers "" (a null pay_pic would crash the detail). */
    private static final String[] DETAIL = {"protection_time_remaining", "visit_time", "pay_money", "pay_pic",
            "sign_house", "ht_num", "clearning_comm", "commission_mo", "zm_money", "apply_refund_date", "refund_date",
            "refund_money", "order_date", "building_img", "commission", "update_time", "status_time", "status_time_field"};

    static void register(StubServer s) {
        // the status choices of the customer list's filter
        s.route("/broker_user/list_record_status.json", req -> {
            JSONObject reply = new JSONObject();
            reply.put("list", s.state.table("customer_statuses"));
            return reply;
        });

        // the broker's records, newest first: filtered by status (-1 = all), building_id and search_field (name or phone),
        // paged by flag / last_record_id / page_size (suggestions send pageSize)
        s.route("/broker_user/list_user_record.json", req -> {
            String merchant = merchant(req);
            String status = req.get("status");
            String search = req.get("search_field");
            List<JSONObject> rows = s.state.rows("customer_records", r -> merchant.equals(r.getString("merchant_id"))
                    && (status.isEmpty() || "-1".equals(status) || status.equals(r.getString("status")))
                    && (req.get("building_id").isEmpty() || req.get("building_id").equals(r.getString("building_id")))
                    && (search.isEmpty() || r.getString("user_name").contains(search) || r.getString("phone").contains(search)));
            String size = req.get("page_size").isEmpty() ? req.get("pageSize") : req.get("page_size");
            JSONArray list = new JSONArray();
            for (JSONObject r : StubState.page(rows, req.get("flag"), "record_id", req.get("last_record_id"),
                    StubState.intOf(size, 10))) {
                list.add(view(r));
            }
            JSONObject reply = new JSONObject();
            reply.put("total_count", String.valueOf(rows.size()));
            reply.put("base_image_url", StubServer.IMAGE_BASE);
            reply.put("list", list);
            return reply;
        });

        // one record of the broker, flat (the older detail sends only record_id: the broker is the signed-in one)
        s.route("/broker_user/detail_user_record.json", req -> view(record(s, req.get("record_id"),
                !merchant(req).isEmpty() || s.state.accountByAuthorization(req.authorization) == null ? merchant(req)
                        : s.state.accountByAuthorization(req.authorization).getString("merchant_id"))));

        // a customer's visit records (by the customer's user_id), newest first, paged by flag / last_id
        s.route("/broker_user/list_visit_record.json", req -> {
            List<JSONObject> rows = s.state.rows("visit_records", r -> req.get("user_id").equals(r.getString("user_id")));
            List<JSONObject> page = StubState.page(rows, req.get("flag"), "id", req.get("last_id"),
                    StubState.intOf(req.get("page_size"), 20));
            for (JSONObject r : page) {
                r.put("create_time", r.getString("createTime"));
            }
            JSONObject reply = new JSONObject();
            reply.put("total_count", String.valueOf(rows.size()));
            reply.put("list", page);
            return reply;
        });

        // adds a visit record to a record of this broker (linked to the record's customer user_id)
        s.route("/broker_user/add_visit_record.json", req -> {
            if (req.get("content").trim().isEmpty()) {
                throw new StubServer.Fail("请输入跟踪记录");
            }
            JSONObject record = record(s, req.get("record_id"), req.get("broker_id"));
            JSONObject visit = new JSONObject();
            visit.put("id", s.state.newId());
            visit.put("user_id", record.getString("user_id"));
            visit.put("record_id", record.getString("record_id"));
            visit.put("broker_id", req.get("broker_id"));
            visit.put("content", req.get("content"));
            visit.put("createTime", now());
            s.state.table("visit_records").add(0, visit);
            return null;
        });

        // reports a new customer: stored first in the broker's list with status "1"; a phone already
        // reported by this broker is refused
        s.route("/broker_user/report_user_record.json", req -> {
            String merchant = merchant(req);
            if (s.state.first("accounts", a -> merchant.equals(a.getString("merchant_id"))) == null) {
                throw new StubServer.Fail("用户未登录，请重新登录！");
            }
            for (String key : new String[]{"name", "phone", "sex", "province", "city", "area"}) {
                if (req.get(key).isEmpty()) {
                    throw new StubServer.Fail("客户信息不完整");
                }
            }
            if (s.state.first("customer_records", r -> merchant.equals(r.getString("merchant_id"))
                    && req.get("phone").equals(r.getString("phone"))) != null) {
                throw new StubServer.Fail("该客户已报备");
            }
            JSONObject r = new JSONObject();
            r.put("record_id", s.state.newId());
            r.put("user_id", s.state.newId());
            r.put("merchant_id", merchant);
            r.put("user_name", req.get("name"));
            for (String key : new String[]{"phone", "sex", "province", "city", "area", "order_date", "building_id",
                    "building_name"}) {
                r.put(key, req.get(key));
            }
            r.put("status", "1");
            r.put("status_chinese", "已报备");
            r.put("createTime", now());
            r.put("protection_time_remaining", "30天");
            s.state.table("customer_records").add(0, r);
            return null;
        });
    }

    /** merchant_id, sent in upper case by the status request. */
    private static String merchant(StubServer.Request req) {
        return req.get("merchant_id").isEmpty() ? req.get("MERCHANT_ID") : req.get("merchant_id");
    }

    private static JSONObject record(StubServer s, String recordId, String merchant) {
        JSONObject r = s.state.first("customer_records", x -> recordId.equals(x.getString("record_id"))
                && merchant.equals(x.getString("merchant_id")));
        if (r == null) {
            throw new StubServer.Fail("客户记录不存在");
        }
        return r;
    }

    /** A record as both versions read it: the ui names and the older pagers' and detail's names. */
    private static JSONObject view(JSONObject r) {
        JSONObject v = new JSONObject();
        for (String key : DETAIL) {
            v.put(key, "");
        }
        v.putAll(r);
        v.put("name", r.getString("user_name"));
        v.put("user_phone", r.getString("phone"));
        v.put("user_sex", r.getString("sex"));
        v.put("user_province", r.getString("province"));
        v.put("user_city", r.getString("city"));
        v.put("user_area", r.getString("area"));
        v.put("record_status", r.getString("status"));
        v.put("record_status_chinese", r.getString("status_chinese"));
        v.put("create_time", r.getString("createTime"));
        v.putIfAbsent("need_add_protect_time", "0");
        v.put("broker", r.getString("merchant_id"));
        return v;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
