package com.obbero.zijingcommentary.bean.home;

/**
 * One line of the news flash ticker and the page it opens.
 */
public class NewsFlashInfo {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
