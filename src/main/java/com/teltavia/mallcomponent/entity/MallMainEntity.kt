/*
 * Holds the mall home response: the current points, banners, recommended goods, shops grouped by
 * category, the category list and a category type code. ShopEntity groups goods under one shop
 * category as a MAIN_SHOP entry and keeps its own transient hasMultipleCategories flag.
 */
package com.teltavia.mallcomponent.entity

import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.XHLBaseListEntity

class MallMainEntity {

    /**
     * 类别（1.多种，2.单品）
     */
    var categoryType: String? = ""

    /**
     * 当前积分
     */
    var currentPoint: String? = ""

    /**
     * 广告图片，见 [MallBannerItemEntity]
     */
    var recommendImgList: List<MallBannerItemEntity>? = null

    /**
     * 推荐商品
     */
    var goodsList: List<GoodsEntity>? = null

    /**
     * 支持商家，见 [ShopEntity]
     */
    var shopList: List<ShopEntity>? = null

    /**
     * 支持商家类别
     */
    var typeList: List<CategoryEntity>? = null

    /**
     * True only for "1" (several categories); "2", empty or null all read as false.
     */
    val hasMultipleCategories: Boolean
        get() = categoryType == "1"

    /**
     * Nested, not inner, so it holds no reference to MallMainEntity and cannot read categoryType;
     * its own flag defaults to true until set.
     */
    class ShopEntity : XHLBaseListEntity() {
        override var rcItemType: Int = ProviderItemTypeConfigs.MallComponent.MAIN_SHOP

        /**
         * 商家类别 ID
         */
        var configCommonTypeId: String? = ""

        /**
         * 商家类别名称
         */
        var configCommonTypeName: String? = ""

        /**
         * 类别顺序
         */
        var categorySortNo: String? = ""

        /**
         * Goods listed under this shop category.
         */
        var goodsList: List<GoodsEntity>? = null

        /**
         * 是否有多个商家类别
         */
        @Transient
        var hasMultipleCategories: Boolean = true
    }
}
