/*
 * Binds the recommendation row with the one-picture news logic, using its own layout. Only
 * NewsListEntity data is handled, and only the first entry of its list is bound, so other data or
 * an empty list leaves the row unbound.
 */
package com.teltavia.newscomponent.rc.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.newscomponent.R

class MingJiaRecommendNewsProvider<T> : NewsOnePicProvider<T>() {
    override val itemViewType: Int = ProviderItemTypeConfigs.MingJiaComponent.MING_JIA
    override var customLayoutRes: Int = R.layout.rc_item_mj_recommend

    override fun convert(helper: BaseViewHolder, data: T) {
        if (data is NewsListEntity<*>) {
            data.`object`?.getOrNull(0)?.let {
                baseConvert(helper, it as NewsEntity)
            }
        }

    }
}
