package com.telrimex.personalbroker.bean;

/**
 * Unlike the list beans, setters return this so a photo can be built in one chained expression.
 */
public class BuildingPhotoVO extends SuperVO {

    String name, largePath;

    /**
     * @return the largePath
     */
    public String getLargePath() {
        return largePath;
    }

    /**
     * @param largePath the largePath to set
     */
    public BuildingPhotoVO setLargePath(String largePath) {
        this.largePath = largePath;
        return this;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public BuildingPhotoVO setName(String name) {
        this.name = name;
        return this;
    }

}
