/*
 * Supplies the list item with the HISTORIAN view type and the rc_item_sj_layout layout, built on
 * NewsItemBlock2rdRequestProvider. convert lets the base class bind first, then sets the more
 * label. For NewsListEntity data it also launches a coroutine on the main dispatcher in rcScope,
 * which is skipped when rcScope is null.
 */
package com.teltavia.newscomponent.rc.provider.shijia

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.shijia.ShiJiaResponseEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShiJiaProvider<T> : NewsItemBlock2rdRequestProvider<T>() {

    override val itemViewType: Int = ProviderItemTypeConfigs.HISTORIANComponent.HISTORIAN
    override var customLayoutRes: Int = R.layout.rc_item_sj_layout


    /**
     * Each adapter is created on first access and then kept for this provider instance, so every
     * item it binds uses the same one.
     */
    val shijiaRcAdapter by lazy { ShiJiaRcAdapter<NewsEntity>(mutableListOf()) }
    val allRcAdapter by lazy { AllProviderMultiRcAdapter<NewsEntity>() }
    private val listCls = emptyList<ShiJiaResponseEntity>().javaClass


    override fun convert(helper: BaseViewHolder, data: T) {
        super.convert(helper, data)

        // Set on every bind, and skipped when the layout has no tvMore view.
        helper.getViewOrNull<TextView>(R.id.tvMore)?.text = "更多史家"


        if (data is NewsListEntity<*>) { rcScope?.launch(Dispatchers.Main) {



        } }

    }

    /**
     * Forwards the response string and adapter position to the base implementation.
     */
    override fun afterCommonRequest(helper: BaseViewHolder, it: String, position: Int) {
        super.afterCommonRequest(helper, it, position)


    }


}
