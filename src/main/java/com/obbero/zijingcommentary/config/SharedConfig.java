/*
 * Lists key strings used with SharedPreferences: entry keys for user and column info, first-run
 * flags and token fields, plus the TAB_ constants as a second set of names.
 */
package com.obbero.zijingcommentary.config;

/**
 * SP相关键值
 */

public class SharedConfig {
    /**
     * Differs in text from TAB_USERINFO_INFO, so the two name different entries.
     */
    public static final String USER_INFO = "user_info";
    public static final String COLUMN_INFO = "column_info";

    // 是否首次安装 Key
    public static final String USER_IS_FIRST_INIT = "user_is_first_init";

    // 是否首次登录 Key
    public static final String USER_IS_FIRST_LOGIN = "user_is_first_login";

    public static final String USER_IS_FIRST_UUID = "user_is_first_uuid";


    public static final String TAB_USERINFO_INFO = "tab_user_info_config";
    public static final String TAB_COLUMN_INFO = "tab_column_info_config";
    public static final String TAB_APP_CONFIG = "tab_app_config";
    public static final String TAB_OAUTH_TOKEN_CONFIG = "tab_oauth_token_config";

    public static final String TAB_H5_STORAGE_INFO = "tab_user_info_config";

    //=====================token参数=====================//
    public static final String ACCESS_TOKEN = "access_token";
    public static final String TOKEN_TYPE = "token_type";
    /**
     * Holds the same text as AppConfig.GRANT_TYPE_REFRESH; the two are separate constants, so
     * editing one leaves the other as is.
     */
    public static final String REFRESH_TOKEN = "refresh_token";
    //=====================token参数=====================//
}
