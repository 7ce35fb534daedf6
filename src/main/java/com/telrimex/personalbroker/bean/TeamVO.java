/*
 * Holds a short team member summary as six String fields and is serializable through SuperVO, with
 * setters that return this for chaining. Fields are package-private and null until set.
 */
package com.telrimex.personalbroker.bean;

public class TeamVO extends SuperVO {
    String broker_id, name, phone, record_count, sign_count, self_pic;

    public String getBroker_id() {
        return broker_id;
    }

    public TeamVO setBroker_id(String broker_id) {
        this.broker_id = broker_id;
        return this;
    }

    public String getName() {
        return name;
    }

    public TeamVO setName(String name) {
        this.name = name;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public TeamVO setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getRecord_count() {
        return record_count;
    }

    /**
     * record_count and sign_count are text, so a caller summing them across a list must parse each
     * one and treat null as absent; TeamDetailVO keeps its own copies with no link to these.
     */
    public TeamVO setRecord_count(String record_count) {
        this.record_count = record_count;
        return this;
    }

    public String getSelf_pic() {
        return self_pic;
    }

    public TeamVO setSelf_pic(String self_pic) {
        this.self_pic = self_pic;
        return this;
    }

    public String getSign_count() {
        return sign_count;
    }

    public TeamVO setSign_count(String sign_count) {
        this.sign_count = sign_count;
        return this;
    }
}
