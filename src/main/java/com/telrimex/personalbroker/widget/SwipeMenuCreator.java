package com.telrimex.personalbroker.widget;

/**
 * 创建SwipeMenu Item.
 */
public interface SwipeMenuCreator {

    /**
     * 创建Menu Item.
     *
     * @param menu
     */
    void create(SwipeMenu menu);

}
