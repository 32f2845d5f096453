/*
 * Holds one news entry for a multi-item list adapter, which picks each row's layout from itemType.
 * itemType maps newsType and the comma-separated coverImg string to one of the four companion
 * constants.
 */
package com.obbero.zijingcommentary.model.news

import com.chad.library.adapter.base.entity.MultiItemEntity

data class NewsBean(
    val commentNum: String,
    val contentUrl: String,
    val coverImg: String,
    val createTime: String,
    val delFlag: Int,
    val id: Int,
    val isCollect: String,
    val isLike: Int,
    val label: String,
    val likeNum: Int,
    val newsCommentBeanList: String,
    val newsType: Int,
    val promulgator: Int,
    val promulgatorName: String,
    val readNum: Int,
    val title: String,
    val videoTimeLenght: Int,
    var type: Int

) : MultiItemEntity {

    // newsType 1 picks a layout by the number of non-blank cover images, anything else is a video item
    override val itemType: Int get() {
        var i = TYPE_VIDEO
        if (newsType == 1) {

            // Blank pieces are dropped, so "a.jpg,,b.jpg" or a trailing comma still counts as 2
            // images.
            val split = coverImg.split(",").filterNot {
             it.isBlank()
            }
            // An empty coverImg leaves 0 pieces, which falls into else and gives TYPE_THREE, as do
            // 4 or more images.
            i = when(split.size){
                1 -> TYPE_ONE
                2 -> TYPE_TWO
                else -> TYPE_THREE
            }

        }
        return i
    }


    companion object{
        val TYPE_ONE = 1
        val TYPE_TWO = 2
        val TYPE_THREE = 3
        val TYPE_VIDEO = 4
    }
}
