/* Part of the backend stand-in (stubs/server): the routes for certification (qualification) and the wallet. */
package com.telrimex.personalbroker.stub;

import com.alibaba.fastjson.JSONObject;

final class QualificationRoutes {
    private QualificationRoutes() {
    }

    static void register(StubServer s) {
        // the stored certification of merchant_id (status "3" = certified), its fields at the top level
        s.route("/broker/get_certification.json", req -> {
            JSONObject c = s.state.first("certifications", r -> req.get("merchant_id").equals(r.getString("merchant_id")));
            JSONObject reply = new JSONObject();
            if (c != null) {
                reply.putAll(c);
            } else {
                reply.put("status", "0");
            }
            reply.put("base_image_url", StubServer.IMAGE_BASE);
            return reply;
        });
    }
}
