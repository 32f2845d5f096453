/*
 * Binds list rows of NewsEntity items to a card layout and lets the user toggle a follow state on
 * each row; items of any other type are left unbound. convert fills the avatar and text views and
 * picks the follow icon from isFollow, treating both "1" and "1.0" as followed. Tapping the icon
 * calls attention, and tapping the row opens a web page for the item. attention posts the opposite
 * state through NewsRequest.shiJiaFollow on the adapter's own MainScope. When the reply code is 0,
 * it changes the item's isFollow and the icon in place, so later binds of that row show the new
 * state.
 */
package com.teltavia.newscomponent.rc.provider.shijia

import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.startLogin
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.request.NewsRequest
import com.teltavia.webcomponent.extension.startWebActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ShiJiaRcAdapter<T>(data: List<T>) : BaseRcAdapter<T, BaseViewHolder>(R.layout.news_component_item_sj_layout, data.toMutableList()) {
    /**
     * Created lazily on the first follow tap, and every follow request from this adapter is
     * launched in it.
     */
    val mainScope by lazy { MainScope() }
    override fun convert(helper: BaseViewHolder, item: T) {
        if (item is NewsEntity) {
            helper.getViewOrNull<ImageView>(R.id.ivHistorianAvatar)?.load(item.imgUrl)
            helper.getViewOrNull<TextView>(R.id.tvHistorianName)?.text = item.name
            helper.getViewOrNull<TextView>(R.id.tvHistorianLabel)?.text = item.labelStr
            helper.getViewOrNull<TextView>(R.id.tvHistorianIntroduction)?.text = item.content
            val ivIsAttention = helper.getViewOrNull<ImageView>(R.id.ivIsAttention)
            ivIsAttention?.load(
                when (item.isFollow) {
                    "1" -> R.drawable.icon_shijia_attentioned_new
                    "1.0" -> R.drawable.icon_shijia_attentioned_new
                    else -> R.drawable.icon_shijia_attention_new
                }
            )
            // The listener captures this bind's item and view, and convert sets it again on every
            // bind, so a recycled row acts on its current item.
            ivIsAttention?.setOnClickListener { attention(item, ivIsAttention) }

            helper.itemView.setOnClickListener {
                // The page keeps only the top bar, with an empty title, and hides the bottom bar
                // and the share button.
                val param = WebViewIntentParam().apply {
                    hideBottomBar = true
                    hideTopBar = false
                    hideTopShareButton = true
                    titleTop = ""
                }
                context.startWebActivity(item, param)
            }
        }
    }

    private fun attention(item: NewsEntity, ivIsAttention: ImageView) {

        // A request goes out only when the user is logged in; otherwise the login screen opens and
        // nothing changes.
        if (XHLUserUtil.isLogin()) {
            mainScope.launch(Dispatchers.Main) {
                // The request sends the inverse of the current state: "1" or "1.0" sends "0", and
                // any other value, null included, sends "1". A null id is sent as an empty string.
                XHLNet.create(NewsRequest::class.java).shiJiaFollow(
                    item.id ?: "",
                    if (item.isFollow == "1" || item.isFollow == "1.0") "0" else "1"
                )
                    .onSuccess {
                        // Any code other than 0 leaves isFollow and the icon unchanged and shows
                        // the server's message instead.
                        if (it.code == 0) {
                            if (item.isFollow == "1" || item.isFollow == "1.0") {
                                // Writing plain "0" or "1" back means a "1.0" value from the
                                // server never survives a successful toggle.
                                item.isFollow = "0"
                                ToastUtils.showShort("取消关注成功")
                                ivIsAttention.setImageResource(R.drawable.icon_shijia_attention_new)
                            } else {
                                item.isFollow = "1"
                                ToastUtils.showShort("关注成功")
                                ivIsAttention.setImageResource(R.drawable.icon_shijia_attentioned_new)
                            }
                        } else {
                            ToastUtils.showShort(it.message)
                        }
                    }.onError()
                    .onFinal()
            }
        } else {
            context.startLogin()
        }
    }
}
