package com.obbero.zijingcommentary.bean.magazine;

/**
 * Written from its callers: the fields that the app reads.
 */
public class MagazineMonthInfo {
    private String title;
    private String img;
    private String jsonUrl;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public String getUrl() {
        return url;
    }
}
