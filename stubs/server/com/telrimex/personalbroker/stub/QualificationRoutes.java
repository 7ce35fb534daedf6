/* Part of the backend stand-in (stubs/server): the routes for certification (qualification) and the wallet. */
package com.telrimex.personalbroker.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class QualificationRoutes {
    /** Fields a submit must carry, with the message that refuses it, per kind of account. */
    private static final String[][] COMPANY = {{"bank_card_id", "请填写银行卡号！"}, {"bank_card_address", "请填写开户行！"},
            {"province", "请选择所在区域！"}, {"org_pic", "请上传营业执照！"}};
    private static final String[][] BROKER = {{"id_number", "请填写身份证号！"}, {"id_pic_f", "请上传身份证正面照！"},
            {"id_pic_b", "请上传身份证反面照！"}};
    /** An independent broker (category 3) also gives the bank account its commission is paid to. */
    private static final String[][] BROKER_BANK = {{"bank_card_id", "请填写银行卡号！"}, {"bank_card_address", "请填写开户行！"}};

    private QualificationRoutes() {
    }

    static void register(StubServer s) {
        // the stored certification of merchant_id (status "3" = certified), its fields at the top level
        s.route("/broker/get_certification.json", req -> {
            JSONObject c = certification(s, req.get("merchant_id"));
            JSONObject reply = new JSONObject();
            if (c != null) {
                reply.putAll(c);
            } else {
                reply.put("status", "0");
            }
            reply.put("base_image_url", StubServer.IMAGE_BASE);
            return reply;
        });
        // a submitted form: each required field must be there; it is stored as pending review ("2")
        s.route("/broker/update_certification.json", req -> {
            String category = req.get("category_id");
            check(req, "2".equals(category) ? COMPANY : BROKER);
            if ("3".equals(category)) {
                check(req, BROKER_BANK);
            }
            JSONObject c = certification(s, req.get("merchant_id"));
            if (c == null) {
                c = new JSONObject();
                s.state.table("certifications").add(c);
            }
            for (String key : Arrays.asList("merchant_id", "id_number", "bank_card_id", "bank_card_address", "province",
                    "city", "area", "id_pic_f", "id_pic_b", "org_pic")) {
                if (req.form.containsKey(key)) {
                    c.put(key, req.get(key));
                }
            }
            c.put("status", "2");
            c.put("status_chinese", "待审核");
            return new JSONObject();
        });
        // the wallet's totals; the bank account shows only once the certification has passed
        s.route("/broker/my_wallet.json", req -> {
            JSONObject reply = new JSONObject();
            JSONObject w = wallet(s, req.get("merchant_id"));
            if (w != null) {
                reply.putAll(w);
            }
            JSONObject c = certification(s, req.get("merchant_id"));
            boolean certified = c != null && "3".equals(c.getString("status"));
            reply.put("bank_card_id", certified ? c.getString("bank_card_id") : "");
            reply.put("bank_card_address", certified ? c.getString("bank_card_address") : "");
            return reply;
        });
        // commissions of merchant_id whose state is in the status list ("8" or "5,7,11,13"), paged by record_id
        s.route("/broker/list_commission.json", req -> {
            List<String> states = Arrays.asList(req.get("status").split(","));
            List<JSONObject> rows = s.state.rows("commissions",
                    r -> req.get("merchant_id").equals(r.getString("merchant_id")) && states.contains(r.getString("state")));
            JSONObject reply = new JSONObject();
            reply.put("base_image_url", StubServer.IMAGE_BASE);
            reply.put("list", StubState.page(rows, req.get("flag"), "record_id", req.get("last_record_id"),
                    StubState.intOf(req.get("page_size"), 10)));
            return reply;
        });
        // earlier withdrawals of merchant_id, newest first, paged by id
        s.route("/broker/list_extrack_record.json", req -> {
            List<JSONObject> rows = s.state.rows("extract_records", r -> req.get("merchant_id").equals(r.getString("merchant_id")));
            JSONObject reply = new JSONObject();
            reply.put("list", StubState.page(rows, req.get("flag"), "id", req.get("last_id"),
                    StubState.intOf(req.get("page_size"), 10)));
            return reply;
        });
        // a withdrawal: the code sent to the phone, an amount within what may be drawn; recorded, drawable lowered
        s.route("/borker/extract_money_apply.json", req -> {
            String phone = req.get("phone");
            if (req.get("vcode").isEmpty() || !req.get("vcode").equals(s.state.vcodes.get(phone))) {
                throw new StubServer.Fail("验证码错误！");
            }
            JSONObject account = s.state.first("accounts", a -> phone.equals(a.getString("phone")));
            JSONObject w = account == null ? null : wallet(s, account.getString("merchant_id"));
            if (w == null) {
                throw new StubServer.Fail("账户不存在！");
            }
            double money = amount(req.get("money"));
            double drawable = amount(w.getString("money_valiable_extract"));
            if (money <= 0 || money > drawable) {
                throw new StubServer.Fail("提现金额超出可提金额！");
            }
            s.state.vcodes.remove(phone);
            w.put("money_valiable_extract", money(drawable - money));
            w.put("money_extracting", money(amount(w.getString("money_extracting")) + money));
            JSONObject c = certification(s, account.getString("merchant_id"));
            JSONObject record = new JSONObject();
            record.put("id", s.state.newId());
            record.put("merchant_id", account.getString("merchant_id"));
            record.put("bank_card_id", c == null ? "" : c.getString("bank_card_id"));
            record.put("commission_money", money(money));
            record.put("extrack_status", "提现中");
            record.put("extrack_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
            JSONArray records = s.state.table("extract_records");
            records.add(0, record);
            return new JSONObject();
        });
    }

    private static JSONObject certification(StubServer s, String merchantId) {
        return s.state.first("certifications", r -> merchantId.equals(r.getString("merchant_id")));
    }

    private static JSONObject wallet(StubServer s, String merchantId) {
        return s.state.first("wallets", r -> merchantId.equals(r.getString("merchant_id")));
    }

    private static void check(StubServer.Request req, String[][] fields) {
        for (String[] f : fields) {
            if (req.get(f[0]).trim().isEmpty()) {
                throw new StubServer.Fail(f[1]);
            }
        }
    }

    private static double amount(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }
}
