package com.obbero.zijingcommentary.bean.magazine;

/**
 * Written from its callers: the fields that the app reads.
 */
public class MagazineDetailDataContents {
    private String name;
    private String shareUrl;
    private String month;

    public String getName() {
        return name;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getMonth() {
        return month;
    }
}
