package com.teltavia.newscomponent.historian

/**
 * title:  史学栏目 背景
 */
data class HistoryImage(
    var columnImage: String? = "",
    val imgUrl3x: String = "",
    val columnId: String = ""
)
