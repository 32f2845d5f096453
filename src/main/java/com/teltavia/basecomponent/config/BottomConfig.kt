/*
 * Holds layout and content settings for a bottom section, and also takes on whatever HasHeadNews
 * provides.
 */
package com.teltavia.basecomponent.config

/**
 * Every value, numbers and colors included, is a nullable string that defaults to empty.
 */
data class BottomConfig(
    var bottom_height: String? = "",
    var bottom_marginTop: String? = "",
    var bottom_marginBottom: String? = "",
    var bottom_marginLeft: String? = "",
    var bottom_marginRight: String? = "",
    var bottom_contentColor: String? = "",
    var bottom_contentText: String? = "",
    var bottom_contentTextSize: String? = "",
    var bottom_contentTextColor: String? = "",
    var bottom_contentRadius: String? = ""
): HasHeadNews()
