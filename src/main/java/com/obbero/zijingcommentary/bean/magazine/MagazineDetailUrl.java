package com.obbero.zijingcommentary.bean.magazine;

/**
 * Written from its callers: the fields that the app reads.
 */
public class MagazineDetailUrl {
    private String url;

    public String getUrl() {
        return url;
    }
}
