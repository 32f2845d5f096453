/*
 * Holds the account detail the app reads: tokens, contact data, profile fields, and which sign-in
 * ways are bound. Each bound way has a boolean beside a text field: havePhoneNum with telephone
 * and encryptTelephone, haveWeChat with wechatNickName, haveFacebook with facebookNickName, and
 * haveEmail with encryptEmail. Every field except havePass is read-only.
 */
package com.obbero.zijingcommentary.bean.mine;

/**
 * Written from its callers: the fields that the app reads and sets.
 */
public class UserDetailInfo {
    /**
     * Same token field names and getters as OauthTokenInfo, so code that reads tokens looks the
     * same for both types.
     */
    private String access_token;
    private String refresh_token;
    private String token_type;
    /**
     * The only field with a setter, so the app can mark a password as set on this object without
     * fetching the detail again; the change stays in this object.
     */
    private boolean havePass;
    private String telephone;
    private String countryCodeEnum;
    /**
     * Kept apart from telephone; neither field is derived from the other here, so each must be
     * filled by the answer.
     */
    private String encryptTelephone;
    private String name;
    private String sex;
    private boolean havePhoneNum;
    private String thumbnailAvatar;
    private boolean haveWeChat;
    private String wechatNickName;
    private boolean haveFacebook;
    private String facebookNickName;
    /**
     * Defaults to false, so an answer without it reads as no email bound even when encryptEmail
     * holds text.
     */
    private boolean haveEmail;
    private String encryptEmail;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public boolean isHavePass() {
        return havePass;
    }

    public void setHavePass(boolean havePass) {
        this.havePass = havePass;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getCountryCodeEnum() {
        return countryCodeEnum;
    }

    public String getEncryptTelephone() {
        return encryptTelephone;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public boolean isHavePhoneNum() {
        return havePhoneNum;
    }

    public String getThumbnailAvatar() {
        return thumbnailAvatar;
    }

    public boolean isHaveWeChat() {
        return haveWeChat;
    }

    public String getWechatNickName() {
        return wechatNickName;
    }

    public boolean isHaveFacebook() {
        return haveFacebook;
    }

    public String getFacebookNickName() {
        return facebookNickName;
    }

    public boolean isHaveEmail() {
        return haveEmail;
    }

    public String getEncryptEmail() {
        return encryptEmail;
    }
}
