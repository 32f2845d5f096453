/*
 * Followed-account record with ids, a list page type, name, picture and type; usedFollow is its
 * only writable field.
 */
package com.obbero.zijingcommentary.bean.bauhinia;

/**
 * Written from its callers: the fields that the app reads and sets.
 */
public class BauhiniaMainFollowInfo {
    private String id;
    private String userId;
    /**
     * Kept as a plain string, so any check against it is an exact text match.
     */
    private String zjhListPageType;
    private String accountName;
    private String headPicture;
    private String accountType;
    /**
     * False by default, so an entry without the value reads as not followed until setUsedFollow
     * changes it.
     */
    private boolean usedFollow;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getZjhListPageType() {
        return zjhListPageType;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public String getAccountType() {
        return accountType;
    }

    public boolean isUsedFollow() {
        return usedFollow;
    }

    public void setUsedFollow(boolean usedFollow) {
        this.usedFollow = usedFollow;
    }
}
