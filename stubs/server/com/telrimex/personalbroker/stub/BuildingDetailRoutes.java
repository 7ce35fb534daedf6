/* Part of the backend stand-in (stubs/server): the routes for a building's detail, images, room types and nearby places. */
package com.telrimex.personalbroker.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class BuildingDetailRoutes {
    static final String[] IMAGE_LISTS = {"list1", "list2", "list3", "list4", "list5"};

    private BuildingDetailRoutes() {
    }

    static void register(StubServer s) {
        // the building row (table "buildings") with its detail row (table "building_details") over it
        s.route("/building/getBuildingInfo.json", req -> {
            String id = req.get("buildingId");
            JSONObject building = s.state.first("buildings", r -> id.equals(r.getString("id")));
            JSONObject detail = s.state.first("building_details", r -> id.equals(r.getString("building_id")));
            if (building == null && detail == null) {
                throw new StubServer.Fail("楼盘不存在");
            }
            JSONObject info = new JSONObject();
            if (building != null) {
                info.putAll(building);
                info.put("coordinateX", building.getString("lng"));
                info.put("coordinateY", building.getString("lat"));
            }
            if (detail != null) {
                info.putAll(detail);
            }
            info.put("id", id);
            JSONObject reply = new JSONObject();
            reply.put("lpxq", info);
            return reply;
        });
        // type "0": the carousel (category 1, 效果图); otherwise all five categories as list1..list5
        s.route("/building/getBuildingImage.json", req -> {
            String id = req.get("buildingId");
            int lists = "0".equals(req.get("type")) ? 1 : IMAGE_LISTS.length;
            JSONObject reply = new JSONObject();
            reply.put("baseImageUrl", StubServer.IMAGE_BASE);
            for (int i = 0; i < lists; i++) {
                int category = i + 1;
                JSONArray list = new JSONArray();
                for (JSONObject r : s.state.rows("building_images",
                        r -> id.equals(r.getString("building_id")) && r.getIntValue("category") == category)) {
                    JSONObject image = new JSONObject();
                    image.put("name", r.getString("name"));
                    image.put("largePath", r.getString("largePath"));
                    list.add(image);
                }
                reply.put(IMAGE_LISTS[i], list);
            }
            return reply;
        });
        s.route("/building/getLayoutDiagram.json", req -> {
            String id = req.get("buildingId");
            JSONArray list = new JSONArray();
            for (JSONObject r : s.state.rows("building_rooms", r -> id.equals(r.getString("building_id")))) {
                JSONObject room = new JSONObject(new java.util.LinkedHashMap<>(r));
                room.remove("building_id");
                room.put("hxbq", String.join(",", r.getJSONArray("hxbqList").toJavaList(String.class)));
                list.add(room);
            }
            JSONObject reply = new JSONObject();
            reply.put("baseImageUrl", StubServer.IMAGE_BASE);
            reply.put("list", list);
            return reply;
        });
        // Baidu's place search, over table "places": query matches a place's tag or name; then
        // location + radius (metres, nearest first), bounds "lat,lng,lat,lng" or region (city)
        s.route("/place/v2/search", req -> {
            // Unlike Baidu's place search, the ak key, scope and output parameters are ignored
            // here, so replies are always JSON. A request with no location, bounds or region is
            // not refused. The query only matches a place's exact tag or a substring of its name.
            String query = req.get("query");
            List<JSONObject> found = s.state.rows("places",
                    r -> r.getString("tag").equals(query) || r.getString("name").contains(query));
            if (!req.get("location").isEmpty()) {
                double[] at = numbers(req.get("location"));
                int radius = StubState.intOf(req.get("radius"), 1000);
                found.removeIf(r -> metres(at, r) > radius);
                found.sort(Comparator.comparingDouble(r -> metres(at, r)));
            } else if (!req.get("bounds").isEmpty()) {
                double[] b = numbers(req.get("bounds"));
                found.removeIf(r -> r.getDoubleValue("lat") < b[0] || r.getDoubleValue("lng") < b[1]
                        || r.getDoubleValue("lat") > b[2] || r.getDoubleValue("lng") > b[3]);
            } else if (!req.get("region").isEmpty()) {
                found.removeIf(r -> !req.get("region").contains(r.getString("city")));
            }
            // Baidu caps page_size at 20, but this stub takes any size.
            int size = StubState.intOf(req.get("page_size"), 10);
            int from = Math.min(found.size(), StubState.intOf(req.get("page_num"), 0) * size);
            JSONArray results = new JSONArray();
            for (JSONObject r : new ArrayList<>(found.subList(from, Math.min(found.size(), from + size)))) {
                results.add(place(r));
            }
            JSONObject reply = new JSONObject();
            reply.put("status", 0);
            reply.put("message", "ok");
            reply.put("total", found.size());
            reply.put("results", results);
            return reply;
        });
        s.route("/place/v2/detail", req -> {
            JSONObject r = s.state.first("places", p -> req.get("uid").equals(p.getString("uid")));
            JSONObject reply = new JSONObject();
            reply.put("status", 0);
            if (r != null) {
                // Baidu puts the detail under "result" beside a "message"; this stub answers under
                // "place", with no message, and keeps status 0 even when no uid matches.
                reply.put("place", place(r));
            }
            return reply;
        });
    }

    /**
     * Each result holds only uid, name and location, where Baidu also gives fields such as the
     * address.
     */
    static JSONObject place(JSONObject r) {
        JSONObject location = new JSONObject();
        location.put("lat", r.getDoubleValue("lat"));
        location.put("lng", r.getDoubleValue("lng"));
        JSONObject place = new JSONObject();
        place.put("uid", r.getString("uid"));
        place.put("name", r.getString("name"));
        place.put("location", location);
        return place;
    }

    static double[] numbers(String csv) {
        String[] parts = csv.split(",");
        double[] out = new double[parts.length];
        for (int i = 0; i < parts.length; i++) {
            out[i] = Double.parseDouble(parts[i].trim());
        }
        return out;
    }

    /** Great-circle distance from at (lat, lng) to a place row, in metres. */
    static double metres(double[] at, JSONObject r) {
        double lat1 = Math.toRadians(at[0]), lat2 = Math.toRadians(r.getDoubleValue("lat"));
        double dLat = lat2 - lat1, dLng = Math.toRadians(r.getDoubleValue("lng") - at[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
