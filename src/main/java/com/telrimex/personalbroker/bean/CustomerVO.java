/*
 * Holds thirteen String values for one customer entry, with no parsing, checks or defaults, and
 * extends SuperVO. Its setters return void, unlike those in CustomerConditionVO, so calls cannot
 * be chained. The fields have package access, so any class in this package can read or write them
 * without the accessors.
 */
package com.telrimex.personalbroker.bean;

public class CustomerVO extends SuperVO {

    String broker;
    String building_id;
    String building_img;
    String building_name;
    /**
     * commission is kept as text, not as a number, and comes back exactly as it was set. Any
     * arithmetic needs a parse first, and that parse can fail on non-numeric or empty input.
     */
    String commission;
    String record_id;
    String sign_house;
    String status;
    /**
     * update_time and createTime are plain strings with two naming styles. Nothing here checks or
     * converts their format, so each is returned exactly as supplied.
     */
    String update_time;
    String user_name;
    String phone;
    String createTime;
    /**
     * status_chinese sits beside status, but nothing here derives one from the other. Each must be
     * set on its own for the two to stay consistent.
     */
    String status_chinese;

    public void setBroker(String broker) {
        this.broker = broker;
    }

    public String getBroker() {
        return broker;
    }

    public void setBuilding_id(String building_id) {
        this.building_id = building_id;
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setSign_house(String sign_house) {
        this.sign_house = sign_house;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getBuilding_id() {
        return building_id;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public String getCommission() {
        return commission;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getSign_house() {
        return sign_house;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getBuilding_img() {
        return building_img;
    }

    public void setBuilding_img(String building_img) {
        this.building_img = building_img;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStatus_chinese() {
        return status_chinese;
    }

    public void setStatus_chinese(String status_chinese) {
        this.status_chinese = status_chinese;
    }
}
