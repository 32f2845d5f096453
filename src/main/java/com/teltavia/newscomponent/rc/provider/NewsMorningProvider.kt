/*
 * Binds a morning-news block whose content arrives through a second request: afterCommonRequest
 * parses the JSON reply, takes the first news item of the first list, shows its title, makes the
 * title open that item and hands it to setRadioPlay. setRadioPlay turns an ImageView into a
 * play/pause button for the item's audio, which plays through the XHLVideoView in the same row.
 * The item's isSelected flag holds the shared play state. The click listener flips it, the
 * completion and error callbacks clear it, and resetAudioUIByStatus redraws the label and icon
 * from it or from the player's UI callbacks.
 */
package com.teltavia.newscomponent.rc.provider

import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.basecomponent.view.videoview.XHLVideoView
import com.teltavia.basecomponent.view.videoview.builder.XHLVideoOptionBuilder
import com.teltavia.newscomponent.R
import com.teltavia.videocomponent.interfaceimpl.PlayerUiStateChangeInterfaceImpl

class NewsMorningProvider<T> : NewsItemBlock2rdRequestProvider<T>() {

    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.MORNING_NEWS
    override var customLayoutRes = R.layout.rc_morning_news_layout

    //暂停和播放的图标
    var audioPlayingPicRes = R.drawable.base_component_icon_morning_news_right
    var audioPausePicRes = R.drawable.base_component_icon_morning_news_right_pause

    override fun afterCommonRequest(
        helper: BaseViewHolder, response: String, position: Int
    ) {
        super.afterCommonRequest(helper, response, position)
        // The parsed value shadows the response parameter here. The anonymous TypeReference keeps
        // the nested generic types, so fastjson builds NewsListEntity and NewsEntity objects
        // rather than plain maps.
        val response: CustomResponse<List<NewsListEntity<NewsEntity>>> =
            JSON.parseObject(response, object :
                TypeReference<CustomResponse<List<NewsListEntity<NewsEntity>>>>() {})
        // A null or empty data list ends the bind here, leaving the title, button and player as
        // the recycled view last had them.
        val newsListEntity = response.data?.takeIf { it.isNotEmpty() } ?: return
        // Only the first news list is used: configToChild is applied to it, and getChildDict too
        // when a scope exists, before its first child is read.
        newsListEntity[0].configToChild()
        rcScope?.let { newsListEntity[0].getChildDict(it) }
        // Only the first news item of that list drives the audio button, the title text and the
        // title click.
        newsListEntity[0].`object`?.getOrNull(0)?.let { data ->
            setRadioPlay(helper, data)
            helper.getViewOrNull<TextView>(R.id.newsTitleTv)?.text = data.title
            helper.getView<TextView>(R.id.tvNewsTitle).setOnClickListener {
                NewsJumpUtils.jumpToTargePage(data)
            }
        }
    }


    private fun setRadioPlay(helper: BaseViewHolder, data: NewsEntity) {
        helper.getView<ImageView>(R.id.radioPlayImg).apply radioPlayImg@{
            // The button first reflects the stored flag, so rebinding an item marked as playing
            // shows the pause label and icon.
            resetAudioUIByStatus(
                helper.getView(R.id.radioTv),
                this,
                data.isSelected
            )

            // A new player builder with this item's audio url and callbacks is attached only when
            // the item is not marked as playing.
            if (!data.isSelected) {
                helper.getView<XHLVideoView>(R.id.audioView)
                    .let { videoView ->
                        videoView.setBuilder(XHLVideoOptionBuilder().apply {
                            cacheWithPlay = false
                            url = data.audioUrl
                            // These UI-state hooks only mirror the player's state onto the label
                            // and icon: normal and pause show the idle look, and playing shows the
                            // pause look. They leave data.isSelected untouched.
                            setUiChangeStateInterface(object :
                                PlayerUiStateChangeInterfaceImpl() {
                                override fun changeUiToNormal() {
                                    super.changeUiToNormal()
                                    resetAudioUIByStatus(
                                        helper.getView(R.id.radioTv),
                                        this@radioPlayImg,
                                        false
                                    )
                                }

                                override fun changeUiToPlayingShow() {
                                    super.changeUiToPlayingShow()
                                    resetAudioUIByStatus(
                                        helper.getView(R.id.radioTv),
                                        this@radioPlayImg,
                                        true
                                    )
                                }

                                override fun changeUiToPauseShow() {
                                    super.changeUiToPauseShow()
                                    resetAudioUIByStatus(
                                        helper.getView(R.id.radioTv),
                                        this@radioPlayImg,
                                        false
                                    )
                                }
                            })
                            setVideoAllCallBack(object : GSYSampleCallBack() {
                                override fun onStartPrepared(url: String?, vararg objects: Any) {
                                    super.onStartPrepared(url, *objects)
                                }

                                override fun onPrepared(url: String?, vararg objects: Any) {
                                    super.onPrepared(url, *objects)
                                }

                                // Finishing playback or a failed play also brings back the idle
                                // label and icon, and clears the flag so the next tap plays again.
                                override fun onAutoComplete(url: String?, vararg objects: Any) {
                                    super.onAutoComplete(url, *objects)
                                    data.isSelected = false
                                    resetAudioUIByStatus(helper.getView(R.id.radioTv), this@radioPlayImg, false)
                                }

                                override fun onPlayError(url: String?, vararg objects: Any) {
                                    super.onPlayError(url, *objects)
                                    data.isSelected = false
                                    resetAudioUIByStatus(helper.getView(R.id.radioTv), this@radioPlayImg, false)
                                }
                            })
                        })
                    }
            } else {
                return
            }

             // The flag is flipped first, so a play that fails at once clears it again; playback
             // then starts or pauses based on the flag as it was before the tap.
             setOnClickListener {
                 data.isSelected = !data.isSelected
                 if (data.isSelected) helper.getViewOrNull<XHLVideoView>(R.id.audioView)?.startPlay() else helper.getViewOrNull<XHLVideoView>(
                     R.id.audioView
                 )?.onPause()
             }
        }
    }


    /**
     * Maps a play state to a label and icon: true shows the pause label with audioPausePicRes, and
     * false shows the broadcast label with audioPlayingPicRes. Null views are skipped, and any
     * exception thrown while setting them is swallowed.
     */
    private fun resetAudioUIByStatus(tv: TextView?, iv: ImageView?, isPlay: Boolean) {
        try {
            if (isPlay) {
                tv?.text = "暂停"
                iv?.load(audioPausePicRes)
            } else {
                tv?.text = "播报"
                iv?.load(audioPlayingPicRes)
            }
        } catch (e: Exception) {
        }

    }


}
