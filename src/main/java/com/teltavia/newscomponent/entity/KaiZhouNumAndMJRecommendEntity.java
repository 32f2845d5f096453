/*
 * A Serializable bean for one recommended account: ids and a paging cursor, profile text and
 * images, one share address per channel, and a list of ExtendedInfo rows. Every field is private
 * and reached only through getters and setters that store and return the value as given, with no
 * checks or copies. Two accessor pairs, getIsSubscribe/setIsSubscribe and
 * getSubscribe/setSubscribe, share one field.
 */
package com.teltavia.newscomponent.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A recommended 开州号 / 名家 account. isSubscribe is "1" when followed, "0" when not, and "2"
 * for the "我的关注" entry the screens append; subscribe reads and writes the same field.
 */
public class KaiZhouNumAndMJRecommendEntity implements Serializable {
    /**
     * id and recommendId are separate fields, and nothing here ties one to the other.
     */
    private String id;
    private String recommendId;
    /** The paging cursor of the category lists. */
    private String sortNo;
    /**
     * Kept as a String, so an unset value is null and distinct from every flag value; compare it
     * with equals, not ==.
     */
    private String isSubscribe;
    private String avatar;
    private String bgImgUrl;
    private String nickname;
    private String description;
    private String synopsis;
    private String type;
    private String categoryName;
    private String sourceType;
    private String shareUrl;
    private String shareTitle;
    private String shareImgUrl;
    private String shareUrlQQ;
    private String shareUrlQzone;
    private String shareUrlWx;
    private String shareUrlWxMoments;
    private String shareUrlWeibo;
    /** The big V account's description rows, each a title and its folding content. */
    private List<ExtendedInfo> extendedInfo;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getRecommendId() { return recommendId; }
    public void setRecommendId(String recommendId) { this.recommendId = recommendId; }
    public String getSortNo() { return sortNo; }
    public void setSortNo(String sortNo) { this.sortNo = sortNo; }
    /**
     * Either pair works for the same field: setSubscribe("1") followed by getIsSubscribe() returns
     * "1".
     */
    public String getIsSubscribe() { return isSubscribe; }
    public void setIsSubscribe(String isSubscribe) { this.isSubscribe = isSubscribe; }
    public String getSubscribe() { return isSubscribe; }
    public void setSubscribe(String subscribe) { this.isSubscribe = subscribe; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getBgImgUrl() { return bgImgUrl; }
    public void setBgImgUrl(String bgImgUrl) { this.bgImgUrl = bgImgUrl; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getSynopsis() { return synopsis; }
    public void setSynopsis(String synopsis) { this.synopsis = synopsis; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getCategoryName() { return categoryName; }
    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    public String getSourceType() { return sourceType; }
    public void setSourceType(String sourceType) { this.sourceType = sourceType; }
    /**
     * Each channel has its own share address next to shareUrl; no getter falls back from one to
     * another, so an unset channel address reads null even when shareUrl is set.
     */
    public String getShareUrl() { return shareUrl; }
    public void setShareUrl(String shareUrl) { this.shareUrl = shareUrl; }
    public String getShareTitle() { return shareTitle; }
    public void setShareTitle(String shareTitle) { this.shareTitle = shareTitle; }
    public String getShareImgUrl() { return shareImgUrl; }
    public void setShareImgUrl(String shareImgUrl) { this.shareImgUrl = shareImgUrl; }
    public String getShareUrlQQ() { return shareUrlQQ; }
    public void setShareUrlQQ(String shareUrlQQ) { this.shareUrlQQ = shareUrlQQ; }
    public String getShareUrlQzone() { return shareUrlQzone; }
    public void setShareUrlQzone(String shareUrlQzone) { this.shareUrlQzone = shareUrlQzone; }
    public String getShareUrlWx() { return shareUrlWx; }
    public void setShareUrlWx(String shareUrlWx) { this.shareUrlWx = shareUrlWx; }
    public String getShareUrlWxMoments() { return shareUrlWxMoments; }
    public void setShareUrlWxMoments(String shareUrlWxMoments) { this.shareUrlWxMoments = shareUrlWxMoments; }
    public String getShareUrlWeibo() { return shareUrlWeibo; }
    public void setShareUrlWeibo(String shareUrlWeibo) { this.shareUrlWeibo = shareUrlWeibo; }
    /**
     * Returns the stored list itself, or null when the account has no rows.
     */
    public List<ExtendedInfo> getExtendedInfo() { return extendedInfo; }
    public void setExtendedInfo(List<ExtendedInfo> extendedInfo) { this.extendedInfo = extendedInfo; }

    /**
     * Static and Serializable, so each row holds no link to its account and is serialized with the
     * account's extendedInfo list.
     */
    public static class ExtendedInfo implements Serializable {
        private String title;
        private String content;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
    }
}
