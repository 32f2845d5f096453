/*
 * Holds display and layout settings for a horizontally scrolling list of items, such as sizes,
 * margins, colors, labels, play button and shadow options, with every value kept as a nullable
 * String.
 */
package com.teltavia.basecomponent.config

/**
 * Each property defaults to an empty string but may also be set to null, so any reader has to
 * handle both cases and convert sizes, colors and flags such as autoScroll from text on its own.
 */
data class HorizontalScrollExtConfig(
    var itemWidth: String? = "",
    var itemHeight: String? = "",
    var itemMargin: String? = "",
    var contentPaddingLeft: String? = "",
    var contentPaddingRight: String? = "",
    var itemImageHeight: String? = "",
    var titlePosition: String? = "",
    var titleMarginTop: String? = "",
    var titleMarginBottom: String? = "",
    var titleMarginLeft: String? = "",
    var titleMarginRight: String? = "",
    var infoLabelPosition: String? = "",
    var infoLabelFontSize: String? = "",
    var infoLabelTextColor: String? = "",
    var infoLabelBgColor: String? = "",
    var infoLabelHeight: String? = "",
    var shadowImage: String? = "",
    var shadowImageHeight: String? = "",
    var showPlayBtn: String? = "",
    var playBtnImage: String? = "",
    var playBtnWidth: String? = "",
    var playBtnHeight: String? = "",
    var itemRadius: String? = "",
    var showItemShadow: String? = "",
    var itemShadowColor: String? = "",
    var itemShadowRadius: String? = "",
    var leftLabelShow: String? = "",
    var viewCountImage: String? = "",
    var viewCountFontSize: String? = "",
    var viewCountTextColor: String? = "",
    var onlyImage: String? = "",
    var autoScroll: String? = "",
) : HasHeadNews()
