package com.obbero.zijingcommentary.http.api;

import com.obbero.zijingcommentary.bean.SplashAdInfo;
import com.obbero.zijingcommentary.bean.UpgradeVersionInfo;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 请求Simtraconverter服务的接口
 *
 */

public interface SimtraconverterApi {
    /**
     * 获取升级消息
     *
     * @param appId                 应用ID
     * @param platform              客户端名称
     * @param currentTimeInMillises app当前时间
     */
    @GET("simtraconverter/platform")
    Observable<UpgradeVersionInfo> getUpgradeVersion(@Query("appId") String appId,
                                                     @Query("platform") String platform,
                                                     @Query("currentTimeMillis") String currentTimeInMillises);

    /**
     * 获取启动页信息
     *
     * @param appId 应用ID
     */
    @GET("simtraconverter/app/start_page/android")
    Observable<List<SplashAdInfo>> getStartPage(@Query("appId") String appId);
}
