/*
 * Binds the points-balance header row. It writes MallSurplusEntity.surplus into the balance text
 * view and makes the exchange-record background open the ExchangeRecordActivity route. Items of
 * any other type are left unbound.
 */
package com.teltavia.mallcomponent.rc_provider

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.mallcomponent.R
import com.teltavia.mallcomponent.entity.MallSurplusEntity
import com.xiaojinzi.component.impl.Router

class MallMainSurplusItemProvider : XHLBaseItemProvider<XHLMultiRcItemEntity>(){
    override val itemViewType: Int = ProviderItemTypeConfigs.MallComponent.MAIN_SURPLUS
    override var customLayoutRes: Int = R.layout.mall_rc_item_main_surplus

    override fun convert(
        helper: BaseViewHolder,
        item: XHLMultiRcItemEntity
    ) {
        if (item is MallSurplusEntity){
            // 剩余积分
            helper.getViewOrNull<View>(R.id.tv_item_integral_mall_main_header_my_integral)
                ?.let {
                    // Throws ClassCastException if the layout puts a view other than a TextView
                    // under this id.
                    it as TextView
                    it.text = item.surplus
                }

            // The click handler is set again on every bind and takes no data from the item.
            helper.onClick(R.id.v_item_integral_mall_main_header_exchange_record_background) {
                Router.with(context)
                    .host("mall")
                    .path("ExchangeRecordActivity")
                    .forward()
            }
        }
    }
}
