/*
 * Stand-in for the MobTech ShareSDK, which no registry here serves: only the members this app
 * calls.
 */
package cn.sharesdk.facebook;

/**
 * The name of the Facebook platform, for ShareSDK.getPlatform.
 */
public final class Facebook {

    public static final String NAME = "Facebook";

    private Facebook() {
    }
}
