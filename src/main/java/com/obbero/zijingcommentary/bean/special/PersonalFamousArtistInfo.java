/*
 * One artist's profile header. Id, name, description, avatar and share link are read-only. Follow
 * state and follower count have setters, so the header can change after a follow or unfollow
 * without reloading.
 */
package com.obbero.zijingcommentary.bean.special;

/**
 * Written from its callers: the fields that the app reads and sets.
 */
public class PersonalFamousArtistInfo {
    private String id;
    /**
     * Text, so a change after a follow is parse, add one, then setFollowCount: "41" becomes "42".
     */
    private String followCount;
    /**
     * Defaults to false until the answer or setFollow sets it.
     */
    private boolean follow;
    private String name;
    private String desc;
    private String avatar;
    private String shareUrl;

    public String getId() {
        return id;
    }

    public String getFollowCount() {
        return followCount;
    }

    public void setFollowCount(String followCount) {
        this.followCount = followCount;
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

    public String getDesc() {
        return desc;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
