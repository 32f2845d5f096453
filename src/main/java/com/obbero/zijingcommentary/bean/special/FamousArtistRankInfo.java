package com.obbero.zijingcommentary.bean.special;

/**
 * Written from its callers: the fields that the app reads and sets.
 */
public class FamousArtistRankInfo {
    private String id;
    private boolean follow;
    private String name;
    private String avatar;

    public String getId() {
        return id;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
