/*
 * Lays out recommended accounts as equal-sized cards, each showing an avatar, a service-type
 * badge, a name and a follow button. Tapping the card opens the account page through
 * ZiJingService, looked up in ServiceManager, and tapping the button asks that service to follow
 * or unfollow. The service callback writes the new isFollow into the item and then calls
 * notifyItemRowChanged, so the next bind of that row draws the button from the updated flag.
 */
package com.teltavia.newscomponent.adapter.bauhinia

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.notifyItemRowChanged
import com.teltavia.basecomponent.service.bauhinia.ZiJingService
import com.teltavia.basecomponent.view.image.CircleImageView
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.entity.bauhinia.UserRecommendInfo
import com.xiaojinzi.component.impl.service.ServiceManager
import java.util.ArrayList

/**
 * On a 1080-pixel-wide screen cardWidth is 345 and cardHeight is 471; a custom cardWidth also
 * scales the default height.
 */
class BauhiniaUserRecommendAdapter(
    layoutResId: Int = R.layout.adapter_item_bauhinia_user_recommend,
    list: MutableList<UserRecommendInfo> = ArrayList(),
    private val cardWidth: Int = (ScreenUtils.getScreenWidth() * 0.32f).toInt(),
    private val cardHeight: Int = (1.367 * cardWidth).toInt()
) : BaseQuickAdapter<UserRecommendInfo, BaseViewHolder>(layoutResId, list) {
    override fun convert(holder: BaseViewHolder, item: UserRecommendInfo) {
        holder.getViewOrNull<View>(R.id.bauhinia_service_widget_item_left_view)?.apply {
            // Only the card at the first position shows this spacer view.
            visibility = if (holder.bindingAdapterPosition == 0) View.VISIBLE else View.GONE
        }
        val cardView =
            holder.getViewOrNull<CardView>(R.id.bauhinia_service_widget_item_card_view)?.apply {
                layoutParams = layoutParams.apply {
                    width = cardWidth
                    height = cardHeight
                }
            }
        val avatar =
            holder.getViewOrNull<CircleImageView>(R.id.bauhinia_service_widget_item_avatar)
        val type = holder.getViewOrNull<ImageView>(R.id.bauhinia_service_widget_item_type)
        val name = holder.getViewOrNull<TextView>(R.id.bauhinia_service_widget_item_name)
        val status = holder.getViewOrNull<TextView>(R.id.bauhinia_service_widget_item_status)

        cardView?.setOnClickListener {
            // If the service lookup returns null the tap does nothing; the page is opened with id,
            // while following and unfollowing use userId.
            ServiceManager.get(ZiJingService::class.java)
                ?.gotoBauhiniaIndividualMainActivity(item.id.alternative(""))
        }
        avatar?.apply {
            load(item.headPicture) {
                placeholder = R.drawable.ic_app_icon
                error = R.drawable.ic_app_icon
            }
        }
        type?.apply {
            // serviceType passes through alternative before mapping, and any value other than "2"
            // or "3" gets the purple badge.
            load(getServiceType(item.serviceType.alternative("")))
        }
        name?.apply {
            text = item.accountName
        }
        status?.apply {
            // Background and text are both chosen from isFollow, so they always agree for a bound
            // row.
            setBackgroundResource(
                if (item.isFollow)
                    R.drawable.shape_bauhinia_user_recommend_follow_focused
                else
                    R.drawable.shape_bauhinia_user_recommend_follow_normal
            )
            text = if (item.isFollow) this@BauhiniaUserRecommendAdapter.context.getString(R.string.bauhiniaFollowed)
            else this@BauhiniaUserRecommendAdapter.context.getString(R.string.bauhiniaFollow)
        }
        status?.setOnClickListener {
            // The button state does not change at the tap itself; isFollow is changed only inside
            // the callback handed to the service.
            if (item.isFollow) ServiceManager.get(ZiJingService::class.java)?.cancelFollowBauhiniaService(
                item.userId.alternative("")
            ) {
                item.isFollow = false
                notifyItemRowChanged(item)
            } else ServiceManager.get(ZiJingService::class.java)?.followBauhiniaService(item.userId.alternative("")) {
                item.isFollow = true
                notifyItemRowChanged(item)
            }
        }
    }

    @DrawableRes
    private fun getServiceType(serviceType: String) = when (serviceType) {
        "2" -> {
            R.drawable.ic_bauhinia_type_blue
        }
        "3" -> {
            R.drawable.ic_bauhinia_type_red
        }
        else -> {
            R.drawable.ic_bauhinia_type_purple
        }
    }
}
