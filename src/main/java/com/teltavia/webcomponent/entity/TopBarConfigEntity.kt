/*
 * Top bar switches arrive as integers, and the derived properties treat only 1 as true, so 0 or 2
 * both hide the element.
 */
package com.teltavia.webcomponent.entity

data class TopBarConfigEntity(
    var isShowTop: Int,
    var isShowBackBtn: Int,
    var isShowTitle: String?,
    var isShowMoreBtn: Int
) {
    val showTopBar: Boolean get() = isShowTop == 1
    val showBackButton: Boolean get() = isShowBackBtn == 1
    val showMoreButton: Boolean get() = isShowMoreBtn == 1
}
