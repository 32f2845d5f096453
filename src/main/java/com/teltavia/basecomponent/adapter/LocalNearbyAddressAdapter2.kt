/*
 * Binds Baidu location Poi entries to the supplied row layout in the same way as
 * LocalNearbyAddressAdapter, but for the Poi type, whose address is read from addr.
 */
package com.teltavia.basecomponent.adapter

import com.baidu.location.Poi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.R

class LocalNearbyAddressAdapter2(layoutResId: Int, data: MutableList<Poi>) :
    BaseQuickAdapter<Poi, BaseViewHolder>(layoutResId, data) {

    init {
        // Registers cbSelect for child-click callbacks before any holder is created.
        addChildClickViewIds(R.id.cbSelect)
    }

    override fun convert(helper: BaseViewHolder, item: Poi) {
        helper.setText(R.id.tvName, item.name)
        helper.setText(R.id.tvAddress, item.addr)
    }

}
