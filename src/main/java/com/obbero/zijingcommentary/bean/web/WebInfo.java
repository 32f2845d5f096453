/*
 * One object serves both uses. The setters cover id, title, summary, url, shareImage and
 * systemShare only. content, contentType, allowComment and canShare can come only from the site's
 * answer, so an object built by a screen leaves them at null or false.
 */
package com.obbero.zijingcommentary.bean.web;

/**
 * A web page's details as the site answers them (comments allowed, sharing allowed, content type
 * "ZJH" for Bauhinia articles), or as a screen fills them in for sharing.
 */
public class WebInfo {
    private String id;
    private String title;
    private String summary;
    private String content;
    private String contentType;
    private String url;
    private String shareImage;
    /**
     * False by default, so comments stay off unless the answer turns them on.
     */
    private boolean allowComment;
    /**
     * False by default and has no setter, so an object built by a screen reads as not shareable.
     */
    private boolean canShare;
    /**
     * Unlike canShare, it has a setter, so a screen can choose this share path on an object it
     * built itself.
     */
    private boolean systemShare;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getContent() {
        return content;
    }

    public String getContentType() {
        return contentType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public boolean isAllowComment() {
        return allowComment;
    }

    public boolean isCanShare() {
        return canShare;
    }

    public boolean isSystemShare() {
        return systemShare;
    }

    public void setSystemShare(boolean systemShare) {
        this.systemShare = systemShare;
    }
}
