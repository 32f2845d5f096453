/*
 * Binds recommendation rows that show an avatar, a nickname, a description and a follow button,
 * and lets the user follow or unfollow an entry or open a detail screen. Each row's behaviour
 * depends on the string value of isSubscribe: "0" means not followed, "1" means followed, and "2"
 * marks the special "my recommendation" row. Button and row clicks that need an account are passed
 * to startLogin when XHLUserUtil reports no login. After a successful follow or unfollow request,
 * the adapter notifies the host through FocusOrNotCallback.
 */
package com.teltavia.newscomponent.adapter

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.runInLifecycleScope
import com.teltavia.basecomponent.extension.startLogin
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.activity.KaiZhouNumRecommendDetailActivity
import com.teltavia.newscomponent.activity.KaiZhouNumRecommendMineActivity
import com.teltavia.newscomponent.entity.KaiZhouNumAndMJRecommendEntity
import com.teltavia.newscomponent.request.NewsRequest
import com.blankj.utilcode.util.ToastUtils

import kotlinx.coroutines.launch

class KaiZhouNumRecommendAdapter(
    layoutResId: Int = R.layout.rc_item_kaizhou_num_recommend,
    data: MutableList<KaiZhouNumAndMJRecommendEntity> = mutableListOf()
) : BaseQuickAdapter<KaiZhouNumAndMJRecommendEntity, BaseViewHolder>(layoutResId, data) {

    /**
     * Optional listener that focusOrNot calls only after the server returns code 0. When it is
     * unset, a successful request still shows its toast but nothing else is notified.
     */
    private var mFocusOrNotCallback: FocusOrNotCallback? = null

    fun setFocusOrNotCallback(focusOrNotCallback: FocusOrNotCallback) {
        mFocusOrNotCallback = focusOrNotCallback
    }

    /**
     * Runs on every bind. The status button and row click listeners are assigned again each time,
     * so a recycled holder always acts on the current item and never on an earlier one.
     */
    override fun convert(holder: BaseViewHolder, item: KaiZhouNumAndMJRecommendEntity) {
        // 头像
        holder.getViewOrNull<ImageView>(R.id.iv_top)?.load(item.avatar ?: "") {
            // Only the avatar placeholder depends on isSubscribe: the "2" row gets the "mine"
            // default icon and every other row gets the general default.
            placeholder = if (item.isSubscribe == "2") R.drawable.icon_rc_item_kaizhou_num_recommend_mine_default else R.drawable.icon_rc_item_kaizhou_num_recommend_default
        }
        // 标题
        holder.getViewOrNull<TextView>(R.id.tv_title)?.text = item.nickname ?: ""
        // 推荐语
        holder.getViewOrNull<TextView>(R.id.tv_describe)?.text = item.description ?: ""

        holder.getViewOrNull<TextView>(R.id.tv_status)?.apply {
            // A null or unexpected isSubscribe value, including "2", falls into the else branch.
            // That branch hides the button with INVISIBLE, so it still takes up its space in the
            // layout, and the click listener is still attached.
            when (item.isSubscribe) {
                "0" -> {// 未关注
                    this.visibility = View.VISIBLE
                    this.text = "关注"
                    this.setTextColor(Color.parseColor("#ffffff"))
                    this.setBackground(this.resources.getDrawable(R.drawable.bg_focus_status_unselected))
                }
                "1" -> {// 已关注
                    this.visibility = View.VISIBLE
                    this.text = "已关注"
                    this.setTextColor(Color.parseColor("#B3B3B3"))
                    this.setBackground(this.resources.getDrawable(R.drawable.bg_focus_status_selected))
                }
                else -> this.visibility = View.INVISIBLE
            }
        }?.setOnClickListener {
            // When the user is not logged in, the follow action is passed to startLogin as a block
            // instead of being run at once.
            if (!XHLUserUtil.isLogin()) {
                context.startLogin {
                    focusOrNot(item)
                }
            } else {
                focusOrNot(item)
            }
        }
        holder.itemView.setOnClickListener {
            // A null isSubscribe is treated as an empty string, so it routes to the detail screen
            // rather than the "mine" screen.
            if ("2" == (item.isSubscribe ?: "")) {
                // 点击“我的推荐”
                if (!XHLUserUtil.isLogin()) {
                    context.startLogin {
                        context.startActivity(Intent(context, KaiZhouNumRecommendMineActivity::class.java))
                    }
                } else {
                    context.startActivity(Intent(context, KaiZhouNumRecommendMineActivity::class.java))
                }
            } else {
                // 点击不是 “我的推荐”
                context.startActivity(Intent(context, KaiZhouNumRecommendDetailActivity::class.java).apply {
                    // The whole entity is placed in a Bundle under the key "recommendData", so the
                    // entity type must be Serializable for the detail screen to receive it.
                    Bundle().apply { putSerializable("recommendData", item) }.let { this.putExtras(it) }
                })
            }
        }
    }

    /**
     * Sends the follow toggle in the context's lifecycle scope. It does not change
     * item.isSubscribe, so the row keeps its old state until the data is bound again.
     */
    private fun focusOrNot(item: KaiZhouNumAndMJRecommendEntity) {
        context.runInLifecycleScope {
            it.launch {
                // The "type" value inverts the current state. For example, isSubscribe "1" sends
                // type "0" (unfollow), while "0", "2" or null all send type "1" (follow).
                XHLNet.create(NewsRequest::class.java)
                    .kaiZhouNumFocusOrNot(
                        paramMap(
                            "id" to (item.id ?: ""),
                            "type" to if ("1" == (item.isSubscribe ?: "")) "0" else "1"
                        )
                    )
                    .onSuccess {
                        // Any other response code ends here silently, with no toast and no
                        // callback.
                        if (it.code == 0) {// 成功
                            if ("1" == (item.isSubscribe ?: "")) {
                                ToastUtils.showShort("取关成功")
                            } else {
                                ToastUtils.showShort("关注成功")
                            }
                            // The message above is picked from isSubscribe before the toggle,
                            // which is still its value here because this adapter never updates it.
                            mFocusOrNotCallback?.callback()
                        }
                    }.onError(false)
                    .onFinal {

                    }
            }
        }
    }

    /**
     * The host implements this interface to react to a completed follow or unfollow, for example
     * by reloading the list.
     */
    interface FocusOrNotCallback {
        fun callback()
    }
}
