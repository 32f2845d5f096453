/*
 * Same shape as HotSearchBean: a title with an integer sort value.
 */
package com.obbero.zijingcommentary.model.commentray

data class ReportBean(
    val sort: Int,
    val title: String
)
