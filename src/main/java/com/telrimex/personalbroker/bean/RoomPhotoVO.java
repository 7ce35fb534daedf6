package com.telrimex.personalbroker.bean;

/**
 * One room type of a building (/building/getLayoutDiagram.json): its name, image, rooms, halls, area
 * (proportion, m²), unit price and tags.
 */
public class RoomPhotoVO extends SuperVO {

    private static final long serialVersionUID = 1L;
    String name, img, room, hall, proportion, price;
    String[] hxbqList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getHall() {
        return hall;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String[] getHxbqList() {
        return hxbqList;
    }

    public void setHxbqList(String[] hxbqList) {
        this.hxbqList = hxbqList;
    }
}
