/*
 * Holds a token answer read-only: access and refresh tokens, the token type, and whether the
 * account has a phone number. Getter names keep the underscore form of the fields.
 */
package com.obbero.zijingcommentary.bean.mine;

/**
 * Written from its callers: the fields that the app reads.
 */
public class OauthTokenInfo {
    private String access_token;
    private String refresh_token;
    private String token_type;
    private boolean havePhoneNum;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public boolean isHavePhoneNum() {
        return havePhoneNum;
    }
}
