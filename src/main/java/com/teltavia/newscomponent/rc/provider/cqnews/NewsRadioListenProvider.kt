/*
 * Binds a news-list card that shows the first entry of an array-valued item as a scrolling title,
 * with a button that plays that entry's audio. convert decodes the item's list through JSON into
 * NormalNewsEntity objects. It converts the first one into a NewsEntity, caches it per item in
 * radioBeans and passes it to setRadioPlay. setRadioPlay sets up the card's XHLVideoView as an
 * audio player and keeps the button's label and icon in step through resetAudioUIByStatus. The
 * cached entity's isSelected flag is the shared playing state: clicks flip it, completion and
 * errors clear it, and a later bind reads it to decide whether to rebuild the player.
 */
package com.teltavia.newscomponent.rc.provider.cqnews

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.entity.http.NormalNewsEntity
import com.teltavia.basecomponent.extension.getXHLPosition
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.view.universal.MarqueeView
import com.teltavia.basecomponent.view.videoview.XHLVideoView
import com.teltavia.basecomponent.view.videoview.builder.XHLVideoOptionBuilder
import com.teltavia.newscomponent.R
import com.teltavia.videocomponent.interfaceimpl.PlayerUiStateChangeInterfaceImpl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.WeakHashMap

/**
 * . 新闻列表额外的播报Card
 */
class NewsRadioListenProvider<T> : NewsBaseNormalProvider<T>() {

    override var customLayoutRes: Int = R.layout.news_component_rc_item_radio_listen

    override val itemViewType: Int = ProviderItemTypeConfigs.CqnewsComponent.RADIO_LISTEN_NEWS

    override val hideView: Int = View.GONE

    //播放时候图片资源
    override var audioPlayingPicRes: Int = R.drawable.base_component_icon_morning_news_right

    //暂停播放时候图片资源
    override var audioPausePicRes: Int = R.drawable.base_component_icon_morning_news_right_pause

