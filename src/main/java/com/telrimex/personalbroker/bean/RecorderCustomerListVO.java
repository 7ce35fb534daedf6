/*
 * Carries one customer record row as nine String values with plain getters and setters, and is
 * serializable through SuperVO. The fields are package-private, so other classes in this package
 * can read and write them without the accessors. Nothing here links related fields: record_status
 * and record_status_chinese, and likewise status_time and status_time_field, are stored
 * independently, and setting one never updates the other.
 */
package com.telrimex.personalbroker.bean;

public class RecorderCustomerListVO extends SuperVO {
    /**
     * No constructor is declared, so the default one leaves all nine fields null.
     */
    String building_name;
    String record_id;
    String record_status;
    String record_status_chinese;
    String status_time;
    String status_time_field;
    String user_name;
    String user_phone;
    /**
     * Held as text like every other field, so whatever treats it as a flag or a duration must
     * parse it; it stays null until set.
     */
    String need_add_protect_time;

    public String getNeed_add_protect_time() {
        return need_add_protect_time;
    }

    public void setNeed_add_protect_time(String need_add_protect_time) {
        this.need_add_protect_time = need_add_protect_time;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getRecord_status() {
        return record_status;
    }

    public void setRecord_status(String record_status) {
        this.record_status = record_status;
    }

    public String getRecord_status_chinese() {
        return record_status_chinese;
    }

    public void setRecord_status_chinese(String record_status_chinese) {
        this.record_status_chinese = record_status_chinese;
    }

    public String getStatus_time() {
        return status_time;
    }

    public void setStatus_time(String status_time) {
        this.status_time = status_time;
    }

    public String getStatus_time_field() {
        return status_time_field;
    }

    public void setStatus_time_field(String status_time_field) {
        this.status_time_field = status_time_field;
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
}
