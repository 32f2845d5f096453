/*
 * Wraps a list of category items into one list entry whose rcItemType routes it to the main
 * tab-category view type.
 */
package com.teltavia.mallcomponent.entity

import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.XHLBaseListEntity

class MallTabCategoryPackEntity : XHLBaseListEntity() {

    /**
     * categoryDataList : 分类列表
     */

    var categoryDataList: List<XHLMultiRcItemEntity>? = null

    override var rcItemType: Int = ProviderItemTypeConfigs.MallComponent.MAIN_TAB_CATEGORY

}
