/*
 * Wraps a result, a list of MessageVO items and a total_count string, and extends SuperVO. The
 * list is stored and returned as the same reference and stays null until setList is called.
 * Nothing here checks that total_count matches the list size.
 */
package com.telrimex.personalbroker.bean;

import java.util.List;

public class MessageDetailVO extends SuperVO {

    private String result;
    private List<MessageVO> list;
    private String total_count;

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    public void setList(List<MessageVO> list) {
        this.list = list;
    }

    public List<MessageVO> getList() {
        return list;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public String getTotal_count() {
        return total_count;
    }
}
