package com.obbero.zijingcommentary.bean.home;

/**
 * Written from its callers: the fields that the app reads.
 */
public class MediaInfo {
    private String thumbnail;
    private String url;

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }
}
