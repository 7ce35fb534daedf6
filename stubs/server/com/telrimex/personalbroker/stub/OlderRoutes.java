/* Part of the backend stand-in (stubs/server): the routes for the older screens: add customer, protection time, building search and follow, news. */
package com.telrimex.personalbroker.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.List;

final class OlderRoutes {
    private OlderRoutes() {
    }

    static void register(StubServer s) {
        registerCustomers(s);
        registerHouses(s);
    }

    // ---- older customer screens: add/edit customer, record protection time ----
    private static void registerCustomers(StubServer s) {
        // adds a customer of the broker (empty user_id) or edits the broker's customer user_id;
        // a phone that another of the broker's customers has is refused
        s.route("/broker_user/add_user.json", req -> {
            String merchant = req.get("merchant_id");
            if (s.state.first("accounts", a -> merchant.equals(a.getString("merchant_id"))) == null) {
                throw new StubServer.Fail("用户未登录，请重新登录！");
            }
            if (req.get("user_name").trim().isEmpty() || req.get("user_phone").isEmpty()) {
                throw new StubServer.Fail("客户信息不完整");
            }
            String userId = req.get("user_id");
            if (s.state.first("broker_customers", c -> merchant.equals(c.getString("merchant_id"))
                    && req.get("user_phone").equals(c.getString("user_phone"))
                    && !userId.equals(c.getString("user_id"))) != null) {
                throw new StubServer.Fail("该客户已存在");
            }
            JSONObject c;
            if (userId.isEmpty()) {
                c = new JSONObject();
                c.put("user_id", s.state.newId());
                c.put("merchant_id", merchant);
                s.state.table("broker_customers").add(0, c);
            } else {
                c = s.state.first("broker_customers", x -> userId.equals(x.getString("user_id"))
                        && merchant.equals(x.getString("merchant_id")));
                if (c == null) {
                    throw new StubServer.Fail("客户不存在");
                }
            }
            for (String key : new String[]{"user_name", "user_phone", "user_sex", "user_remark"}) {
                c.put(key, req.get(key));
            }
            JSONObject reply = new JSONObject();
            reply.put("user_id", c.getString("user_id"));
            return reply;
        });

        // extends by 30 days the protection of a record of the signed-in broker that may be extended
        s.route("/broker_user/add_protect_time.json", req -> {
            JSONObject account = s.state.accountByAuthorization(req.authorization);
            String merchant = account == null ? "" : account.getString("merchant_id");
            JSONObject r = s.state.first("customer_records", x -> req.get("record_id").equals(x.getString("record_id"))
                    && merchant.equals(x.getString("merchant_id")));
            if (r == null) {
                throw new StubServer.Fail("客户记录不存在");
            }
            if (!"1".equals(r.getString("need_add_protect_time"))) {
                throw new StubServer.Fail("该记录不能延长保护期");
            }
            String days = (StubState.intOf(r.getString("protection_time_remaining").replace("天", ""), 0) + 30) + "天";
            r.put("protection_time_remaining", days);
            r.put("status_time_field", "保护期剩余");
            r.put("status_time", days);
            return null;
        });
    }

    // ---- older house and circle screens: follow, the older list fields, building news ----

    private static void registerHouses(StubServer s) {
        // the broker follows a building (once), or stops following it
        s.route("/building/collect.json", req -> {
            building(s, req.get("building_id"));
            if (!followed(s, req.get("merchant_id"), req.get("building_id"))) {
                JSONObject f = new JSONObject();
                f.put("merchant_id", req.get("merchant_id"));
                f.put("building_id", req.get("building_id"));
                s.state.table("follows").add(f);
            }
            return null;
        });
        s.route("/building/uncollect.json", req -> {
            building(s, req.get("building_id"));
            s.state.table("follows").removeIf(f -> req.get("merchant_id").equals(((JSONObject) f).getString("merchant_id"))
                    && req.get("building_id").equals(((JSONObject) f).getString("building_id")));
            return null;
        });
        // building news, newest first: one building's (building_id) or all; paged by flag / last_id / page_size
        s.route("/building/list_dynamic.json", req -> {
            String building = req.get("building_id");
            List<JSONObject> rows = s.state.rows("building_news", n -> building.isEmpty() || building.equals(n.getString("building_id")));
            rows.sort((a, b) -> b.getString("create_time_str").compareTo(a.getString("create_time_str")));
            JSONArray list = new JSONArray();
            for (JSONObject n : StubState.page(rows, req.get("flag"), "id", req.get("last_id"), StubState.intOf(req.get("page_size"), 10))) {
                JSONObject o = new JSONObject();
                o.putAll(n);
                o.put("building_name", building(s, n.getString("building_id")).getString("name"));
                list.add(o);
            }
            JSONObject reply = new JSONObject();
            reply.put("base_image_url", StubServer.IMAGE_BASE);
            reply.put("list", list);
            return reply;
        });
    }

    /** The older screens' fields of a building list row: the broker's follow, whether customers may be reported, and the latest news. */
    static JSONObject olderFields(StubServer s, StubServer.Request req, JSONObject row) {
        JSONObject older = s.state.first("older_buildings", o -> o.getString("building_id").equals(row.getString("building_id")));
        if (older != null) {
            row.putAll(older);
        }
        row.put("is_collected", followed(s, req.get("merchant_id"), row.getString("building_id")) ? "1" : "0");
        s.state.rows("building_news", n -> n.getString("building_id").equals(row.getString("building_id"))).stream()
                .max((a, b) -> a.getString("create_time_str").compareTo(b.getString("create_time_str")))
                .ifPresent(n -> row.put("dynamic_content", n.getString("content")));
        return row;
    }

    private static boolean followed(StubServer s, String merchant, String building) {
        return s.state.first("follows", f -> merchant.equals(f.getString("merchant_id")) && building.equals(f.getString("building_id"))) != null;
    }

    private static JSONObject building(StubServer s, String id) {
        JSONObject b = s.state.first("buildings", x -> x.getString("id").equals(id));
        if (b == null) {
            throw new StubServer.Fail("楼盘不存在");
        }
        return b;
    }
}
