/*
 * Holds a user profile as a plain mutable bean with one getter and one setter per field, which
 * lets a reflective JSON serializer write it out field by field. Every field starts out null until
 * set, and none is checked or derived here.
 */
package com.obbero.zijingcommentary.ui.web.param;

import java.util.List;

/**
 * The signed-in user as the Bauhinia pages ask for it (operation useProfile), sent to them as JSON.
 */
public class UserProfiles {
    private String id;
    private String account;
    private String telephone;
    /**
     * Type and status are kept as text, so whatever form the caller puts in is passed on
     * unchanged.
     */
    private String type;
    private String status;
    private String name;
    private String avatar;
    private String email;
    private String description;
    /**
     * Part of the profile, so the token goes wherever the serialized profile is sent.
     */
    private String accessToken;
    /**
     * Nested as an id and name pair, so it serializes as a sub-object with those two keys.
     */
    private NativeCommonBean site;
    /**
     * Typed as Object, so each element serializes according to its runtime class.
     */
    private List<Object> elements;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public NativeCommonBean getSite() {
        return site;
    }

    public void setSite(NativeCommonBean site) {
        this.site = site;
    }

    public List<Object> getElements() {
        return elements;
    }

    public void setElements(List<Object> elements) {
        this.elements = elements;
    }
}
