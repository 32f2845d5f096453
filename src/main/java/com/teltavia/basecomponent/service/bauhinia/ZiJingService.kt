/*
 * Contract for the Bauhinia module's actions. It opens the main, login, personal-center, protocol
 * and magazine screens, reacts to a language change, and follows or unfollows a service account.
 * Several actions accept an optional completion callback that defaults to null.
 */
package com.teltavia.basecomponent.service.bauhinia

import com.teltavia.basecomponent.entity.http.NormalNewsEntity
import org.json.JSONException

/**
 * Only gotoMagazineDetailList declares JSONException. It takes its parameters as one JSON string,
 * so its callers must handle that exception.
 */
interface ZiJingService {
    /**
     * 跳转紫荆花主页面
     */
    fun gotoBauhiniaMainActivity(
        callback: (() -> Unit)? = null
    )

    /**
     * 语言环境变更
     */
    fun languageEnvironmentChange()

    /**
     * 跳转登录页面
     */
    fun gotoLoginActivity(callback: (() -> Unit)? = null)

    /**
     * 跳转紫荆花个人中心页面
     */
    fun gotoBauhiniaIndividualMainActivity(
        serviceId: String,
        callback: (() -> Unit)? = null,
    )

    /**
     * 跳转紫荆花用户协议和隐私条款
     */
    fun gotoProtocolActivity(protocolType: Int)

    /**
     * 跳转期刊详情
     */
    fun gotoMagazineDetailActivity(
        columnId: String,
        entity: NormalNewsEntity,
    )

    /**
     * 跳转期刊列表
     */
    @Throws(JSONException::class)
    fun gotoMagazineDetailList(jsonParam: String)

    /**
     * 关注紫荆花服务号
     */
    fun followBauhiniaService(
        sourceId: String,
        callback: (() -> Unit)? = null,
    )

    /**
     * 取关紫荆花服务号
     */
    fun cancelFollowBauhiniaService(
        sourceId: String,
        callback: (() -> Unit)? = null,
    )

}
