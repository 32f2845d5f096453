/*
 * Callbacks for raw JSON calls: the body text on success, or an error code and message, then
 * finish.
 */
package com.obbero.zijingcommentary.http.listener;

public interface OkHttpListener {
    void onSuccess(String jsonStr);

    void onError(int nErrCode, String errMsg);

    void onFinish();
}
