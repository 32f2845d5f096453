/*
 * Data holder for an account's basic profile: display name, verification text, avatar and
 * introduction. All are plain strings with getter and setter pairs and no checks.
 */
package com.obbero.zijingcommentary.bean.bauhinia;

/**
 * <pre>
 *     desc   : 自家号基础账户信息
 * </pre>
 */
public class BauhiniaBasicInfo {
    private String accountName;//自家号名称
    private String authenticationInfo;//认证信息
    /**
     * Holds whatever string is supplied for the avatar; nothing here loads or validates it.
     */
    private String headPicture;//自家号头像
    private String introduceInfo;//自家号介绍信息

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAuthenticationInfo() {
        return authenticationInfo;
    }

    public void setAuthenticationInfo(String authenticationInfo) {
        this.authenticationInfo = authenticationInfo;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
    }

    public String getIntroduceInfo() {
        return introduceInfo;
    }

    public void setIntroduceInfo(String introduceInfo) {
        this.introduceInfo = introduceInfo;
    }
}
