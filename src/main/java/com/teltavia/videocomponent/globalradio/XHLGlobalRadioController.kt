/*
 * Plays a shared list of audio items through one lazily created video view, and tracks which item
 * is current and where playback stood. Callers register tagged lambdas in the pause, play,
 * complete and progress lists, and the player callbacks and the progress listener fan events out
 * to them. A completion or a playback error runs playOver, which moves on to the next item. A
 * floating controller is attached to the top activity when playback starts. hideView pauses the
 * view and then destroys the shared instance, and the next get() builds a fresh one.
 */
package com.teltavia.videocomponent.globalradio

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.view.floatview.FloatingView
import com.teltavia.basecomponent.view.videoview.XHLVideoView
import com.teltavia.basecomponent.view.videoview.builder.XHLVideoOptionBuilder
import com.teltavia.basecomponent.view.videoview.interfacer.MyAudioFocusListener
import com.teltavia.basecomponent.view.videoview.interfacer.XHLVideoProgressListener
import com.teltavia.videocomponent.customview.GlobalRadioControllerView
import com.teltavia.videocomponent.interfaceimpl.PlayerUiStateChangeInterfaceImpl
import com.teltavia.videocomponent.request.VideoRemoteRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import kotlin.collections.getOrNull

/**
 * 全局广播控制器
 * setRadioData()设置数据源
 * 此类是全局的，尽量少持有引用。顾全部都是lambda，避免更多的持有引用
 * (最后一次生命周期被清除在hideView)
 */
class XHLGlobalRadioController : XHLVideoProgressListener {

    var onAudioTimeChanged: ((Int) -> Unit)? = null // 返回当前音频当前进度

    var onAudioTotalTimeChanged: ((Long) -> Unit)? = null // 获取到音频/视频总时长

    /**
     * 变量 -- 变量 -- 变量 -- 变量 -- 变量 -- 变量 -- 变量 -- 变量 -- 变量 -- 变量 -- 变量 -- 变量 -- 变量 -- 变量 -- 变量 -- 变量 -- 变量 -- 变量 -- 变量 -- 变量 -- 变量 --
     */
    /**
     * 当前是否允许悬浮窗显示
     */
    var allowToAddFloat = false

    /**
     * 列表是否在上面
     */
    var playListOnTop = false
        set(value) {
            // The new value is stored before the callback runs, so a listener that reads
            // playListOnTop sees the new value.
            field = value
            onPlayListTopChanged.invoke(value)
        }
    /**
     * Stays -1 until play() succeeds, which keeps next() from starting playback and keeps pre()
     * idle.
     */
    var currentIndex = -1 // 当前正在播放的是第几个音频
    /**
     * Only pause() writes this. It is a snapshot taken at the last pause, not a live value.
     */
    var currentPosition = -1 // 当前正在播放的音频进度

    /**
     * 回调定义 -- 回调定义 -- 回调定义 -- 回调定义 -- 回调定义 -- 回调定义 -- 回调定义 -- 回调定义 -- 回调定义 -- 回调定义 -- 回调定义 -- 回调定义 -- 回调定义 -- 回调定义 --
     */
    var onProgressList: MutableList<Pair<String, ((Double) -> Unit)>> = mutableListOf()
    val mainScope: CoroutineScope by lazy {
        MainScope()
    }

    var onPauseList: MutableList<Pair<String, (() -> Unit)>> = mutableListOf()
    var onCompleteList: MutableList<Pair<String, (() -> Unit)>> = mutableListOf()
    var onPlayList: MutableList<Pair<String, (() -> Unit)>> = mutableListOf()
    /**
     * The companion getter registers this on onCompleteList, so a finished or failed track
     * advances to the next item.
     */
    val playOver: () -> Unit = {
        this.next()
    }

    /**
     * 显示隐藏view
     */
    var showOrHide: ((Boolean) -> Unit) = {}

    var onPlayListTopChanged: ((Boolean) -> Unit) = {}

    /**
     * 回调定义 end -- 回调定义 end -- 回调定义 end -- 回调定义 end -- 回调定义 end -- 回调定义 end -- 回调定义 end -- 回调定义 end -- 回调定义 end -- 回调定义 end
     */

