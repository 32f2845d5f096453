/*
 * Tells a decoration whether a position ends its row, column or page.
 */
package com.teltavia.newscomponent.historian

/**
 * RecyclerView布局最后一行样式..判断条件.
 */
interface PageDecorationLastJudge {
    fun isLastRow(position: Int): Boolean
    fun isLastColumn(position: Int): Boolean
    fun isPageLast(position: Int): Boolean
}
