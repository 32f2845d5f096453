/*
 * Stand-in for the Alipay face verification SDK, which no registry here serves: only the members
 * this app calls.
 */
package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

/**
 * Gets the verification outcome: "resultStatus" ("9000" verified, "6001" cancelled), "success" and
 * "errorMessage".
 */
public interface ICallback {

    void onResponse(Map<String, Object> response);
}
