/*
 * Holds a status value and its paired display label as two unchecked String fields. Both setters
 * return this, so a caller can fill the object in one chained expression, e.g. new
 * CustomerConditionVO().setStatus(s).setStatus_chinese(t).
 */
package com.telrimex.personalbroker.bean;

public class CustomerConditionVO {
    String status;
    String status_chinese;

    public String getStatus_chinese() {
        return status_chinese;
    }

    public CustomerConditionVO setStatus_chinese(String status_chinese) {
        this.status_chinese = status_chinese;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public CustomerConditionVO setStatus(String status) {
        this.status = status;
        return this;
    }
}
