/* Part of the backend stand-in (stubs/server): the routes for personal centre, messages, uploads, certification, wallet. */
package com.telrimex.personalbroker.stub;

import com.alibaba.fastjson.JSONObject;
import java.util.Arrays;
import java.util.List;

final class PersonalRoutes {
    private PersonalRoutes() {
    }

    /** Fields of a broker's profile that get_broker answers and update_broker may change. */
    static final List<String> PROFILE = Arrays.asList("sex", "email", "industry_experience", "province", "city", "area",
            "self_pic", "self_tag");

    static void register(StubServer s) {
        // the broker's (or company's) detail: the account, counts of its customer records, and its profile row (a seeded total_money stands)
        s.route("/broker/get_broker.json", req -> {
            String merchant = req.get("merchant_id");
            JSONObject account = s.state.first("accounts", a -> merchant.equals(a.getString("merchant_id")));
            if (account == null) {
                throw new StubServer.Fail("经纪人不存在");
            }
            JSONObject reply = new JSONObject();
            reply.put("name", account.getString("broker_name"));
            for (String k : new String[]{"org_name", "org_code", "phone"}) {
                reply.put(k, account.getString(k));
            }
            for (String k : PROFILE) {
                reply.put(k, account.containsKey(k) ? account.getString(k) : "");
            }
            reply.putAll(TeamRoutes.counts(s, merchant));
            reply.putAll(profile(s, merchant));
            reply.remove("merchant_id");
            reply.put("base_image_url", StubServer.IMAGE_BASE);
            return reply;
        });

        // saves the profile fields sent (only those), refusing a malformed email
        s.route("/broker/update_broker.json", req -> {
            String merchant = req.get("merchant_id");
            if (s.state.first("accounts", a -> merchant.equals(a.getString("merchant_id"))) == null) {
                throw new StubServer.Fail("经纪人不存在");
            }
            String email = req.form.get("email");
            if (email != null && !email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[a-zA-Z]{2,}")) {
                throw new StubServer.Fail("邮箱格式不正确！");
            }
            JSONObject profile = profile(s, merchant);
            for (String k : PROFILE) {
                if (req.form.containsKey(k)) {
                    profile.put(k, req.form.get(k));
                }
            }
            return null;
        });

        // unread ("count") and all ("total_count") messages of merchant_id
        s.route("/station/getSmsCount.json", req -> {
            List<JSONObject> mine = messages(s, req.get("merchant_id"));
            JSONObject reply = new JSONObject();
            reply.put("count", String.valueOf(mine.stream().filter(m -> "0".equals(m.getString("status"))).count()));
            reply.put("total_count", String.valueOf(mine.size()));
            return reply;
        });

        // one page of merchant_id's messages, newest first: flag 0 from the top, 1 after last_id
        s.route("/station/list.json", req -> {
            List<JSONObject> mine = messages(s, req.get("merchant_id"));
            JSONObject reply = new JSONObject();
            reply.put("list", StubState.page(mine, req.get("flag"), "id", req.get("last_id"),
                    StubState.intOf(req.get("page_size"), 10)));
            reply.put("total_count", String.valueOf(mine.size()));
            return reply;
        });

        // marks the listed messages ("3,5") of the caller's account read
        s.route("/station/smsChange.json", req -> {
            JSONObject account = s.state.accountByAuthorization(req.authorization);
            if (account == null) {
                throw new StubServer.Fail("请重新登录");
            }
            List<String> ids = Arrays.asList(req.get("ids").split(","));
            for (JSONObject m : messages(s, account.getString("merchant_id"))) {
                if (ids.contains(m.getString("id"))) {
                    m.put("status", "1");
                }
            }
            return null;
        });

        // keeps an uploaded picture (field image_file) under /files/<name> and answers where it is
        s.route("/broker/upload_file.json", req -> {
            byte[] file = req.files.get("image_file");
            if (file == null || file.length == 0) {
                throw new StubServer.Fail("请选择图片");
            }
            String name = "upload-" + s.state.newId() + ".png";
            s.state.uploads.put("/files/" + name, file);
            JSONObject reply = new JSONObject();
            reply.put("image_path", name);
            reply.put("base_image_url", StubServer.IMAGE_BASE.replace("/img/", "/files/"));
            return reply;
        });
    }

    /** The profile row of merchant_id (table broker_profiles), made on first use. */
    static JSONObject profile(StubServer s, String merchant) {
        JSONObject row = s.state.first("broker_profiles", p -> merchant.equals(p.getString("merchant_id")));
        if (row == null) {
            row = new JSONObject();
            row.put("merchant_id", merchant);
            s.state.table("broker_profiles").add(row);
        }
        return row;
    }

    static List<JSONObject> messages(StubServer s, String merchant) {
        List<JSONObject> mine = s.state.rows("station_messages", m -> merchant.equals(m.getString("merchant_id")));
        mine.sort((a, b) -> Integer.compare(StubState.intOf(b.getString("id"), 0), StubState.intOf(a.getString("id"), 0)));
        return mine;
    }
}
