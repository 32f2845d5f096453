/*
 * Account record whose only writable field is usedFollow, so a follow state can change in place
 * while the other fields stay as read.
 */
package com.obbero.zijingcommentary.bean.bauhinia;

/**
 * Written from its callers: the fields that the app reads and sets.
 */
public class BauhiniaInfo {
    private String id;
    /**
     * False by default, so a record missing this value reads as not followed until
     * setUsedFollow(true) runs.
     */
    private boolean usedFollow;
    private String headPicture;
    private String accountType;
    private String accountName;
    private String authenticationInfo;

    public String getId() {
        return id;
    }

    public boolean isUsedFollow() {
        return usedFollow;
    }

    public void setUsedFollow(boolean usedFollow) {
        this.usedFollow = usedFollow;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAuthenticationInfo() {
        return authenticationInfo;
    }
}
