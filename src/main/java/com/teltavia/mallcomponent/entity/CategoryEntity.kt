/*
 * Holds one category entry with a name and image, tagged with the CATEGORY item type; the
 * companion factory returns an otherwise default instance flagged as moreCategory.
 */
package com.teltavia.mallcomponent.entity

import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.XHLBaseListEntity

class CategoryEntity : XHLBaseListEntity() {

    override var rcItemType: Int = ProviderItemTypeConfigs.MallComponent.CATEGORY

    var name: String? = ""
    var imageUrl: String? = ""

    /**
     * The JVM field is marked transient, so serializers that honor that modifier skip it.
     */
    @Transient
    var moreCategory = false

    companion object {
        fun moreCategory(): CategoryEntity = CategoryEntity().apply {
            moreCategory = true
        }
    }
}
