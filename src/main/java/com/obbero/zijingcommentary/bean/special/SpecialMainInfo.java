package com.obbero.zijingcommentary.bean.special;

/**
 * Written from its callers: the fields that the app reads.
 */
public class SpecialMainInfo {
    private String listTitle;
    private String content;
    private String summary;
    private String avatar;
    private String description;
    private String url;
    private String name;
    private String publishTime;

    public String getListTitle() {
        return listTitle;
    }

    public String getContent() {
        return content;
    }

    public String getSummary() {
        return summary;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getPublishTime() {
        return publishTime;
    }
}
