/*
 * Rewrites each request before it is sent. When the URL has no language parameter, it adds one
 * from the app's language check, plus a timestamp to .json URLs. It also attaches the stored
 * access token as the Authorization header, except on the refresh call.
 */
package com.obbero.zijingcommentary.http.interceptor;

import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.obbero.zijingcommentary.util.MultiLanguageUtil;
import com.obbero.zijingcommentary.util.shared.OauthTokenHelper;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// 请求头拦截器
public class ParamsInterceptor implements Interceptor {

    private static final String AUTHORIZATION = "Authorization";

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {

        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        // url中未带语言参数时追加
        String url = request.url().toString();
        // This is a substring match on the whole URL, so any URL already containing "language"
        // anywhere is left unchanged, and it also gets no timestamp.
        if (!TextUtils.isEmpty(url) && !url.contains("language")) {
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            // 设置语言
            if (MultiLanguageUtil.getInstance().checkLanguageIsChina()) {
                urlBuilder.addEncodedQueryParameter("language", "SIMPLIFIED");
            } else {
                urlBuilder.addEncodedQueryParameter("language", "TRADITIONAL");
            }

            // 栏目数据接口不用缓存
            if (url.endsWith(".json")) {
                // endsWith sees the full URL with its query, so index.json?currentTimeMillis=123
                // from getColumnList gets no v parameter; only a bare .json URL does.
                urlBuilder.addEncodedQueryParameter("v", System.currentTimeMillis() + "");
            }
            builder.url(urlBuilder.build());
        }

        // 登录拦截器 (不包含刷新token)
        if (!url.contains("security-ext/oauth/token?refresh_token") && !TextUtils.isEmpty(OauthTokenHelper.getInstance().getAccessToken())) {
            builder.addHeader(AUTHORIZATION, OauthTokenHelper.getInstance().getAccessToken());
        }

        return chain.proceed(builder.build());
    }
}
