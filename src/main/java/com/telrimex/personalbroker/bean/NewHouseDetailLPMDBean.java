/*
 * Holds six String values in public fields, with matching accessors and a toString that prints all
 * six. Because the fields are public, any code can assign them directly, and since the setters
 * only assign, both routes leave the same state.
 */
package com.telrimex.personalbroker.bean;

public class NewHouseDetailLPMDBean {
    public String apartmentSpace;//格局户型
    public String medicalDisposition;//设施配套
    public String otherSellPoint;//其他卖点
    public String priceAdvantage;//价格优势
    public String projectFeatures;//项目特色
    public String transportation;//交通出行


    @Override
    public String toString() {
        // Concatenation prints an unset field as 'null', e.g. transportation='null', instead of
        // throwing.
        return "NewHouseDetailLPMDBean{" +
                "apartmentSpace='" + apartmentSpace + '\'' +
                ", medicalDisposition='" + medicalDisposition + '\'' +
                ", otherSellPoint='" + otherSellPoint + '\'' +
                ", priceAdvantage='" + priceAdvantage + '\'' +
                ", projectFeatures='" + projectFeatures + '\'' +
                ", transportation='" + transportation + '\'' +
                '}';
    }

    /**
     * Getters return the fields unchanged; an unset field returns null.
     */
    public String getApartmentSpace() {
        return apartmentSpace;
    }

    public void setApartmentSpace(String apartmentSpace) {
        this.apartmentSpace = apartmentSpace;
    }

    public String getMedicalDisposition() {
        return medicalDisposition;
    }

    public void setMedicalDisposition(String medicalDisposition) {
        this.medicalDisposition = medicalDisposition;
    }

    public String getOtherSellPoint() {
        return otherSellPoint;
    }

    public void setOtherSellPoint(String otherSellPoint) {
        this.otherSellPoint = otherSellPoint;
    }

    public String getPriceAdvantage() {
        return priceAdvantage;
    }

    public void setPriceAdvantage(String priceAdvantage) {
        this.priceAdvantage = priceAdvantage;
    }

    public String getProjectFeatures() {
        return projectFeatures;
    }

    public void setProjectFeatures(String projectFeatures) {
        this.projectFeatures = projectFeatures;
    }

    public String getTransportation() {
        return transportation;
    }

    public void setTransportation(String transportation) {
        this.transportation = transportation;
    }
}
