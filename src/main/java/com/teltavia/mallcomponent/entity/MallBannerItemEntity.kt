/*
 * Holds one banner image linked to a product detail page; toNewsEntity turns it into a NewsEntity
 * with the URL, goods id and inherited share fields.
 */
package com.teltavia.mallcomponent.entity

import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.XHLBaseListEntity

class MallBannerItemEntity : XHLBaseListEntity() {

    /**
     * 商品 ID
     */
    var goodsId: String? = ""

    /**
     * 图片地址
     */
    var imageUrl: String? = ""

    /**
     * 商品详情页面地址
     */
    var url: String? = ""

    /**
     * Unlike GoodsEntity.toNewsEntity, this uses NewsEntity.of, copies nulls as they are without
     * an empty-string fallback, and sets no title or image.
     */
    fun toNewsEntity(): NewsEntity = NewsEntity.of {

        url = this@MallBannerItemEntity.url
        id = goodsId
        shareUrl = this@MallBannerItemEntity.shareUrl
        shareTitle = this@MallBannerItemEntity.shareTitle
        shareImgUrl = this@MallBannerItemEntity.shareImgUrl
        synopsis = this@MallBannerItemEntity.shareContent
        sourceType = "24"
    }
}
