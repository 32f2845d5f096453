/*
 * Holds the WeChat app id and app secret as public string constants that other code can read.
 */
package com.obbero.zijingcommentary.trilateral.wechat.config;

/**
 * @description：微信常量
 */
public class WechatConfig {

    public static final String APP_ID       = "YOUR_WECHAT_APP_ID";
    public static final String APP_SECRET   = "YOUR_WECHAT_APP_SECRET";

}
