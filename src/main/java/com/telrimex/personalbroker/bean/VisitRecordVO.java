/*
 * Holds one visit note as four String fields with chaining setters, and is serializable through
 * SuperVO.
 */
package com.telrimex.personalbroker.bean;

public class VisitRecordVO extends SuperVO {
    /**
     * createTime and create_time are separate fields; setting one leaves the other unchanged, so a
     * reader must check whichever one was set.
     */
    String id, createTime, content, create_time;

    public String getId() {
        return id;
    }

    public VisitRecordVO setId(String id) {
        this.id = id;
        return this;
    }

    public String getCreateTime() {
        return createTime;
    }

    public VisitRecordVO setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getContent() {
        return content;
    }

    public VisitRecordVO setContent(String content) {
        this.content = content;
        return this;
    }

    public String getCreate_time() {
        return create_time;
    }

    public VisitRecordVO setCreate_time(String create_time) {
        this.create_time = create_time;
        return this;
    }

}
