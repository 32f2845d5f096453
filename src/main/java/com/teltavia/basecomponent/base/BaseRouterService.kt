/*
 * Contract for finding the item provider that handles a given multi-type entity.
 */
package com.teltavia.basecomponent.base

interface BaseRouterService {
    fun <T : XHLMultiRcItemEntity> getProviderBySelf(entity: XHLMultiRcItemEntity): XHLBaseItemProvider<T>
}
