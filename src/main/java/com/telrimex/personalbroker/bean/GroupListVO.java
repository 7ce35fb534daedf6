/*
 * Carries ten String values in one flat object, mixing entry values such as broker_id, name and
 * phone with result, error_msg, total_count and base_image_url. It does not extend SuperVO. Its
 * setters return void and do no checks, and toString prints every field in declaration order.
 */
package com.telrimex.personalbroker.bean;

public class GroupListVO {
    /**
     * base_image_url is stored apart from self_pic, and nothing here concatenates the two. Any
     * combined value must be built by the caller.
     */
    String base_image_url;
    String error_msg;
    String broker_id;
    String name;
    String phone;
    /**
     * record_count, sign_count and total_count are strings, and nothing checks that they hold
     * digits. A caller must parse them before comparing or adding, and must handle null when a
     * setter was never called.
     */
    String record_count;
    String self_pic;
    String sign_count;
    String result;
    String total_count;

    public String getBase_image_url() {
        return base_image_url;
    }

    public void setBase_image_url(String base_image_url) {
        this.base_image_url = base_image_url;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getBroker_id() {
        return broker_id;
    }

    public void setBroker_id(String broker_id) {
        this.broker_id = broker_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRecord_count() {
        return record_count;
    }

    public void setRecord_count(String record_count) {
        this.record_count = record_count;
    }

    public String getSelf_pic() {
        return self_pic;
    }

    public void setSelf_pic(String self_pic) {
        this.self_pic = self_pic;
    }

    public String getSign_count() {
        return sign_count;
    }

    public void setSign_count(String sign_count) {
        this.sign_count = sign_count;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    @Override
    public String toString() {
        // Built by string concatenation, so a null field prints as the text null inside its
        // quotes, e.g. name='null', and the method does not throw on null fields.
        return "GroupListVO{" +
                "base_image_url='" + base_image_url + '\'' +
                ", error_msg='" + error_msg + '\'' +
                ", broker_id='" + broker_id + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", record_count='" + record_count + '\'' +
                ", self_pic='" + self_pic + '\'' +
                ", sign_count='" + sign_count + '\'' +
                ", result='" + result + '\'' +
                ", total_count='" + total_count + '\'' +
                '}';
    }
}
