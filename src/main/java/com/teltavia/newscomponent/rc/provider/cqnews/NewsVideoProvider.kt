/*
 * Binds a news list item that plays its video inline inside the list. baseConvert sets up the
 * player on the main thread through rcScope, wires the play controls, and routes cover and title
 * clicks to this provider. When the player returns to the normal UI, hits an error or finishes,
 * resetData brings back the idle cover layout. The play button click and the playing-show callback
 * hide the same cover views that resetData shows again.
 */
package com.teltavia.newscomponent.rc.provider.cqnews

import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.teltavia.basecomponent.entity.http.NormalNewsEntity
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.hide
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.view.videoview.XHLVideoView
import com.teltavia.basecomponent.view.videoview.builder.XHLVideoOptionBuilder
import com.teltavia.newscomponent.R
import com.teltavia.videocomponent.interfaceimpl.PlayerUiStateChangeInterfaceImpl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class NewsVideoProvider<T> : NewsBaseNormalProvider<T>() {

    private var isPlaying = false

    override fun convert(helper: BaseViewHolder, item: T) {
        // The base binding runs first, then inDetailTv is hidden, so a recycled holder starts each
        // bind without it.
        super.convert(helper, item)
        (helper.getViewOrNull<TextView>(R.id.inDetailTv))?.visibility = View.GONE
    }

    private var newPlayIndex = -1

    override fun baseConvert(helper: BaseViewHolder, newsEntity: NormalNewsEntity) {
        super.baseConvert(helper, newsEntity)
        // The builder is only made and set inside this coroutine, so if rcScope is null the video
        // view gets no builder in this bind.
        rcScope?.launch(Dispatchers.Main) {
            val videoOp = XHLVideoOptionBuilder()
                .setUiChangeStateInterface(object : PlayerUiStateChangeInterfaceImpl() {
                    // Each callback uses the helper and newsEntity from the bind that built this
                    // builder.
                    override fun changeUiToNormal() {
                        super.changeUiToNormal()
                        val itemView = helper.itemView
                        resetData(itemView, newsEntity)
                    }

                    // This hides the same views as a play button click, and it also shows
                    // inDetailTv, which convert had hidden.
                    override fun changeUiToPlayingShow() {
                        super.changeUiToPlayingShow()
                        helper.getViewOrNull<View>(R.id.playImg)?.hide()
                        helper.getViewOrNull<View>(R.id.videoCoverImg)?.hide()
                        helper.getViewOrNull<View>(R.id.inDetailTv)?.show()
                        // 隐藏点击跳转view
                        helper.getViewOrNull<View>(R.id.clickToJumpView)?.visibility = View.INVISIBLE
                    }
                })
                // 视频地址
                .setUrl(newsEntity.video?.videoUrl)
                // 不边缓存边播放
                .setCacheWithPlay(false)
                .setIsTouchWiget(false)
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    // An error or a finished playback both go back to the idle look, so the item
                    // can be played again from the play button.
                    override fun onPlayError(url: String?, vararg objects: Any?) {
                        super.onPlayError(url, *objects)
                        val itemView = helper.itemView
                        resetData(itemView, newsEntity)
                    }

                    override fun onAutoComplete(url: String?, vararg objects: Any?) {
                        super.onAutoComplete(url, *objects)
                        val itemView = helper.itemView
                        resetData(itemView, newsEntity)
                    }
                })
                // 标题
                .setVideoTitle(Html.fromHtml(newsEntity.title ?: "").toString())
                // 全屏是否按照视频尺寸进行全屏
                .setAutoFullWithSize(true)
            helper.getViewOrNull<XHLVideoView>(R.id.video)?.setBuilder(videoOp)
        }

        // playVideoView passes its click on to playImg, so both start playback the same way.
        helper.getViewOrNull<View>(R.id.playVideoView)?.setOnClickListener {
            helper.getViewOrNull<View>(R.id.playImg)?.callOnClick()
        }

        helper.getViewOrNull<View>(R.id.playImg)?.setOnClickListener {
            // 触发播放
            helper.getViewOrNull<XHLVideoView>(R.id.video)?.startPlay()
            helper.getViewOrNull<View>(R.id.clickToHideViewsGroup)?.visibility = View.GONE
            isPlaying = true
            // 隐藏视图
            helper.getViewOrNull<View>(R.id.playImg)?.hide()
            helper.getViewOrNull<View>(R.id.playVideoView)?.hide()
            helper.getViewOrNull<View>(R.id.videoCoverImg)?.hide()
            // 隐藏点击跳转view
            helper.getViewOrNull<View>(R.id.clickToJumpView)?.visibility = View.INVISIBLE
        }

        // The cover and the title get the item view's tag, so this provider's shared click handler
        // can tell which item was tapped.
        helper.getViewOrNull<View>(R.id.videoCoverImg)?.apply {
            this.tag = helper.itemView.tag
            this.setOnClickListener(this@NewsVideoProvider)
        }
        helper.getViewOrNull<TextView>(R.id.newsTitleTv)?.apply {
            this.tag = helper.itemView.tag
            this.setOnClickListener(this@NewsVideoProvider)
        }
    }

    override val hideView: Int
        get() = View.GONE

    internal fun resetData(itemView: View, data: NormalNewsEntity) {
        // For a destroyed Activity this returns before any image load or view change.
        if (itemView.context is Activity && (itemView.context as Activity).isDestroyed)
            return

        // The cover is reloaded only when listImgUrl has entries, using the first one. Otherwise
        // it keeps its current image.
        if (!data.listImgUrl.isNullOrEmpty()) {
            // The fallback to "" covers a null first entry.
            val newsImgUrl = data.listImgUrl?.get(0) ?: ""
            itemView.findViewById<ImageView>(R.id.videoCoverImg)?.load(newsImgUrl) {
                noImageModeEnabled = true
                placeholder = com.teltavia.basecomponent.R.drawable.icon_default4x3
                error = com.teltavia.basecomponent.R.drawable.icon_default4x3
            }
        }

        // This undoes the visibility changes made by the play button click.
        itemView.findViewById<View>(R.id.clickToHideViewsGroup)?.visibility =
            View.VISIBLE
        itemView.findViewById<View>(R.id.playImg)?.show()
        itemView.findViewById<View>(R.id.playVideoView)?.show()
        itemView.findViewById<View>(R.id.videoCoverImg)?.show()
        itemView.findViewById<View>(R.id.clickToJumpView)?.show()
        itemView.findViewById<View>(R.id.inDetailTv)?.disappear()
    }
}
