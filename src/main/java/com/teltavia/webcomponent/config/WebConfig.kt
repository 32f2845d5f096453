/*
 * Holds process-wide, mutable settings for web pages as a singleton: skeleton screen, immersive
 * status bar and fixed-title switches, a referer map and a top-bar background value, all with
 * defaults until other code assigns them.
 */
package com.teltavia.webcomponent.config

object WebConfig {

    /**
     * web骨架屏是否开启
     */
    var webSkeletonEnabled: Boolean = true

    /**
     * web页面是否需要关闭蒙层页面，兼容积分商城在一级栏目上和非一级栏目上的点击js交互的问题
     *
     * 已废弃，兼容了积分商城在一级栏目上和非一级栏目上的点击js交互的问题。
     */
    @Deprecated("已废弃，兼容了积分商城在一级栏目上和非一级栏目上的点击js交互的问题")
    var isNeedFinishShelterActivity = false

    /**
     * Stays null until assigned, so readers must handle null before looking up entries.
     */
    var refererMap: Map<String, String>? = null

    /**
     * 是否启动全局阴影布局
     */
    var immersiveStatusBarEnabled: Boolean = false

    var immersiveTopBarBgImage = Int.MIN_VALUE

    /**
     * 是否是固定title的web页面
     */
    var webFixedTitleEnabled = false

    /**
     * 是否显示分享保存图片到本地的提示框
     */
    var showCommentSavingDialog: Boolean = true

    /**
     * 固定的title值
     */
    var webFixedTitle: String = ""
}
