/*
 * Renders a placeholder row for item types that have no dedicated provider. In debug builds it
 * writes the item's type in decimal and hex, plus its listViewCode, into the blank layout; in
 * release builds it collapses the row so nothing shows.
 */
package com.teltavia.basecomponent.rc_provider

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.dp
import com.teltavia.basecomponent.extension.disappear

/**
 *
 * 还在开发的类型 就 显示 空白
 */
class BlankRcProvider<T> : XHLBaseItemProvider<T>() {

    var click:View.OnClickListener? = null


    override val itemViewType: Int = ProviderItemTypeConfigs.BaseComponent.BLANK
    override var customLayoutRes: Int = R.layout.rc_item_blank_layout

    override fun convert(helper: BaseViewHolder, item: T) {
        // Only NewsListEntity items get the diagnostic text; other items in a debug build keep the
        // layout as inflated.
        if (AppUtils.isAppDebug()) {
            if (item is NewsListEntity<*>) {
                helper.getViewOrNull<TextView>(R.id.blankTv)?.text =
                    "decimal: " + item.rcItemType + " hex:" + Integer.toHexString(item.rcItemType) + " 类型还没有provider, check一下 , listViewCode : " + item.listViewCode
            }
        } else {
            helper.itemView.disappear()
            // Height is forced to zero as well as hiding the view; if itemView has no layoutParams
            // yet, only disappear applies.
            helper.itemView.layoutParams?.height = 0.dp()
        }


    }
}
