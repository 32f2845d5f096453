/*
 * For a response with the UNAUTHORIZED status, starts a refresh-token request through
 * HuaLongXinApiSubscribe when a refresh token is stored. Either way it returns the original
 * response unchanged, so that caller still sees the UNAUTHORIZED status. A successful refresh
 * stores new tokens in OauthTokenHelper, where ParamsInterceptor reads the access token for later
 * requests. A refused refresh deletes the stored user data and clears the tokens, while an
 * IOException during the refresh keeps them.
 */
package com.obbero.zijingcommentary.http.interceptor;

import android.text.TextUtils;

import com.obbero.zijingcommentary.bean.mine.OauthTokenInfo;
import com.obbero.zijingcommentary.config.HttpStatusCode;
import com.obbero.zijingcommentary.db.dml.UserInfoDML;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.HuaLongXinApiSubscribe;
import com.obbero.zijingcommentary.util.shared.OauthTokenHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 功    能：状态码拦截器
 */

public class StatusCodeInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        okhttp3.Response response = chain.proceed(chain.request());
        if (response != null) {
            switch (response.code()) {
                case HttpStatusCode.UNAUTHORIZED:
                    // 需要手动刷新获取token
                    if (!TextUtils.isEmpty(OauthTokenHelper.getInstance().getRefreshToken())) {
                        // Builds the refresh_token grant fields that oauthToken sends, with the
                        // refresh token read at this moment.
                        Map<String, Object> map = new HashMap<>();
                        map.put("appId", "YOUR_APP_ID");
                        map.put("client_id", "YOUR_CLIENT_ID");
                        map.put("client_secret", "YOUR_CLIENT_SECRET");
                        map.put("grant_type", "refresh_token");
                        map.put("refresh_token", OauthTokenHelper.getInstance().getRefreshToken());

                        HuaLongXinApiSubscribe.getInstance().oauthToken(map, new DefaultObserver<OauthTokenInfo>() {

                            @Override
                            protected void onSuccess(OauthTokenInfo oauthTokenInfo) {
                                // A null result leaves the stored tokens untouched.
                                if (oauthTokenInfo != null) {
                                    OauthTokenHelper.getInstance().insertTokenInfo(oauthTokenInfo.getAccess_token(), oauthTokenInfo.getRefresh_token(), oauthTokenInfo.getToken_type());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A refresh that did not reach the server (a timeout or a lost
                                // connection) keeps the user and the tokens.
                                if (e instanceof IOException) {
                                    onFinish();
                                    return;
                                }
                                // Any other failure reaches DefaultObserver. For example, an
                                // HttpException with status 400 leads to onError(400, message)
                                // below and then onFinish.
                                super.onError(e);
                            }

                            @Override
                            protected void onError(int code, String message) {
                                // A refused refresh signs out locally by deleting the stored user
                                // data and clearing the token info.
                                UserInfoDML.getInstance().deleteAllData();
                                OauthTokenHelper.getInstance().clearTokenInfo();
                            }

                            @Override
                            protected void onFinish() {

                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
        return response;
    }
}
