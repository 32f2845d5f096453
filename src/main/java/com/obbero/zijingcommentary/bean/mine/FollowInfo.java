package com.obbero.zijingcommentary.bean.mine;

/**
 * Written from its callers: the fields that the app reads.
 */
public class FollowInfo {
    private String id;
    private String name;
    private String avatar;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
