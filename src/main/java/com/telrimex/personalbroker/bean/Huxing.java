/*
 * Holds a result, a baseImageUrl and a list of ListEntity rows, each row being ten String values
 * plus one List<String>. ListEntity is an inner (non-static) class, so each row object is bound to
 * an enclosing Huxing instance. Neither class validates anything, and getList returns the stored
 * list reference itself, so changes made through it show up in this object.
 */
package com.telrimex.personalbroker.bean;

import java.util.List;

public class Huxing {

    private String result;
    private String baseImageUrl;
    /**
     * Stays null until setList is called, so a caller that iterates getList() must check for null
     * first or it will get a NullPointerException.
     */
    private List<ListEntity> list;

    public void setResult(String result) {
        this.result = result;
    }

    public void setBaseImageUrl(String baseImageUrl) {
        this.baseImageUrl = baseImageUrl;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public String getResult() {
        return result;
    }

    public String getBaseImageUrl() {
        return baseImageUrl;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * Non-static inner class: its constructor implicitly takes the enclosing Huxing, so a row is
     * created as huxing.new ListEntity(), and plain new ListEntity() does not compile from static
     * code.
     */
    public class ListEntity {

        private String proportion;
        /**
         * hxbqList and hxbq are separate fields, and setting one never updates the other.
         * setHxbqList stores the given list reference, so later changes to that list are visible
         * here.
         */
        private List<String> hxbqList;
        private String zxzt;
        /**
         * price and proportion are text and are returned exactly as set, with no numeric check.
         */
        private String price;
        private String hall;
        private String hxbq;
        private String name;
        private String img;
        private String cx;
        private String recommended_reason;
        private String room;

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        public void setHxbqList(List<String> hxbqList) {
            this.hxbqList = hxbqList;
        }

        public void setZxzt(String zxzt) {
            this.zxzt = zxzt;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setHall(String hall) {
            this.hall = hall;
        }

        public void setHxbq(String hxbq) {
            this.hxbq = hxbq;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setCx(String cx) {
            this.cx = cx;
        }

        public void setRecommended_reason(String recommended_reason) {
            this.recommended_reason = recommended_reason;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public String getProportion() {
            return proportion;
        }

        public List<String> getHxbqList() {
            return hxbqList;
        }

        public String getZxzt() {
            return zxzt;
        }

        public String getPrice() {
            return price;
        }

        public String getHall() {
            return hall;
        }

        public String getHxbq() {
            return hxbq;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getCx() {
            return cx;
        }

        public String getRecommended_reason() {
            return recommended_reason;
        }

        public String getRoom() {
            return room;
        }
    }
}
