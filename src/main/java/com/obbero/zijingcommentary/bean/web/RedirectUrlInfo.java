package com.obbero.zijingcommentary.bean.web;

/**
 * Where a page asks the app to go: a plain link when type is empty, else an in-app screen by type.
 */
public class RedirectUrlInfo {
    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
