/*
 * Binds news items into list rows. Each row shows an author header, a follow button, the title, a
 * view count, a time, and one of four picture layouts chosen by listViewType. convert fills the
 * text views and caches the row's picture views in adapter fields. It then calls
 * setIvPicAndVisibleOrNot, which reads those fields, so the caching must happen first within the
 * same convert call. Tapping the row or its placeholder opens a web page through getToDetail. The
 * follow button calls focusOrNot, after login if the user isn't logged in, and focusOrNot toggles
 * the subscription over the network.
 */
package com.teltavia.newscomponent.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.adapter.RcImgInflateAdapter
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.runInLifecycleScope
import com.teltavia.basecomponent.extension.startLogin
import com.teltavia.basecomponent.extension.toMutableList
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.entity.KaiZhouNumAndMJNewsEntity
import com.teltavia.newscomponent.request.NewsRequest
import com.teltavia.webcomponent.extension.startWebActivity

import kotlinx.coroutines.launch

class MJNewsAdapter(layoutResId: Int = R.layout.rc_item_mj_news, data: MutableList<KaiZhouNumAndMJNewsEntity> = ArrayList()) : BaseQuickAdapter<KaiZhouNumAndMJNewsEntity, BaseViewHolder>(layoutResId, data) {
    /**
     * These view fields hold the views of the row bound most recently. Each convert call
     * overwrites them, so they only match that row while the same call is running.
     */
    private var ivOne: ImageView? = null
    private var ivBig: ImageView? = null
    private var rcPic: RecyclerView? = null

    //单图样式的布局与底部信息组
    private var ll: RelativeLayout? = null
    private var groupBottom: Group? = null

    /**
     * When false, the nickname, avatar and follow button are hidden. setShowFocus writes this
     * flag.
     */
    internal var notDetail = true

    fun setFocusOrNotCallback(focusOrNotCallback: FocusOrNotCallback) {
        this.mFocusOrNotCallback = focusOrNotCallback
    }

    fun setShowFocus(isFocus: Boolean) {
        this.notDetail = isFocus
    }

    interface FocusOrNotCallback {
        fun callback()
    }

    /**
     * Called only after a follow or unfollow request returns code 0. Nothing is called while this
     * is null.
     */
    internal var mFocusOrNotCallback: FocusOrNotCallback? = null

    override fun convert(holder: BaseViewHolder, item: KaiZhouNumAndMJNewsEntity) {
        // Clears the nickname first because a recycled holder may still show the previous row's
        // text. If the nickname is empty, the text stays blank and the visibility is left
        // unchanged.
        holder.getViewOrNull<TextView>(R.id.tv_nickName)?.text = ""
        item.nickname.ifNotEmpty {
            holder.getViewOrNull<TextView>(R.id.tv_nickName)?.apply {
                visibility = if (notDetail) View.VISIBLE else View.GONE
                text = it
            }
        }

        holder.getViewOrNull<ImageView>(R.id.iv_header)?.apply {
            visibility = if (notDetail) {
                // A null avatar is loaded as an empty string, so the placeholder is shown.
                load(item.avatar ?: "") { placeholder = com.teltavia.basecomponent.R.drawable.icon_default7x3 }
                View.VISIBLE
            } else View.GONE
        }

        holder.getViewOrNull<TextView>(R.id.tv_isSubscribe)?.apply {
            visibility = if (notDetail) View.VISIBLE else View.GONE
            // An isSubscribe value of "1" means the user already follows this author. Any other
            // value, including null, shows the follow state.
            if ("1" == item.isSubscribe) {
                text = "已关注"
                setTextColor(Color.parseColor("#B3B3B3"))
                background = resources.getDrawable(R.drawable.bg_focus_status_selected)
            } else {
                text = "关注"
                setTextColor(Color.parseColor("#ffffff"))
                background = resources.getDrawable(R.drawable.bg_focus_status_unselected)
            }
            setOnClickListener {
                // When the user isn't logged in, focusOrNot is passed to startLogin to run after
                // login.
                if (XHLUserUtil.isLogin()) focusOrNot(item)
                else context.startLogin { focusOrNot(item) }
            }
        }

        // These views are stored for setIvPicAndVisibleOrNot, which runs later in this call.
        holder.getViewOrNull<ImageView>(R.id.iv_one)?.apply { ivOne = this }
        holder.getViewOrNull<ImageView>(R.id.iv_big)?.apply { ivBig = this }
        holder.getViewOrNull<RecyclerView>(R.id.multPicRc)?.apply { rcPic = this }
        holder.getViewOrNull<View>(R.id.v_placeholder)?.setOnClickListener { getToDetail(item) }
        holder.getViewOrNull<RelativeLayout>(R.id.ll)?.apply { ll = this }
        holder.getViewOrNull<Group>(R.id.group_bottom)?.apply { groupBottom = this }
        // Each of these texts is also written to a second view, the copy, so that both layouts
        // show it.
        holder.getViewOrNull<TextView>(R.id.tv_title)?.text = item.title ?: ""
        holder.getViewOrNull<TextView>(R.id.tv_title_copy)?.text = item.title ?: ""
        // viewCountStr is joined to the prefix as it is.
        holder.getViewOrNull<TextView>(R.id.tv_viewCount)?.text = "浏览量" + item.viewCountStr
        holder.getViewOrNull<TextView>(R.id.tv_viewCount_copy)?.text = "浏览量" + item.viewCountStr
        holder.getViewOrNull<TextView>(R.id.tv_time)?.text = item.onlineDate ?: ""
        holder.getViewOrNull<TextView>(R.id.tv_time_copy)?.text = item.onlineDate ?: ""

        setIvPicAndVisibleOrNot(item)
        holder.itemView.setOnClickListener { getToDetail(item) }
    }

