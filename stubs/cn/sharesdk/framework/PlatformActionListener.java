/*
 * Stand-in for the MobTech ShareSDK, which no registry here serves: only the members this app
 * calls.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * The outcome of a platform action (sign-in, share).
 */
public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
