package com.obbero.zijingcommentary.bean;

/**
 * Written from its callers: the fields that the app reads.
 */
public class UploadFileResult {
    private String url;
    private String thumbnailUrl;

    public String getUrl() {
        return url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
