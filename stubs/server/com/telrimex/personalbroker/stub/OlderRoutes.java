/* Part of the backend stand-in (stubs/server): the routes for the older screens: add customer, protection time, building search and follow, news. */
package com.telrimex.personalbroker.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.List;

final class OlderRoutes {
    private OlderRoutes() {
    }

    static void register(StubServer s) {
        registerHouses(s);
    }

    // ---- older house and circle screens (issue 11): follow, the older list fields, building news ----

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

    /** The older screens' fields of a building list row: the broker's follow, and whether customers may be reported. */
    static JSONObject olderFields(StubServer s, StubServer.Request req, JSONObject row) {
        JSONObject older = s.state.first("older_buildings", o -> o.getString("building_id").equals(row.getString("building_id")));
        if (older != null) {
            row.putAll(older);
        }
        row.put("is_collected", followed(s, req.get("merchant_id"), row.getString("building_id")) ? "1" : "0");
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
