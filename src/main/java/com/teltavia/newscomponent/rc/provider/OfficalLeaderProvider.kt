/*
 * Shows leader information in the one-picture news layout under its own item type. It copies each
 * entity's detailTitle into onlineDate before the inherited binding runs.
 */
package com.teltavia.newscomponent.rc.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.newscomponent.R

class OfficalLeaderProvider<T> : NewsOnePicProvider<T>() {
    override val itemViewType: Int = ProviderItemTypeConfigs.NewsComponent.LEADER_INFO

    override var customLayoutRes: Int = R.layout.item_leader_information

    override fun convert(helper: BaseViewHolder, item: T) {
        when (item) {
            is NewsEntity -> {
                item.onlineDate = item.detailTitle
            }

            is NewsListEntity<*> -> item.`object`?.map {
                (it as NewsEntity).onlineDate = it.detailTitle
            }
        }
        super.convert(helper, item)
    }
}
