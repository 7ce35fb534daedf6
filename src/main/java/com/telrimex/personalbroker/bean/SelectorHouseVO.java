/*
 * Describes one building offered for selection as twelve String values with plain void setters and
 * getters, and is serializable through SuperVO. It declares exactly the same fields as SearchVO,
 * yet it is a separate type with no shared code. An instance of one therefore cannot be passed
 * where the other is expected, and a change to one field list is not reflected in the other.
 */
package com.telrimex.personalbroker.bean;

public class SelectorHouseVO extends SuperVO {
    /**
     * All fields are package-private and null until assigned; none is parsed, so price, distance
     * and the area and room scopes keep the exact text stored.
     */
    String building_id, name, imgUrl, address, distance, price, commission_rule, dynamic_content, house_area_scope, house_room_scope, is_collected, is_commit_user;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBuilding_id() {
        return building_id;
    }

    public void setBuilding_id(String building_id) {
        this.building_id = building_id;
    }

    public String getCommission_rule() {
        return commission_rule;
    }

    public void setCommission_rule(String commission_rule) {
        this.commission_rule = commission_rule;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDynamic_content() {
        return dynamic_content;
    }

    public void setDynamic_content(String dynamic_content) {
        this.dynamic_content = dynamic_content;
    }

    public String getHouse_area_scope() {
        return house_area_scope;
    }

    public void setHouse_area_scope(String house_area_scope) {
        this.house_area_scope = house_area_scope;
    }

    public String getHouse_room_scope() {
        return house_room_scope;
    }

    public void setHouse_room_scope(String house_room_scope) {
        this.house_room_scope = house_room_scope;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIs_collected() {
        return is_collected;
    }

    /**
     * is_collected is kept as text rather than a boolean, so a caller must decide which strings
     * mean true and treat null as unset.
     */
    public void setIs_collected(String is_collected) {
        this.is_collected = is_collected;
    }

    public String getIs_commit_user() {
        return is_commit_user;
    }

    public void setIs_commit_user(String is_commit_user) {
        this.is_commit_user = is_commit_user;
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
}
