/* Part of the backend stand-in (stubs/server): the routes for company brokers. */
package com.telrimex.personalbroker.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.regex.Pattern;

final class TeamRoutes {
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");

    private TeamRoutes() {
    }

    static void register(StubServer s) {
        // the brokers of org_id (accounts that are not companies), newest first, filtered by
        // name or phone, paged after last_broker_id
        s.route("/broker/list_broker.json", req -> {
            String org = req.get("org_id").isEmpty() ? req.get("merchant_id") : req.get("org_id");
            String search = req.get("search_field");
            List<JSONObject> rows = s.state.rows("accounts", a -> org.equals(a.getString("org_id"))
                    && !"2".equals(a.getString("category_id"))
                    && (search.isEmpty() || a.getString("broker_name").contains(search) || a.getString("phone").contains(search)));
            rows.sort((a, b) -> Long.compare(Long.parseLong(b.getString("merchant_id")), Long.parseLong(a.getString("merchant_id"))));
            String size = req.get("page_size").isEmpty() ? req.get("pageSize") : req.get("page_size");
            JSONArray list = new JSONArray();
            for (JSONObject a : StubState.page(rows, req.get("flag"), "merchant_id", req.get("last_broker_id"), StubState.intOf(size, 10))) {
                JSONObject b = new JSONObject();
                b.put("broker_id", a.getString("merchant_id"));
                b.put("name", a.getString("broker_name"));
                b.put("phone", a.getString("phone"));
                JSONObject counts = counts(s, a.getString("merchant_id"));
                b.put("record_count", counts.getString("record_count"));
                b.put("sign_count", counts.getString("sign_count"));
                b.put("self_pic", text(a, "self_pic", ""));
                list.add(b);
            }
            JSONObject reply = new JSONObject();
            reply.put("base_image_url", StubServer.IMAGE_BASE);
            reply.put("total_count", String.valueOf(rows.size()));
            reply.put("list", list);
            return reply;
        });
        s.route("/broker/details_broker.json", req -> {
            JSONObject a = broker(s, req.get("broker_id"));
            JSONObject reply = new JSONObject();
            for (String k : new String[]{"phone", "email", "province", "city", "area", "industry_experience", "self_pic",
                    "org_name", "org_code", "self_tag"}) {
                reply.put(k, text(a, k, ""));
            }
            reply.putAll(counts(s, a.getString("merchant_id")));
            reply.put("name", a.getString("broker_name"));
            reply.put("sex", sexText(text(a, "sex", "")));
            reply.put("status", text(a, "certification_status", "0"));
            reply.put("broker_code", a.getString("merchant_id"));
            reply.put("base_image_url", StubServer.IMAGE_BASE);
            return reply;
        });
        s.route("/broker/delete_broker.json", req -> {
            JSONObject a = broker(s, req.get("broker_id"));
            s.state.table("accounts").remove(a);
            return null;
        });
        // a new broker account of org_id: it logs in with phone and passwd
        s.route("/broker/add_broker.json", req -> {
            JSONObject org = s.state.first("accounts", a -> req.get("org_id").equals(a.getString("merchant_id"))
                    && "2".equals(a.getString("category_id")));
            if (org == null) {
                throw new StubServer.Fail("机构不存在");
            }
            if (req.get("name").isEmpty()) {
                throw new StubServer.Fail("请输入用户名！");
            }
            if (req.get("passwd").isEmpty()) {
                throw new StubServer.Fail("请输入用户密码！");
            }
            String phone = req.get("phone");
            if (!PHONE.matcher(phone).matches()) {
                throw new StubServer.Fail("手机号格式不正确");
            }
            if (s.state.first("accounts", a -> phone.equals(a.getString("phone"))) != null) {
                throw new StubServer.Fail("该手机号已注册");
            }
            String id = s.state.newId();
            JSONObject a = new JSONObject(true);
            a.put("phone", phone);
            a.put("password", req.get("passwd"));
            a.put("category_id", "3");
            a.put("merchant_id", id);
            a.put("broker_name", req.get("name"));
            a.put("org_code", org.getString("org_code"));
            a.put("org_id", org.getString("merchant_id"));
            a.put("org_name", org.getString("org_name"));
            a.put("authorization", "auth-" + id);
            a.put("token", "token-" + id);
            a.put("user_token_id", "u" + id);
            a.put("sex", req.get("sex"));
            a.put("email", req.get("email"));
            a.put("self_pic", req.get("self_pic"));
            a.put("certification_status", "0");
            s.state.table("accounts").add(a);
            JSONObject reply = new JSONObject();
            reply.put("broker_id", id);
            return reply;
        });
    }

    private static JSONObject broker(StubServer s, String id) {
        JSONObject a = s.state.first("accounts", r -> id.equals(r.getString("merchant_id")) && !"2".equals(r.getString("category_id")));
        if (a == null) {
            throw new StubServer.Fail("经纪人不存在");
        }
        return a;
    }

    /** A broker's customer records counted: all, those signed (with a sign_house), and their commission summed. */
    static JSONObject counts(StubServer s, String merchant) {
        List<JSONObject> records = s.state.rows("customer_records", r -> merchant.equals(r.getString("merchant_id")));
        JSONObject counts = new JSONObject();
        counts.put("record_count", String.valueOf(records.size()));
        counts.put("sign_count", String.valueOf(records.stream()
                .filter(r -> r.getString("sign_house") != null && !r.getString("sign_house").isEmpty()).count()));
        counts.put("total_money", String.valueOf(records.stream().mapToInt(r -> StubState.intOf(r.getString("commission_mo"), 0)).sum()));
        return counts;
    }

    private static String text(JSONObject row, String key, String fallback) {
        String v = row.getString(key);
        return v == null ? fallback : v;
    }

    /** The app shows and sends sex as text; older rows hold 1/2/0. */
    private static String sexText(String sex) {
        switch (sex) {
            case "1":
                return "男";
            case "2":
                return "女";
            case "0":
                return "保密";
            default:
                return sex;
        }
    }
}
