/*
 * Gathers app-wide constants: OAuth grant type names, client id and secret, SMS code purpose tags
 * and the app id, plus one grey-effect flag. The final String fields are compile-time constants,
 * so classes that use them copy the value in when compiled and must be rebuilt when one changes.
 */
package com.obbero.zijingcommentary.config;

/**
 * isGery is the only field that can change at run time; all code reads and writes this one shared
 * static value.
 */
public class AppConfig {
    /**
     * 灰色效果标志
     */
    public static boolean isGery = false;

    /**
     * 授权模式-密码方式
     */
    public static final String GRANT_TYPE_PASSWORD = "password";
    /**
     * 授权模式-手机方式
     */
    public static final String GRANT_TYPE_MOBILE = "mobile_code";
    /**
     * 授权模式-刷新token方式
     */
    public static final String GRANT_TYPE_REFRESH = "refresh_token";
    /**
     * 客户端id
     */
    public static final String CLIENT_ID = "YOUR_CLIENT_ID";

    /**
     * 客户端密匙
     */
    public static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";

    /**
     * 短信验证码-注册
     */
    public static final String SMS_CODE_REGISTER = "REGISTER";

    /**
     * 短信验证码-修改
     */
    public static final String SMS_CODE_MODIFY = "MODIFY";


    /**
     * 短信验证码-首次设置密码
     */
    public static final String SMS_CODE_FIRST = "FIRSTSETPASSWORD";

    /**
     * 短信验证码-忘记密码
     */
    public static final String SMS_CODE_FORGET = "FORGETPASSWORD";

    /**
     * 短信验证码-修改手机号码
     */
    public static final String SMS_CODE_BINDING = "BINDING";

    /**
     * 短信验证码-注销账号
     */
    public static final String SMS_CODE_UNREGISTER = "CLOSE_ACCOUNT";

    public static final String APP_ID = "YOUR_APP_ID";
}
