/*
 * Describes one redeemable product with its point price, market price, stock, list image and
 * paging sort number, typed as GOODS. toNewsEntity copies the id, title, image, detail URL and
 * inherited share fields into a new NewsEntity, replacing every null with an empty string.
 */
package com.teltavia.mallcomponent.entity

import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.XHLBaseListEntity

class GoodsEntity : XHLBaseListEntity() {
    override var rcItemType: Int = ProviderItemTypeConfigs.MallComponent.GOODS

    /**
     * 商品 ID
     */
    var goodsId: String? = ""

    /**
     * 商品名称
     */
    var goodsName: String? = ""

    /**
     * 兑换价格
     */
    var consumePoint: String? = ""

    /**
     * 市场价格
     */
    var marketPrice: Float? = 0F

    /**
     * 剩余库存，为 0 的时候表示商品销售完了
     */
    var surplusNum: Int? = 0

    /**
     * 列表小图
     */
    var listImg: String? = ""

    /**
     * 商品详情 URL
     */
    var url: String? = ""

    /**
     * 抵扣金额
     */
    var consumeMoney: String? = ""

    /** 排序号，翻页时作为下一页的起点 */
    var sortNo: String? = ""

    fun toNewsEntity(): NewsEntity = NewsEntity().apply {
        // goodsId fills both id and sourceId, so after conversion the two are always equal.
        id = goodsId ?: ""
        sourceId = goodsId ?: ""
        // Qualified with this@GoodsEntity because inside apply a bare url resolves to the
        // NewsEntity's own field and would copy it onto itself.
        url = this@GoodsEntity.url ?: ""
        title = goodsName ?: ""
        images = listImg ?: ""
        shareUrl = this@GoodsEntity.shareUrl ?: ""
        shareTitle = this@GoodsEntity.shareTitle ?: ""
        shareImgUrl = this@GoodsEntity.shareImgUrl ?: ""
        // The share content becomes the news synopsis.
        synopsis = this@GoodsEntity.shareContent ?: ""
        // Fixed source type code, the same value that MallBannerItemEntity.toNewsEntity sets.
        sourceType = "24"
    }
}
