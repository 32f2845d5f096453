package com.teltavia.newscomponent.entity

import com.teltavia.basecomponent.base.BaseEntity

/**
 * Counts and flags are nullable Strings, not numbers or booleans.
 */
class BigShotOrLawEntity :BaseEntity(){

    var topicId:String?=""//话题Id
    var answerCount:String?=""//回答数量
    var questionCount:String?=""//引战数量
    var rewardPoints:String?=""//悬赏积分
    var title:String?=""//话题标题
    var praisePoints:String?=""//点赞
    var createTime:String?=""//发起话题时间
    var questionCreatorId:String?=""//发起人Id
    var questionCreator:String?=""//发起人
    var questionCreatorAvatar:String?=""//发起人头像
    var bigVType:String?=""//发起人大V类型
    var whetherLike:String?=""//是否点赞
    var isHot:String?=""//是否热门
    var indexShowType:String?=""//推荐样式
    var detailsUrl:String?=""//话题详情页链接
    var dakaIndexUrl:String?=""//打卡首页链接
    /**
     * Defaults to null rather than an empty list, so null-check before iterating.
     */
    var replyList:List<BigShotOrLawReplay>?=null
    /**
     * Nested, not inner: instances need no enclosing entity.
     */
    class BigShotOrLawReplay {
        var replyCreator:String?=""//回复人
        var mainContent:String?=""//回复内容
        var isSubjectOwner:String?=""//是否主回答：true-主回答，false-普通回答
    }
}
