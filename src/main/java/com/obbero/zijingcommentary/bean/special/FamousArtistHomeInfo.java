/*
 * One article row of an artist's page. Id, title, summary, content, publish time, URL and sort
 * number are read-only. Praise count, praise status and view count have setters, so a list can
 * update a row after a like or a view without reloading.
 */
package com.obbero.zijingcommentary.bean.special;

/**
 * Written from its callers: the fields that the app reads and sets.
 */
public class FamousArtistHomeInfo {
    private String articleId;
    /**
     * Text, not a number; raising it after a like means parsing, adding one and writing back with
     * setPraiseCount, so "12" becomes "13".
     */
    private String praiseCount;
    private boolean praiseStatus;
    /**
     * Text as well, so it is updated the same way as the praise count.
     */
    private String viewCount;
    private String listTitle;
    private String summary;
    private String content;
    private String publishTime;
    private String url;
    /**
     * Text, so comparing two sort numbers as strings puts "10" before "9".
     */
    private String sortNo;

    public String getArticleId() {
        return articleId;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public boolean isPraiseStatus() {
        return praiseStatus;
    }

    public void setPraiseStatus(boolean praiseStatus) {
        this.praiseStatus = praiseStatus;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getListTitle() {
        return listTitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getContent() {
        return content;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getUrl() {
        return url;
    }

    public String getSortNo() {
        return sortNo;
    }
}
