/*
 * Supplies a new, empty mutable tab entity list on each invocation.
 */
package com.teltavia.basecomponent.view.universal

private object TabListInit : () -> MutableList<XHLTabView.TabEntity> by {
    mutableListOf()
}
