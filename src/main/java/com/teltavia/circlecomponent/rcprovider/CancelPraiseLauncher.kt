/*
 * Cancels a like on a moment. Invoking it with a coroutine scope launches the request built from
 * map. On success, or on an error whose code is "0", it asks the provider to reload the moment at
 * position by its id.
 */
package com.teltavia.circlecomponent.rcprovider

import com.blankj.utilcode.util.ToastUtils
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.circlecomponent.FriendCircleConstans
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CancelPraiseLauncher(
    private val map: HashMap<String, Any>,
    private val provider: FriendCircleBaseRcProvider<*>,
    private val position: Int,
) : (CoroutineScope) -> Unit {

    override fun invoke(scope: CoroutineScope) {
        scope.launch {
            FriendCircleConstans.FCRequest.doCancelPraise(map).onSuccess {
                ToastUtils.showLong("取消点赞成功")
                // map["id"] is turned into text with toString(), so a missing key passes the text
                // "null".
                provider.getMomentsDetail(position, map["id"].toString())
            }.onErrorFull { code, _, _ ->
                // 错误码为 "0" 时仍刷新该条动态
                if (code == "0") {
                    provider.getMomentsDetail(position, map["id"].toString())
                }
            }.onFinal()

        }
    }
}
