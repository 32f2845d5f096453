/*
 * Stand-in for the Alipay face verification SDK, which no registry here serves: only the members
 * this app calls.
 */
package com.alipay.mobile.android.verify.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.alipay.mobile.android.verify.sdk.interfaces.IService;

import java.util.HashMap;
import java.util.Map;

/**
 * Verification needs Alipay's service, which is not available here: startService answers (later,
 * on the main thread) "cancelled" (resultStatus "6001"), unless a test set another answer with
 * {@link #setAnswer}.
 */
public class ServiceFactory {

    /** The bizCode of verification inside this app, without the Alipay app. */
    public static final String BIZ_CODE_FACE_SDK = "FACE_SDK";

    private static Map<String, Object> sAnswer;
    private static boolean sInitialized;

    private final Context mContext;

    private ServiceFactory(Context context) {
        mContext = context;
    }

    public static void init(Context context) {
        sInitialized = true;
    }

    /** The response startService gives, e.g. {"resultStatus": "9000"}; null (the default) answers cancelled. */
    public static void setAnswer(Map<String, Object> answer) {
        sAnswer = answer == null ? null : new HashMap<>(answer);
    }

    public static ServiceFactory create(Context context) {
        return new ServiceFactory(context);
    }

    /** @throws IllegalStateException when init() has not been called */
    public IService build() {
        if (!sInitialized) {
            throw new IllegalStateException("ServiceFactory.init(context) must be called first");
        }
        return new IService() {
            @Override
            public String getBizCode() {
                return BIZ_CODE_FACE_SDK;
            }

            @Override
            public void startService(Map<String, Object> params, boolean useDefaultLoading, final ICallback callback) {
                final Map<String, Object> response = new HashMap<>();
                if (sAnswer != null) {
                    response.putAll(sAnswer);
                } else {
                    response.put("resultStatus", "6001");
                    response.put("success", "false");
                    response.put("errorMessage", "face verification is not available");
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(response);
                    }
                });
            }
        };
    }
}
