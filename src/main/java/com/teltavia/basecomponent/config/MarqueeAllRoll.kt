/*
 * Holds marquee layout settings as nullable strings, with default sizes stored as text.
 */
package com.teltavia.basecomponent.config

data class MarqueeAllRoll(
    var itemHeight: String? = "",
    var leftIcon: String? = "",
    var leftIconWidth: String? = "6",
    var leftIconHeight: String? = "10",
    var titleImageMargin: String? = "",
    var marginBottom: String? = ""
)
