/*
 * Serializable holder of an id, a user id, a nickname, a user image and a category code, each with
 * a plain getter and setter.
 */
package com.teltavia.basecomponent.entity.component;

import java.io.Serializable;

/**
 * One user who praised a moment, or one topic of it.
 */
public class PraisesAndCommentDatasInfo implements Serializable {
    /**
     * Each field starts as an empty string, so a new object returns "" rather than null; a setter
     * can still store null.
     */
    private String id = "";
    private String userId = "";
    private String nickName = "";
    private String sourceUserImage = "";
    private String categoryCode = "";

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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSourceUserImage() {
        return sourceUserImage;
    }

    public void setSourceUserImage(String sourceUserImage) {
        this.sourceUserImage = sourceUserImage;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }
}
