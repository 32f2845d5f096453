package com.obbero.zijingcommentary.db.dml;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.obbero.zijingcommentary.db.entity.UserInfoEntity;

/**
 * Keeps the one signed-in user record (UserInfoEntity), stored as JSON in its own preferences.
 */
public class UserInfoDML {
    private static final String KEY = "user_info";
    private final SPUtils utils;

    private UserInfoDML() {
        utils = SPUtils.getInstance("tab_user_info");
    }

    public static UserInfoDML getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final UserInfoDML INSTANCE = new UserInfoDML();
    }

    /**
     * Replaces the stored record.
     */
    public void insertSingleData(UserInfoEntity entity) {
        utils.put(KEY, new Gson().toJson(entity));
    }

    public boolean isExistData() {
        return !TextUtils.isEmpty(utils.getString(KEY, ""));
    }

    /**
     * The stored record, or null when there is none.
     */
    public UserInfoEntity querySingleFieldEntity() {
        String json = utils.getString(KEY, "");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserInfoEntity.class);
    }

    public void deleteAllData() {
        utils.remove(KEY);
    }
}
