/*
 * Read-only holder of a lastId and four separate, nullable NewsEntity lists.
 */
package com.teltavia.basecomponent.entity.http

/**
 * 原始新闻列表返回实体
 */
class OriginalNewsListEntity {
    val lastId: String? = ""
    val news: List<NewsEntity>? = null
    val topNews: List<NewsEntity>? = null
    val position: List<NewsEntity>? = null
    val carousels: List<NewsEntity>? = null

}
