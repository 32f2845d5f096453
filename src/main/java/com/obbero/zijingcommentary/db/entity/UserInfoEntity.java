/*
 * Read-only user record with no setters or constructor arguments, so its values only arrive
 * through deserialization, as UserInfoDML does from its stored JSON. telephone and
 * encryptTelephone are separate fields, and neither is computed from the other here.
 */
package com.obbero.zijingcommentary.db.entity;

/**
 * The signed-in user, as the user-info request answers it and UserInfoDML keeps it.
 */
public class UserInfoEntity {
    private String id;
    private String name;
    private String avatar;
    private String telephone;
    private String encryptTelephone;
    private String countryCodeEnum;
    private String email;
    /**
     * Text, not a number or enum, so callers compare it as a string.
     */
    private String status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getEncryptTelephone() {
        return encryptTelephone;
    }

    public String getCountryCodeEnum() {
        return countryCodeEnum;
    }

    public String getEmail() {
        return email;
    }

    public String getStatus() {
        return status;
    }
}
