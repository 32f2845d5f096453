/*
 * Holds nullable String settings that default to empty, plus one nullable Int that defaults to
 * zero; as a data class it gets value-based equals, hashCode and copy.
 */
package com.teltavia.basecomponent.entity.http

data class ExtJson(
        var showCol: String? = "",
        var showRow: String? = "",
        var itemImageHeight: String? = "",
        var onlyImage: String? = "",
        var itemMargin: String? = "",
        var lineMargin: String? = "",
        var com_bottomLineViewHeight: Int? = 0
)
