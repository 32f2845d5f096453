package com.obbero.zijingcommentary.bean.magazine;

/**
 * Written from its callers: the fields that the app reads.
 */
public class MagazineDetailDataColumnNew {
    private String title;
    private String summary;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getUrl() {
        return url;
    }
}
