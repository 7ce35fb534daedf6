/* Part of the backend stand-in (stubs/server): the routes for buildings, filters, detail, images, nearby places, bookings. */
package com.telrimex.personalbroker.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.List;

final class NewHouseRoutes {
    /** The filter keys of the list request, each matched against the building's field of the same name ("-1" = any). */
    static final String[] FILTERS = {"areaId", "priceId", "roomId", "lineInfoId", "fitmentId", "building_status"};

    private NewHouseRoutes() {
    }

    static void register(StubServer s) {
        // the buildings that pass the filters and the name search, a page at a time (by last_building_id)
        s.route("/building/getBuildingList.json", req -> {
            List<JSONObject> found = s.state.rows("buildings", b -> matches(b, req));
            int size = StubState.intOf(req.get("page_size"), 10);
            JSONArray list = new JSONArray();
            for (JSONObject b : StubState.page(found, req.get("flag"), "id", req.get("last_building_id"), size)) {
                list.add(OlderRoutes.olderFields(s, req, listRow(b)));
            }
            JSONObject reply = new JSONObject();
            reply.put("baseImageUrl", StubServer.IMAGE_BASE);
            reply.put("list", list);
            reply.put("total_count", found.size());
            return reply;
        });
        // name suggestions: buildings whose name holds the text, at most pageSize of them
        s.route("/building/searchBuilding.json", req -> {
            String text = req.get("name").isEmpty() ? req.get("search_field") : req.get("name");
            int size = StubState.intOf(req.get("pageSize"), 5);
            JSONArray list = new JSONArray();
            for (JSONObject b : s.state.rows("buildings", b -> !text.isEmpty() && b.getString("name").contains(text))) {
                if (list.size() < size) {
                    JSONObject o = new JSONObject();
                    o.put("id", b.getString("id"));
                    o.put("name", b.getString("name"));
                    o.put("phone", b.getString("phone"));
                    list.add(o);
                }
            }
            JSONObject reply = new JSONObject();
            reply.put("list", list);
            return reply;
        });
        // the filter bar's choices, grouped by list name
        s.route("/area/getInitData.json", req -> {
            JSONObject reply = new JSONObject();
            for (String name : new String[]{"fitmentList", "roomList", "lineInfoList", "priceList", "areaList", "buildingStatusList"}) {
                JSONArray list = new JSONArray();
                for (JSONObject f : s.state.rows("building_filters", f -> name.equals(f.getString("list")))) {
                    JSONObject o = new JSONObject();
                    o.put("id", f.getString("id"));
                    o.put("name", f.getString("name"));
                    list.add(o);
                }
                reply.put(name, list);
            }
            return reply;
        });
        // a viewing booked for one or more of the broker's customer records (record_id comma-joined): one booking
        // per record, and the record's order_date
        s.route("/building/reserve_building.json", req -> {
            String broker = req.get("broker_id");
            JSONObject building = s.state.first("buildings", b -> b.getString("id").equals(req.get("building_id")));
            if (broker.isEmpty() || req.get("record_id").isEmpty() || req.get("order_date").isEmpty()) {
                throw new StubServer.Fail("预约信息不完整");
            }
            if (building == null) {
                throw new StubServer.Fail("楼盘不存在");
            }
            List<JSONObject> records = new ArrayList<>();
            for (String recordId : req.get("record_id").split(",")) {
                JSONObject record = s.state.first("customer_records", r -> recordId.trim().equals(r.getString("record_id"))
                        && broker.equals(r.getString("merchant_id")));
                if (record == null) {
                    throw new StubServer.Fail("客户记录不存在");
                }
                records.add(record);
            }
            for (JSONObject record : records) {
                String recordId = record.getString("record_id");
                record.put("order_date", req.get("order_date"));
                JSONObject booking = new JSONObject();
                booking.put("booking_id", s.state.newId());
                booking.put("broker_id", broker);
                booking.put("record_id", recordId);
                booking.put("building_id", building.getString("id"));
                booking.put("building_name", req.get("building_name"));
                booking.put("order_date", req.get("order_date"));
                s.state.table("bookings").add(booking);
            }
            return new JSONObject();
        });
    }

    static boolean matches(JSONObject b, StubServer.Request req) {
        for (String key : FILTERS) {
            String want = req.get(key);
            if (!want.isEmpty() && !"-1".equals(want) && !want.equals(b.getString(key))) {
                return false;
            }
        }
        String text = req.get("search_field");
        return text.isEmpty() || b.getString("name").contains(text) || b.getString("address").contains(text);
    }

    /** A list row under both the program's names and the older screens' names. */
    static JSONObject listRow(JSONObject b) {
        JSONObject o = new JSONObject();
        o.putAll(b);
        o.put("building_id", b.getString("id"));
        o.put("building_name", b.getString("name"));
        o.put("commission_rule", b.getString("commission_mo"));
        o.put("coordinateX", b.getString("lng"));
        o.put("coordinateY", b.getString("lat"));
        o.put("distance", "");
        o.put("is_collected", "0");
        o.put("is_commit_user", "0");
        o.put("dynamic_content", "");
        o.put("commit_start", "");
        o.put("commit_end", "");
        return o;
    }
}
