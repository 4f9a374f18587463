package com.vallavan.timolib.bean;

import com.vallavan.timolib.http.BaseBean;

/**
 * A guest's review of a house.
 */
public class CommentBean extends BaseBean {

    private String name;
    private String comment;
    /**
     * Epoch milliseconds.
     */
    private long createTime;
    /**
     * Free text, set only by the sample data.
     */
    private String time;

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
