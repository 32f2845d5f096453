/*
 * Data holder for an account's detail page: identity, profile text, fan and publish counts, and
 * flags for showing fans and for following. Counts are strings, so callers parse or show them as
 * received. Both booleans start false.
 */
package com.obbero.zijingcommentary.bean.bauhinia;

public class IndividualDetail {
    private String id;
    private String userId;

    private String accountName;//主号名称
    private String headPicture;//主号头像
    private String accountType;//自家号类型
    private String introduceInfo;//自家号介绍信息
    private String authenticationInfo;//认证信息
    /**
     * Stored independently of fansNum; nothing here ties the flag to the count.
     */
    private boolean usedShowFans;//是否显示粉丝
    /**
     * A String rather than a number, so any formatting is kept as supplied.
     */
    private String fansNum;//粉丝数量
    /**
     * Stored beside fansNum with no link between the two in this class.
     */
    private String configFans;
    private boolean usedFollow;//是否关注
    /**
     * Also a String, with no parsing and no default beyond null.
     */
    private String publishNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getIntroduceInfo() {
        return introduceInfo;
    }

    public void setIntroduceInfo(String introduceInfo) {
        this.introduceInfo = introduceInfo;
    }

    public String getAuthenticationInfo() {
        return authenticationInfo;
    }

    public void setAuthenticationInfo(String authenticationInfo) {
        this.authenticationInfo = authenticationInfo;
    }

    /**
     * Boolean getters use the is prefix while the setters keep the used names, matching bean
     * naming for the properties usedShowFans and usedFollow.
     */
    public boolean isUsedShowFans() {
        return usedShowFans;
    }

    public void setUsedShowFans(boolean usedShowFans) {
        this.usedShowFans = usedShowFans;
    }

    public String getFansNum() {
        return fansNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public String getConfigFans() {
        return configFans;
    }

    public void setConfigFans(String configFans) {
        this.configFans = configFans;
    }

    public boolean isUsedFollow() {
        return usedFollow;
    }

    public void setUsedFollow(boolean usedFollow) {
        this.usedFollow = usedFollow;
    }

    public String getPublishNum() {
        return publishNum;
    }

    public void setPublishNum(String publishNum) {
        this.publishNum = publishNum;
    }
}
