/*
 * A plain bean for one building of the new-house list: id, name, price, address, commission text
 * and image address. Every field is a String, each with a getter and a setter.
 */
package com.telrimex.personalbroker.bean;

/**
 * A building of the new-house list (/building/getBuildingList.json). Cached with the list, so it
 * is Serializable through SuperVO.
 */
public class BuildingVO extends SuperVO {

    String id;
    String name;
    String price;
    String address;
    /**
     * The underscore is kept so that the field and its accessors carry the same name as the
     * commission_mo key.
     */
    String commission_mo;
    String imgUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCommission_mo() {
        return commission_mo;
    }

    public void setCommission_mo(String commission_mo) {
        this.commission_mo = commission_mo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
