/*
 * Multi-type list adapter for governance rows. At construction it gets the governance component's
 * item providers from the service registry, registers each one, and then installs the given list.
 * Each row's view type is its rcItemType.
 */
package com.teltavia.governancecomponent.adapter

import com.teltavia.basecomponent.base.XHLBaseProviderMultiAdapter
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.service.governance.GovernanceComponentService
import com.xiaojinzi.component.impl.service.ServiceManager

class GovernanceRcAdapter(data: MutableList<XHLMultiRcItemEntity>) : XHLBaseProviderMultiAdapter<XHLMultiRcItemEntity>() {

    init {
        // Providers are registered before the data is set. If the service or its provider list is
        // null, no providers are added.
        ServiceManager.get(GovernanceComponentService::class.java)?.getAllGovernancePrviderItem()?.apply {
            forEach {
                addItemProvider(it as com.chad.library.adapter.base.provider.BaseItemProvider<XHLMultiRcItemEntity>)
            }
        }
        setNewInstance(data)
    }

    override fun getItemType(data: List<XHLMultiRcItemEntity>, position: Int): Int {
        // Positions past the end fall back to type 0 instead of throwing. For example, size 3 and
        // position 3 gives 0.
        return if (data.size > position)
            data[position].rcItemType
        else
            0
    }

    fun removeAllListData() {
        var filterData = mutableListOf<XHLMultiRcItemEntity>()
        // Keeps only rows whose type is in the main custom type list. The result is a new list
        // that replaces the adapter's data through setNewInstance.
        with(data.filter {
            ProviderItemTypeConfigs.GovernanceComponent.MAIN_CUSTOM_TYPE_LIST.contains(it.rcItemType)
        }) {
            filterData.addAll(this)
        }
        setNewInstance(filterData)
    }


}
