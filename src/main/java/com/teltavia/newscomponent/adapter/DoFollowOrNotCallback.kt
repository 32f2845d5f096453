/*
 * Updates a follow icon and shows a toast for the follow action named by type, then asks for extra
 * data about the adapter's id. The toast and icon change happen right away, before any request is
 * sent. The request is enqueued from a coroutine launched in the top activity's lifecycle scope.
 * Its response goes to DoFollowOrNotResponseCallback.
 */
package com.teltavia.newscomponent.adapter

import com.blankj.utilcode.util.ToastUtils
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.runInLifecycleScope
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.request.ExtraDataRequest
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.newscomponent.R
import kotlinx.coroutines.launch

internal class DoFollowOrNotCallback(
    private val type: String,
    private val imageView: XHLImageView,
    private val adapter: NewsHorizontalScrollAdapter,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // Type "1" shows the followed icon and type "2" shows the unfollowed icon. Any other type
        // changes nothing here, but the request below still runs.
        when (type) {
            "1" -> {
                imageView.load(R.drawable.icon_home_hot_post_followed)
                ToastUtils.showShort("关注成功")
            }

            "2" -> {
                imageView.load(R.drawable.icon_home_hot_post_attention)
                ToastUtils.showShort("取消关注")
            }
        }
        // Inside this lambda, it means the lambda's own parameter, not the value passed to invoke.
        topActivity().runInLifecycleScope {
            it.launch {
                XHLNet.create(ExtraDataRequest::class.java)
                    .reqeustExtra(arrayListOf(adapter.id))
                    .enqueue(DoFollowOrNotResponseCallback())
            }
        }
    }
}
