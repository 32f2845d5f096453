/*
 * Gathers app-wide constant values in one place: three string constants and the integer codes 0, 1
 * and 2 that stand for the language modes.
 */
package com.obbero.zijingcommentary.config;

public class ConstantGlobal {
    /**国家*/
    public static final String COUNTRY_CN = "CN";
    /**APP语言*/
    public static final String LANGUAGE = "language";
    /**APP信息*/
    public static final String APP_INFO = "app_info";
    //跟随系统
    public static final int LANGUAGE_FOLLOW_SYSTEM = 0;
    //繁体
    public static final int LANGUAGE_CHINESE_TRADITIONAL = 1;
    //简体
    public static final int LANGUAGE_CHINESE_SIMPLIFIED = 2;

}
