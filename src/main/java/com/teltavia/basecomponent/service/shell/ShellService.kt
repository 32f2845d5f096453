package com.teltavia.basecomponent.service.shell

import android.content.Context

import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.OpenData
import com.teltavia.basecomponent.entity.http.MediaNewsEntity

/**
 * desc : 内壳相关接口
 */
interface ShellService {
    /**
     * 内壳服务  跳转到我的关注
     */
    fun focusColumnsPage(openData: OpenData?)

    /**
     * 内壳服务 获取刷新图片地址
     */
    fun getXCQRefreshImg(): String

    /**
     * 内壳服务   设置订阅接口
     */
    fun updateSubscribeData(mediaItem: MediaNewsEntity, subscribe: Boolean)

    /**
     * 内壳服务   智慧社区按钮点击
     */
    fun smartCommunityButtonClick(context: Context, status: String)


    /**
     * 快捷入口点击回调
     */
    fun shortCutCallBack(context: Context, item: XHLMultiRcItemEntity)
}
