/*
 * Holds one activity advertisement: image sources, a link, display duration, share texts and URLs,
 * and its carousel source type and id. Every field is a val with a default and there are no
 * constructor parameters, so real values can only be filled in reflectively, for example by a
 * deserializer.
 */
package com.teltavia.basecomponent.entity

import java.io.Serializable

class ActivityAdEntity : Serializable {

    /** 图片地址  */
    val imageUrl: String? = null

    /** 图片链接地址  */
    val linkUrl: String? = null

    /** 显示时长  */
    val showTime: Int = 0

    /** 是否允许分享  */
    val isAllowShare: String? = null

    /**
     * 展示的view类型
     */
    val detailViewType: Int = 0
    val shareTitle: String? = null
    val shareDescription: String? = null
    val shareUrlWx: String? = null
    val shareUrlWeibo: String? = null
    val shareUrlWxMoments: String? = null
    val shareImgUrl: String? = null
    val shareUrlQzone: String? = null
    val shareUrlQQ: String? = null
    /**
     * 轮播信息源type
     */
    val sourceType: Int = 0
    /**
     * 轮播信息源id
     */
    val sourceId: Int = 0
    /**
     * 全屏图
     */
    val fullImageUrl: String? = null
    val linkUrls: String? = null
    /**
     * 半屏图
     */
    val halfImageUrl: String? = null
    /**
     * showTimes is a nullable String while showTime is an Int, so the two cannot be read
     * interchangeably.
     */
    val imageUrls: String? = null
    val showTimes: String? = null


}
