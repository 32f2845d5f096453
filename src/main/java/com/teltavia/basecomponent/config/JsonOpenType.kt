package com.teltavia.basecomponent.config

/**
 * @Description:    模板里面的打开方式
 */
object JsonOpenType {
    /**
     * Only these string values are compared against template data, so change them together with
     * the templates.
     */
    const val OPEN_NATIVE = "openNative"//打开 native
    const val OPEN_WEB = "openWeb"//打开app内部的 WebView
    const val OPEN_SYSTEM_WEB = "openSystemWeb"//打开 系统的 WebView
    const val OPEN_WX_APPLET = "openSmallProgram"//打开 微信小程序
    const val JUMP_COLUMN = "jumpColumn"//跳转到指定栏目
    const val JUMP_AND_SELECT_COLUMN =
            "jumpAndSelectColumn"//跳转到指定栏目并选中
}
