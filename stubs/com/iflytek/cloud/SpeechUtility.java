/*
 * Stand-in for the iFlytek MSC speech SDK, which no registry here serves: only the members this
 * app calls.
 */
package com.iflytek.cloud;

import android.content.Context;

/**
 * Holds the app id that recognizers need.
 */
public class SpeechUtility {

    private static SpeechUtility sUtility;

    private final String mParams;

    private SpeechUtility(String params) {
        mParams = params;
    }

    /** @param params "appid=..." */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        sUtility = new SpeechUtility(params);
        return sUtility;
    }

    public static synchronized SpeechUtility getUtility() {
        return sUtility;
    }
}
