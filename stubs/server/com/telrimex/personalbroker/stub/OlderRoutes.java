/* Part of the backend stand-in (stubs/server): the routes for the older screens: add customer, protection time, building search and follow, news. */
package com.telrimex.personalbroker.stub;

import com.alibaba.fastjson.JSONObject;

final class OlderRoutes {
    private OlderRoutes() {
    }

    static void register(StubServer s) {
        registerCustomers(s);
    }

    // ---- older customer screens (issue 10): add/edit customer, record protection time ----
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
}
