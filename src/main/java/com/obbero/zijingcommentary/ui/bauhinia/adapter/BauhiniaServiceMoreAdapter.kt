/*
 * Binds each BauhiniaServiceEntity to a row showing an avatar, name, intro text, a type badge and
 * a follow button. The button's text, colour and background come from item.isFollow. A tap on it
 * asks BauhiniaHelper to add or cancel the follow; only when the helper's callback runs is the
 * flag flipped and the row redrawn. A tap elsewhere on the row passes the item to callback.
 * LoadMoreModule adds the library's paging footer to the list.
 */
package com.obbero.zijingcommentary.ui.bauhinia.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.entity.BauhiniaServiceEntity
import com.obbero.zijingcommentary.http.helper.BauhiniaHelper
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.notifyItemRowChanged

class BauhiniaServiceMoreAdapter @JvmOverloads constructor(
    layoutResId: Int = R.layout.adapter_item_bauhinia_service_more_item,
    infoList: MutableList<BauhiniaServiceEntity> = mutableListOf()
) : BaseQuickAdapter<BauhiniaServiceEntity, BaseViewHolder>(layoutResId, infoList), LoadMoreModule {

    /** 回调 **/
    var callback: ((BauhiniaServiceEntity) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: BauhiniaServiceEntity) {
        // The same local icon is used as placeholder while headPicture loads and as the fallback
        // when loading fails.
        holder.getViewOrNull<ImageView>(R.id.bauhinia_more_item_icon)?.load(item.headPicture) {
            error = R.mipmap.ic_app_icon_locus
            placeholder = R.mipmap.ic_app_icon_locus
        }

        holder.getViewOrNull<TextView>(R.id.bauhinia_more_item_name)?.text = item.accountName

        holder.getViewOrNull<TextView>(R.id.bauhinia_more_item_desc)?.text = item.introduceInfo

        // The badge is a local drawable picked by getServiceType, so any code other than "2" or
        // "3", such as "1", shows the purple icon.
        holder.getViewOrNull<ImageView>(R.id.bauhinia_more_item_type)?.load(getServiceType(item.serviceType))

        // Both branches set text, colour and background because holders are reused, so a holder
        // that last showed a followed item must be reset for an unfollowed one.
        holder.getViewOrNull<TextView>(R.id.bauhinia_more_item_follow)?.also { tv ->
            if (item.isFollow) {
                tv.text = context.getString(R.string.followed)

                tv.setTextColor(ContextCompat.getColor(context, R.color.gray))

                tv.setBackgroundResource(R.drawable.shape_bg_fff_stroke_gray_radius_11)
            } else {
                tv.text = context.getString(R.string.bauhinia_unfollow)

                tv.setTextColor(ContextCompat.getColor(context, R.color.app_theme_color))

                tv.setBackgroundResource(R.drawable.shape_bg_fff_stroke_theme_radius_11)
            }

            // isFollow is read when the tap happens, not when the row was bound, and the flag
            // changes only inside the helper callback, so the button keeps its old look until the
            // request returns.
            tv.setOnClickListener {
                if (item.isFollow) {
                    BauhiniaHelper.get().cancelBauhiniaServiceFollow(userId = item.userId) {
                        item.isFollow = false
                        // The item's position is looked up when the request returns, so its own
                        // row is redrawn even if this holder now shows another item.
                        notifyItemRowChanged(item)
                    }
                } else {
                    BauhiniaHelper.get().addBauhiniaServiceFollow(userId = item.userId) {
                        item.isFollow = true
                        notifyItemRowChanged(item)
                    }
                }
            }
        }

        // The listener is replaced on every bind so it always refers to the item now shown; if
        // callback is null the tap does nothing.
        holder.itemView.setOnClickListener { callback?.invoke(item) }
    }

    /** 根据code获取图标 **/
    private fun getServiceType(serviceType: String) = when (serviceType) {
        "2" -> R.mipmap.ic_bauhinia_type_blue
        "3" -> R.mipmap.ic_bauhinia_type_red
        else -> R.mipmap.ic_bauhinia_type_purple
    }
}
