/*
 * Holds nine String values in public fields, with plain accessors and a toString that lists all
 * nine in declaration order. Since the setters only assign, writing a public field directly gives
 * the same state. Nothing converts these values: areas, rates and fees stay as the exact text
 * supplied.
 */
package com.telrimex.personalbroker.bean;

public class NewHouseDetailWYXQBean {
    /**
     * coveredArea and floorArea are independent strings. Nothing checks their units or how one
     * relates to the other.
     */
    public String coveredArea;//占地面积
    public String disgustFacilities;//扰民设施
    public String fees;//物业费
    public String floorArea;//建筑面积

    /**
     * greeningRate and volumeRate are held as text, so a value such as "35%" or "2.5" is kept
     * exactly as given. Any code that compares these values must parse them first.
     */
    public String greeningRate;//绿化率
    public String hotWay;//供暖方式
    public String propertyCompany;//物业公司
    public String volumeRate;//容积率
    public String waterElectricity;//水电燃气


    @Override
    public String toString() {
        // Concatenation prints an unset field as 'null', e.g. fees='null', and does not throw.
        return "NewHouseDetailWYXQBean{" +
                "coveredArea='" + coveredArea + '\'' +
                ", disgustFacilities='" + disgustFacilities + '\'' +
                ", fees='" + fees + '\'' +
                ", floorArea='" + floorArea + '\'' +
                ", greeningRate='" + greeningRate + '\'' +
                ", hotWay='" + hotWay + '\'' +
                ", propertyCompany='" + propertyCompany + '\'' +
                ", volumeRate='" + volumeRate + '\'' +
                ", waterElectricity='" + waterElectricity + '\'' +
                '}';
    }

    public String getCoveredArea() {
        return coveredArea;
    }

    public void setCoveredArea(String coveredArea) {
        this.coveredArea = coveredArea;
    }

    public String getDisgustFacilities() {
        return disgustFacilities;
    }

    public void setDisgustFacilities(String disgustFacilities) {
        this.disgustFacilities = disgustFacilities;
    }

    public String getFees() {
        return fees;
    }

    public void setFees(String fees) {
        this.fees = fees;
    }

    public String getFloorArea() {
        return floorArea;
    }

    public void setFloorArea(String floorArea) {
        this.floorArea = floorArea;
    }

    public String getGreeningRate() {
        return greeningRate;
    }

    public void setGreeningRate(String greeningRate) {
        this.greeningRate = greeningRate;
    }

    public String getHotWay() {
        return hotWay;
    }

    public void setHotWay(String hotWay) {
        this.hotWay = hotWay;
    }

    public String getPropertyCompany() {
        return propertyCompany;
    }

    public void setPropertyCompany(String propertyCompany) {
        this.propertyCompany = propertyCompany;
    }

    public String getVolumeRate() {
        return volumeRate;
    }

    public void setVolumeRate(String volumeRate) {
        this.volumeRate = volumeRate;
    }

    public String getWaterElectricity() {
        return waterElectricity;
    }

    public void setWaterElectricity(String waterElectricity) {
        this.waterElectricity = waterElectricity;
    }
}
