/*
 * Binds HistorianHeadPeopleEntity rows to a header item layout showing avatar, name, label,
 * introduction and a follow icon chosen from isFollow. Tapping a row copies the item into a
 * NewsEntity through a Gson round trip and opens it in a web page titled with the item's name.
 * Tapping the icon calls attention, which toggles the follow state through the lazily created
 * HistorianApi if the user is logged in, or starts login otherwise. A response with code 0 flips
 * item.isFollow and the icon in place, so the next bind and the next click see the new state.
 */
package com.teltavia.newscomponent.historian

import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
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
import com.teltavia.newscomponent.request.HistorianApi
import com.teltavia.webcomponent.extension.startWebActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ToastUtils
import android.text.TextUtils

class HistorianHeadRecommendAdapter(layoutResId: Int = R.layout.adapter_historian_item_header,
                                    data : MutableList<HistorianHeadPeopleEntity> = mutableListOf())
    : BaseQuickAdapter<HistorianHeadPeopleEntity, BaseViewHolder>(layoutResId, data) {


    /**
     * Created on first use and then shared by every follow request this adapter sends.
     */
    val request : HistorianApi by lazy { XHLNet.create(HistorianApi::class.java ) }
    override fun convert(holder: BaseViewHolder, item: HistorianHeadPeopleEntity) {
        val avatar = holder.getView<ImageView>(R.id.ivHistorianAvatar)
        val isAttention =holder.getView<ImageView>(R.id.ivIsAttention)
        avatar.load(item.imgUrl)
        holder.setText(R.id.tvHistorianName, item.name)
        holder.setText(R.id.tvHistorianLabel, item.getLabel())
        // Only the exact string "1" counts as followed, and any other value shows the follow icon.
        if (item.isFollow == "1") {
            isAttention.setImageResource(R.drawable.icon_historian_attentioned)
        } else {
            isAttention.setImageResource(R.drawable.icon_historian_attention)
        }
        holder.setText(R.id.tvHistorianIntroduction, item.content)
        // Both listeners are set on every bind, replacing those left by the item this recycled
        // holder showed before.
        isAttention.setOnClickListener { attention(item,isAttention) }

        holder.itemView.setOnClickListener {
            val ctx = holder.itemView.context
            // Serialising and parsing back yields a NewsEntity filled from the JSON fields whose
            // names match, which is the type startWebActivity receives here.
            val entity = GsonUtils.fromJson(GsonUtils.toJson(item), NewsEntity::class.java)
            ctx.startWebActivity(entity, WebViewIntentParam.of {
                hideBottomBar =true
                hideTopBar =false
                hideTopShareButton =true
                // If name is null, toString turns it into the text "null" instead of failing.
                titleTop =item.name.toString()
            })
        }

    }

    private fun attention (item :HistorianHeadPeopleEntity, imageView: ImageView){


        if (XHLUserUtil.isLogin()){
            // Runs the follow request and its callbacks in a coroutine on the main thread.
            MainScope().launch {
                // The status sent is the reverse of the current one: "1" sends "0", and any other
                // value sends "1".
                request.follow(
                    infoId = item.id.toString(),
                    status = if (item.isFollow == "1") "0" else "1"
                )
                    .onSuccess {
                        // Only code 0 changes isFollow and the icon, and any other code just shows
                        // the server's message.
                        if (it.code == 0) {
                            if (item.isFollow == "1") {
                                item.isFollow = "0"
                                // The fixed toast appears only when the server's message is empty,
                                // and a non-empty message is not shown on success.
                                if (TextUtils.isEmpty(it.message)) {
                                    ToastUtils.showShort("\u53d6\u6d88\u5173\u6ce8\u6210\u529f")
                                }
                                imageView.setImageResource(R.drawable.icon_historian_attention)
                            } else {
                                // Changing the item itself keeps the model matched to the icon
                                // without a notify call, so the next click sends the reversed
                                // status.
                                item.isFollow = "1"

                                if (TextUtils.isEmpty(it.message)) {
                                    ToastUtils.showShort("\u5173\u6ce8\u6210\u529f")
                                }
                                imageView.setImageResource(R.drawable.icon_historian_attentioned)
                            }
                        } else {
                            ToastUtils.showShort(it.message)
                        }
                    }
                    .onError()
                    .onFinal()

            }




        }else{

            // The callback repeats attention with the same item and view, which checks login again
            // before sending the request.
            context.startLogin { attention(item,imageView) }
        }

    }
}
