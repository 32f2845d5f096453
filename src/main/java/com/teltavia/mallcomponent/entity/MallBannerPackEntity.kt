/*
 * Wraps a banner list as one MAIN_BANNER entry, so the whole list takes a single slot in a
 * multi-type list.
 */
package com.teltavia.mallcomponent.entity

import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs

/**
 * 包装 List<MallBannerItemEntity> 用于多类型列表展示
 */
class MallBannerPackEntity : XHLMultiRcItemEntity() {
    /**
     * Extends XHLMultiRcItemEntity directly, not XHLBaseListEntity like the other mall entities.
     */
    override var rcItemType: Int = ProviderItemTypeConfigs.MallComponent.MAIN_BANNER

    /**
     * 占位图
     */
    var placeholderEnabled = false

    /**
     * 里面是 [MallBannerItemEntity]
     */
    var bannerDataList: List<XHLMultiRcItemEntity>? = null
}
