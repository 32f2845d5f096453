package com.teltavia.basecomponent.adapter

import com.baidu.location.Poi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.R

class LocalNearbyAddressAdapter2(layoutResId: Int, data: MutableList<Poi>) :
    BaseQuickAdapter<Poi, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: Poi) {
        helper.setText(R.id.tvName, item.name)
        helper.setText(R.id.tvAddress, item.addr)
        // Registers cbSelect for child-click callbacks. This runs again on every bind.
        addChildClickViewIds(R.id.cbSelect)
    }

}
