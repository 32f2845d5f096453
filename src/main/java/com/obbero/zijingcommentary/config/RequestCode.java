/*
 * Holds int request codes for refresh, login, account edits, image and video capture, system
 * settings and upload screens, so a returning result can be matched by value. Every value is
 * distinct, and all fit in the lower 16 bits that Android's FragmentActivity accepts for request
 * codes.
 */
package com.obbero.zijingcommentary.config;

/**
 * 常用request code
 */

public class RequestCode {

    /**
     * 刷新
     */
    public static final int REFRESH = 0x01;

    /**
     * 关闭
     */
    public static final int CLOSE = 0x02;

    /**
     * 登录
     */
    public static final int LOGIN = 0x04;

    /**
     * 退出登录
     */
    public static final int LOGOUT = 0x03;

    public static final int SET_PASSWORD = 0x05;

    public static final int MODIFY_PASSWORD = 0x06;

    public static final int MODIFY_NICKNAME = 0x07;

    public static final int BIND_EMAIL = 0x08;

    public static final int MODIFY_TELEPHONE = 0x09;

    /**
     * Declared before MANAGE_COLUMN but takes the value after it; only the value matters, so order
     * here carries no meaning.
     */
    public static final int BIND_TELEPHONE = 0x0b;

    public static final int MANAGE_COLUMN = 0x0a;

    /**
     * 刷新专题数据
     */
    public static final int REFRESH_SPECIAL = 0x0c;

    /**
     * 单图-跳转页面
     */
    public static final int IMAGE= 0x11;
    /**
     * 测图打开相机启动标识
     */
    public static final int IMAGE_DATA_CERTIFY = 0X12;


    /**
     * 跳转系统Wi-Fi设置
     */
    public static final int WIFI_SETTING = 0x20;

    /**
     * 打开系统设置允许安装未知来源
     */
    public static final int UNKNOWN_APP_SOURCES = 0x21;

    /**
     * java script调用安卓启动标识
     */
    public static final int JAVA_SCRIPT_APP_UPLOAD = 0x30;

    /**
     * java script调用安卓启动标识（自定义相机）
     */
    public static final int JAVA_SCRIPT_VIDEO_UPLOAD = 0x31;



    /**
     * Codes 0x40 to 0x46 form one block for institution, operator and Bauhinia uploads; the next
     * free value after this block is 0x47.
     */
    public static final int INSTITUTION_BUSINESS_LICENCE_IMAGE = 0x40;
    public static final int INSTITUTION_PROTOCOL_IMAGE = 0x41;
    public static final int OPERATOR_AVATAR_IMAGE = 0x42;
    public static final int OPERATOR_EMBLEM_IMAGE = 0x43;
    public static final int BAUHINIA_UPLOAD_IMAGE = 0x44;
    public static final int BAUHINIA_UPLOAD_VIDEO = 0x45;
    public static final int BAUHINIA_UPLOAD_AUDIO = 0x46;

}