    private fun getToDetail(item: KaiZhouNumAndMJNewsEntity) {
        val webViewIntentParam = WebViewIntentParam().apply {
            // A contextType of "3" sets bottomButtonUsable to 5. A null contextType is treated as
            // an empty string.
            if ("3" == (item.contextType ?: "")) bottomButtonUsable = 5
            webTitleAllowed = false
        }
        // Copies id into sourceId before the item is passed to startWebActivity.
        item.sourceId = item.id
        context.startWebActivity(item, webViewIntentParam)
    }

    internal fun focusOrNot(item: KaiZhouNumAndMJNewsEntity) {
        context.runInLifecycleScope {
            it.launch {
                // Sends type "0" when the item is currently subscribed, meaning unfollow, and "1"
                // otherwise. A null id is sent as an empty string.
                XHLNet.create(NewsRequest::class.java).kaiZhouNumFocusOrNot(
                    paramMap("id" to (item.id ?: ""), "type" to (if ("1" == (item.isSubscribe ?: "")) "0" else "1")))
                    .onSuccess {
                        // The toast text is chosen from item.isSubscribe. This method doesn't
                        // change isSubscribe, so it still shows the state from before the request.
                        if (it.code == 0) {
                            if ("1" == (item.isSubscribe ?: "")) ToastUtils.showShort("取关成功")
                            else ToastUtils.showShort("关注成功")
                            mFocusOrNotCallback?.callback()
                        }
                    }
                    .onError(false)
                    .onFinal {

                    }
            }
        }
    }

    private fun setIvPicAndVisibleOrNot(item: KaiZhouNumAndMJNewsEntity) {
        // Hides all four picture areas first, so a recycled row shows only the layout chosen
        // below.
        ll?.visibility = View.GONE
        groupBottom?.visibility = View.GONE
        ivBig?.visibility = View.GONE
        rcPic?.visibility = View.GONE
        var pic: String? = ""
        // pic is the first comma-separated entry, so "a.jpg,b.jpg" gives "a.jpg". An empty images
        // value leaves pic as an empty string.
        item.images.ifNotEmpty { pic = it.split(",")[0] }
        // Any type other than "0" to "3" leaves every picture area hidden.
        when (item.listViewType ?: "") {
            //无图
            "0" -> {
                groupBottom?.visibility = View.VISIBLE
            }
            //单张小图
            "1" -> {
                ll?.visibility = View.VISIBLE
                ivOne?.load(pic ?: "") { placeholder = com.teltavia.basecomponent.R.drawable.icon_default4x3 }
            }
            //单张大图
            "2" -> {
                groupBottom?.visibility = View.VISIBLE
                ivBig?.apply {
                    visibility = View.VISIBLE
                    load(pic ?: "") { placeholder = com.teltavia.basecomponent.R.drawable.icon_default4x3 }
                }
            }
            //多图，不足三张补空位
            "3" -> {
                groupBottom?.visibility = View.VISIBLE
                rcPic?.apply {
                    visibility = View.VISIBLE
                    // A new image adapter is created on each bind.
                    val adapter = RcImgInflateAdapter()
                    var list = (item.imagesArr)?.toMutableList()
                    // Pads the list to three entries, so one image gets two empty strings added.
                    // If imagesArr is null, the list stays null and nothing is added.
                    if ((list?.size ?: 0) < 3) list?.let { repeat(3 - it.size) { list?.add("") } }
                    adapter.setNewInstance(list)
                    rcPic?.adapter = adapter
                }
            }
            else -> {
            }
        }
    }
}
