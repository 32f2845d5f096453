/*
 * Shows a divider row whose text is the title of the first entry in a NewsListEntity's object
 * list, after the base binding has run. Items that are not a NewsListEntity leave the text
 * untouched, while a null or empty list sets it to null.
 */
package com.teltavia.basecomponent.rc_provider

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity

/***
 * 分割线, 显示第一条新闻的标题
 */
class DividerProvider<T> : XHLBaseItemProvider<T>() {

    /**
     * The type id is read from the config on each access rather than stored.
     */
    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.BaseComponent.DIVIDER_PROVIDER


    override var customLayoutRes: Int = R.layout.xhl_divider_provider_layout


    override fun convert(helper: BaseViewHolder, item: T) {

        super.convert(helper, item)

        (item as? NewsListEntity<*>)?.let{
            // The first element of `object`, if present, must be a NewsEntity, otherwise this
            // throws.
            helper.getViewOrNull<TextView>(R.id.providerTv)?.text = (it.`object`?.firstOrNull() as NewsEntity?)?.title
        }
    }
}
