/*
 * Fetches news column data through ZiJingNewsApi, whose proxy comes from ZiJingApiRetrofit rather
 * than the HuaLongXinApiRetrofit used by the sibling wrappers. A lazily created single instance
 * forwards each call to the inherited subscribe.
 */
package com.obbero.zijingcommentary.http.subscribe;

import com.obbero.zijingcommentary.bean.home.ColumnResponse;
import com.obbero.zijingcommentary.http.api.ZiJingNewsApi;
import com.obbero.zijingcommentary.http.base.Subscribe;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.retrofit.ZiJingApiRetrofit;

/**
 * 功    能：紫荆新闻相关接口
 */

public class ZiJingNewsApiSubscribe extends Subscribe {
    private final ZiJingNewsApi api;

    /**
     * 构造方法（创建链接）
     **/
    private ZiJingNewsApiSubscribe() {
        api = ZiJingApiRetrofit.getInstance().createApiRetrofit(ZiJingNewsApi.class);
    }

    /**
     * ZiJingNewsApiSubscribe单例（保证创建的实例只有一个）
     **/
    public static ZiJingNewsApiSubscribe getInstance() {
        return SingletonSubscribe.sInstance;
    }

    /**
     * Holder：解决同步的单例
     **/
    private static class SingletonSubscribe {
        /**
         * Built on the first getInstance call and reused afterwards.
         */
        private static final ZiJingNewsApiSubscribe sInstance = new ZiJingNewsApiSubscribe();
    }

    /**
     * 获取紫荆新闻栏目
     *
     * @param observer 观察者
     */
    public void getColumnList(DefaultObserver<ColumnResponse> observer) {

        // The only argument is the current time in milliseconds as a decimal string, so it differs
        // on every call.
        subscribe(api.getColumnList(String.valueOf(System.currentTimeMillis())), observer);
    }
}
