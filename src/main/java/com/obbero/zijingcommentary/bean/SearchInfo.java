/*
 * Read-only holder of a title, an array of labels, a source, a URL and a publish time kept as
 * text.
 */
package com.obbero.zijingcommentary.bean;

/**
 * Written from its callers: the fields that the app reads.
 */
public class SearchInfo {
    private String title;
    /**
     * Never initialised here, so it stays null unless filled; callers must check before iterating
     * it.
     */
    private String[] label;
    private String source;
    private String url;
    private String publishTime;

    public String getTitle() {
        return title;
    }

    public String[] getLabel() {
        return label;
    }

    public String getSource() {
        return source;
    }

    public String getUrl() {
        return url;
    }

    public String getPublishTime() {
        return publishTime;
    }
}
