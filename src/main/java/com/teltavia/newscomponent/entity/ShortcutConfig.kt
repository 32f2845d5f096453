/*
 * Nullable holder for how a shortcut opens, its data, and top-bar settings.
 */
package com.teltavia.newscomponent.entity

data class ShortcutConfig(
    val openType: String? = null,
    val openData: ShortcutOpenData? = null,
    val configTop: ShortConfigTop? = null,
)
