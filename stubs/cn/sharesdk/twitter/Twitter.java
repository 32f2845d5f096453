/*
 * Stand-in for the MobTech ShareSDK, which no registry here serves: only the members this app
 * calls.
 */
package cn.sharesdk.twitter;

/**
 * The name of the Twitter platform, for ShareSDK.getPlatform.
 */
public final class Twitter {

    public static final String NAME = "Twitter";

    private Twitter() {
    }
}
