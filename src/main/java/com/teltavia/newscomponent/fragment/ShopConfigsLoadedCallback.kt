/*
 * Applies loaded publish data to the fragment: stores the whole response and shows its region
 * name, or a default label. It then picks one entry from dataList as the current data before
 * calling setUIData.
 */
package com.teltavia.newscomponent.fragment

import com.teltavia.basecomponent.extension.orElse
import com.teltavia.newscomponent.entity.O2OShopPublishInfoEntity
import com.teltavia.newscomponent.entity.O2OShopPublishInfoReponseInfoEntity

class ShopConfigsLoadedCallback(
    private val fragment: O2OShopPublishFragment
) : Function1<O2OShopPublishInfoReponseInfoEntity<O2OShopPublishInfoEntity>, Unit> {
    override fun invoke(data: O2OShopPublishInfoReponseInfoEntity<O2OShopPublishInfoEntity>) {
        fragment.datas = data
        fragment.tvarea.text = data.regionName.orElse("请选择")
        val all = data.dataList
        // When dataList is null or empty, currentData keeps its previous value and setUIData is
        // not called.
        if (!all.isNullOrEmpty()) {
            // Falls back to the first entry when no entry matches the current show type
            val chosen = all.firstOrNull { it.id == fragment.showTypeId } ?: all[0]
            // Example: with entries of ids 3 and 7 and showTypeId 7, the id-7 entry is chosen;
            // with showTypeId 9, the id-3 entry is chosen.
            fragment.currentData = chosen
            fragment.setUIData()
        }
    }
}
