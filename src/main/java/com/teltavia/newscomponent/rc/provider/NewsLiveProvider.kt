/*
 * Binds a live-news list item: the single-picture binding from the parent provider runs first,
 * then the live badge, status text and duration are set from the entity's statusLabel, and three
 * state indicator views are toggled from its liveStatus. Both switches set the visibility of every
 * view they touch in each branch, so a recycled view holder does not keep the previous item's
 * state. Views are looked up with getViewOrNull, so a layout that lacks any of them is skipped
 * rather than failing.
 */
package com.teltavia.newscomponent.rc.provider

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.show
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.config.NewsComponentConfigs

/**
 * 直播新闻item
 *
 */
open class NewsLiveProvider<T> : NewsOnePicProvider<T>() {

    override val itemViewType = ProviderItemTypeConfigs.NewsComponent.LIVE_NEWS
    /**
     * customLayoutRes is a var in an open class, so a subclass may supply a layout that omits some
     * of the views used below, which is why every lookup is null-safe.
     */
    override var customLayoutRes: Int = R.layout.rc_item_live

    /**
     * The parent binding runs first, so the live-specific views are set on top of the common
     * picture item before setOnlineDateTime runs.
     */
    override fun baseConvert(helper: BaseViewHolder, data: NewsEntity) {
        super.baseConvert(helper, data)
        setLiveStatus(helper, data)
        setOnlineDateTime(helper, data)

    }

    /**
     * Maps statusLabel to badge icon, optional status text and duration visibility, then maps the
     * separate liveStatus field to one of three indicator views.
     */
    private fun setLiveStatus(helper: BaseViewHolder, newListInfo: NewsEntity) {
        //没有状态时按配置默认为回看
        if (newListInfo.statusLabel.isNullOrBlank() && NewsComponentConfigs.isShowLiveStatusReturn) {
            // This writes into the entity itself, so the default stays on the data object for
            // later rebinds even if the config flag changes afterwards.
            newListInfo.statusLabel = "3"
        }
        when (newListInfo.statusLabel) {
            //预告

            "1" -> {
                // Preview shows the badge and the duration group; the status text view is hidden
                // when IS_NEED_LIVING_STATUS is off, so old text from a recycled holder is not
                // left visible.
                helper.getViewOrNull<ImageView>(R.id.liveStatusImg)?.load(R.drawable.live_news_previous_icon)
                helper.getViewOrNull<ImageView>(R.id.liveStatusImg)?.show()
                helper.getViewOrNull<Group>(R.id.liveTimeGroup)?.show()
                //是否需要显示状态字样
                if (NewsComponentConfigs.IS_NEED_LIVING_STATUS) {
                    helper.getViewOrNull<TextView>(R.id.liveStatusTv)?.let {
                        it.show()
                        it.text = "预告中"
                    }
                } else {
                    helper.getViewOrNull<TextView>(R.id.liveStatusTv)?.disappear()
                }
                // liveDuration is assigned as-is; a null value leaves the text view empty.
                helper.getViewOrNull<TextView>(R.id.liveTimeTv)?.text = newListInfo.liveDuration

            }
            //已发布（直播中）
            "2" -> {
                // Live uses the same pattern as preview but with its own icon and text, and no
                // duration is written.
                helper.getViewOrNull<ImageView>(R.id.liveStatusImg)?.load(R.drawable.live_news_onliving_icon)
                //是否需要显示状态字样
                if (NewsComponentConfigs.IS_NEED_LIVING_STATUS) {
                    helper.getViewOrNull<TextView>(R.id.liveStatusTv)?.let {
                        it.show()
                        it.text = "直播中"
                    }
                } else {
                    helper.getViewOrNull<TextView>(R.id.liveStatusTv)?.disappear()
                }
                helper.getViewOrNull<ImageView>(R.id.liveStatusImg)?.show()

                //直播中不显示时间
                helper.getViewOrNull<Group>(R.id.liveTimeGroup)?.disappear()

            }
            //回看
            "3" -> {


                // Replay matches the preview branch except for the icon and text.
                helper.getViewOrNull<Group>(R.id.liveTimeGroup)?.show()
                helper.getViewOrNull<ImageView>(R.id.liveStatusImg)?.load(R.drawable.live_news_relook_icon)
                //是否需要显示状态字样
                if (NewsComponentConfigs.IS_NEED_LIVING_STATUS) {
                    helper.getViewOrNull<TextView>(R.id.liveStatusTv)?.let {
                        it.show()
                        it.text = "回看"
                    }
                } else {
                    helper.getViewOrNull<TextView>(R.id.liveStatusTv)?.disappear()
                }
                helper.getViewOrNull<ImageView>(R.id.liveStatusImg)?.show()
                helper.getViewOrNull<TextView>(R.id.liveTimeTv)?.text = newListInfo.liveDuration
            }
            //为空都不显示
            else -> {
                // Any other label, including a blank one when the config flag is off, hides all
                // four views; liveTimeTv is hidden on its own as well as through the group.
                helper.getViewOrNull<Group>(R.id.liveTimeGroup)?.disappear()
                helper.getViewOrNull<ImageView>(R.id.liveStatusImg)?.disappear()
                helper.getViewOrNull<TextView>(R.id.liveTimeTv)?.disappear()
                helper.getViewOrNull<TextView>(R.id.liveStatusTv)?.disappear()
            }
        }
        //判断是否有直播状态：0为未开始，1为直播中，2为直播结束
        val vStatusOn = helper.getViewOrNull<View>(R.id.vStatusOn)
        val vStatusNotStarted = helper.getViewOrNull<View>(R.id.vStatusNotStarted)
        val vStatusEnd = helper.getViewOrNull<View>(R.id.vStatusEnd)
        // liveStatus is read independently of statusLabel, so both sets of indicators can show
        // together; for example statusLabel "3" with liveStatus "1" shows the replay badge and
        // vStatusOn.
        when (newListInfo.liveStatus) {
            "1" -> {
                vStatusOn?.show()
                vStatusNotStarted?.disappear()
                vStatusEnd?.disappear()
            }
            "2" -> {
                vStatusOn?.disappear()
                vStatusNotStarted?.disappear()
                vStatusEnd?.show()
            }
            "0" -> {
                vStatusOn?.disappear()
                vStatusNotStarted?.show()
                vStatusEnd?.disappear()
            }
            else -> {
                // A null or unrecognised liveStatus hides all three indicators.
                vStatusOn?.disappear()
                vStatusNotStarted?.disappear()
                vStatusEnd?.disappear()
            }
        }
    }


}
