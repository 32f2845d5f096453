/*
 * Mutable column record with id, parent id pid, name, content URL, extra settings in extend and a
 * boolean currentIndex; every field has a getter and a setter.
 */
package com.obbero.zijingcommentary.bean.home;

/**
 * Written from its callers: the fields that the app reads and sets.
 */
public class ColumnInfo {
    private String id;
    private String pid;
    private String name;
    private String url;
    /**
     * Null when never set, so reading getExtend().isCanEdit() needs a null check first.
     */
    private ColumnExtendInfo extend;
    /**
     * Holds a boolean, not a position, and stays false unless setCurrentIndex(true) is called.
     */
    private boolean currentIndex;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ColumnExtendInfo getExtend() {
        return extend;
    }

    public void setExtend(ColumnExtendInfo extend) {
        this.extend = extend;
    }

    public boolean isCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(boolean currentIndex) {
        this.currentIndex = currentIndex;
    }
}
