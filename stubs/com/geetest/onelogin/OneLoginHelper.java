/*
 * Stand-in for the Geetest OneLogin SDK, which no registry here serves: only the members this app
 * calls.
 */
package com.geetest.onelogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One-tap sign-in needs the carrier's service, which is not available here: requestToken answers
 * (later, on the main thread) with a failure whose errorCode is {@link #ERROR_NOT_AVAILABLE}, and
 * shows no authorization page, unless a test set another answer with {@link #setTokenAnswer}.
 */
public class OneLoginHelper {

    /** The errorCode of the answer given when one-tap sign-in is not available. */
    public static final String ERROR_NOT_AVAILABLE = "-20200";

    private static final OneLoginHelper sInstance = new OneLoginHelper();
    private static JSONObject sTokenAnswer;

    private final Map<String, AuthRegisterViewConfig> mRegisterViews = new LinkedHashMap<>();
    private Context mContext;
    private String mAppId;
    private boolean mLogEnable;
    private int mConnectTimeout;
    private int mReadTimeout;

    private OneLoginHelper() {
    }

    public static OneLoginHelper with() {
        return sInstance;
    }

    /** The JSON requestToken answers with; null (the default) answers "not available". */
    public static void setTokenAnswer(JSONObject answer) {
        sTokenAnswer = answer;
    }

    public OneLoginHelper setLogEnable(boolean enable) {
        mLogEnable = enable;
        return this;
    }

    public OneLoginHelper setRequestTimeout(int connectTimeout, int readTimeout) {
        mConnectTimeout = connectTimeout;
        mReadTimeout = readTimeout;
        return this;
    }

    public OneLoginHelper init(Context context, String appId) {
        mContext = context.getApplicationContext();
        mAppId = appId;
        return this;
    }

    /** Would pre-fetch the number for faster sign-in; there is no carrier service to ask. */
    public OneLoginHelper register(String appId) {
        return this;
    }

    public void addOneLoginRegisterViewConfig(String id, AuthRegisterViewConfig config) {
        mRegisterViews.put(id, config);
    }

    public void requestToken(OneLoginThemeConfig config, final AbstractOneLoginListener listener) {
        final JSONObject answer = sTokenAnswer != null ? sTokenAnswer : notAvailable();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(answer);
            }
        });
    }

    /** Whether the privacy box on the authorization page is ticked; there is no page here. */
    public boolean isPrivacyChecked() {
        return false;
    }

    /** Closes the authorization page; none is shown here. */
    public void dismissAuthActivity() {
    }

    private JSONObject notAvailable() {
        try {
            return new JSONObject()
                    .put("status", 500)
                    .put("errorCode", ERROR_NOT_AVAILABLE)
                    .put("msg", "one-tap sign-in is not available");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
