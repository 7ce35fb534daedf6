/*
 * Holds one customer record with every field as a String, each with a getter and a setter, filled
 * by name from the detail response. There are two sets of names: a plain group covering name,
 * phone, sex, region, building, visit, payment, signing, commission and refund fields, and a
 * user_-prefixed group plus order_date. A response fills only the keys it carries, so fields from
 * the other group stay null. Readers need to check for null before using any value.
 */
package com.telrimex.personalbroker.bean;

/**
 * One customer record as the detail request answers it. The ui detail reads the first group of
 * fields, the older detail screen the user_* names and order_date.
 */
public class CustomerDetailVO extends SuperVO {
    /**
     * Field and accessor names must match the response keys exactly, underscores and spelling
     * included; renaming one means that key no longer fills it. Amounts, dates and counts such as
     * pay_money, refund_date and protection_time_remaining stay as the server's text and need
     * parsing before any arithmetic or comparison.
     */
    String status, name, user_id, status_chinese, sex, phone, building_name, building_id, protection_time_remaining,
            province, city, area, visit_time, pay_money, pay_pic, sign_house,
            ht_num, clearning_comm, commission_mo, zm_money, apply_refund_date, refund_date, refund_money;
    /**
     * The user_-prefixed names carry the same kind of data as name, phone, sex, province, city and
     * area, but they are separate fields. Setting one group never fills the other.
     */
    String user_name, user_phone, user_sex, user_province, user_city, user_area, order_date;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * status_chinese is a field of its own, not derived from status. Setting status leaves this
     * label unchanged, so both must be set together.
     */
    public String getStatus_chinese() {
        return status_chinese;
    }

    public void setStatus_chinese(String status_chinese) {
        this.status_chinese = status_chinese;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }

    public String getBuilding_id() {
        return building_id;
    }

    public void setBuilding_id(String building_id) {
        this.building_id = building_id;
    }

    /**
     * Returned exactly as received; nothing here counts it down or checks that it is numeric.
     */
    public String getProtection_time_remaining() {
        return protection_time_remaining;
    }

    public void setProtection_time_remaining(String protection_time_remaining) {
        this.protection_time_remaining = protection_time_remaining;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getVisit_time() {
        return visit_time;
    }

    public void setVisit_time(String visit_time) {
        this.visit_time = visit_time;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getPay_pic() {
        return pay_pic;
    }

    public void setPay_pic(String pay_pic) {
        this.pay_pic = pay_pic;
    }

    public String getSign_house() {
        return sign_house;
    }

    public void setSign_house(String sign_house) {
        this.sign_house = sign_house;
    }

    public String getHt_num() {
        return ht_num;
    }

    public void setHt_num(String ht_num) {
        this.ht_num = ht_num;
    }

    /**
     * Another amount kept as text, like commission_mo, zm_money and refund_money below. Null means
     * the response carried no such key.
     */
    public String getClearning_comm() {
        return clearning_comm;
    }

    public void setClearning_comm(String clearning_comm) {
        this.clearning_comm = clearning_comm;
    }

    public String getCommission_mo() {
        return commission_mo;
    }

    public void setCommission_mo(String commission_mo) {
        this.commission_mo = commission_mo;
    }

    public String getZm_money() {
        return zm_money;
    }

    public void setZm_money(String zm_money) {
        this.zm_money = zm_money;
    }

    public String getApply_refund_date() {
        return apply_refund_date;
    }

    public void setApply_refund_date(String apply_refund_date) {
        this.apply_refund_date = apply_refund_date;
    }

    public String getRefund_date() {
        return refund_date;
    }

    public void setRefund_date(String refund_date) {
        this.refund_date = refund_date;
    }

    public String getRefund_money() {
        return refund_money;
    }

    public void setRefund_money(String refund_money) {
        this.refund_money = refund_money;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public String getUser_province() {
        return user_province;
    }

    public void setUser_province(String user_province) {
        this.user_province = user_province;
    }

    public String getUser_city() {
        return user_city;
    }

    public void setUser_city(String user_city) {
        this.user_city = user_city;
    }

    public String getUser_area() {
        return user_area;
    }

    public void setUser_area(String user_area) {
        this.user_area = user_area;
    }

    /**
     * Read together with the user_ fields. A response that uses the plain names leaves this null.
     */
    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }
}
