/*
 * Holds nine private string values, among them a token, an authorization value and several ids,
 * each behind a plain getter and setter that store and return the text unchanged.
 */
package com.telrimex.personalbroker.bean;

public class BrokerInfoBean {

    /**
     * No constructor sets anything, so every field is null until its setter runs; status and
     * result stay text, and the class does not interpret them.
     */
    private String result;
    private String token;
    private String status;
    private String category_id;
    private String broker_name;
    private String org_code;
    private String authorization;
    private String merchant_id;
    private String user_token_id;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getToken() {
        return token;
    }

    /**
     * Stores the reference as given with no trimming, so surrounding spaces stay part of the
     * value.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getBroker_name() {
        return broker_name;
    }

    public void setBroker_name(String broker_name) {
        this.broker_name = broker_name;
    }

    public String getOrg_code() {
        return org_code;
    }

    public void setOrg_code(String org_code) {
        this.org_code = org_code;
    }

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    /**
     * user_token_id is separate from token; setting one does not change the other.
     */
    public String getUser_token_id() {
        return user_token_id;
    }

    public void setUser_token_id(String user_token_id) {
        this.user_token_id = user_token_id;
    }

    @Override
    public String toString() {
        // All nine fields print, token and authorization among them, so the returned text holds
        // those values in full wherever it is written.
        return "BrokerInfoBean{" +
                "result='" + result + '\'' +
                ", token='" + token + '\'' +
                ", status='" + status + '\'' +
                ", category_id='" + category_id + '\'' +
                ", broker_name='" + broker_name + '\'' +
                ", org_code='" + org_code + '\'' +
                ", authorization='" + authorization + '\'' +
                ", merchant_id='" + merchant_id + '\'' +
                ", user_token_id='" + user_token_id + '\'' +
                '}';
    }
}
