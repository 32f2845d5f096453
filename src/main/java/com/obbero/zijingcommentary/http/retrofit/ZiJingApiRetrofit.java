/*
 * Builds and holds the Retrofit for the ZiJing host behind a lazily created singleton, and
 * initOkHttp must run before createApiRetrofit. The static build also serves
 * HuaLongXinApiRetrofit, so both hosts share the same timeouts, interceptors, converter order and
 * RxJava 1 call adapter, each on its own OkHttp client.
 */
package com.obbero.zijingcommentary.http.retrofit;

import android.content.Context;
import androidx.annotation.NonNull;

import com.obbero.zijingcommentary.config.NetConfig;
import com.obbero.zijingcommentary.http.factory.EmptyConverterFactory;
import com.obbero.zijingcommentary.http.factory.StringConverterFactory;
import com.obbero.zijingcommentary.http.interceptor.ParamsInterceptor;
import com.obbero.zijingcommentary.http.interceptor.StatusCodeInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ZiJingApiRetrofit {

    private Retrofit apiRetrofit;

    private ZiJingApiRetrofit() {
        // 不允许在外部实例化，保证单例
    }

    public static ZiJingApiRetrofit getInstance() {
        return SingleLoader.INSTANCE;
    }

    private static class SingleLoader {
        private static final ZiJingApiRetrofit INSTANCE = new ZiJingApiRetrofit();
    }

    public <T> T createApiRetrofit(Class<T> retrofit) {
        return apiRetrofit.create(retrofit);
    }

    public void initOkHttp(@NonNull Context context) {
        apiRetrofit = build(NetConfig.getZiJingBaseUrl());
    }

    /** The old gateways' Retrofit for baseUrl; HuaLongXinApiRetrofit builds its own with it too. */
    static Retrofit build(String baseUrl) {
        // Retrofit asks converter factories in the order they were added. EmptyConverterFactory
        // comes first so that an empty body becomes null before any other converter sees it, and
        // it hands every other body on through nextResponseBodyConverter. Gson goes last because
        // it accepts any type.
        return new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl(baseUrl)
                .addConverterFactory(new EmptyConverterFactory())
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Each call builds a new client, so each Retrofit from build gets its own client and
     * connection pool.
     */
    private static OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // 30 seconds each for connect, read and write.
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // At NONE the interceptor passes traffic through unlogged, and raising the level here
        // turns on logging for both hosts.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(logging);

        // As network interceptors, these run on each request that reaches the network, after the
        // application-level logging interceptor.
        OkHttpClient okHttpClient = builder
                .addNetworkInterceptor(new StatusCodeInterceptor())
                .addNetworkInterceptor(new ParamsInterceptor())
                .build();

        return okHttpClient;
    }

}
