/*
 * Holds the display settings of a news ticker component, filled from JSON by Gson. Only marginTop,
 * marginBottom and titleLines read keys with a "com_" prefix; every other property reads the key
 * spelled like its own name.
 */
package com.teltavia.basecomponent.config

import com.google.gson.annotations.SerializedName

/**
 * All properties have defaults, so Kotlin adds a no-argument constructor that Gson can use, and
 * keys missing from the JSON keep these defaults. Most values, including sizes and flags such as
 * showBorder, are strings the reader must parse; only showShadow and touchEnable are Booleans.
 */
data class FastNews(
    @SerializedName(
        value = "com_marginTop",
        alternate = []
    ) var marginTop: String? = "",
    @SerializedName(
        value = "com_marginBottom",
        alternate = []
    ) var marginBottom: String? = "",
    @SerializedName(
        value = "com_titleLines",
        alternate = []
    ) var titleLines: String? = "",
    var showShadow: Boolean? = false,
    var shadowColor: String? = "",
    var leftIcon: String? = "",
    var leftIconWidth: String? = "",
    var leftIconHeight: String? = "",
    var leftIconMarginLeft: String? = "",
    var leftIconLineMargin: String? = "",
    var leftIconTitleMargin: String? = "",
    var showBorder: String? = "",
    var borderWidth: String? = "",
    var borderColor: String? = "",
    var showLineView: String? = "",
    var lineViewHeight: String? = "",
    var lineViewColor: String? = "",
    var showRightIcon: String? = "",
    var rightIcon: String? = "",
    var rightIconWidth: String? = "",
    var rightIconHeight: String? = "",
    var rightIconMarginRight: String? = "",
    var titleRightMargin: String? = "",
    var titleMarginTop: String? = "",
    var titleMarginBottom: String? = "",
    var lineSpacing: String? = "",
    var touchEnable: Boolean? = true
)
