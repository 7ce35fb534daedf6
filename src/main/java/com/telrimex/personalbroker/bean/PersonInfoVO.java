/*
 * Holds one person's profile as eleven String values. Each value can be read either through its
 * public field or through the matching getter and setter pair, and the accessors only read or
 * assign that field. It implements Serializable directly rather than through SuperVO, so it is not
 * a SuperVO subtype. No value is checked, parsed or defaulted, and result and error_msg are plain
 * text stored beside the profile data.
 */
package com.telrimex.personalbroker.bean;

import java.io.Serializable;

public class PersonInfoVO implements Serializable {

    /**
     * Every field is public, so code may assign it directly and bypass the setter; both paths
     * write the same storage.
     */
    public String base_image_url;
    public String broker_code;
    public String broker_name;
    public String error_msg;
    public String manager_name;
    public String org_code;
    public String org_name;
    public String phone;
    public String result;
    public String self_pic;
    public String sex;

    /**
     * Assigns each argument to the field of the same name, in declaration order. All eleven
     * parameters are String, so swapping two arguments at a call site compiles without error and
     * stores the values in the wrong fields.
     */
    public PersonInfoVO(String base_image_url, String broker_code, String broker_name, String error_msg, String manager_name, String org_code, String org_name, String phone, String result, String self_pic, String sex) {
        this.base_image_url = base_image_url;
        this.broker_code = broker_code;
        this.broker_name = broker_name;
        this.error_msg = error_msg;
        this.manager_name = manager_name;
        this.org_code = org_code;
        this.org_name = org_name;
        this.phone = phone;
        this.result = result;
        this.self_pic = self_pic;
        this.sex = sex;
    }

    /**
     * Leaves every field null until a setter or direct assignment fills it.
     */
    public PersonInfoVO() {
    }

    public String getBase_image_url() {
        return base_image_url;
    }

    public void setBase_image_url(String base_image_url) {
        this.base_image_url = base_image_url;
    }

    public String getBroker_code() {
        return broker_code;
    }

    public void setBroker_code(String broker_code) {
        this.broker_code = broker_code;
    }

    public String getBroker_name() {
        return broker_name;
    }

    public void setBroker_name(String broker_name) {
        this.broker_name = broker_name;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getManager_name() {
        return manager_name;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    public String getOrg_code() {
        return org_code;
    }

    public void setOrg_code(String org_code) {
        this.org_code = org_code;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSelf_pic() {
        return self_pic;
    }

    public void setSelf_pic(String self_pic) {
        this.self_pic = self_pic;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
