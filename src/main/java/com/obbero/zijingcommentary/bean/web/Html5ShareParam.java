package com.obbero.zijingcommentary.bean.web;

/**
 * What a page asks to share: title, text, icon and link.
 */
public class Html5ShareParam {
    private String title;
    private String content;
    private String icon;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
