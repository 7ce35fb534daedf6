/*
 * Holds one team member's full profile as twenty-five String fields and is serializable through
 * SuperVO. Every setter assigns its field and returns this, so a profile can be filled in one
 * chained expression such as new TeamDetailVO().setName(n).setPhone(p).setCity(c), with each call
 * returning the same instance. No value is parsed, validated or defaulted. Several fields share
 * names with fields in PersonInfoVO and TeamVO, yet no code here copies values between those
 * types.
 */
package com.telrimex.personalbroker.bean;

public class TeamDetailVO extends SuperVO {
    /**
     * All twenty-five fields share this one declaration; they are package-private and null until a
     * setter runs, so getters return null for anything left unset.
     */
    String org_code, bank_card_id, record_count, sign_count, self_pic, org_pic, id_number, id_pic_f, phone
            , province, id_pic_b, base_image_url, broker_code, status, area, self_tag, name, city, bank_card_address
            , email, org_name, industry_experience, sex, total_money, result;

    public String getOrg_code() {
        return org_code;
    }

    public TeamDetailVO setOrg_code(String org_code) {
        this.org_code = org_code;
        return this;
    }

    /**
     * Returns the amount as stored text; totals across members need a numeric parse, and a null
     * here means the value was never set, not zero.
     */
    public String getTotal_money() {
        return total_money;
    }

    public TeamDetailVO setTotal_money(String total_money) {
        this.total_money = total_money;
        return this;
    }

    /**
     * Counts are strings too, and string comparison ranks 10 below 9, so ordering members by
     * record_count or sign_count requires converting first.
     */
    public String getRecord_count() {
        return record_count;
    }

    public TeamDetailVO setRecord_count(String record_count) {
        this.record_count = record_count;
        return this;
    }

    public String getSelf_pic() {
        return self_pic;
    }

    public TeamDetailVO setSelf_pic(String self_pic) {
        this.self_pic = self_pic;
        return this;
    }

    public String getOrg_pic() {
        return org_pic;
    }

    public TeamDetailVO setOrg_pic(String org_pic) {
        this.org_pic = org_pic;
        return this;
    }

    public String getId_number() {
        return id_number;
    }

    public TeamDetailVO setId_number(String id_number) {
        this.id_number = id_number;
        return this;
    }

    public String getBank_card_address() {
        return bank_card_address;
    }

    public TeamDetailVO setBank_card_address(String bank_card_address) {
        this.bank_card_address = bank_card_address;
        return this;
    }

    public String getCity() {
        return city;
    }

    public TeamDetailVO setCity(String city) {
        this.city = city;
        return this;
    }

    public String getId_pic_f() {
        return id_pic_f;
    }

    /**
     * id_pic_f and id_pic_b are independent fields; setting one leaves the other as it was.
     */
    public TeamDetailVO setId_pic_f(String id_pic_f) {
        this.id_pic_f = id_pic_f;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public TeamDetailVO setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public TeamDetailVO setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getProvince() {
        return province;
    }

    public TeamDetailVO setProvince(String province) {
        this.province = province;
        return this;
    }

    public String getId_pic_b() {
        return id_pic_b;
    }

    public TeamDetailVO setId_pic_b(String id_pic_b) {
        this.id_pic_b = id_pic_b;
        return this;
    }

    public String getIndustry_experience() {
        return industry_experience;
    }

    public TeamDetailVO setIndustry_experience(String industry_experience) {
        this.industry_experience = industry_experience;
        return this;
    }

    public String getBase_image_url() {
        return base_image_url;
    }

    /**
     * Stored separately from self_pic, org_pic and the id pictures; nothing here joins the base
     * with any of them, so combining them is up to the caller.
     */
    public TeamDetailVO setBase_image_url(String base_image_url) {
        this.base_image_url = base_image_url;
        return this;
    }

    public String getBroker_code() {
        return broker_code;
    }

    public TeamDetailVO setBroker_code(String broker_code) {
        this.broker_code = broker_code;
        return this;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Accepts any text; no set of allowed status values is enforced here.
     */
    public TeamDetailVO setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getArea() {
        return area;
    }

    public TeamDetailVO setArea(String area) {
        this.area = area;
        return this;
    }

    public String getSelf_tag() {
        return self_tag;
    }

    /**
     * Stored as a single string; no splitting into separate tags happens here.
     */
    public TeamDetailVO setSelf_tag(String self_tag) {
        this.self_tag = self_tag;
        return this;
    }

    public String getName() {
        return name;
    }

    public TeamDetailVO setName(String name) {
        this.name = name;
        return this;
    }

    public String getSign_count() {
        return sign_count;
    }

    public TeamDetailVO setSign_count(String sign_count) {
        this.sign_count = sign_count;
        return this;
    }

    public String getOrg_name() {
        return org_name;
    }

    public TeamDetailVO setOrg_name(String org_name) {
        this.org_name = org_name;
        return this;
    }

    public String getSex() {
        return sex;
    }

    public TeamDetailVO setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public String getBank_card_id() {
        return bank_card_id;
    }

    public TeamDetailVO setBank_card_id(String bank_card_id) {
        this.bank_card_id = bank_card_id;
        return this;
    }

    public String getResult() {
        return result;
    }

    /**
     * result is a data field like the rest and is not checked or interpreted by this class.
     */
    public TeamDetailVO setResult(String result) {
        this.result = result;
        return this;
    }
}
