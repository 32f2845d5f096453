package com.obbero.zijingcommentary.bean.home;

/**
 * Written from its callers: the fields that the app reads.
 */
public class SpecialColumnInfo {
    private String id;
    private String name;
    private String url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
