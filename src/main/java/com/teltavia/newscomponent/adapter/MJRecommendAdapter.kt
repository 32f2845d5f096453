/*
 * Binds each recommended entry into a list row with an avatar, a badge, a category, a nickname and
 * a pair of follow and unfollow icons, of which at most one is visible. Tapping an icon sends a
 * follow or unfollow request through NewsRequest inside the context's lifecycle scope. If the user
 * is not logged in, the request runs after a login step. A reply with code 0 and data true updates
 * the item's isSubscribe and redraws the whole list. Row state is keyed on isSubscribe: "2" marks
 * the entry that opens the user's own follow list, "1" a followed entry, and any other value an
 * unfollowed one; convert stores the row's icon and category views in fields so that isLastMine,
 * called last, can set their visibility.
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
import com.teltavia.newscomponent.activity.MJRecommendMineActivity
import com.teltavia.newscomponent.entity.KaiZhouNumAndMJRecommendEntity
import com.teltavia.newscomponent.request.NewsRequest
import kotlinx.coroutines.launch

/**
 * Defaults to the recommend item layout and an empty mutable list, so the adapter can be built
 * with no arguments and filled later.
 */
class MJRecommendAdapter(layoutResId: Int = R.layout.rc_item_mj_home_recommend,
                          data: MutableList<KaiZhouNumAndMJRecommendEntity> = mutableListOf()
) : BaseQuickAdapter<KaiZhouNumAndMJRecommendEntity, BaseViewHolder>(layoutResId, data) {

    /**
     * When true, isLastMine hides both follow icons on every row that is not the "2" entry, while
     * the category text still shows.
     */
    private var hideFocus = false
    /**
     * Set during each convert call to the current row's views and read right after by isLastMine;
     * being lateinit, they must be assigned by convert before isLastMine runs.
     */
    private lateinit var iv_mj_unfocused: ImageView
    private lateinit var iv_mj_focused: ImageView
    private lateinit var tv_mj_category: TextView
    private var mFocusOrNotCallback: FocusOrNotCallback? = null

    /**
     * Only changes the flag, so rows already bound keep their icons until they are bound again,
     * for example after notifyDataSetChanged.
     */
    fun setHideFocus(isHide: Boolean) {
        hideFocus = isHide
    }

    fun setFocusOrNotCallback(focusOrNotCallback: FocusOrNotCallback) {
        mFocusOrNotCallback = focusOrNotCallback
    }

    /**
     * Runs for each row as it is bound, and every listener set here captures this row's item, so a
     * later click acts on the entity shown at bind time.
     */
    override fun convert(holder: BaseViewHolder, item: KaiZhouNumAndMJRecommendEntity) {
        holder.getViewOrNull<ImageView>(R.id.iv_header)?.let {
            it.load(item.avatar ?: "") {
                placeholder = R.drawable.icon_mj_recommend_header_default
            }
        }
        holder.getViewOrNull<View>(R.id.iv_BigV)?.let {
            // The badge shows only when type is exactly "2"; null or any other value hides it.
            it.visibility = if ("2"==item.type) View.VISIBLE else View.GONE
        }
        holder.getViewOrNull<ImageView>(R.id.iv_mj_unfocused)?.let {
            iv_mj_unfocused = it
            // Logged-in users send the follow request at once, while others go through startLogin,
            // whose block repeats the same request, so both branches must be edited together.
            it.setOnClickListener {
                if(XHLUserUtil.isLogin()) {
                    it.context.runInLifecycleScope {
                        it.launch {
                            // Sends mjid, which is empty when id is null, with v set to "1"; only
                            // code 0 with data true counts as success, and any other reply leaves
                            // the item unchanged.
                            XHLNet.create(NewsRequest::class.java).MJFocus(
                                paramMap(
                                    Pair("mjid", item.id ?: ""),
                                    Pair("v", "1")
                                )
                            ).onSuccess {
                                if (it.code == 0) {
                                    if (it.data as Boolean) {
                                        ToastUtils.showShort("关注成功")
                                        item.isSubscribe = "1"
                                        // The whole list is redrawn rather than one position,
                                        // because isLastMine reads isSubscribe on rebind to swap
                                        // which icon is visible.
                                        this@MJRecommendAdapter.notifyDataSetChanged()
                                    }
                                }
                            }.onError(false).onFinal {}
                        }
                    }
                }else{
                    it.context.startLogin {
                        it.context.runInLifecycleScope {
                            it.launch {
                                XHLNet.create(NewsRequest::class.java).MJFocus(
                                    paramMap(
                                        Pair("mjid", item.id ?: ""),
                                        Pair("v", "1")
                                    )
                                ).onSuccess {
                                    if (it.code == 0) {
                                        if (it.data as Boolean) {
                                            ToastUtils.showShort("关注成功")
                                            item.isSubscribe = "1"
                                            this@MJRecommendAdapter.notifyDataSetChanged()
                                        }
                                    }
                                }.onError(false).onFinal {}
                            }
                        }
                    }
                }
            }
        }
        holder.getViewOrNull<ImageView>(R.id.iv_mj_focused)?.let {
            iv_mj_focused = it
            it.setOnClickListener {
                if(XHLUserUtil.isLogin()){
                    it.context.runInLifecycleScope {
                        it.launch {
                            // Mirrors the follow flow with MJFocusNot; on success isSubscribe
                            // becomes "0", so the unfollowed icon shows on the next bind.
                            XHLNet.create(NewsRequest::class.java).MJFocusNot(
                                paramMap(
                                    Pair("mjid", item.id ?: ""),
                                    Pair("v", "1")
                                )
                            ).onSuccess {
                                if (it.code == 0) {
                                    if (it.data as Boolean) {
                                        ToastUtils.showShort("取关成功")
                                        item.isSubscribe = "0"
                                        this@MJRecommendAdapter.notifyDataSetChanged()
                                    }
                                }
                            }.onError(false).onFinal {}
                        }
                    }
                }else{
                    it.context.startLogin {
                        it.context.runInLifecycleScope {
                            it.launch {
                                XHLNet.create(NewsRequest::class.java).MJFocusNot(
                                    paramMap(
                                        Pair("mjid", item.id ?: ""),
                                        Pair("v", "1")
                                    )
                                ).onSuccess {
                                    if (it.code == 0) {
                                        if (it.data as Boolean) {
                                            ToastUtils.showShort("取关成功")
                                            item.isSubscribe = "0"
                                            this@MJRecommendAdapter.notifyDataSetChanged()
                                        }
                                    }
                                }.onError(false).onFinal {}
                            }
                        }
                    }
                }
            }
        }
        holder.getViewOrNull<TextView>(R.id.tv_mj_category)?.let {
            // Stored for isLastMine, which hides the category on the "2" entry.
            tv_mj_category = it
            it.text = item.categoryName ?: ""
        }
        holder.getViewOrNull<TextView>(R.id.tv_nickName)?.let {
            // The "2" entry shows a fixed label in place of the nickname.
            if ("2"==item.isSubscribe) {
                it.text = "我的关注"
            } else {
                it.text = item.nickname ?: ""
            }
        }
        // The "2" entry opens the user's own follow list, behind a login step if needed; any other
        // entry opens the detail screen with the item passed under "recommendData" through
        // putSerializable.
        holder.itemView.setOnClickListener {
            if ("2"==item.isSubscribe) {
                if(XHLUserUtil.isLogin()) {
                    context.startActivity(Intent(context, MJRecommendMineActivity::class.java))
                }else{
                    context.startLogin {
                        context.startActivity(Intent(context, MJRecommendMineActivity::class.java))
                    }
                }
            } else {
                val intent = Intent(context, MJRecommendDetailActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("recommendData", item)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        }
        // Must stay after the view lookups above, because it reads the fields they assign.
        isLastMine(item)
    }

    /**
     * 是否是最后一个我的关注
     */
    private fun isLastMine(item :KaiZhouNumAndMJRecommendEntity) {
        // For example, isSubscribe "1" with hideFocus false shows the focused icon and hides the
        // unfocused one, "0" or null does the reverse, and "2" hides both icons and the category
        // whatever hideFocus is.
        var isMine = "2"==item.isSubscribe
        if (isMine) {
            iv_mj_unfocused.visibility = View.GONE
            iv_mj_focused.visibility = View.GONE
            tv_mj_category.visibility = View.GONE
        } else {
            tv_mj_category.visibility = View.VISIBLE
            if (hideFocus) {
                iv_mj_focused.visibility = View.GONE
                iv_mj_unfocused.visibility = View.GONE
            } else {
                if ("1" == item.isSubscribe) {
                    iv_mj_focused.visibility = View.VISIBLE
                    iv_mj_unfocused.visibility = View.GONE
                } else {
                    iv_mj_unfocused.visibility = View.VISIBLE
                    iv_mj_focused.visibility = View.GONE
                }
            }
        }
    }

    interface FocusOrNotCallback {
        fun callback()
    }
}
