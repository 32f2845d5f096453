/*
 * Shows each service provider as a card whose size comes from the screen width, with avatar, type
 * badge, name and a follow button. Tapping the card opens that provider's page by its id. The
 * follow button reads the entity's own isFollow flag to pick its look and its request. When the
 * request's callback runs, the adapter flips the flag and redraws the row, so the mutable entity
 * is the only follow state.
 */
package com.obbero.zijingcommentary.ui.bauhinia.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.entity.BauhiniaServiceEntity
import com.obbero.zijingcommentary.http.helper.BauhiniaHelper
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaIndividualMainActivity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.notifyItemRowChanged
import com.teltavia.basecomponent.view.image.CircleImageView

/**
 * 首页-推荐服务商列表
 */
class BauhiniaRecommendProviderAdapter(layoutResId: Int = R.layout.adapter_bauhinia_item_recommend_provider,
                                       infoList: MutableList<BauhiniaServiceEntity> = mutableListOf())
    : BaseQuickAdapter<BauhiniaServiceEntity, BaseViewHolder>(layoutResId, infoList) {

    /**
     * Computed once, on first use, as 32% of the screen width, truncated; a 1080 px wide screen
     * gives 345 (from 345.6), and later size changes are not picked up.
     */
    private val cardWidth by lazy {
        val screenWidth = ScreenUtils.getScreenWidth()
        (screenWidth * 0.32f).toInt()
    }
    /**
     * Keeps a fixed aspect ratio by scaling the cached width by 1.367 and truncating, e.g. 345
     * gives 471.
     */
    private val cardHeight by lazy {
        (cardWidth.toFloat() * 1.367).toInt()
    }

    /**
     * Every view is fetched with getViewOrNull, so a layout without one of these ids just skips
     * that part.
     */
    override fun convert(holder: BaseViewHolder, item: BauhiniaServiceEntity) {
        // card view
        holder.getViewOrNull<CardView>(R.id.bauhinia_recommend_provider_item_card_view)?.apply {
            // Size is applied on every bind because holders are recycled between rows.
            updateLayoutParams {
                width = cardWidth
                height = cardHeight
            }
            // Set again on each bind so a recycled card opens the item it now shows, not an
            // earlier one.
            setOnClickListener {
                BauhiniaIndividualMainActivity.launch(this@BauhiniaRecommendProviderAdapter.context, item.id)
            }
        }
        // 针对第一个左侧空出一个距离
        holder.getViewOrNull<View>(R.id.bauhinia_recommend_provider_item_left_view)?.apply {
            // Both branches are set so a recycled holder moved away from position 0 drops the
            // spacer; GONE also frees its space.
            visibility = if (holder.bindingAdapterPosition == 0) View.VISIBLE else View.GONE
        }
        // 头像
        holder.getViewOrNull<CircleImageView>(R.id.bauhinia_recommend_provider_item_avatar)?.apply {
            load(item.headPicture) {
                placeholder = R.mipmap.ic_app_icon
                error = R.mipmap.ic_app_icon
            }
        }
        // 类型
        holder.getViewOrNull<ImageView>(R.id.bauhinia_recommend_provider_item_type)?.apply {
            // The type badge is a local drawable id chosen by getServiceType, not a remote image.
            load(getServiceType(item.serviceType))
        }
        // 名称
        holder.getViewOrNull<TextView>(R.id.bauhinia_recommend_provider_item_name)?.apply {
            text = item.accountName
        }
        // 是否关注
        holder.getViewOrNull<TextView>(R.id.bauhinia_recommend_provider_item_status)?.apply {
            // Both the background and the label follow isFollow, so the redraw after a follow
            // change shows the new state.
            setBackgroundResource(if (item.isFollow) com.teltavia.newscomponent.R.drawable.shape_bauhinia_user_recommend_follow_focused
                else com.teltavia.newscomponent.R.drawable.shape_bauhinia_user_recommend_follow_normal)
            text = if (item.isFollow) this@BauhiniaRecommendProviderAdapter.context.getString(R.string.bauhiniaFollowed)
                else this@BauhiniaRecommendProviderAdapter.context.getString(R.string.bauhiniaFollow)

            setOnClickListener {
                // 关注状态发生改变
                val userId = item.userId.alternative("")
                // The request is chosen by the flag at tap time; the flag only changes inside the
                // callback, so the button keeps its old look until then.
                if (item.isFollow) {
                    BauhiniaHelper.get().cancelBauhiniaServiceFollow(userId = userId) {
                        item.isFollow = false
                        // The item's position is looked up when the callback runs, so the row
                        // currently holding this item is redrawn.
                        notifyItemRowChanged(item)
                    }
                } else {
                    BauhiniaHelper.get().addBauhiniaServiceFollow(userId = userId) {
                        item.isFollow = true
                        notifyItemRowChanged(item)
                    }
                }
            }
        }
    }

    /**
     * 根据服务商类型返回图标
     */
    private fun getServiceType(serviceType: String?): Int {
        // A null or unrecognised type falls back to the purple badge.
        return when (serviceType) {
            "2" -> R.mipmap.ic_bauhinia_type_blue
            "3" -> R.mipmap.ic_bauhinia_type_red
            else -> R.mipmap.ic_bauhinia_type_purple
        }
    }
}
