/*
 * Models a two-level news tree for a tree RecyclerView: each WzNewsTreeEntity is a date group
 * bound through TreeDataType to WzNewsGroupEntity, and its VideoEntity children are bound to
 * WzNewsItemEntity.
 */
package com.teltavia.newscomponent.entity

import com.baozi.treerecyclerview.annotation.TreeDataType
import com.teltavia.basecomponent.entity.http.NewsEntity

@TreeDataType(iClass = WzNewsGroupEntity::class)
class WzNewsTreeEntity {
    var expanded = false
    var date = ""
    /**
     * Children of this date group; null until assigned, so check for null before reading.
     */
    var videoList: MutableList<VideoEntity>? = null

    @TreeDataType(iClass = WzNewsItemEntity::class)
    class VideoEntity {
        var container: WzNewsItemEntity? = null
        var rawData: NewsEntity? = null
        var groupIndex = 0

        /**
         * 视频发布时间
         */
        var timeAxis = ""

        /**
         * 视频封面图
         */
        var thumbUrl = ""

        /**
         * 视频标识标题
         */
        var title = ""

        /**
         * 视频播放地址
         */
        var videoUrl = ""

        /**
         * showMore and selected are UI flags that start false.
         */
        var showMore = false
        var selected = false
    }
}
