/*
 * Adapts an OkHttp listener to WebInfoListener by parsing each successful, non-null response body
 * as WebInfo JSON with Gson, caching it and passing it on. Finish and error events do nothing, so
 * after a failure getWebInfo still returns the last parsed value, or null.
 */
package com.obbero.zijingcommentary.ui.web.listener;

import com.google.gson.Gson;
import com.obbero.zijingcommentary.bean.web.WebInfo;
import com.obbero.zijingcommentary.http.listener.OkHttpListener;

public class WebInfoCallback implements OkHttpListener {
    private final WebInfoListener listener;
    private WebInfo webInfo;

    public WebInfoCallback(WebInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(String result) {
        if (result != null) {
            webInfo = new Gson().fromJson(result, WebInfo.class);
            if (listener != null) {
                listener.getWebInfo(webInfo);
            }
        }
    }

    public WebInfo getWebInfo() {
        return webInfo;
    }

    @Override
    public void onError(int code, String errorMessage) {

    }
}
