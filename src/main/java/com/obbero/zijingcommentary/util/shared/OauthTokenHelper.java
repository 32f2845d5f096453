/*
 * Keeps the access token, refresh token and token type in the "tab_oauth_token_config" preferences
 * file and builds the authorization value from them. The setters are private, so insertTokenInfo
 * is the only way to write and clearTokenInfo the only way to erase. A token type of "Bearer" with
 * access token "abc" gives "Bearer abc".
 */
package com.obbero.zijingcommentary.util.shared;

import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

/**
 * 类名描述: 授权凭证保存操作类
 */
public class OauthTokenHelper {
    private final SPUtils utils;

    private OauthTokenHelper() {
        utils = SPUtils.getInstance("tab_oauth_token_config");
    }

    public static OauthTokenHelper getInstance() {
        return SingletonOauthTokenHelper._instance;
    }

    /*
     **获取授权凭证
     1.取access_token和token_type, 然后拼接起来.
     2.token_type在前,中间是一个空格,再和access_token拼接.
     3.例如:  <token_type> <access_token>
     4.没有access_token时返回空字符串
     */
    public String getAccessToken() {
        String tokenType = getTokenType();
        // The type is read first, but the empty check applies only to the access token, so a
        // missing type still yields a combined value.
        String accessToken = utils.getString("access_token", "");
        if (TextUtils.isEmpty(accessToken)) {
            return "";
        }
        return tokenType + " " + accessToken;
    }

    public String getToken() {
        // Unlike getAccessToken, returns the stored token alone, without the type prefix.
        String accessToken = utils.getString("access_token", "");
        if (TextUtils.isEmpty(accessToken)) {
            return "";
        }
        return accessToken;
    }

    /*access_token*/
    private void setAccessToken(@NonNull String accessToken) {
        utils.put("access_token", accessToken);
    }

    /*刷新token*/
    public String getRefreshToken() {
        // Returns an empty string when nothing is stored.
        return utils.getString("refresh_token", "");
    }

    private void setRefreshToken(@NonNull String refreshToken) {
        utils.put("refresh_token", refreshToken);
    }

    /*token_type*/
    private String getTokenType() {
        return utils.getString("token_type", "");
    }

    private void setTokenType(@NonNull String tokenType) {
        utils.put("token_type", tokenType);
    }

    /*插入标识信息*/
    public void insertTokenInfo(@NonNull String accessToken, @NonNull String refreshToken, @NonNull String tokenType) {
        // All three values are written together, so a later read sees one consistent set.
        setAccessToken(accessToken);
        setRefreshToken(refreshToken);
        setTokenType(tokenType);
    }

    /*删除SP中的授权凭证*/
    public void clearTokenInfo() {
        // After this, both getAccessToken and getToken return an empty string.
        utils.remove("access_token");
        utils.remove("refresh_token");
        utils.remove("token_type");
    }

    private static class SingletonOauthTokenHelper {
        private static final OauthTokenHelper _instance = new OauthTokenHelper();
    }
}
