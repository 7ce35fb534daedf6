/*
 * Adds to CircleVO's content and create_time_str the item's id, its building's id and name, and
 * the bg_name, bg_role and bg_pic values. Each is a private String with a getter and a setter.
 */
package com.telrimex.personalbroker.bean;

/** A row of /building/list_dynamic.json: a building's news item with its author. */
public class CircleFloorDynamicVO extends CircleVO {
    /**
     * Field names follow the response keys with their underscores, and the accessors are named the
     * same way (getBuilding_id, setBg_pic), so keys and properties match.
     */
    private String id;
    private String building_id;
    private String building_name;
    private String bg_name;
    private String bg_role;
    private String bg_pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBuilding_id() {
        return building_id;
    }

    public void setBuilding_id(String building_id) {
        this.building_id = building_id;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }

    public String getBg_name() {
        return bg_name;
    }

    public void setBg_name(String bg_name) {
        this.bg_name = bg_name;
    }

    public String getBg_role() {
        return bg_role;
    }

    public void setBg_role(String bg_role) {
        this.bg_role = bg_role;
    }

    public String getBg_pic() {
        return bg_pic;
    }

    public void setBg_pic(String bg_pic) {
        this.bg_pic = bg_pic;
    }

}
