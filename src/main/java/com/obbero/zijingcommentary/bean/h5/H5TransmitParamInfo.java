package com.obbero.zijingcommentary.bean.h5;

/**
 * An in-app screen a page asks to open: type (MAGAZINE, FORUM, HEALTH, ZJH_HOME), its link or id.
 */
public class H5TransmitParamInfo {
    private String type;
    private String url;
    private String id;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }
}
