/*
 * Article row with ids, title, status, publish time, links, title image and two boolean flags, of
 * which only usedTop can change.
 */
package com.obbero.zijingcommentary.bean.bauhinia;

/**
 * Written from its callers: the fields that the app reads.
 */
public class BauhiniaIndividualArticleInfo {
    private String newsId;
    private String title;
    private String status;
    /**
     * usedTop and top are separate flags; only usedTop has a setter, so a local change leaves top
     * as it was.
     */
    private boolean usedTop;
    private boolean top;
    private String publishTime;
    private String url;
    /**
     * May be null when unset, so a row without it must handle a missing image.
     */
    private String titleImgUrl;

    public String getNewsId() {
        return newsId;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public boolean isUsedTop() {
        return usedTop;
    }

    public boolean isTop() {
        return top;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getUrl() {
        return url;
    }

    public String getTitleImgUrl() {
        return titleImgUrl;
    }

    public void setUsedTop(boolean usedTop) {
        this.usedTop = usedTop;
    }
}
