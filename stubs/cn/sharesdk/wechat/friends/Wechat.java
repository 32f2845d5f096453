/*
 * Stand-in for the MobTech ShareSDK, which no registry here serves: only the members this app
 * calls.
 */
package cn.sharesdk.wechat.friends;

/**
 * The name of the Wechat platform, for ShareSDK.getPlatform.
 */
public final class Wechat {

    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
