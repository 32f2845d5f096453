/*
 * Shows followed service accounts as cards with an avatar, a type badge, a name and an unfollow
 * control. The serviceType string drives both the badge and the card's destination: "4" hides the
 * badge and opens SpecialColumnHomepageActivity, and any other value shows a coloured badge and
 * opens BauhiniaIndividualMainActivity. Unfollowing goes through BauhiniaHelper, and the row is
 * only removed from the adapter's list in that call's callback. Each bind sets fresh click
 * listeners, so recycled views never keep a previous item's handlers.
 */
package com.obbero.zijingcommentary.ui.mine.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.view.isInvisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.entity.BauhiniaServiceEntity
import com.obbero.zijingcommentary.http.helper.BauhiniaHelper
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaIndividualMainActivity
import com.obbero.zijingcommentary.ui.home.activity.SpecialColumnHomepageActivity
import com.teltavia.basecomponent.extension.load

/**
 * @path com.obbero.zijingcommentary.ui.mine.adapter.FollowAdapter
 * @desc 关注列表
 */
class FollowAdapter(
    layoutResId: Int = R.layout.adapter_item_follow,
    infoList: MutableList<BauhiniaServiceEntity> = mutableListOf()
) :
    BaseQuickAdapter<BauhiniaServiceEntity, BaseViewHolder>(layoutResId, infoList),
        LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: BauhiniaServiceEntity) {
            val avatar = holder.getViewOrNull<ImageView>(R.id.follow_item_avatar)
            avatar?.let {
                // The same fallback drawable serves as placeholder and error image, so a missing
                // or failed headPicture still shows an icon.
                it.load(item.headPicture) {
                    error = R.mipmap.ic_app_icon_locus
                    placeholder = R.mipmap.ic_app_icon_locus
                }
            }

            val type = holder.getViewOrNull<ImageView>(R.id.follow_item_type)
            type?.let {
                if ("4" == item.serviceType) {
                    // Invisible keeps the badge's space, so names line up whether or not a badge
                    // is shown.
                    it.isInvisible = true
                } else {
                    it.isInvisible = false
                    // Loads a drawable resource id rather than a URL. Because "4" is handled
                    // above, getServiceType never receives "4" from this path.
                    it.load(getServiceType(item.serviceType))
                }
            }

            val name = holder.getViewOrNull<TextView>(R.id.follow_item_name)
            name?.let {
                it.text = item.accountName
            }

            val status = holder.getViewOrNull<TextView>(R.id.follow_item_status)
            status?.let {
                it.setOnClickListener {
                    // The row is looked up by its item when the unfollow call returns, so the
                    // removed row is the one tapped even if the holder was rebound meanwhile.
                    BauhiniaHelper.get().cancelBauhiniaServiceFollow(
                        userId = item.userId,
                        callback = { remove(item) }
                    )
                }
            }

            val root = holder.getViewOrNull<CardView>(R.id.follow_item_card_view)
            root?.setOnClickListener {
                // Both destinations receive item.id; only serviceType decides which screen opens.
                if ("4" == item.serviceType) SpecialColumnHomepageActivity.launch(
                    context,
                    item.id
                ) else BauhiniaIndividualMainActivity.launch(
                    context,
                    item.id
                )
            }
        }

        /**
         * Maps "2" to the blue badge and "3" to the red one; any other value, null included, gets
         * purple.
         */
        @DrawableRes
        private fun getServiceType(serviceType: String?): Int {
            return when (serviceType) {
                "2" -> R.mipmap.ic_bauhinia_type_blue
                "3" -> R.mipmap.ic_bauhinia_type_red
                else -> R.mipmap.ic_bauhinia_type_purple
            }
        }
    }
