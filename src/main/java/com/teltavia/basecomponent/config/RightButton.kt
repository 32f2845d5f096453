/*
 * Describes a right-side button's icons, the event it fires and its tool layout, with row and
 * per-row counts stored as strings.
 */
package com.teltavia.basecomponent.config

import com.teltavia.basecomponent.base.BaseEntity

data class RightButton(
        val defaultIcon: String? = null, // 默认图标
        val event: String? = null, // 事件触发入口
        val selectIcon: String? = null, // 选择图标
        val toolEachLineCount: String? = null, // 每行显示的工具条个数
        val toolLineCount: String? = null) : BaseEntity() // 显示行数
