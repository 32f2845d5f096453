/*
 * One hot search entry: a title paired with an integer sort value.
 */
package com.obbero.zijingcommentary.model.commentray

data class HotSearchBean(
    val sort: Int,
    val title: String
)
