/*
 * Renders one audio-news row of a list and starts or resumes playback through the shared
 * XHLGlobalRadioController. An entry whose isSelected flag is set is drawn as playing, with the
 * play icon, the visible animated indicator and the theme-coloured title. Any other entry shows a
 * pause icon that starts playback when tapped. Both the icon tap and jumpEvent first copy the
 * adapter's list into the controller's radioData when they differ, and only then call play, so the
 * controller indexes the same list the row positions refer to. jumpEvent also opens the radio
 * play-detail page afterwards.
 */
package com.teltavia.newscomponent.rc.provider

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.getXHLPosition
import com.teltavia.basecomponent.extension.load
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.newscomponent.R
import com.teltavia.videocomponent.globalradio.XHLGlobalRadioController
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *  自动播放广播
 *  itemViewType = 4145
 *  点击条目跳转到广播播放详情页
 */
class NewsAutoPlayAudioNewsRcProvider<T> : NewsOnePicProvider<T>() {
    override var customLayoutRes = R.layout.news_fm_list_rc_provider_layout
    override val itemViewType: Int = ProviderItemTypeConfigs.NewsComponent.AUTO_PLAY_NEXT_AUDIO

    override fun baseConvert(helper: BaseViewHolder, data: NewsEntity) {
        super.baseConvert(helper, data)

        if (data.isSelected) {// 播放
            helper.getViewOrNull<ImageView>(R.id.playRadioView)?.let {
                it.load(R.drawable.news_component_auto_play_audio_play_icon)
                // Clearing the listener makes a tap on the icon of the already playing entry do
                // nothing.
                it.setOnClickListener(null)
            }

            helper.getViewOrNull<ImageView>(R.id.playRaidoGifView)?.let {
                it.load(com.teltavia.basecomponent.R.drawable.news_audio_playing)
                it.visibility = View.VISIBLE

            }


            helper.getViewOrNull<TextView>(R.id.tvNewsTitle)?.let {
                it.setTextColor(ColorUtils.getColor(com.teltavia.basecomponent.R.color.app_theme_color))
            }
        } else {
            helper.getViewOrNull<ImageView>(R.id.playRaidoGifView)?.let {
                it.visibility = View.GONE
            }

            helper.getViewOrNull<TextView>(R.id.tvNewsTitle)?.let {
                it.setTextColor(ColorUtils.getColor(R.color.news_component_list_item_title_color))
            }


            helper.getViewOrNull<ImageView>(R.id.playRadioView)?.let {
                it.load(R.drawable.news_component_auto_play_audio_pause_icon)
                it.setOnClickListener { view ->
                    if (data.isSelected) return@setOnClickListener;

                    val controller = XHLGlobalRadioController.get() ?: return@setOnClickListener;

                    controller.mainScope.launch(Dispatchers.Main) {
                        // Clicks stay disabled while the coroutine runs and are re-enabled after
                        // play returns, which blocks repeated taps from queuing several plays.
                        view.isClickable = false;

                        // 当前播放条目与本条不同时从头播放
                        val isCur = controller.getCurentItem()?.id != data.id

                        // The plain let also runs on a null adapter, but the type check then
                        // yields null, so only a MutableList continues.
                        val curAdapterRadioData = getAdapter()?.data.let {
                            if (it is MutableList<*>) it else null
                        }

                        curAdapterRadioData?.let { radioList ->
                            XHLGlobalRadioController.get()?.let {
                                // The list is swapped only when it is not equal to the one the
                                // controller holds, so an unchanged playlist is left as is.
                                if (it.radioData != radioList) it.radioData = radioList as MutableList<NewsEntity>
                            }
                        }

                        controller.play(helper.getXHLPosition(this@NewsAutoPlayAudioNewsRcProvider), isCur);
                        view.isClickable = true;
                    }
                }
            }
        }

        // An empty listener on the row view makes a tap on the row background trigger nothing from
        // this method.
        helper.itemView.setOnClickListener {}
    }

    override fun jumpEvent(position: Int, newsEntity: NewsEntity?) {
        if (newsEntity == null) return;

        val curAdapterRadioData: List<*>? = getAdapter()?.data.let {
            if (it is MutableList<*>) it else null
        }
        // Without an adapter list the playlist counts as unchanged, so only the index comparison
        // below decides.
        val radioDataIsChanged = if (curAdapterRadioData == null) {
            false
        } else {
            // getOrNull returns null for an out-of-range position, so a missing entry and a blank
            // audioUrl both show the toast and stop before playback and navigation.
            if ((curAdapterRadioData.getOrNull(position) as NewsEntity?)?.audioUrl.isNullOrBlank()) {
                ToastUtils.showLong("广播数据丢失, 请下拉刷新重试")
                return
            }
            val controller = XHLGlobalRadioController.get();
            // The comparison is made before the assignment below, so it records whether the
            // controller's list is about to be replaced.
            val radioDataIsChanged = controller?.radioData != curAdapterRadioData;
            XHLGlobalRadioController.get()?.let { it.radioData = curAdapterRadioData as MutableList<NewsEntity>? }
            radioDataIsChanged
        }

        val controller = XHLGlobalRadioController.get();
        // Example: with currentIndex 3 and the same list, tapping row 3 only navigates, while
        // tapping row 5 calls play(5, true).
        if (controller?.currentIndex != position || radioDataIsChanged) { // 非当前播放条目或播放列表已变更时重新播放
            controller?.play(position, true);
        }

        // 进入专门的广播跳转路径
        Router.with(context)
            .hostAndPath("base/fragment_generator_activity")
            .apply {
                // Opens the generic fragment host, which receives a ColumnInfoEntity whose
                // templateCode selects the radio play-detail fragment.
                putSerializable("columnInfo", ColumnInfoEntity().apply {
                    templateCode = "radiotv/radioforplaydetailfragment"
                })
            }
            .forward();
    }
}
