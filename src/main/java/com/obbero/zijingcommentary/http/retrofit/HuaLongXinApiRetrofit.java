/*
 * Holds one Retrofit for the HuaLongXin host behind a lazily created singleton. initOkHttp must
 * run before createApiRetrofit, since until then apiRetrofit is null; calling it again replaces
 * the instance, and services already created stay bound to the old one.
 */
package com.obbero.zijingcommentary.http.retrofit;

import android.content.Context;
import androidx.annotation.NonNull;

import com.obbero.zijingcommentary.config.NetConfig;

import retrofit2.Retrofit;

public class HuaLongXinApiRetrofit {

    private Retrofit apiRetrofit;

    private HuaLongXinApiRetrofit() {
        // 不允许在外部实例化，保证单例
    }

    public static HuaLongXinApiRetrofit getInstance() {
        return SingleLoader.INSTANCE;
    }

    private static class SingleLoader {
        private static final HuaLongXinApiRetrofit INSTANCE = new HuaLongXinApiRetrofit();
    }

    public <T> T createApiRetrofit(Class<T> retrofit) {
        return apiRetrofit.create(retrofit);
    }

    public void initOkHttp(@NonNull Context context) {
        // The same client and converters as ZiJingApiRetrofit, on the HuaLongXin host.
        apiRetrofit = ZiJingApiRetrofit.build(NetConfig.getHlxBaseUrl());
    }

}
