/*
 * Read-only description of one convenience entry, with icons, a link and its type grouping, shown
 * as one item in a multi-type list.
 */
package com.teltavia.basecomponent.entity.component

import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs

class ConvenienceEntity : XHLMultiRcItemEntity() {

    val description: String? = null
    val iconMaxUrl: String? = null
    val iconMinUrl: String? = null
    val isJump: String? = null
    val linkUrl: String? = null
    val name: String? = null
    val original: String? = null
    val statusBarColor: String? = null
    val typeId: String? = null
    val typeImgUrl: String? = null
    val typeName: String? = null
    val typeSortNo: String? = null
    val wechatsId: String? = null


    /**
     * Overrides the base item type with the CONVENIENCE constant, so a multi-type list can tell
     * this entry from others.
     */
    override var rcItemType: Int = ProviderItemTypeConfigs.Other.CONVENIENCE
}
