/*
 * Holds an account's type, id and list page type as strings. Values are stored exactly as set, and
 * each field starts null.
 */
package com.obbero.zijingcommentary.bean.bauhinia;

public class BauhiniaUserStateInfo {
    private String accountType;
    private String zjhId;
    private String zjhListPageType;

    public String getZjhListPageType() {
        return zjhListPageType;
    }

    public void setZjhListPageType(String zjhListPageType) {
        this.zjhListPageType = zjhListPageType;
    }

    public String getZjhId() {
        return zjhId;
    }

    public void setZjhId(String zjhId) {
        this.zjhId = zjhId;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }
}
