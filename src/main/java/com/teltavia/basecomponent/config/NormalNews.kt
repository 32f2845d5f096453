/*
 * Holds display settings for a normal news item, such as label fonts, colors, padding and the
 * view-count and time text, extending CommonStyle; every field is nullable with a default, so an
 * instance can be built with no arguments.
 */
package com.teltavia.basecomponent.config

/**
 * As a data class, equals, hashCode, copy and toString use only these constructor fields, not
 * anything inherited from CommonStyle.
 */
data class NormalNews(
    var bottomLeftShow: String? = "",
    var bottomRightShow: String? = "",
    var infoLabelFontSize: Int? = 10,
    var viewCountTimeFontSize: Int? = 10,
    var viewCountTimeTextColor: String? = "0x000000",
    var playVoiceNormal: String? = "",
    var playVoicePlaying: String? = "",
    var playVoiceHeight: String? = "",
    var bottomViewMarginTop: Int? = 10,
    var titleImageMargin: Int? = 10,
    var viewCountSuffix: String? = "",
    var timePrefix: String? = "",
    var infoLabelBorderWidth: String? = "",
    var infoLabelTextColor: String? = "",
    var infoLabelBorderColor: String? = "",
    var infoLabelBgColor: String? = "",
    var infoLabelRadius: String? = "",
    var infoLabelTBPadding: String? = "",
    var infoLabelLRPadding: String? = ""
) : CommonStyle()
