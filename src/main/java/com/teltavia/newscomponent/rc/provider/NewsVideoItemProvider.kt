/*
 * Binds a news entity to a list item that shows a cover image with play controls and can play the
 * video inline. baseConvert first restores the cover state, then builds the player options in a
 * coroutine and wires the click listeners. resetData is the shared restore routine, called on
 * bind, on return to normal UI, on play error and on completion. playingOrPausing is told true
 * when the playing UI appears and false on every reset. Clicks on the detail text go through
 * onClick to onRcItemClick, which opens the detail page for the position stored in the view's tag.
 */
package com.teltavia.newscomponent.rc.provider

import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.hide
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.orElse
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.view.videoview.XHLVideoView
import com.teltavia.basecomponent.view.videoview.builder.XHLVideoOptionBuilder
import com.teltavia.newscomponent.config.NewsComponentConfigs
import com.teltavia.newscomponent.R
import com.teltavia.videocomponent.interfaceimpl.PlayerUiStateChangeInterfaceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 新闻视频
 */
open class NewsVideoItemProvider<T> : NewsBaseProvider<T>() {
    /**
     * Set to true, together with newPlayIndex (the holder's layout position), when playback is
     * started from the play button.
     */
    private var isPlaying: Boolean = false // 是否已经播放了
    private var newPlayIndex: Int = -1 // 刚刚调用了播放的index
    /**
     * Hook for subclasses or callers; the default does nothing. It receives true from
     * changeUiToPlayingShow and false from each resetData call.
     */
    var playingOrPausing: (itemView: View, item: XHLMultiRcItemEntity, isPlaying: Boolean) -> Unit =
        { itemView, item, isPlaying ->

        }

    override val itemViewType: Int = ProviderItemTypeConfigs.NewsComponent.PLAY_VIDEO_TITLE
    override var customLayoutRes: Int = R.layout.rc_item_news_video_can_play

    override fun baseConvert(helper: BaseViewHolder, data: NewsEntity) {
        super.baseConvert(helper, data)
        // Resets before the player is configured so a recycled view shows the cover and controls,
        // not a previous item's playing state.
        helper.itemView.resetData(data)

        // The builder is attached on the main dispatcher inside rcScope; if rcScope is null, no
        // builder is set on the video view.
        rcScope?.launch(Dispatchers.Main) {
            val builder = XHLVideoOptionBuilder()
                .setUiChangeStateInterface(object : PlayerUiStateChangeInterfaceImpl() {
                    override fun changeUiToNormal() {
                        super.changeUiToNormal()
                        helper.itemView.resetData(data)
                    }

                    override fun changeUiToPlayingShow() {
                        super.changeUiToPlayingShow()
                        helper.getViewOrNull<View>(R.id.playImg)?.hide()
                        helper.getViewOrNull<View>(R.id.videoCoverImg)?.hide()
                        helper.getViewOrNull<View>(R.id.inDetailTv)?.show()
                        // INVISIBLE rather than GONE keeps the jump area's space in the layout
                        // while it stops receiving clicks during playback.
                        helper.getViewOrNull<View>(R.id.clickToJumpView)?.visibility =
                            View.INVISIBLE
                        playingOrPausing.invoke(helper.itemView, data, true)

                    }
                })
                .setUrl(data.videoUrl.orElse(data.contentUrl))
                .setCacheWithPlay(false)
                .setIsTouchWiget(false)
                .setVideoAllCallBack(object : GSYSampleCallBack() {

                    override fun onPlayError(url: String?, vararg objects: Any?) {
                        super.onPlayError(url, *objects)
                        helper.itemView.resetData(data)
                    }

                    override fun onAutoComplete(url: String?, vararg objects: Any?) {
                        super.onAutoComplete(url, *objects)
                        helper.itemView.resetData(data)
                    }
                })
                .setVideoTitle(Html.fromHtml(data.title ?: "").toString())
                .setAutoFullWithSize(true)

            helper.itemView.findViewById<XHLVideoView>(R.id.video)?.setBuilder(builder)
        }

        helper.getViewOrNull<View>(R.id.clickToHideViewsGroup)?.visibility = View.VISIBLE
        // The item view's tag is copied to the clickable child so onClick can parse the adapter
        // position from it.
        helper.itemView.findViewById<View>(R.id.clickToJumpView)
            ?.let { ii ->
                ii.tag = helper.itemView.tag
                ii.setOnClickListener(this)
            }

        helper.itemView.findViewById<View>(R.id.inDetailTv)
            ?.let { ii ->
                ii.tag = helper.itemView.tag
                ii.setOnClickListener(this)
            }
        // The larger play area forwards its click to playImg, so both start playback through the
        // same listener.
        helper.itemView.findViewById<View>(R.id.playVideoView)
            ?.setOnClickListener {
                helper.getViewOrNull<View>(R.id.playImg)?.callOnClick()
            }
        helper.itemView.findViewById<View>(R.id.playImg)
            ?.setOnClickListener {
                // 打开视频播放
                helper.itemView.findViewById<XHLVideoView>(R.id.video)?.startPlay()
                helper.getViewOrNull<View>(R.id.clickToHideViewsGroup)?.visibility = View.GONE
                this@NewsVideoItemProvider.newPlayIndex = helper.layoutPosition
                this@NewsVideoItemProvider.isPlaying = true
                helper.getViewOrNull<View>(R.id.playImg)?.hide()
                helper.getViewOrNull<View>(R.id.playVideoView)?.hide()
                helper.getViewOrNull<View>(R.id.videoCoverImg)?.hide()
                helper.getViewOrNull<View>(R.id.clickToJumpView)?.visibility = View.INVISIBLE
            }
    }


