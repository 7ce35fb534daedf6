/* Part of the backend stand-in (stubs/server): the routes for start, login, register, password, app version, guide image, H5 pages. */
package com.telrimex.personalbroker.stub;

import com.alibaba.fastjson.JSONObject;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static final String[] SESSION_FIELDS = {"category_id", "broker_name", "org_code", "authorization", "merchant_id",
            "token", "user_token_id"};

    static void register(StubServer s) {
        // checks phone and password against the accounts table; answers the session fields
        s.route("/broker/login.json", req -> {
            JSONObject a = s.state.first("accounts", r -> req.get("phone").equals(r.getString("phone")));
            if (a == null) {
                throw new StubServer.Fail("该账号未注册");
            }
            if (!a.getString("password").equals(req.get("password"))) {
                throw new StubServer.Fail("密码错误");
            }
            JSONObject reply = new JSONObject();
            for (String f : SESSION_FIELDS) {
                reply.put(f, a.getString(f));
            }
            return reply;
        });
        // compares the app's version name with the server's current version; an older app is told to update
        s.route("/app/app_version.json", req -> {
            JSONObject current = s.state.table("app_version").getJSONObject(0);
            JSONObject reply = new JSONObject();
            if (compareVersions(req.get("version"), current.getString("version")) < 0) {
                reply.put("is_must_update", Integer.parseInt(current.getString("is_must_update")));
                reply.put("update_info", current.getString("update_info"));
                reply.put("url", current.getString("url"));
            } else {
                reply.put("is_must_update", 2);
                reply.put("update_info", "已是最新版本");
                reply.put("url", "");
            }
            return reply;
        });
        // the splash image the server currently offers ("" for none)
        s.route("/app/guide_image.json", req -> {
            JSONObject g = s.state.first("guide_images", r -> true);
            JSONObject reply = new JSONObject();
            reply.put("url", g == null ? "" : g.getString("url"));
            return reply;
        });
        // the web pages' addresses, one per key
        s.route("/broker/get_h5.json", req -> {
            JSONObject reply = new JSONObject();
            reply.putAll(s.state.first("h5_pages", r -> true));
            return reply;
        });
    }

    /** Dotted version names compared number by number ("1.0" < "1.2" < "1.10"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = StubState.intOf(i < x.length ? x[i] : "0", 0) - StubState.intOf(i < y.length ? y[i] : "0", 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
