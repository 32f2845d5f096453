/*
 * Creates the single RetrofitHelper, whose initRetrofit gives the application context to the three
 * Retrofit singletons in turn. Their api proxies are built from the configured Retrofit, so this
 * step comes before any of them is used.
 */
package com.obbero.zijingcommentary.http.helper;

import android.content.Context;

import com.obbero.zijingcommentary.base.application.ZiJingApplication;
import com.obbero.zijingcommentary.http.retrofit.HuaLongXinApiRetrofit;
import com.obbero.zijingcommentary.http.retrofit.HuaLongXinFileApiRetrofit;
import com.obbero.zijingcommentary.http.retrofit.ZiJingApiRetrofit;

public class RetrofitHelper {

    private RetrofitHelper() {
    }

    public static RetrofitHelper getInstance() {
        return SingleLoader.INSTANCE;
    }

    /**
     * The holder class is loaded on the first getInstance call, so the instance is built lazily;
     * class initialization makes it one instance across threads.
     */
    private static class SingleLoader {
        private static final RetrofitHelper INSTANCE = new RetrofitHelper();
    }

    public void initRetrofit() {
        final Context context = ZiJingApplication.getContext();
        HuaLongXinApiRetrofit.getInstance().initOkHttp(context);
        HuaLongXinFileApiRetrofit.getInstance().initOkHttp(context);
        ZiJingApiRetrofit.getInstance().initOkHttp(context);

    }

}
