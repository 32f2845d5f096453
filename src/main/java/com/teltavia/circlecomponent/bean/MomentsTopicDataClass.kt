/*
 * Models a topic list response: data wraps a nullable list of topic items, each carrying share
 * links, images, schedule and count fields as strings. Items extend XHLMultiRcItemEntity, and
 * their item type is computed from listViewType through FriendCircleConstans on every read. With
 * Gson set to exclude fields lacking @Expose, iconLocal and isLastTopic are skipped.
 */
package com.teltavia.circlecomponent.bean

import com.google.gson.annotations.Expose
import com.teltavia.basecomponent.base.BaseEntity
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.circlecomponent.FriendCircleConstans
import java.io.Serializable

class MomentsTopicDataClass : BaseEntity() {
    @Expose
    var data: DataInfo? = null

    class DataInfo : Serializable {
        @Expose
        var dataList: ArrayList<MomentsTopicDataListInfo>? = null //动态列表
    }

    class MomentsTopicDataListInfo : XHLMultiRcItemEntity(), Serializable {
        @Expose
        var shareImgUrl: String? = null //分享图里面Logo的图片URL

        @Expose
        var shareTitle: String? = null //分享标题

        @Expose
        var shareDescription: String? = null //分享描述

        @Expose
        var shareUrl: String? = null //分享链接

        @Expose
        var shareUrlWeibo: String? = null //分享Weibo链接

        @Expose
        var shareUrlWxMoments: String? = null //分享Wx 朋友圈链接

        @Expose
        var shareUrlWx: String? = null //分享Wx 链接

        @Expose
        var shareUrlQzone: String? = null //分享Qzone 链接

        @Expose
        var shareUrlQQ: String? = null //分享QQ 链接

        @Expose
        var icon: String? = null //图标的URL

        var iconLocal = 0 //图标的URL本地drawable资源ID

        @Expose
        var name: String? = null //主题名称

        @Expose
        var description: String? = null //主题描述

        @Expose
        var imgUrlMax: String? = null //大图连接

        @Expose
        var imgUrlMin: String? = null //小图连接

        @Expose
        var categoryCode: String? = null

        @Expose
        var createTime: String? = null

        @Expose
        var listImgUrl: String? = null

        @Expose
        var sortNo: String? = null

        @Expose
        var lableName: String? = null

        @Expose
        var isExpire: String? = null

        @Expose
        var listViewType: String? = null

        @Expose
        var startTime: String? = null

        @Expose
        var endTime: String? = null

        @Expose
        var creator: String? = null

        @Expose
        var imgCount: String? = null

        /**
         * Kept as a String like the other counts, e.g. imgCount; callers must parse it.
         */
        @Expose
        var momentsInfoCount // 该主题动态数
                : String? = null

        var isLastTopic // 是最后一个话题标记
                = false

        // 条目类型由 listViewType 决定，写入的值只被保存
        override var rcItemType
                = 0
            get() = FriendCircleConstans.getTopicItemType(listViewType)
            /**
             * Reads ignore the stored value: e.g. after rcItemType = 5, a read still returns
             * getTopicItemType(listViewType).
             */
            set

        @Expose
        var ipLocal: String? = null
    }
}
