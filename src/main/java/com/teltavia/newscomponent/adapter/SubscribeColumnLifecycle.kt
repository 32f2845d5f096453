/*
 * Sends a subscribe-column request built from the map, in a coroutine launched on the scope it is
 * given. On success, the toast and icon follow type: "0" means unsubscribed and "1" means
 * subscribed. The shell service is then told the media item's new subscription state. On error,
 * SubscribeColumnFailure shows its toast. onFinal is chained after both handlers.
 */
package com.teltavia.newscomponent.adapter

import com.blankj.utilcode.util.ToastUtils
import com.teltavia.basecomponent.entity.http.MediaNewsEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.request.BaseRequest
import com.teltavia.basecomponent.service.shell.ShellService
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.newscomponent.R
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.HashMap

internal class SubscribeColumnLifecycle(
    private val map: HashMap<String, Any?>,
    private val type: String,
    private val imageView: XHLImageView,
    private val mediaItem: MediaNewsEntity,
) : (CoroutineScope) -> Unit {
    override fun invoke(it: CoroutineScope) {
        // The request is launched in the caller's scope, so it runs only while that scope is
        // active.
        it.launch {
            XHLNet.create(BaseRequest::class.java).subscribeColumn(map)
                .onSuccess {
                    // Only type "1" sets this to true. Type "0" and any unknown type report false.
                    var isSubscribe = false
                    when (type) {
                        "0" -> {
                            ToastUtils.showShort("取消订阅成功")
                            imageView.load(R.drawable.icon_home_subscription)
                        }

                        "1" -> {
                            ToastUtils.showShort("订阅成功")
                            imageView.load(R.drawable.icon_home_subscribed)
                            isSubscribe = true
                        }
                    }
                    // ServiceManager.get can return null here. The safe call then skips the
                    // update, though the toast and icon have already changed.
                    ServiceManager.get(ShellService::class.java)
                        ?.updateSubscribeData(mediaItem, isSubscribe)
                }.onError { SubscribeColumnFailure() }
                .onFinal()
        }
    }
}
