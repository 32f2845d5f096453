/*
 * Carries one notification row as read-only data. No field has a setter or constructor, so values
 * are only read after the object is filled. The publish URLs come as an array, which is null when
 * never filled.
 */
package com.obbero.zijingcommentary.bean.mine;

/**
 * Written from its callers: the fields that the app reads.
 */
public class MyMessageInfo {
    private String newsNotifyType;
    private String sourceName;
    private String sourceId;
    private String[] publishUrl;
    private String commentContent;
    private String time;

    public String getNewsNotifyType() {
        return newsNotifyType;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String[] getPublishUrl() {
        return publishUrl;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getTime() {
        return time;
    }
}
