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
    private String sortNo;
    /** 240 and 241 mark the list's two header rows; 0 (as read from the server) an ordinary row. */
    private int itemType;

    public SpecialMainInfo() {
    }

    public SpecialMainInfo(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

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

    public String getSortNo() {
        return sortNo;
    }
}
