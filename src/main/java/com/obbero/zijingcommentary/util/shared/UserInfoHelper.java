/*
 * Stores the signed-in user's details as one JSON string under "user_info" and turns it back into
 * a UserDetailInfo with Gson on each read. It uses the same "tab_user_info_config" file as
 * H5StorageHelper, so that class can overwrite this key. One lazily created instance holds the
 * SPUtils handle.
 */
package com.obbero.zijingcommentary.util.shared;

import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.obbero.zijingcommentary.bean.mine.UserDetailInfo;

/**
 * 类名描述: 用户状态保存操作类
 */
public class UserInfoHelper {
    private final SPUtils utils;

    private UserInfoHelper() {
        utils = SPUtils.getInstance("tab_user_info_config");
    }

    public static UserInfoHelper getInstance() {
        return SingletonUserInfoHelper._instance;
    }

    /**
     * The string is stored as given; it is not checked to be valid JSON.
     */
    public void setUserInfo(@NonNull String userJson) {
        utils.put("user_info", userJson);
    }

    public String getUserInfoJson() {
        // An empty string means no user info is stored.
        return utils.getString("user_info", "");
    }

    /**
     * With no stored JSON, an empty UserDetailInfo comes back rather than null. Malformed JSON makes
     * Gson throw JsonSyntaxException.
     */
    public UserDetailInfo getUserInfo() {
        if (isExistUserInfo()) {
            String userInfoJson = getUserInfoJson();
            return new Gson().fromJson(userInfoJson, UserDetailInfo.class);
        } else {
            return new UserDetailInfo();
        }
    }

    /*是否存在存储信息*/
    public boolean isExistUserInfo() {
        // Only an absent or empty value counts as missing; any other stored text counts as
        // present.
        return !TextUtils.isEmpty(getUserInfoJson());
    }

    private static class SingletonUserInfoHelper {
        private static final UserInfoHelper _instance = new UserInfoHelper();
    }
}
