/*
 * The web layer calls these methods to drive the bottom toolbar. They configure the toolbar from a
 * plain or URL-based config, set up sharing, open the comment list and show the article comment
 * dialog.
 */
package com.teltavia.webcomponent.core.ui

import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.webcomponent.entity.BottomBarConfigEntity
import com.teltavia.webcomponent.entity.BottomBarConfigUrlEntity
import com.teltavia.webcomponent.entity.ShareConfigEntity
import com.teltavia.webcomponent.entity.ShowNativeViewEntity

/**
 * 底部工具栏面板UI操作接口
 */
interface IWebBottomBar {
    fun onBottomBarConfig(config: BottomBarConfigEntity)
    /**
     * A second configuration entry point that takes the URL-based config entity.
     */
    fun onBottomBarConfigByUrl(config: BottomBarConfigUrlEntity)

    /**
     * 配置分享
     */
    fun onShareConfig(config: ShareConfigEntity)

    /**
     * 跳转评论列表页
     */
    fun onToCommentList(newsEntity: NewsEntity)

    /**
     * 显示底部文章评论弹窗
     */
    fun onShowBottomCommentDialog(data: ShowNativeViewEntity)
}
