/*
 * Shows mixed friend-circle list items. At construction it fetches all item providers from the
 * component service; each row then gets the provider matching its item's rcItemType.
 */
package com.teltavia.circlecomponent.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.teltavia.basecomponent.base.XHLBaseProviderMultiAdapter
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.service.circle.FriendCircleComponentService
import com.xiaojinzi.component.impl.service.ServiceManager

class FriendCircleMutilAdapter<T> : XHLBaseProviderMultiAdapter<T>() {

    init {
        val service = ServiceManager.get(FriendCircleComponentService::class.java)
        // If the service is not found, no providers are registered.
        service?.getAllFriendCircleItemProvider()?.forEach {
            addItemProvider(it as BaseItemProvider<T>)
        }
    }

    /**
     * Rows that are out of range, or that are not XHLMultiRcItemEntity, map to type 0 and use
     * whatever provider is registered for 0.
     */
    override fun getItemType(data: List<T>, position: Int): Int {
        if (data.size > position && data[position] is XHLMultiRcItemEntity) {
            val item = data[position]
            return (item as XHLMultiRcItemEntity).rcItemType
        }
        return 0
    }

    override fun getItemProvider(viewType: Int): BaseItemProvider<T>? {
        return super.getItemProvider(viewType)
    }
}
