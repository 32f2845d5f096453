/*
 * Holds one page of feedback entries with a hasNext flag; dataList stays null until it is
 * assigned.
 */
package com.teltavia.usercomponent.ui.databean

class FeedBackResultBean {
    var hasNext: String? = null // 是否有下一页


    /**
     * 反馈列表数据
     */
    var dataList: MutableList<FeedBackResultDetails>? = null

    /**
     * Every field is a non-null constructor parameter.
     */
    class FeedBackResultDetails(
        var id:String, var title:String,
        var content:String, var replyContent:String,
        var createTime:String, var status:String,
        var imageUrl:String){

    }

}
