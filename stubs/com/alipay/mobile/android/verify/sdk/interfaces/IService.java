/*
 * Stand-in for the Alipay face verification SDK, which no registry here serves: only the members
 * this app calls.
 */
package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

public interface IService {

    /** The bizCode the verification page is opened with. */
    String getBizCode();

    /** Opens verification for params "bizCode" and "certifyId"; the outcome goes to the callback. */
    void startService(Map<String, Object> params, boolean useDefaultLoading, ICallback callback);
}
