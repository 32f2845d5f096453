/*
 * Describes a bottom tool entry with default and selected icons, a badge flag, layout counts and a
 * type.
 */
package com.teltavia.basecomponent.config

import com.teltavia.basecomponent.base.BaseEntity

/**
 * Unset strings default to null, not empty.
 */
data class BottomTool (
    var defaultIcon: String?=null,
    var selectIcon: String?=null,
    var showBadge: Boolean? = false,
    var toolEachLineCount: String?=null,
    var toolLineCount: String?=null,
    var type: String? = null
) : BaseEntity()
