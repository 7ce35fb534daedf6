/*
 * Holds five String values for one record and extends SuperVO. Each setter returns this, so a
 * record can be filled in one chained expression. The fields have package access and are never
 * validated.
 */
package com.telrimex.personalbroker.bean;

/**
 * 提取记录
 */

public class ExtractRecordVO extends SuperVO {
    String bank_card_id;
    /**
     * commission_money is stored as text, so the amount comes back exactly as set, with no
     * rounding, range or number check.
     */
    String commission_money;
    String extrack_status;
    String extrack_time;
    /**
     * id is not checked for uniqueness here, so two records can carry the same value.
     */
    String id;


    public String getBank_card_id() {
        return bank_card_id;
    }

    public ExtractRecordVO setBank_card_id(String bank_card_id) {
        this.bank_card_id = bank_card_id;
        return this;
    }

    public String getCommission_money() {
        return commission_money;
    }

    public ExtractRecordVO setCommission_money(String commission_money) {
        this.commission_money = commission_money;
        return this;
    }

    public String getExtrack_status() {
        return extrack_status;
    }

    public ExtractRecordVO setExtrack_status(String extrack_status) {
        this.extrack_status = extrack_status;
        return this;
    }

    public String getExtrack_time() {
        return extrack_time;
    }

    public ExtractRecordVO setExtrack_time(String extrack_time) {
        this.extrack_time = extrack_time;
        return this;
    }

    public String getId() {
        return id;
    }

    public ExtractRecordVO setId(String id) {
        this.id = id;
        return this;
    }
}
