/*
 * Holds news-detail flags for favoriting and praising, plus praise and reply counts, all nullable
 * and mutable.
 */
package com.teltavia.basecomponent.entity.http

/*
 *  资讯详情
 */
class ZjNewsDetailEntity {
    var canFavorite:Boolean? = false
    var canPraise:Boolean? = false
    var praiseCount:Int? = 0  //点赞数
    var replyCount:Int? = 0   //评论数
}
