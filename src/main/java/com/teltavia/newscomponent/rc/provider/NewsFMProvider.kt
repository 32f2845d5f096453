/*
 * Shows a home-feed FM card built from the first item of the global radio controller's data, and
 * lets the user play that item or open its detail page. When convert runs, it launches on the
 * controller's main scope and requests data if none is loaded. It then fills the card through
 * initUi and registers the play and pause callbacks once. Finally it sets the card to 1px high
 * when there is still no data. initUi stores the entity in itemData, which the click handlers and
 * callbacks read later. The play and pause callbacks keep the image and the isSelected flag in
 * sync with playback.
 */
package com.teltavia.newscomponent.rc.provider

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.newscomponent.R
import com.teltavia.videocomponent.globalradio.XHLGlobalRadioController
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 首页新闻Fm卡片提供器
 */
class NewsFMProvider<T> : NewsItemBlock2rdRequestProvider<T>() {
    override var customLayoutRes: Int = R.layout.rc_item_news_fm

    override val itemViewType: Int = ProviderItemTypeConfigs.NewsComponent.FM

    /**
     * Holds the latest holder passed to convert; img resolves its view from whichever holder is
     * stored here when img is first read, and keeps that view afterwards.
     */
    var helper: BaseViewHolder? = null
    override fun convert(helper: BaseViewHolder, item: T) {
        this.helper = helper
        XHLGlobalRadioController.get()?.apply {
            mainScope.launch(Dispatchers.Main) {
                if (!radioData.isNullOrEmpty()) {
                    initUi(helper, radioData?.get(0))
                } else {
                    requestData()
                    // radioData is checked again after requestData; if it is still empty, initUi
                    // gets null and the card stays hidden.
                    if ((radioData?.size ?: 0) > 0) {
                        initUi(helper, radioData?.get(0))
                    } else {
                        initUi(helper, null)
                    }
                }
                // The callback pairs are created lazily once per provider, so the contains checks
                // keep repeated binds from adding duplicates.
                if (!onPlayList.contains(playCallBack)) {
                    onPlayList.add(playCallBack)
                }
                if (!onPauseList.contains(pauseCallBack)) {
                    onPauseList.add(pauseCallBack)
                }
                // Collapse the card to 1px while there is no radio data
                helper.itemView.layoutParams?.height = if (radioData.isNullOrEmpty()) 1 else ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    var itemData: Any? = null
    fun initUi(helper: BaseViewHolder?, newsEntity: NewsEntity?) {
        // The card is hidden first, so a null entity returns with the card gone.
        helper?.itemView?.visibility = View.GONE
        if (newsEntity == null) return
        itemData = newsEntity
        helper?.itemView?.visibility = View.VISIBLE
        helper?.run {
            val cb = fun() {
                XHLGlobalRadioController.get()?.apply {
                    // The list is replaced and playback started only when this card's item is not
                    // already current and has a non-blank id; navigation to the detail page always
                    // follows.
                    if (getCurentItem()?.id != newsEntity.id && !newsEntity.id.isNullOrBlank()) {
                        if (itemData != null) {
                            radioData = mutableListOf(itemData as NewsEntity)
                        }
                        play(0, true)
                    }
                }
                Router.with(context).host("base").path("base/fragment_generator_activity")
                    .putSerializable("columnInfo", ColumnInfoEntity().apply {
                        templateCode = "radiotv/radioforplaydetailfragment"
                    }).forward()

            }
            this.getView<View>(R.id.clickToJumpView)?.let {
                // The listener is attached only on the first bind, so the cb and newsEntity it
                // captures come from that bind, while itemData is read when the click happens.
                if (!it.hasOnClickListeners()) {
                    it.setOnClickListener {
                        cb()
                    }
                }
            }
            // isSelected is set and cleared by the play and pause callbacks, so the icon reflects
            // the last playback event seen.
            img?.load(if ((itemData as NewsEntity).isSelected) com.teltavia.basecomponent.R.drawable.news_audio_playing else R.drawable.news_component_fm_provider_play_icon)
            img?.run {
                if (!hasOnClickListeners()) {
                    setOnClickListener {
                        if ((itemData as NewsEntity).isSelected) {
                            return@setOnClickListener
                        }
                        XHLGlobalRadioController.get()?.apply {
                            mainScope.launch(Dispatchers.Main) {
                                // The image is made unclickable while the coroutine runs, so
                                // repeated taps cannot start overlapping switches.
                                isClickable = false
                                var shouldPlay = false
                                if (itemData != null) {
                                    // If the current id is "a" and the card's id is "b",
                                    // shouldPlay becomes true; with no current item, or with the
                                    // same id, it stays false.
                                    if (getCurentItem()?.id != (itemData as? NewsEntity)?.id) {
                                        shouldPlay = !getCurentItem()?.id.isNullOrBlank()
                                    }
                                    radioData = mutableListOf(itemData as NewsEntity)
                                } else {
                                    requestData()
                                    shouldPlay = true
                                }
                                play(0, shouldPlay)
                                isClickable = true
                            }
                        }
                    }
                }
            }
            val entity = itemData as? NewsEntity
            if (entity != null) {
                getViewOrNull<TextView>(R.id.tvNewsTitle)?.apply {
                    text = entity.title
                }
                getViewOrNull<TextView>(R.id.viewCountTv)?.apply {
                    text = entity.viewCountStr
                }
                getViewOrNull<TextView>(R.id.tvonlineDate)?.apply {
                    // Items with isHLCoreNews set show the formatted online time instead of the
                    // raw date.
                    text = if (!entity.isHLCoreNews) entity.onlineDate else entity.onlineTimeFormat
                }
            }
        }
    }

    val img: ImageView? by lazy {
        helper?.getView(R.id.playFmImg)
    }

    /**
     * Each callback is paired with this tag before it is added to the controller's play and pause
     * lists.
     */
    val CALL_BACK_TAG = this::class.java.simpleName
    val playCallBack by lazy {
        CALL_BACK_TAG to fun() {
            if (itemData is NewsEntity) {
                // The playing icon is shown only when the controller's current item is this card's
                // entity.
                if ((itemData as NewsEntity).id == XHLGlobalRadioController.get()?.getCurentItem()?.id) {
                    img?.load(com.teltavia.basecomponent.R.drawable.news_audio_playing)
                    (itemData as? NewsEntity)?.isSelected = true
                }
            }
        }
    }
    val pauseCallBack by lazy {
        CALL_BACK_TAG to fun() {
            // Pause resets the icon and the flag whatever item is playing.
            img?.load(R.drawable.news_component_fm_provider_play_icon)
            (itemData as? NewsEntity)?.isSelected = false
        }
    }
}
