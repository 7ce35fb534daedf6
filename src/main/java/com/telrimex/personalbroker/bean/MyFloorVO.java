/*
 * Holds eighteen String values in one flat object, combining entry values such as building_id,
 * name, price and address with result, error_msg, baseImageUrl and totalCount. It does not extend
 * SuperVO, unlike NewHouseVO, which shares most field names but adds commit_start and commit_end
 * and lacks id, error_msg and record_count. Its setters return void and do no checks, and toString
 * prints every field in declaration order.
 */
package com.telrimex.personalbroker.bean;

public class MyFloorVO {

    /**
     * baseImageUrl and imgUrl are held apart, and nothing here joins them. A caller that needs a
     * combined value must build it.
     */
    String baseImageUrl;
    String error_msg;
    String address;
    /**
     * id and building_id are independent fields, and nothing keeps them equal or distinct. Each
     * must be set on its own.
     */
    String building_id;
    String commission_rule;
    /**
     * distance is text, so no unit or number is enforced. Values such as "1.2" or "1.2km" are both
     * stored and returned unchanged.
     */
    String distance;
    String dynamic_content;
    String house_area_scope;
    String house_room_scope;
    String id;
    String imgUrl;
    /**
     * is_collected and is_commit_user are flags stored as String rather than boolean, so any
     * value, including null or an empty string, is accepted. Readers must decide how to treat
     * values other than the expected ones.
     */
    String is_collected;
    String is_commit_user;
    String name;
    String price;
    /**
     * record_count is text, and a caller must parse it before any arithmetic. A null or
     * non-numeric value makes such a parse fail.
     */
    String record_count;
    String result;
    /**
     * totalCount is camelCase while record_count and error_msg use underscores. Code that maps by
     * exact field or accessor name must use these spellings, e.g. getTotalCount versus
     * getRecord_count.
     */
    String totalCount;

    public String getBaseImageUrl() {
        return baseImageUrl;
    }

    public void setBaseImageUrl(String baseImageUrl) {
        this.baseImageUrl = baseImageUrl;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getRecord_count() {
        return record_count;
    }

    public void setRecord_count(String record_count) {
        this.record_count = record_count;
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

    @Override
    public String toString() {
        // Concatenation renders unset fields as 'null', e.g. id='null', and never throws on them.
        // The output grows with every field, so a long dynamic_content makes the whole string
        // long.
        return "MyFloorVO{" +
                "baseImageUrl='" + baseImageUrl + '\'' +
                ", error_msg='" + error_msg + '\'' +
                ", address='" + address + '\'' +
                ", building_id='" + building_id + '\'' +
                ", commission_rule='" + commission_rule + '\'' +
                ", distance='" + distance + '\'' +
                ", dynamic_content='" + dynamic_content + '\'' +
                ", house_area_scope='" + house_area_scope + '\'' +
                ", house_room_scope='" + house_room_scope + '\'' +
                ", id='" + id + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", is_collected='" + is_collected + '\'' +
                ", is_commit_user='" + is_commit_user + '\'' +
                ", name='" + name + '\'' +
                ", price='" + price + '\'' +
                ", record_count='" + record_count + '\'' +
                ", result='" + result + '\'' +
                ", totalCount='" + totalCount + '\'' +
                '}';
    }
}
