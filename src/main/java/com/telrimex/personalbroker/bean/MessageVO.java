package com.telrimex.personalbroker.bean;

/**
 * One message of the station list: its id, text and status ("0" unread, "1" read).
 */
public class MessageVO extends SuperVO {

    private String id;
    private String content;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
