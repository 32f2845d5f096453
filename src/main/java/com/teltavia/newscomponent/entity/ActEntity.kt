package com.teltavia.newscomponent.entity

import com.teltavia.basecomponent.entity.http.NewsEntity

class ActEntity : NewsEntity() {
    /**
     * Default 0 matches none of the listed types.
     */
    var showType=0//显示类型：1-轮播图模块、2-活动列表推向 3-预告列表 4-推荐作者
    var showTypeStr:String?=""//显示类型：1-轮播图模块、2-活动列表推向 3-预告列表 4-推荐作者
    var linkUrl:String?=""//活动链接：len--用于web页面跳转
    var startTime:String?=""//开始时间
    var startTimestamp:String?=""//开始时间时间戳
    var endTime:String?=""//结束时间
    var imageUrl:String?=""//活动头部图片
    var recommendImageUrl:String?=""//推荐图片
    /**
     * Defaults to true, so an entity whose value is never set reads as expired.
     */
    var overdue=true//是否过期：true-过期、false-正常
    var statusLable=""/*当前活动的状态标签：1-即将开始、2-进行中、3-已结束*/

}
