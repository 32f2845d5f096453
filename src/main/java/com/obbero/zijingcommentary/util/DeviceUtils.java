/*
 * Reads the push SDK's device token and posts it to the backend under the key "androidToken",
 * ignoring the outcome.
 */
package com.obbero.zijingcommentary.util;

import android.text.TextUtils;

import com.obbero.zijingcommentary.base.application.ZiJingApplication;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.BauhiniaApiSubscribe;
import com.obbero.zijingcommentary.util.shared.OauthTokenHelper;
import com.tencent.android.tpush.XGPushConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备帮助类,主要用于腾讯推送
 *
 */

public class DeviceUtils {


  public void uploadTPushToken() {

    String token = XGPushConfig.getToken(ZiJingApplication.getContext());

    // Skips silently unless both the push token and the stored OAuth token are non-empty, so an
    // upload only happens for a logged-in device; nothing retries it later from here.
    if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(OauthTokenHelper.getInstance().getToken())) {
      Map<String, Object> map = new HashMap<>();
      map.put("androidToken", token);
      // All three callbacks are empty, so success and failure alike go unreported and leave no
      // state behind.
      BauhiniaApiSubscribe.getInstance()
          .uploadTPushToken(RequestUtils.getInstance().getBody(map), new DefaultObserver<Object>() {
            @Override
            protected void onSuccess(Object response) {

            }

            @Override
            protected void onError(int code, String error) {

            }

            @Override
            protected void onFinish() {

            }
          });
    }

  }
}
