/*
 * Binds Baidu map search PoiInfo results to a row layout, showing name and address, and reports
 * taps on the cbSelect view as child clicks.
 */
package com.teltavia.basecomponent.adapter

import com.baidu.mapapi.search.core.PoiInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.R

class LocalNearbyAddressAdapter(layoutResId: Int, data: MutableList<PoiInfo>) :
    BaseQuickAdapter<PoiInfo, BaseViewHolder>(layoutResId, data) {

    init {
        addChildClickViewIds(R.id.cbSelect)
    }

    override fun convert(helper: BaseViewHolder, item: PoiInfo) {
        helper.setText(R.id.tvName,item.name)
        helper.setText(R.id.tvAddress,item.address)
    }

}