    var totalTime = -1L
    val uiCallBack = object : PlayerUiStateChangeInterfaceImpl() {
        override fun changeUiToNormal() {
            super.changeUiToNormal()
            // pause(false) only records the position and notifies listeners. The view is already
            // in its normal state, so it is not paused again.
            pause(false)
            if (!Configs.isNeedShowFloatAudioControllerWhenOtherMediaIsPlaying){
                changePlayerVisibility(false)
            }
        }

        override fun changeUiToPlayingShow() {
            super.changeUiToPlayingShow()
            onPlayList.forEach {
                it?.second?.invoke()
            }
        }

        override fun changeUiToPauseShow() {
            super.changeUiToPauseShow()
            pause(false)
        }
    }
    private val player: XHLVideoView by lazy {
        // Built on the first activity in ActivityUtils' list when the player is first touched. A
        // player method call or a speed change is enough to create it.
        XHLVideoView(ActivityUtils.getActivityList()[0]).apply {
            isNeedOnPauseWhenFragmentPreCreate = false
            val gsyVideoOptionBuilder = getGSYBuilder()
            setBuilder(gsyVideoOptionBuilder)
            // Sets the option list on the GSYVideoManager singleton, which affects every player it
            // manages, not just this view.
            GSYVideoManager.instance().setOptionModelList(mutableListOf<VideoOptionModel>().apply {
                add(VideoOptionModel(1, "dns_cache_clear", 1))
            })
            setFocusListener(object : MyAudioFocusListener {
                override fun onFocus() {
                }

                override fun onBlur() {
                    // pause() here uses its default false, so it records the position and notifies
                    // listeners without calling player.onPause().
                    changePlayerVisibility(false)
                    pause() // 持有焦点被抢走了则暂停
                }
            })
        }
    }

    var radioData: MutableList<NewsEntity>? = mutableListOf()

    /**
     * 请求音频焦点
     */
    fun requestFocusAudio() = player.reqeustAudioFocus()

    /**
     * 放弃音频焦点
     */
    fun abandonAudio() = player.abandonAudio()

