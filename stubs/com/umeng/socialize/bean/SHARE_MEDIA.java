/*
 * Stand-in for the Umeng share SDK, which no registry here serves: only the members this app
 * calls.
 */
package com.umeng.socialize.bean;

/**
 * The platforms the app shares to and signs in with.
 */
public enum SHARE_MEDIA {
    QQ,
    QZONE,
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA
}
