package com.telrimex.personalbroker.bean;

/** A building's promotion as the hot-activity list shows it. */
public class FloorActivityVO extends SuperVO {
    private String building_img;
    private String create_time_str;
    private String content;

    public String getBuilding_img() {
        return building_img;
    }

    public void setBuilding_img(String building_img) {
        this.building_img = building_img;
    }

    public String getCreate_time_str() {
        return create_time_str;
    }

    public void setCreate_time_str(String create_time_str) {
        this.create_time_str = create_time_str;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
