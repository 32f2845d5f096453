/*
 * Holds one news or question-and-reply item as a flat set of nullable text properties, and extends
 * NewsEntity so it can be passed wherever that base type is expected.
 */
package com.teltavia.governancecomponent.entity

import com.teltavia.basecomponent.entity.http.NewsEntity

/**
 * Every property is a mutable String? that defaults to "", so a no-argument constructor exists and
 * unset values read as empty rather than null. Counts, sizes and dates are kept as text too, so
 * callers must parse them (for example "12" to 12) and handle "" or non-numeric values. The
 * generated equals, hashCode, copy and toString cover only these constructor properties, not any
 * state inherited from NewsEntity.
 */
data class WZNewsInfo(
        var question: String? = "",//问题信息
        var reply: String? = "",//回复信息
        var newsId: String? = "",
        var newsTitle: String? = "",
        var statusNum: String? = "",
        var newsInformationId: String? = "",
        var newsSortNo: String? = "",//排序
        var newsListViewType: String? = "",
        var newsDetailTitle: String? = "",//信息标题
        var newsContentUrl: String? = "",
        var newsInfoSource: String? = "",
        var newsOnlineDate: String? = "",
        var newsOnlineTime: String? = "",
        var newsReplyCount: String? = "",//回复数量
        var newsViewCount: String? = "",//观看数量
        var newsType: String? = "",
        var newsContextType: String? = "",
        var newsInfoLabel: String? = "",
        var newsImages: String? = "",
        var newsCommentType: String? = "",
        var newsUrl: String? = "",
        var newsShareUrl: String? = "",
        var newsShareTitle: String? = "",
        var newsShareImgUrl: String? = "",
        var newsDetailViewType: String? = "",
        var newsSourceType: String? = "",
        var newsMultipleImgCount: String? = "",
        var newsSynopsis: String? = "",
        var newsLiveBeginTime: String? = "",
        var newsLiveStatus: String? = "",
        var newsLiveType: String? = "",
        var newsRecommendCode: String? = "",
        var newsGSafeListImg: String? = "",
        var newsShowViewCount: String? = "",
        var newsThemeId: String? = "",
        var newsImgUrls: String? = "",
        var newsAutoPlayTime: String? = "",
        var newsPraiseCount: String? = "",//点赞数量
        var newsColumnsId: String? = "",
        var newsTempletCode: String? = "",
        var newsWidth: String? = "",
        var newsHight: String? = "",
        var newsAudioUrl: String? = ""//语音地址
) : NewsEntity()
