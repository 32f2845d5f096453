package com.teltavia.webcomponent.core.ui

import android.view.View
import android.webkit.WebChromeClient
import com.teltavia.webcomponent.entity.OpenNativePosterEntity

/**
 * Web主内容面板UI操作接口
 */
interface IWebContent {
    /**
     * 显示加载中进度条
     */
    fun onShowWebLoadingProgress()

    /**
     * 隐藏加载中的进度条
     */
    fun onHideWebLoadingProgress()

    /**
     * 全屏播放显示视频
     */
    fun onShowFullscreenVideoView(v: View, callback: WebChromeClient.CustomViewCallback)

    /**
     * 全屏播放隐藏视频
     */
    fun onHideFullscreenVideoView()

    /**
     * 页面内部跳转回调
     *
     * @param canGoBack 是否可以返回
     */
    fun onRedirectUrlInternal(canGoBack: Boolean)

    /*原生打开海报*/
    fun onOpenNativePoster(param: OpenNativePosterEntity)

}
