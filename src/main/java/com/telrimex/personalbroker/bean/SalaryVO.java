/*
 * Holds salary and withdrawal figures as Strings and is serializable through SuperVO; no amount is
 * parsed or checked here, so any arithmetic is left to callers. Setters come in two styles:
 * setComm_mo and setMoney_can_apply return void, while the other six return this so calls can be
 * chained, for example new SalaryVO().setTotal_amount(a).setBank_card_id(b).
 */
package com.telrimex.personalbroker.bean;

public class SalaryVO extends SuperVO {
    String comm_mo;
    /**
     * Seven fields share one declaration; all are package-private and null until assigned.
     */
    String money_can_apply, total_amount, money_valiable_extract, bank_card_address, freeze_comm_mo, money_extracting, bank_card_id;

    public void setComm_mo(String comm_mo) {
        this.comm_mo = comm_mo;
    }

    public String getComm_mo() {
        return comm_mo;
    }

    /**
     * Builds a single-line description from seven fields, each wrapped in single quotes. comm_mo
     * is not included, and a null field appears as the text null inside the quotes.
     */
    @Override
    public String toString() {
        return "SalaryVO{" +
                "bank_card_address='" + bank_card_address + '\'' +
                ", bank_card_id='" + bank_card_id + '\'' +
                ", freeze_comm_mo='" + freeze_comm_mo + '\'' +
                ", money_extracting='" + money_extracting + '\'' +
                ", money_valiable_extract='" + money_valiable_extract + '\'' +
                ", total_amount='" + total_amount + '\'' +
                ", money_can_apply='" + money_can_apply + '\'' +
                '}';
    }

    public String getMoney_can_apply() {
        return money_can_apply;
    }

    /**
     * Returns void, so this setter cannot start or continue a chain the way setTotal_amount and
     * the others can.
     */
    public void setMoney_can_apply(String money_can_apply) {
        this.money_can_apply = money_can_apply;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public SalaryVO setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
        return this;
    }

    public String getMoney_valiable_extract() {
        return money_valiable_extract;
    }

    public SalaryVO setMoney_valiable_extract(String money_valiable_extract) {
        this.money_valiable_extract = money_valiable_extract;
        return this;
    }

    public String getBank_card_address() {
        return bank_card_address;
    }

    public SalaryVO setBank_card_address(String bank_card_address) {
        this.bank_card_address = bank_card_address;
        return this;
    }

    public String getFreeze_comm_mo() {
        return freeze_comm_mo;
    }

    public SalaryVO setFreeze_comm_mo(String freeze_comm_mo) {
        this.freeze_comm_mo = freeze_comm_mo;
        return this;
    }

    public String getMoney_extracting() {
        return money_extracting;
    }

    public SalaryVO setMoney_extracting(String money_extracting) {
        this.money_extracting = money_extracting;
        return this;
    }

    public String getBank_card_id() {
        return bank_card_id;
    }

    public SalaryVO setBank_card_id(String bank_card_id) {
        this.bank_card_id = bank_card_id;
        return this;
    }
}
