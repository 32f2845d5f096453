/*
 * Holds a nullable column id and a news list, both defaulting empty.
 */
package com.teltavia.basecomponent.entity.http

data class ComponentData(var columnId: String? = "",
                         var news: List<NewsEntity> = ArrayList())
