package com.obbero.zijingcommentary.bean;

/**
 * One row of the permission description screen: icon, permission name and why the app asks.
 */
public class PermissionDescriptionData {
    private final int resId;
    private final String title;
    private final String describe;

    public PermissionDescriptionData(int resId, String title, String describe) {
        this.resId = resId;
        this.title = title;
        this.describe = describe;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }
}
