/*
 * Holds a list response: result, baseImageUrl, total_count and a list of ListBean rows, each row
 * being twelve String values. ListBean is a static nested class, so rows can be created without an
 * outer instance, as new NewHouseDetailListBean.ListBean(). The list is stored and returned as the
 * same reference, and nothing here checks that total_count matches its size.
 */
package com.telrimex.personalbroker.bean;

import java.util.List;

public class NewHouseDetailListBean {

    private String baseImageUrl;
    private String result;
    /**
     * Spelled with an underscore here, unlike totalCount in NewHouseVO and MyFloorVO. Code that
     * reads fields or accessors by name needs the exact spelling for each class.
     */
    private String total_count;
    /**
     * Stays null until setList is called, so iteration must check for null; toString then prints
     * list=null.
     */
    private List<ListBean> list;

    public String getBaseImageUrl() {
        return baseImageUrl;
    }

    public void setBaseImageUrl(String baseImageUrl) {
        this.baseImageUrl = baseImageUrl;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Appending list calls List.toString, which calls toString on each ListBean. ListBean does
        // not override it, so each row prints in Object's default form, the class name, an @ and a
        // hex hash code, and its field values are not shown.
        return "NewHouseDetailListBean{" +
                "baseImageUrl='" + baseImageUrl + '\'' +
                ", result='" + result + '\'' +
                ", total_count='" + total_count + '\'' +
                ", list=" + list +
                '}';
    }

    /**
     * Carries the same field names as NewHouseVO minus commit_start, commit_end, result,
     * totalCount and baseImageUrl. Its fields are private, so they can only be reached through
     * these accessors.
     */
    public static class ListBean {

        private String building_id;
        private String address;
        private String commission_rule;
        private String name;
        private String distance;
        private String dynamic_content;
        private String house_area_scope;
        private String house_room_scope;
        private String imgUrl;
        /**
         * is_collected and is_commit_user are text flags, so any string, including null, is stored
         * as given. A reader must decide how to treat unexpected values.
         */
        private String is_collected;
        private String is_commit_user;
        /**
         * price is text with no unit or numeric check, and it is returned exactly as set.
         */
        private String price;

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
}