    // The entry parsed for each bound item, kept so its playing flag outlives a rebind.
    private val radioBeans = WeakHashMap<Any, NewsEntity>()

    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)
        if (item is NewsSupportEntity && item.dataIsArray()) {
            item.newsData?.let { listDataAny ->
                val jsonSplash = listDataAny.toJson()
                // If serialization yields null, the card gets no title or player setup, only what
                // the base binding set.
                if (jsonSplash != null) {
                    val typeSplash = object : TypeToken<List<NewsSupportEntity>>() {}.type
                    val parseSimpleList: List<NewsSupportEntity> =
                        Gson().fromJson(jsonSplash, typeSplash)
                    val listNewsEntity = arrayListOf<NormalNewsEntity>()
                    // Elements whose data is not an object are skipped, so the decoded list can be
                    // shorter than the source list or empty.
                    parseSimpleList.forEach { result ->
                        if (result.dataIsObject()) {
                            // An element's payload may already be a JSON string or a parsed
                            // structure; only the parsed form needs serializing before it is read
                            // as NormalNewsEntity.
                            val jsonData = if (result.newsData is String) {
                                result.newsData as String
                            } else {
                                GsonUtils.toJson(result.newsData)
                            }
                            val normalNewsEntity =
                                GsonUtils.fromJson(jsonData, NormalNewsEntity::class.java)
                            listNewsEntity.add(normalNewsEntity)
                        }
                    }
                    if (listNewsEntity.isNotEmpty()) {
                        // Only the first decoded entry is shown. For example, if the first of
                        // three elements is not an object, the second element becomes the card.
                        var bean = listNewsEntity[0]
                        // setRadioPlay and jumpEvent need a NewsEntity, so the entry is converted
                        // through JSON once per item; later binds reuse it and its playing flag.
                        val newsBean = radioBeans.getOrPut(item) { bean.toJson().toObject(NewsEntity::class.java) }
                        setRadioPlay(helper, newsBean)
                        (helper.getViewOrNull(R.id.tvNewsTitle) as? MarqueeView)?.let { marqueeView ->
                            marqueeView.text = bean.title
                            marqueeView.setItemClick {
                                // The jump receives the cached newsBean, the same object whose
                                // playing flag setRadioPlay reads and updates.
                                jumpEvent(helper.getXHLPosition(this), newsBean)
                            }
                        }
                    }
                }
            }
        }

    }


    /**
     * .设置播报音频
     */
    private fun setRadioPlay(helper: BaseViewHolder, data: NewsEntity) {
        // Without this image view the method does nothing: no player is configured and no click
        // listener is attached.
        val radioPlayImg = helper.getViewOrNull(R.id.radioPlayImg) as? ImageView
        if (radioPlayImg != null) {
            val radioTv = helper.getViewOrNull(R.id.radioTv) as? TextView
            // The label and icon are first matched to the cached flag, so a rebound card whose
            // audio is playing shows the pause state.
            resetAudioUIByStatus(radioTv, radioPlayImg, data.isSelected)
            // While the flag is set, the method returns before building a new player, so rebinding
            // does not replace the one already playing.
            if (data.isSelected) {
                //恢复播放音频状态处理
                return
            } else {
                // The player is configured on the main thread inside rcScope. If rcScope is null,
                // no player is set up, but the click listener below is still attached.
                rcScope?.launch(Dispatchers.Main) {
                    val builder = XHLVideoOptionBuilder()
                    // These callbacks only update the label and icon and never change isSelected:
                    // the normal and pause states show the play state, and the playing state shows
                    // the pause state.
                    builder.setUiChangeStateInterface(object :
                        PlayerUiStateChangeInterfaceImpl() {

                        override fun changeUiToNormal() {
                            super.changeUiToNormal()
                            val radioTv = helper.getViewOrNull(R.id.radioTv) as? TextView
                            resetAudioUIByStatus(radioTv, radioPlayImg, false)
                        }

                        override fun changeUiToPlayingShow() {
                            super.changeUiToPlayingShow()
                            val radioTv = helper.getViewOrNull(R.id.radioTv) as? TextView
                            resetAudioUIByStatus(radioTv, radioPlayImg, true)
                        }

                        override fun changeUiToPauseShow() {
                            super.changeUiToPauseShow()
                            //播放状态恢复处理,恢复到暂停状态
                            val radioTv = helper.getViewOrNull(R.id.radioTv) as? TextView
                            resetAudioUIByStatus(radioTv, radioPlayImg, false)
                        }
                    }).setUrl(data.audioUrl)
                        .setCacheWithPlay(false)
                        .setIsTouchWiget(false)
                        .setVideoAllCallBack(object : GSYSampleCallBack() {

                            // Finishing playback clears the cached flag, so the next click starts
                            // playback again and the next bind rebuilds the player.
                            override fun onAutoComplete(url: String?, vararg objects: Any) {
                                super.onAutoComplete(url, *objects)
                                data.isSelected = false
                                val radioTv = helper.getViewOrNull(R.id.radioTv) as? TextView
                                resetAudioUIByStatus(radioTv, radioPlayImg, false)
                            }

                            override fun onStartPrepared(url: String?, vararg objects: Any) {
                                super.onStartPrepared(url, *objects)

                            }

                            override fun onPrepared(url: String?, vararg objects: Any) {
                                super.onPrepared(url, *objects)

                            }

                            // A playback error is handled like completion: the flag is cleared and
                            // the play state is shown.
                            override fun onPlayError(url: String?, vararg objects: Any) {
                                super.onPlayError(url, *objects)
                                data.isSelected = false
                                val radioTv = helper.getViewOrNull(R.id.radioTv) as? TextView
                                resetAudioUIByStatus(radioTv, radioPlayImg, false)
                            }
                        })
                    (helper.getViewOrNull(R.id.audioView) as? XHLVideoView)?.setBuilder(builder)

                }
            }

            // Each click acts on the flag and then flips it. False starts playback and becomes
            // true; true pauses playback and becomes false.
            radioPlayImg.setOnClickListener {
                if (!data.isSelected) {
                    //开始播放
                    (helper.getViewOrNull(R.id.audioView) as? XHLVideoView)?.startPlay()
                } else {
                    //停止播放
                    (helper.getViewOrNull(R.id.audioView) as? XHLVideoView)?.onPause()
                }
                data.isSelected = !data.isSelected
            }


        }

    }

    /**
     * 根据音频播放状态改变UI
     */
    protected fun resetAudioUIByStatus(tv: TextView?, iv: ImageView?, isPlay: Boolean) {
        try {
            // isPlay true means audio is playing, so the label reads pause and the icon loads
            // audioPausePicRes; false shows the broadcast label and audioPlayingPicRes. A null
            // view is skipped, and exceptions from loading are printed and swallowed.
            if (isPlay) {
                tv?.text = "暂停"
                iv?.load(audioPausePicRes)
            } else {
                tv?.text = "播报"
                iv?.load(audioPlayingPicRes)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
