/*
 * Binds column-author cards from BauhiniaServiceEntity items. Each card is sized from the screen
 * width and shows the avatar, nickname and follow label, and taps on the card or the row pass the
 * item to the callback. The follow label toggles the follow state through BauhiniaHelper. The
 * item's isFollow flag changes only in the helper's completion callback, and the row is then
 * redrawn from that flag.
 */
package com.obbero.zijingcommentary.ui.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.entity.BauhiniaServiceEntity
import com.obbero.zijingcommentary.http.helper.BauhiniaHelper
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.notifyItemRowChanged

/**
 * @describe：专栏列表适配器
 */

class SpecialColumnAdapter(
    layoutResId: Int = R.layout.adapter_widget_item_special_column,
    infoList: MutableList<BauhiniaServiceEntity> = arrayListOf(),
    val callback: ((BauhiniaServiceEntity) -> Unit)? = null
) : BaseQuickAdapter<BauhiniaServiceEntity, BaseViewHolder>(
    layoutResId, infoList
), LoadMoreModule {

    /**
     * The sizes are worked out once per adapter instance. For example, a screen width of 1080
     * gives a width of 378 (1080 × 0.35) and a height of 472 (378 × 1.25 = 472.5, truncated).
     */
    private val screenWidth = ScreenUtils.getScreenWidth()
    private val viewWidth = (screenWidth * 0.35).toInt()
    private val viewHeight = (viewWidth * 1.25).toInt()

    override fun convert(holder: BaseViewHolder, item: BauhiniaServiceEntity) {

        // 当前item position是0时，显示左边有边距的View
        holder.getViewOrNull<View>(R.id.special_column_item_left_view)?.visibility =
            if (holder.bindingAdapterPosition == 0) View.VISIBLE else View.GONE

        holder.getViewOrNull<CardView>(R.id.special_column_item_card_view)?.run {
            layoutParams.apply {
                this.width = viewWidth
                this.height = viewHeight
                // The mutated params are assigned back to the view so it gets the new width and
                // height on its next layout.
                this@run.layoutParams = this
            }
            // Both the card and the whole row call the callback, so a tap on either reports the
            // same item.
            this.setOnClickListener {
                callback?.invoke(item)
            }
        }

        holder.getViewOrNull<ImageView>(R.id.special_column_item_avatar)?.run {
            load(item.headPicture) {
                error = R.mipmap.ic_app_icon_locus
                placeholder = R.mipmap.ic_app_icon_locus
            }
        }

        holder.getViewOrNull<TextView>(R.id.special_column_item_name)?.run {
            this.text = item.nickName
        }

        // 是否关注
        holder.getViewOrNull<TextView>(R.id.special_column_item_status)?.run {
            // The label shows the follow state as it was when the row was bound.
            this.text =
                if (item.isFollow) context.getString(R.string.followed) else context.getString(R.string.follow)
            this.setOnClickListener {
                // The flag is read at tap time, so a second tap after a completed toggle calls the
                // opposite request.
                if (item.isFollow) {
                    BauhiniaHelper.get().cancelBauhiniaServiceFollow(userId = item.userId) {
                        item.isFollow = false
                        // The item's position is looked up when the callback runs, because the
                        // holder may have moved or been rebound since then.
                        notifyItemRowChanged(item)
                    }
                } else {
                    BauhiniaHelper.get().addBauhiniaServiceFollow(userId = item.userId) {
                        // This mirrors the cancel branch: the flag is set to true only once the
                        // request reports back, and the row is then redrawn.
                        item.isFollow = true
                        notifyItemRowChanged(item)
                    }
                }
            }
        }

        // This is the same callback as the card's listener, so taps outside the card still open
        // the item.
        holder.itemView.setOnClickListener {
            callback?.invoke(item)
        }
    }
}
