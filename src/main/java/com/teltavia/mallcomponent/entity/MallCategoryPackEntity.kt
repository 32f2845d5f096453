/*
 * Wraps a category list as one MAIN_CATEGORY entry so it fills a single slot in a multi-type list.
 */
package com.teltavia.mallcomponent.entity

import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.XHLBaseListEntity

/**
 * 包装 List<CategoryEntity> 用于多类型列表展示
 */
class MallCategoryPackEntity : XHLBaseListEntity() {
    override var rcItemType: Int = ProviderItemTypeConfigs.MallComponent.MAIN_CATEGORY

    /**
     * Declared with the base item type rather than CategoryEntity, so any multi-type item can be
     * stored.
     */
    var categoryDataList: List<XHLMultiRcItemEntity>? = null
}
