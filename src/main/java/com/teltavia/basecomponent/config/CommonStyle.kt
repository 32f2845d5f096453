package com.teltavia.basecomponent.config

/**
 *
 * 简介：页面上一些通用配置
 */
open class CommonStyle(
        var com_titleFontSize:String?="",
        var com_titleFontTextStyle:String?="",
        var com_titleColor: String?="",
        var com_titleLines:String?="",
        var com_marginLeft:String?="",
        var com_marginRight:String?="",
        var com_marginBottom:String?="",
        var com_marginTop:String?="",
        var com_imageRadius:String?="",
        var com_bottomLineViewHeight:String?="",
        var com_bottomLineViewColor:String="#F0F0F0",
        var com_bottomLineViewRightMargin:String?="",
        var com_bottomLineViewLeftMargin:String?="",
        var com_viewCountUnit:String?="万+"
) {
}
