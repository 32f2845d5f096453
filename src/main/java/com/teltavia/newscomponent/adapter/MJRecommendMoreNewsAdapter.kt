/*
 * Binds a list of recommended accounts to rows that show an avatar, a nickname, a description and
 * a follow or unfollow icon. Tapping an icon sends a follow or unfollow request through
 * NewsRequest from a coroutine launched in the context's lifecycle scope. When XHLUserUtil reports
 * no login, the same request is made from the block handed to startLogin instead. A reply with
 * code 0 and data true flips the item's isSubscribe between "1" and "0" and redraws every row, and
 * isSubscribed then swaps the visible icon. Tapping the row itself opens MJRecommendDetailActivity
 * with the item passed as a serializable extra.
 */
package com.teltavia.newscomponent.adapter

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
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
import com.teltavia.newscomponent.activity.MJRecommendDetailActivity
import com.teltavia.newscomponent.entity.KaiZhouNumAndMJRecommendEntity
import com.teltavia.newscomponent.request.NewsRequest
import kotlinx.coroutines.launch

/**
 * Both arguments have defaults, the row layout and an empty mutable list, so the adapter can be
 * built with no arguments and filled later.
 */
class MJRecommendMoreNewsAdapter(
    layoutResId: Int = R.layout.rc_item_mj_recommend_more_news,
    data: MutableList<KaiZhouNumAndMJRecommendEntity> = mutableListOf()
) :
    BaseQuickAdapter<KaiZhouNumAndMJRecommendEntity, BaseViewHolder>(layoutResId, data) {

    /**
     * These two fields hold the icons of the row most recently bound in convert, and isSubscribed
     * reads them, so both must be assigned before it is called.
     */
    private lateinit var iv_mj_unfocused: ImageView
    private lateinit var iv_mj_focused: ImageView

    interface FocusOrNotCallback {
        fun callback()
    }

    private var mFocusOrNotCallback: FocusOrNotCallback? = null

    fun setFocusOrNotCallback(focusOrNotCallback: FocusOrNotCallback) {
        mFocusOrNotCallback = focusOrNotCallback
    }

    override fun convert(holder: BaseViewHolder, item: KaiZhouNumAndMJRecommendEntity) {
        // A null avatar is passed on as an empty string, and the default drawable is given to the
        // load extension as its placeholder.
        holder.getViewOrNull<ImageView>(R.id.iv_header)?.load(item.avatar ?: "") {
            placeholder = R.drawable.icon_rc_item_mj_recommend_more_new_default
        }
        holder.getViewOrNull<TextView>(R.id.tv_title)?.text = item.nickname ?: ""
        holder.getViewOrNull<TextView>(R.id.tv_des)?.text = item.description ?: ""
        // The unfocused icon acts as the follow button, and its listener captures this row's item,
        // so mjid is that item's id, or an empty string when id is null.
        holder.getViewOrNull<ImageView>(R.id.iv_mj_unfocused)?.apply {
            iv_mj_unfocused = this
            setOnClickListener {
                if (XHLUserUtil.isLogin()) {
                    // The request runs in a coroutine launched on the scope that
                    // runInLifecycleScope hands to this block.
                    context.runInLifecycleScope {
                        it.launch {
                            XHLNet.create(NewsRequest::class.java).MJFocus(
                                paramMap(
                                    "mjid" to (item.id ?: ""),
                                    "v" to "1"
                                )
                            ).onSuccess {
                                // Only code 0 together with a true data value changes the item;
                                // any other reply leaves isSubscribe and the icons as they were.
                                if (it.code == 0) {
                                    if (it.data as Boolean) {
                                        ToastUtils.showShort("关注成功")
                                        item.isSubscribe = "1"
                                        // Rebinding every row makes convert and isSubscribed run
                                        // again, so with isSubscribe now "1" this row shows the
                                        // focused icon.
                                        this@MJRecommendMoreNewsAdapter.notifyDataSetChanged()
                                    }
                                }
                            }
                                .onError(false)
                                .onFinal { }
                        }
                    }
                } else {
                    // When the user is not logged in, the follow request is placed inside the
                    // block given to startLogin, so it is sent from there rather than right away.
                    context.startLogin {
                        context.runInLifecycleScope {
                            it.launch {
                                XHLNet.create(NewsRequest::class.java).MJFocus(
                                    paramMap(
                                        "mjid" to (item.id ?: ""),
                                        "v" to "1"
                                    )
                                )
                                    .onSuccess {
                                        if (it.code == 0) {
                                            if (it.data as Boolean) {
                                                ToastUtils.showShort("关注成功")
                                                item.isSubscribe = "1"
                                                this@MJRecommendMoreNewsAdapter.notifyDataSetChanged()
                                            }
                                        }
                                    }
                                    .onError(false)
                                    .onFinal { }
                            }
                        }
                    }
                }
            }
        }
        // The focused icon acts as the unfollow button and mirrors the follow path, calling
        // MJFocusNot with the same parameters and setting isSubscribe to "0" on success.
        holder.getViewOrNull<ImageView>(R.id.iv_mj_focused)?.apply {
            iv_mj_focused = this
            setOnClickListener {
                if (XHLUserUtil.isLogin()) {
                    context.runInLifecycleScope {
                        it.launch {
                            XHLNet.create(NewsRequest::class.java).MJFocusNot(
                                paramMap(
                                    "mjid" to (item.id ?: ""),
                                    "v" to "1"
                                )
                            ).onSuccess {
                                if (it.code == 0) {
                                    if (it.data as Boolean) {
                                        ToastUtils.showShort("取关成功")
                                        item.isSubscribe = "0"
                                        this@MJRecommendMoreNewsAdapter.notifyDataSetChanged()
                                    }
                                }
                            }
                                .onError(false)
                                .onFinal { }
                        }
                    }
                } else {
                    context.startLogin {
                        context.runInLifecycleScope {
                            it.launch {
                                XHLNet.create(NewsRequest::class.java).MJFocusNot(
                                    paramMap(
                                        "mjid" to (item.id ?: ""),
                                        "v" to "1"
                                    )
                                ).onSuccess {
                                    if (it.code == 0) {
                                        if (it.data as Boolean) {
                                            ToastUtils.showShort("取关成功")
                                            item.isSubscribe = "0"
                                            this@MJRecommendMoreNewsAdapter.notifyDataSetChanged()
                                        }
                                    }
                                }
                                    .onError(false)
                                    .onFinal { }
                            }
                        }
                    }
                }
            }
        }
        // A tap anywhere else on the row opens the detail screen for this item.
        holder.itemView.setOnClickListener {
            context.startActivity(
                Intent(
                    context, MJRecommendDetailActivity::class.java
                ).apply {
                    putExtras(Bundle().apply {
                        // The item travels under the key "recommendData", which the detail
                        // activity has to read with the same key.
                        putSerializable("recommendData", item)
                    })
                }
            )

        }
        // This call comes last so that both icon fields already point at this holder's views when
        // visibility is set.
        isSubscribed(item)
    }

    // Shows the focused icon when the item is subscribed ("1"), otherwise the unfocused one
    private fun isSubscribed(item: KaiZhouNumAndMJRecommendEntity) {
        // A null isSubscribe counts as not subscribed, so null or "0" both show the unfocused
        // icon, and INVISIBLE keeps the hidden icon's layout space so the row does not shift.
        if ("1" == (item.isSubscribe ?: "")) {
            iv_mj_focused.visibility = View.VISIBLE
            iv_mj_unfocused.visibility = View.INVISIBLE
        } else {
            iv_mj_unfocused.visibility = View.VISIBLE
            iv_mj_focused.visibility = View.INVISIBLE
        }
    }

}
