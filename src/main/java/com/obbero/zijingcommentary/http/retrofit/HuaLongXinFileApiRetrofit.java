/*
 * Holds one Retrofit whose client allows 30-minute timeouts, with the converter and interceptor
 * order fixed here. initOkHttp must run before createApiRetrofit, since the Retrofit field is null
 * until then. RetrofitHelper.initRetrofit makes that call for the singleton.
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

public class HuaLongXinFileApiRetrofit {

    private Retrofit fileApiRetrofit;

    private HuaLongXinFileApiRetrofit() {
        // 不允许在外部实例化，保证单例
    }

    public static HuaLongXinFileApiRetrofit getInstance() {
        return SingleLoader.INSTANCE;
    }

    private static class SingleLoader {
        private static final HuaLongXinFileApiRetrofit INSTANCE = new HuaLongXinFileApiRetrofit();
    }

    /**
     * Throws NullPointerException if called before initOkHttp. Each call returns a new proxy of
     * the given interface.
     */
    public <T> T createApiRetrofit(Class<T> retrofit) {
        return fileApiRetrofit.create(retrofit);
    }

    public void initOkHttp(@NonNull Context context) {

        // Each call replaces the previous Retrofit. After its built-in converters, Retrofit tries
        // factories in the order added, so EmptyConverterFactory is asked first, then
        // StringConverterFactory, with Gson last.
        fileApiRetrofit = new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl(NetConfig.getHlxBaseUrl())
                .addConverterFactory(new EmptyConverterFactory())
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    private OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // 1800 seconds gives 30 minutes each for connecting, reading and writing.
        builder.connectTimeout(1800, TimeUnit.SECONDS);
        builder.readTimeout(1800, TimeUnit.SECONDS);
        builder.writeTimeout(1800, TimeUnit.SECONDS);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // At level NONE this interceptor logs nothing.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(logging);

        // Network interceptors run in the order added. StatusCodeInterceptor calls proceed, then
        // ParamsInterceptor adds the language parameter and Authorization header, so the status
        // check sees the response to the rewritten request.
        OkHttpClient okHttpClient = builder
                .addNetworkInterceptor(new StatusCodeInterceptor())
                .addNetworkInterceptor(new ParamsInterceptor())
                .build();

        return okHttpClient;
    }

}
