/*
 * Opens a WeChat mini program through the WeChat OpenSDK: it builds an API handle bound to the top
 * activity and the configured app id, then sends a launch request with the given id and path.
 */
package com.teltavia.basecomponent.util.socialize

import com.blankj.utilcode.util.ActivityUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.teltavia.basecomponent.config.ShareConfig

/**
 * 微信工具类。
 */
object XHLWeChatUtil {
    /**
     * 跳转微信小程序。
     * @param appletId 小程序Id。
     * @param appletPath 小程序路径。
     */
    fun startWXApplet(appletId: String, appletPath: String = "") {
        val wxapi = WXAPIFactory.createWXAPI(ActivityUtils.getTopActivity(), ShareConfig.wxAppId)
        val launchRequest = WXLaunchMiniProgram.Req().apply {
            this.userName = appletId
            this.path = appletPath
            // The release edition is always requested, never a trial or development one.
            this.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        }
        wxapi.sendReq(launchRequest)
    }
}
