/*
 * Binds the placeholder row shown when a multi-type list has no data, and attaches the optional
 * click listener to its clickView.
 */
package com.teltavia.basecomponent.rc_provider

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs

/**
 *
 * 没有数据 解决 mutlviewType 的 no data 显示 (注意全部handler 不能抛出异常)
 */
class NoDataRcProvider<T> : XHLBaseItemProvider<T>() {

    var click:View.OnClickListener? = null


    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.BaseComponent.NO_DATA

    /**
     * The setter discards any assignment, so this provider always inflates the no-data layout.
     */
    override var customLayoutRes: Int
        get() = R.layout.rc_item_no_data_provider_layout
        set(value) {}

    override fun convert(helper: BaseViewHolder, data:T) {
        super.convert(helper, data)

        // When click is null, no listener is set; getView expects clickView to exist in the
        // layout.
        click?.let {
            helper.getView<View>(R.id.clickView).setOnClickListener(it)
        }


    }
}
