/*
 * Holds seventeen String values and extends SuperVO, mixing entry values such as building_id,
 * name, price and address with result, totalCount and baseImageUrl in one object. Its setters
 * return void and do no checks, and this class declares no toString. The fields have package
 * access, so classes in this package can bypass the accessors.
 */
package com.telrimex.personalbroker.bean;

public class NewHouseVO extends SuperVO {
    /**
     * Declared ahead of the other fields, with its accessors placed between them; this placement
     * has no effect on behaviour. It is kept apart from imgUrl, and nothing here joins the two.
     */
    String baseImageUrl;

    public String getBaseImageUrl() {
        return baseImageUrl;
    }

    public void setBaseImageUrl(String baseImageUrl) {
        this.baseImageUrl = baseImageUrl;
    }

    String address;
    String building_id;
    /**
     * commission_rule is free text and is returned exactly as set.
     */
    String commission_rule;
    /**
     * commit_start and commit_end are text. Nothing here checks their format or that the start
     * comes before the end.
     */
    String commit_end;
    String commit_start;
    String distance;
    String dynamic_content;
    String house_area_scope;
    String house_room_scope;
    String imgUrl;
    /**
     * is_collected and is_commit_user are flags stored as String, so any value, including null, is
     * accepted. Interpreting them is left to the reader.
     */
    String is_collected;
    String is_commit_user;
    String name;
    String price;
    String result;
    /**
     * totalCount is camelCase here but total_count in NewHouseDetailListBean and MessageDetailVO.
     * Name-based mapping must use the spelling of each class, and the value is text that needs
     * parsing before any arithmetic.
     */
    String totalCount;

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

    public String getCommit_end() {
        return commit_end;
    }

    public void setCommit_end(String commit_end) {
        this.commit_end = commit_end;
    }

    public String getCommit_start() {
        return commit_start;
    }

    public void setCommit_start(String commit_start) {
        this.commit_start = commit_start;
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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
