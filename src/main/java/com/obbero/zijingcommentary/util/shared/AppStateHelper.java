/*
 * Reads and writes app-wide first-run flags and a UUID in the "tab_app_config" preferences file.
 * Each getter falls back to a default when its key is absent, and one lazily created instance
 * holds the SPUtils handle.
 */
package com.obbero.zijingcommentary.util.shared;

import com.blankj.utilcode.util.SPUtils;

/**
 * 类名描述: APP提示信息状态保存操作类
 */
public class AppStateHelper {
    private final SPUtils utils;

    private AppStateHelper() {
        utils = SPUtils.getInstance("tab_app_config");
    }

    public static AppStateHelper getInstance() {
        return SingletonHelper._instance;
    }

    /*是否首次登录*/
    public boolean getIsFirstLogin() {
        // Defaults to true, so a fresh install or a cleared state reads as a first login.
        return utils.getBoolean("user_is_first_login", true);
    }

    public void setFirstLogin(boolean isFirstLogin) {
        utils.put("user_is_first_login", isFirstLogin);
    }

    /*清除APP状态*/
    public void clearAppState() {
        // Only the first-login flag is removed; the first-init flag and the UUID survive, and
        // getIsFirstLogin returns true again afterwards.
        utils.remove("user_is_first_login");
    }

    /*是否首次初始化*/
    public boolean getIsFirstInit() {
        // Defaults to true until setFirstInit stores a value.
        return utils.getBoolean("user_is_first_init", true);
    }

    public void setFirstInit(boolean isFirstInit) {
        utils.put("user_is_first_init", isFirstInit);
    }

    /*保存APP UUID*/
    public String getUUID() {
        return utils.getString("user_is_first_uuid");
    }

    public void setUUID(String uuid) {
        utils.put("user_is_first_uuid", uuid);
    }

    private static class SingletonHelper {
        private static final AppStateHelper _instance = new AppStateHelper();
    }
}
