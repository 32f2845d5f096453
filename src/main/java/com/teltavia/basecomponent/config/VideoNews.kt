/*
 * Holds styling settings for a play button and a time label, with a showTime flag, as mutable
 * nullable fields; the data class supplies equality and copy.
 */
package com.teltavia.basecomponent.config

/**
 * Every property has a default, so an instance can be built with no arguments; sizes, margins and
 * colors stay raw strings, with no parsing or validation here.
 */
data class VideoNews(
    var playBtnPosition: String? = "",
    var playBtnImage: String? = "",
    var playBtnWidth: String? = "",
    var playBtnHeight: String? = "",
    var btnMarginBottom: String? = "",
    var btnMarginRight: String? = "",
    var btnMarginLeft: String? = "",
    var imageScale: String? = "",
    var showTime: Boolean? = false,
    var timeBtnPosition: String? = "",
    var timeMarginBottom: String? = "",
    var timeMarginRight: String? = "",
    var timeMarginLeft: String? = "",
    var timeTBPadding: String? = "",
    var timeLRPadding: String? = "",
    var timeBgColor: String? = "",
    var timeTextColor: String? = "",
    var timeFontSize: String? = "",
    var timeRadius: String? = "",
    var timeHeight: String? = "",
    var timeBorderWidth: String? = "",
    var timeBorderColor: String? = ""
)
