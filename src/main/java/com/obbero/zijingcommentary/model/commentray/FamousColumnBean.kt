/*
 * Pairs two independent lists, celebrities and editorials; the nested editorial type is also
 * reused by ExpertInfoBean.
 */
package com.obbero.zijingcommentary.model.commentray

data class FamousColumnBean(
    val celebrityBeans: List<CelebrityBean>,
    val editorialBeans: List<EditorialBean>
) {
    data class CelebrityBean(
        val headImg: String,
        val id: Int,
        val intro: String,
        var isFocus: Int, //是否关注
        val name: String
    )

    /**
     * Each editorial carries its author's id, name and head image itself, so it can be shown
     * without a matching CelebrityBean.
     */
    data class EditorialBean(
        val celebrityHeadImg: String,
        val celebrityId: Int,
        val celebrityName: String,
        var contentUrl: String,
        val createTime: String,
        val id: Int,
        var isFocus: Int,        //是否关注
        val likeNum: Int,
        val readNum: Int,
        val title: String,
        val intro: String
    )
}
