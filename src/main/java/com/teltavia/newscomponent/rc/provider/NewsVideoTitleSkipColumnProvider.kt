/*
 * Fills a single-video row from a secondary request made by the base provider, whose raw response
 * arrives in afterCommonRequest. The JSON is parsed into list entries, and only the first object
 * of the first entry is shown as a cover, a title and a play button. Tapping play hides the cover
 * and builds and starts the player. Player UI and lifecycle callbacks bring the cover back on
 * reset, error or completion. Rows with no data collapse to zero height, and rows that are filled
 * are reset to wrap their content.
 */
package com.teltavia.newscomponent.rc.provider

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.basecomponent.view.videoview.XHLVideoView
import com.teltavia.basecomponent.view.videoview.builder.XHLVideoOptionBuilder
import com.teltavia.videocomponent.interfaceimpl.PlayerUiStateChangeInterfaceImpl
import com.teltavia.newscomponent.R

/**
 *
 * @note
 *  1. 视频在第三级,需要配置数据
 *  2. 隐藏其他UI
 */
class NewsVideoTitleSkipColumnProvider<T> :
    NewsItemBlock2rdRequestProvider<T>() {
    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.VIDEO_TITLE_SPECIAL

    /**
     * Created on first access only so that its jumpEvent can serve row clicks; it copies this
     * provider's context at that moment, so context must already be set by then.
     */
    private val newsNoPicProvider: NewsNoPicProvider<NewsEntity> by lazy {
        NewsNoPicProvider<NewsEntity>().apply {
            context = this@NewsVideoTitleSkipColumnProvider.context
        }
    }

    override var customLayoutRes: Int = R.layout.news_rc_item_video_title_skip_column

    override fun afterCommonRequest(helper: BaseViewHolder, response: String, position: Int) {
        super.afterCommonRequest(helper, response, position)

        val res: CustomResponse<List<NewsListEntity<NewsEntity>>>? =
            JSON.parseObject(response, object : TypeReference<CustomResponse<List<NewsListEntity<NewsEntity>>>>() {})
        // Only an empty list collapses the row here; a null response or null data falls through,
        // the safe calls below then do nothing, and the row height is left as it was.
        if (res?.data?.isEmpty() == true) {
            helper.getViewOrNull<View>(R.id.parentLayout)?.layoutParams?.height = 0
            return
        }
        // 关键操作
        res?.data?.getOrNull(0)?.configToChild()
        // getChildDict runs after configToChild, and only when rcScope is non-null.
        rcScope?.let { scope ->
            res?.data?.getOrNull(0)?.getChildDict(scope)
        }

        res?.data?.getOrNull(0)?.`object`?.let {
            // An entry with no objects also collapses the row, since there is nothing to show.
            if(it.size<=0)
            {
                helper.getViewOrNull<View>(R.id.parentLayout)?.layoutParams?.height = 0
                return
            }

            val curEntity = it[0]

            val videoV = helper.getViewOrNull<XHLVideoView>(R.id.video)
            val coverV = helper.getViewOrNull<ImageView>(R.id.onePicImg)
            val playV = helper.getViewOrNull<ImageView>(R.id.ivRunningLightPlay)

            // The same default 16:9 drawable serves as both placeholder and error image.
            coverV?.load(curEntity.images) {
                error = com.teltavia.basecomponent.R.drawable.icon_default16x9
                placeholder = com.teltavia.basecomponent.R.drawable.icon_default16x9
            }

            helper.getViewOrNull<TextView>(R.id.newsTitleTv)?.text =
                curEntity.title.alternative("")

            // The cover and the play icon are hidden before playback starts so that the video view
            // shows through.
            helper.getViewOrNull<View>(R.id.ivRunningLightPlay)?.setOnClickListener {
                coverV?.visibility = View.GONE
                playV?.visibility = View.GONE
                val videoOption = XHLVideoOptionBuilder()
                    .setUiChangeStateInterface(object : PlayerUiStateChangeInterfaceImpl() {
                    // Returning to the normal state shows the cover and play icon again, and the
                    // playing state hides them, keeping them in step with the player.
                    override fun changeUiToNormal() {
                        super.changeUiToNormal()
                        coverV?.visibility = View.VISIBLE
                        playV?.visibility = View.VISIBLE
                    }

                    override fun changeUiToPlayingShow() {
                        super.changeUiToPlayingShow()
                        coverV?.visibility = View.GONE
                        playV?.visibility = View.GONE
                    }
                })
                    .setUrl(curEntity.videoUrl.alternative(curEntity.contentUrl))
                    .setCacheWithPlay(false)
                    .setIsTouchWiget(false)
                    .setVideoAllCallBack(object : GSYSampleCallBack() {
                        // On an error or on completion, the cover and play icon come back so that
                        // the user can tap to play again.
                        override fun onPlayError(url: String?, vararg objects: Any?) {
                            super.onPlayError(url, *objects)
                            coverV?.visibility = View.VISIBLE
                            playV?.visibility = View.VISIBLE
                        }

                        override fun onAutoComplete(url: String?, vararg objects: Any?) {
                            super.onAutoComplete(url, *objects)
                            coverV?.visibility = View.VISIBLE
                            playV?.visibility = View.VISIBLE
                        }
                    })
                    .setVideoTitle(curEntity.title.alternative(""))
                    .setAutoFullWithSize(true)
                // The builder must be set before startPlay so that playback uses these options.
                videoV?.builder = videoOption
                videoV?.startPlay()

            }
            helper.itemView.setOnClickListener {
                // -1 is passed as the position, because this row does not sit in the no-pic
                // provider's list.
                newsNoPicProvider.jumpEvent(-1, curEntity)
            }
            // View holders are reused, so a row that was collapsed to 0 earlier would stay hidden
            // unless its height is reset here.
            helper.getViewOrNull<View>(R.id.parentLayout)?.let {
                it.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

        }
    }
}
