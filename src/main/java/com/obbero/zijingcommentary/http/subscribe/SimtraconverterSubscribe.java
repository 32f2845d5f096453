/*
 * Fetches start-page entries and app upgrade info through SimtraconverterApi and forwards each
 * call, with its observer, to the inherited subscribe. The proxy is built on HuaLongXinApiRetrofit
 * rather than a separate Retrofit factory, and a lazily created single instance is shared.
 */
package com.obbero.zijingcommentary.http.subscribe;

import com.obbero.zijingcommentary.bean.SplashAdInfo;
import com.obbero.zijingcommentary.bean.UpgradeVersionInfo;
import com.obbero.zijingcommentary.http.api.SimtraconverterApi;
import com.obbero.zijingcommentary.http.base.Subscribe;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.retrofit.HuaLongXinApiRetrofit;

import java.util.List;

/**
 * 功    能：启动页及版本升级相关接口
 */

public class SimtraconverterSubscribe extends Subscribe {
    private final SimtraconverterApi api;

    /**
     * 构造方法（创建链接）
     **/
    private SimtraconverterSubscribe() {
        api = HuaLongXinApiRetrofit.getInstance().createApiRetrofit(SimtraconverterApi.class);
    }

    /**
     * SimtraconverterSubscribe单例（保证创建的实例只有一个）
     **/
    public static SimtraconverterSubscribe getInstance() {
        return SingletonSubscribe.sInstance;
    }

    /**
     * Holder：解决同步的单例
     **/
    private static class SingletonSubscribe {
        private static final SimtraconverterSubscribe sInstance = new SimtraconverterSubscribe();
    }

    /**
     * 获取APP启动页列表
     *
     * @param observer 观察者
     */
    public void getStartPage(DefaultObserver<List<SplashAdInfo>> observer) {

        // The literal "1521" is fixed here and is the same first argument that
        // WebSiteApiSubscribe.search sends.
        subscribe(api.getStartPage("1521"), observer);
    }

    /**
     * 获取APP升级版本信息
     *
     * @param observer 观察者
     */
    public void getUpgradeVersion(DefaultObserver<UpgradeVersionInfo> observer) {

        // Besides "1521" and the platform string "ANDROID", the current time in milliseconds is
        // sent as a decimal string, so this argument differs on every call.
        subscribe(
                api.getUpgradeVersion("1521", "ANDROID",
                        String.valueOf(System.currentTimeMillis())),
                observer);
    }
}