    internal fun View.resetData(data: NewsEntity) {
        // Returns early when the hosting Activity is destroyed, so no image load or view changes
        // happen on a dead screen.
        if (context is Activity && (context as Activity).isDestroyed) {
            return
        }

        // Cover source priority: images, then videoImg, then the video URL itself; for example,
        // empty images with videoImg set uses videoImg.
        val loadImgData = if (!data.images.isNullOrEmpty()) {
            data.images!!
        } else if (!data.videoImg.isNullOrEmpty()) {
            data.videoImg!!
        } else if (!data.videoUrl.isNullOrEmpty()) {
            data.videoUrl!!
        } else {
            ""
        }

        findViewById<ImageView>(R.id.videoCoverImg)?.load(loadImgData) {
            noImageModeEnabled = true
            placeholder = com.teltavia.basecomponent.R.drawable.icon_default4x3
            error = com.teltavia.basecomponent.R.drawable.icon_default4x3
        }
        findViewById<View>(R.id.clickToHideViewsGroup)?.visibility = View.VISIBLE
        findViewById<View>(R.id.playImg)?.show()
        findViewById<View>(R.id.playVideoView)?.show()
        findViewById<View>(R.id.videoCoverImg)?.show()
        findViewById<View>(R.id.clickToJumpView)?.show()
        // The detail text is hidden in the cover state and shown again only by
        // changeUiToPlayingShow.
        findViewById<View>(R.id.inDetailTv)?.disappear()
        playingOrPausing.invoke(this, data, false)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // The tag must print as an integer position; a null view or tag ends the click here.
        val position = v?.tag?.toString()?.toInt() ?: return
        when (v.id) {
            R.id.inDetailTv -> {
                this.onRcItemClick(v, position)
            }

            else -> {
            }
        }
    }

    /**
     * For the detail text, opens the detail page with the entity converted from the adapter's item
     * at index; any other view falls back to the parent handler.
     */
    override var onRcItemClick: (view: View, index: Int) -> Unit =
        { v, index ->
            when (v.id) {
                R.id.inDetailTv -> {

                    // 进入详情
                    this.jumpEvent(
                        index,
                        NewsComponentConfigs.getNewsEntity(getAdapter()?.data?.get(index))
                    )
                }

                else -> {
                    super.onRcItemClick(v, index)
                }
            }
        }
}