    fun getGSYBuilder(): XHLVideoOptionBuilder {
        return XHLVideoOptionBuilder()
            .setXHLVideoProgressListener(this@XHLGlobalRadioController)
            .setCacheWithPlay(false)
            .setVideoAllCallBack(object : GSYSampleCallBack() {

                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    // Duration is read only once the media is prepared, and it reaches listeners
                    // through onAudioTotalTimeChanged.
                    totalTime = player.duration.toLong()
                    onAudioTotalTimeChanged?.invoke(totalTime)
                }

                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    super.onAutoComplete(url, *objects)
                    pause()
                    onCompleteList.forEach {
                        it.second?.invoke()
                    }
                }

                // An error is handled like a completion, so playOver skips to the next item
                // instead of stopping.
                override fun onPlayError(url: String?, vararg objects: Any?) {
                    super.onPlayError(url, *objects)
                    pause()
                    onCompleteList.forEach {
                        it.second?.invoke()
                    }
                }
            }) as XHLVideoOptionBuilder
    }

    fun pause(needViewPause: Boolean = false) {
        if (needViewPause) {
            player.onPause()
        }
        // Runs whether or not the view was paused, so the stored position reflects the moment of
        // the call.
        currentPosition = player.currentPositionWhenPlaying.toInt()
        onPauseList.forEach {
            it?.second?.invoke()
        }
    }

    fun resume(needViewPause: Boolean = false) {
        if (needViewPause) {
            player.onResume()
        }
        onPlayList.forEach {
            it?.second?.invoke()
        }
    }

    /**
     * 播放下一个 true已切换 false无法切换
     */
    fun next(): Boolean {
        // With 3 items and currentIndex 2, play(3) fails the size check and returns false, so
        // playback stops at the end of the list.
        if (currentIndex > -1) {
            return play(currentIndex + 1)
        }
        return false
    }

    /**
     * 播放上一个
     */
    fun pre() {
        if (currentIndex > 0) {
            play(currentIndex - 1)
        }
    }

    fun seekTo(time: Long, needPlay: Boolean = true) {
        player.seekTo(time, needPlay)
    }

    fun play(index: Int = 0, isForce: Boolean = false): Boolean {
        // Only the upper bound is checked. A negative index gets a null from getOrNull and ends at
        // the toast below.
        if ((radioData?.size ?: 0) > index) {
            // Playing the current item again without isForce acts as a toggle: it pauses the item
            // and reports that no switch happened.
            if (player.isPlaying && currentIndex == index && !isForce) {
                pause(true)
                return false
            }
            val audioUrl = radioData?.getOrNull(index)?.audioUrl
            if (audioUrl.isNullOrBlank()) {
                ToastUtils.showLong("广播数据丢失, 请下拉刷新重试")
                return false
            }

            // 悬浮窗处理
            ActivityUtils.getTopActivity()?.let {
                // Attaches the floating controller only when the activity's decor view does not
                // carry this marker tag, the config allows it, and it is not already attached.
                if (it.window.decorView.tag != "ACTIVITY_NEED_ADD_RADIO_CONTROLLER_VIEW" && // 是否需要配置悬浮
                    Configs.isNeedGlobalAudioFloatingView &&
                    !FloatingView.get().isAttached(it)
                ) {
                    FloatingView.get().add()
                    FloatingView.get().attach(it)
                }
            }

            // ui 处理
            if (player.currentPositionWhenPlaying.toInt() != 0 && currentIndex == index && !isForce) {
                resume(true)
            } else {
                // 不同就切换
                PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
                // The builder is reused, so the current speed is copied onto it first, otherwise a
                // new track would start at the builder's old speed.
                player.builder?.setSpeed(speed)
                player.builder?.setUrl(radioData?.get(index)?.audioUrl)
                // The UI callback is set only once, so a later play() does not replace a callback
                // that is already installed.
                if (player.builder?.uiChangeInterface == null) {
                    player.builder?.setUiChangeStateInterface(uiCallBack)
                }
                player.setBuilder(player.builder)
                player.startPlay()
            }
            showOrHide.invoke(true)
            // currentIndex is updated after the switch, so the checks above still compared against
            // the previous item.
            allowToAddFloat = true
            currentIndex = index
            return true
        }
        return false
    }

    fun changePlayerVisibility(visible: Boolean) {
        showOrHide.invoke(visible)
    }

    var speed = 1.0f
        set(value) {
            field = value
            // Applies the new rate to the track that is playing now. play() copies the field into
            // the builder for later tracks.
            player.setSpeedPlaying(value, true)
        }

    fun destory() {
        // Clears the list in place, so any caller holding the same list object sees it emptied.
        radioData?.clear()
        clearCallback()
        instance = null
    }

    /**
     * 只清除不需要监听的回调
     */
    fun clearCallback() {
        // The playOver entry carries the class simple name as its tag, so it is removed here too.
        // A new instance registers it again.
        clearBut(onProgressList, GlobalRadioControllerView.CALL_BACK_TAG)
        clearBut(onPauseList, GlobalRadioControllerView.CALL_BACK_TAG)
        clearBut(onCompleteList, GlobalRadioControllerView.CALL_BACK_TAG)
        clearBut(onPlayList, GlobalRadioControllerView.CALL_BACK_TAG)
    }

    fun isPlayingNow() = player.isPlaying

    fun hideView() {
        pause(true)
        destory()
    }

    companion object {

        private var instance: XHLGlobalRadioController? = null
            get() {
                // get() never returns null: after destory() sets the field to null, the next
                // access builds a new controller.
                if (field == null) {
                    field = XHLGlobalRadioController()
                    field?.onCompleteList?.add(field!!.javaClass.simpleName to field!!.playOver)
                }
                return field
            }
        
        fun get() = instance
    }

    override fun onProgress(progress: Double, secProgress: Int, currentPosition: Int, duration: Int) {
        onProgressList.forEach {
            // Listeners receive only the progress value. The position goes separately to
            // onAudioTimeChanged.
            it.second?.invoke(progress)
        }
        this@XHLGlobalRadioController.onAudioTimeChanged?.invoke(currentPosition)
    }

    suspend fun requestData() {
        // Replaces the list without touching currentIndex, so the index may point at a different
        // item afterwards.
        radioData = VideoRemoteRepository.getGlobalData()
    }

    /**
     * type: 0暂停 1播放 2完成 3进度
     */
    fun removeListener(type: Int, callback: Any?) {
        // The type code picks a list, and an unknown code does nothing.
        when (type) {
            0 -> onPauseList
            1 -> onPlayList
            2 -> onCompleteList
            3 -> onProgressList
            else -> null
        }?.let {
            for (mutableEntry in it) {
                // The comparison uses equals against the stored Pair, so callback must equal the
                // tag-and-lambda pair that was added.
                if (mutableEntry == callback) {
                    it.remove(callback)
                    // Returning right after the remove ends the for loop, so it never continues
                    // over the modified list.
                    return
                }
            }
        }
    }

    /**
     * Reads the list of the shared instance but uses this object's currentIndex.
     */
    fun getCurentItem() = get()?.radioData?.getOrNull(currentIndex)

    private fun <E> clearBut(list: MutableList<Pair<String, E>>, key: String) {
        val iterator = list.iterator()
        // Removes through the iterator so the list can be changed while it is walked.
        while (iterator.hasNext()) {
            if (iterator.next().first != key) {
                iterator.remove()
            }
        }
    }

    /**
     * 切换到data对应的音频播放，数据源不同时会被替换
     */
    fun playAudio(data: NewsEntity, dataList: MutableList<NewsEntity>) {
        get()?.let { controller ->
            controller.mainScope.launch(Dispatchers.Main) {
                // When the requested item's infoClassifyId differs from the current one, the play
                // is forced, so play() switches tracks instead of toggling pause.
                val forceSwitch = controller.getCurentItem()?.infoClassifyId != data.infoClassifyId
                // The list is compared with equals, so an equal list passed as a new object does
                // not replace the stored one.
                if (controller.radioData != dataList) {
                    controller.radioData = dataList
                }
                val indexTarget =
                    dataList.withIndex().find { it.value.infoClassifyId == data.infoClassifyId }?.index ?: -1
                if (indexTarget >= 0 && indexTarget < dataList.size) {
                    controller.play(indexTarget, forceSwitch)
                }
            }
        }
    }
}
