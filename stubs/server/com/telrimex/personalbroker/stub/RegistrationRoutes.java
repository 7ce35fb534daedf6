/* Part of the backend stand-in (stubs/server): the routes for forgot password, verification codes and registration. */
package com.telrimex.personalbroker.stub;

import com.alibaba.fastjson.JSONObject;
import java.util.Random;

final class RegistrationRoutes {
    private static final Random RANDOM = new Random();

    private RegistrationRoutes() {
    }

    static void register(StubServer s) {
        // "sends" a 6-digit code to phone: flag 1 register, 2 forgot password, 3 withdrawal (2 and 3 need an account)
        s.route("/broker/get_vcode.json", req -> {
            String phone = req.get("phone");
            if (phone.isEmpty()) {
                throw new StubServer.Fail("请输入手机号");
            }
            if (!"1".equals(req.get("flag")) && account(s, phone) == null) {
                throw new StubServer.Fail("该手机号未注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.state.vcodes.put(phone, code);
            s.state.log("vcode " + phone + " flag " + req.get("flag") + ": " + code);
            return null;
        });
        // the app asks for it with a double slash
        s.route("//broker/getPasswd.json", req -> {
            String phone = req.get("phone");
            checkCode(s, phone, req.get("vcode"));
            JSONObject account = account(s, phone);
            if (account == null) {
                throw new StubServer.Fail("该手机号未注册");
            }
            account.put("password", req.get("newPwd"));
            s.state.vcodes.remove(phone);
            return null;
        });
        // a new account: flag "3" agent, "2" company (its category_id); login then works with phone/password
        s.route("/broker/register.json", req -> {
            String phone = req.get("phone");
            checkCode(s, phone, req.get("vcode"));
            if (account(s, phone) != null) {
                throw new StubServer.Fail("该手机号已注册");
            }
            String id = s.state.newId();
            JSONObject a = new JSONObject();
            a.put("phone", phone);
            a.put("password", req.get("password"));
            a.put("category_id", req.get("flag"));
            a.put("merchant_id", id);
            a.put("broker_name", req.get("name"));
            // a company is its own organisation, under a new code; an agent joins the company whose org_code it gives
            JSONObject org = req.get("org_code").isEmpty() ? null
                    : s.state.first("accounts", r -> "2".equals(r.getString("category_id")) && req.get("org_code").equals(r.getString("org_code")));
            a.put("org_code", "2".equals(req.get("flag")) ? "ORG" + id : req.get("org_code"));
            a.put("org_name", org == null ? req.get("org_name") : org.getString("org_name"));
            a.put("org_id", "2".equals(req.get("flag")) ? id : org == null ? "" : org.getString("org_id"));
            a.put("authorization", "auth-" + id);
            a.put("token", "token-" + id);
            a.put("user_token_id", "u" + id);
            a.put("certification_status", "0");
            s.state.table("accounts").add(a);
            s.state.vcodes.remove(phone);
            return null;
        });
    }

    private static JSONObject account(StubServer s, String phone) {
        return s.state.first("accounts", a -> phone.equals(a.getString("phone")));
    }

    private static void checkCode(StubServer s, String phone, String vcode) {
        if (vcode.isEmpty() || !vcode.equals(s.state.vcodes.get(phone))) {
            throw new StubServer.Fail("验证码错误");
        }
    }
}
