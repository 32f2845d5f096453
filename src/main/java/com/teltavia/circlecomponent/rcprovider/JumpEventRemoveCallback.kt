/*
 * Router callback that, once navigation succeeds, drops the item at position from the provider's
 * adapter.
 */
package com.teltavia.circlecomponent.rcprovider

import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter

class JumpEventRemoveCallback<T>(
    private val position: Int,
    private val provider: FriendCircleBaseRcProvider<T>
) :
    CallbackAdapter() {
    override fun onSuccess(result: RouterResult) {
        super.onSuccess(result)
        // The row index adds headerLayoutCount, so position 2 with one header notifies row 3.
        provider.getAdapter()?.notifyItemRemoved(position + (provider.getAdapter()?.headerLayoutCount ?: 0))
        // 数据列表不含头部，按数据下标删除
        provider.getAdapter()?.data?.removeAt(position)

    }
}
