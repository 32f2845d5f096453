package com.obbero.zijingcommentary.ui.web.param;

/**
 * An id and name pair handed to the Bauhinia pages (such as the user's site).
 */
public class NativeCommonBean {
    private final String id;
    private final String name;

    public NativeCommonBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
