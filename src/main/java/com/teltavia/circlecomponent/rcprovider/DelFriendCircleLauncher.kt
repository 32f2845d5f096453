/*
 * Deletes a moment when invoked with a coroutine scope: it sends the delete request for the item's
 * id. On success it closes the dialog, then either finishes the hosting detail activity with
 * RESULT_OK or removes the item from the provider's adapter. On error it only closes the dialog.
 */
package com.teltavia.circlecomponent.rcprovider

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.teltavia.basecomponent.entity.component.MomentsParamsDataLisInfo
import com.teltavia.basecomponent.extension.getImplActivity
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.circlecomponent.FriendCircleConstans
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DelFriendCircleLauncher(
    private val data: Any?,
    private val delDialog: CustomDialog?,
    private val provider: FriendCircleBaseRcProvider<*>,
) : (CoroutineScope) -> Unit {

    override fun invoke(scope: CoroutineScope) {
        scope.launch {
            FriendCircleConstans.FCRequest
                .delFriendCircleItem((data as MomentsParamsDataLisInfo).id ?: "").onSuccess {
                delDialog?.dismiss()
                ToastUtils.showLong("删除成功")
                if (provider.useInDetailActivity) {
                    provider.context.getImplActivity()?.let { activity ->
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                } else {
                    // indexOf matches by equals and yields -1 when the adapter is missing, is not
                    // a BaseQuickAdapter, or lacks the item, and then nothing is removed.
                    val index =
                        (provider.getAdapter() as? BaseQuickAdapter<*, *>)?.data?.indexOf(data) ?: -1
                    if (index >= 0) {
                        (provider.getAdapter() as? BaseQuickAdapter<*, *>)?.removeAt(index)
                    }
                }
            }.onError {
                delDialog?.dismiss()
            }.onFinal()

        }
    }
}
