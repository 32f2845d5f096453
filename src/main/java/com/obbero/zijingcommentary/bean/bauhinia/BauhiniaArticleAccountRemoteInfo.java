/*
 * Read-only account record with two ids, a head picture, an account type and name, and a deleted
 * flag.
 */
package com.obbero.zijingcommentary.bean.bauhinia;

/**
 * Written from its callers: the fields that the app reads.
 */
public class BauhiniaArticleAccountRemoteInfo {
    private String id;
    private String userId;
    private String headPicture;
    private String accountType;
    private String accountName;
    /**
     * Defaults to false when never set, and its getter follows the Java boolean form isDelete.
     */
    private boolean delete;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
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

    public boolean isDelete() {
        return delete;
    }
}
