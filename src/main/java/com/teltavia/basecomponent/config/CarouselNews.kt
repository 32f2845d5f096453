/*
 * Holds display settings for a news carousel: title margins and color, page indicator colors and
 * height, scroll timing and image scale.
 */
package com.teltavia.basecomponent.config

/**
 * Has no base type, and every value is a nullable string that defaults to empty.
 */
data class CarouselNews(
    var titleLeftMargin: String?="",
    var titleRightMargin: String?="",
    var pageControlDefaultColor: String? = "",
    var pageControlSelectColor: String?="",
    var indicatorHeight: String?="",
    var autoScrollTime: String?="",
    var imageScale: String?="",
    var titleColor:String?=""
)
