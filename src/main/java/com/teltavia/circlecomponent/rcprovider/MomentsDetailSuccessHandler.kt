/*
 * Replaces a list entry with freshly loaded moments data, keeps two display flags from the current
 * list, then refreshes that row. If anything throws, the recorded view holder is rebound directly.
 */
package com.teltavia.circlecomponent.rcprovider

import com.teltavia.basecomponent.entity.component.MomentsParamsDataLisInfo
import com.teltavia.basecomponent.extension.getXHLPosition

class MomentsDetailSuccessHandler<T>(
    private val provider: FriendCircleBaseRcProvider<T>,
    private val position: Int
) :
    (MomentsParamsDataLisInfo) -> Unit {
    override fun invoke(it: MomentsParamsDataLisInfo) {
        try {
            //沿用原条目的显示设置
            (provider.getAdapter()?.data as MutableList<MomentsParamsDataLisInfo>)[position] = it.apply {
                // The flag comes from the entry at the recorded holder's getXHLPosition, or from
                // index 0 when no holder is recorded; it is false if that entry is not
                // MomentsParamsDataLisInfo.
                isShowSubscribeImg = (provider.getAdapter()?.data?.get(
                    (provider.recordLastViewHolder?.getXHLPosition(
                        provider
                    )) ?: 0
                ) as? MomentsParamsDataLisInfo)?.isShowSubscribeImg ?: false
                isNavigatorWhenClickHeadImg = (provider.getAdapter()?.data?.get(
                    (provider.recordLastViewHolder?.getXHLPosition(
                        provider
                    )) ?: 0
                ) as? MomentsParamsDataLisInfo)?.isNavigatorWhenClickHeadImg ?: false
            }
            // Adds headerLayoutCount because position indexes the data list only.
            provider.getAdapter()?.notifyItemChanged(position + provider.getAdapter()!!.headerLayoutCount)
        } catch (e: Exception) {
            provider.convert(provider.recordLastViewHolder!!, it as T)
            e.printStackTrace()
        }
    }
}
