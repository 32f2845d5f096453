/*
 * Holds one column's id, name, image, list view type and news items, each defaulting to empty.
 */
package com.teltavia.newscomponent.historian

import com.teltavia.basecomponent.entity.http.NewsEntity

data class NewsFirstObjEntity(
        val columnId: String = "",
        val columnName: String = "",
        val columnImage: String = "",
        val listViewType: String = "",
        val list: MutableList<NewsEntity> = mutableListOf()
)
