package com.telrimex.personalbroker.bean;

/** A building news item as the circle tab shows it: its text and time. */
public class CircleVO extends SuperVO {
    private String content;
    /**
     * The time is kept and shown as the text the server sent; no date is parsed here.
     */
    private String create_time_str;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time_str() {
        return create_time_str;
    }

    public void setCreate_time_str(String create_time_str) {
        this.create_time_str = create_time_str;
    }

}
