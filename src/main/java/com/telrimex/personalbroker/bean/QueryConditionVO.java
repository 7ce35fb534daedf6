package com.telrimex.personalbroker.bean;

/**
 * One choice of the new-house filter bar (/area/getInitData.json); id "-1" means 不限.
 */
public class QueryConditionVO extends SuperVO {

    String id;
    String name;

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
}
