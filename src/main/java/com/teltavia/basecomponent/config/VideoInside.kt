/*
 * Holds title styling for video layouts; titleColor maps to the com_titleColor key, and margins
 * stay strings.
 */
package com.teltavia.basecomponent.config

import com.google.gson.annotations.SerializedName

data class VideoInside(@SerializedName("com_titleColor") var titleColor: String? = "",
                       var titleMarginTop: String? = "", // 标题距离顶部距离dp
                       var titleMarginLeft: String? = "",  // 标题距离左边距离dp
                       var titleMarginRight: String? = ""  // 标题距离右边距离dp
)
