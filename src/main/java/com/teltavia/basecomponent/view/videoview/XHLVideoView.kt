package com.teltavia.basecomponent.view.videoview

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.SeekBar
import androidx.annotation.LayoutRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.teltavia.basecomponent.view.videoview.builder.XHLVideoOptionBuilder
import com.teltavia.basecomponent.view.videoview.interfacer.MyAudioFocusListener

/**
 * The app's video player: GSY's standard player that keeps its XHLVideoOptionBuilder, reports
 * the UI states and the progress to the builder's listeners, follows the host's lifecycle
 * (pause, resume, release), and sets the volume, brightness and audio focus for the screens that
 * ask for them.
 */
class XHLVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandardGSYVideoPlayer(context, attrs), DefaultLifecycleObserver {

    /** The options last applied (blank ones at first); callers change them and apply them again with setBuilder. */
    @set:JvmName("keepBuilder")
    var builder: XHLVideoOptionBuilder? = XHLVideoOptionBuilder()

    /** False: the host's lifecycle pause (e.g. of a fragment created ahead in a pager) leaves playback on. */
    var isNeedOnPauseWhenFragmentPreCreate = true

    /** True: the fullscreen button fills this activity's window. */
    var fullScreenInSameActivity = true

    @LayoutRes
    private var mCustomLayoutRes = 0

    @LayoutRes
    private var mLandCustomLayoutRes = 0

    private val mOrientationUtils = OrientationUtils()

    private var mFocusListener: MyAudioFocusListener? = null

    private val mAudioManager: AudioManager?
        get() = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

    private val mAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { change ->
        if (change == AudioManager.AUDIOFOCUS_GAIN) mFocusListener?.onFocus() else mFocusListener?.onBlur()
    }

    private val mProgressTask = object : Runnable {
        override fun run() {
            val total = duration
            val position = currentPositionWhenPlaying.toInt()
            builder?.progressListener?.onProgress(
                if (total > 0) position * 100.0 / total else 0.0, 0, position, total
            )
            if (isPlaying) postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    /** Whether the player is playing (buffering counts as playing). */
    val isPlaying: Boolean
        get() = currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PLAYING_BUFFERING_START

    /** The seek bar of the bottom controls. */
    val progressBar: SeekBar
        get() = mProgressBar

    init {
        mFullscreenButton.setOnClickListener {
            if (isIfCurrentIsFullscreen) {
                exitWindowFullscreen()
            } else if (fullScreenInSameActivity) {
                startWindowFullscreen()
            }
        }
    }

    /** Keeps the builder and applies it (url, title, cover, callbacks). */
    fun setBuilder(builder: XHLVideoOptionBuilder?) {
        this.builder = builder
        builder?.build(this)
    }

    /** The layout of the portrait controls; this player draws its own controls, so it is kept only. */
    fun setCustomLayoutRes(@LayoutRes layoutRes: Int) {
        mCustomLayoutRes = layoutRes
    }

    /** The layout of the landscape controls; kept like setCustomLayoutRes. */
    fun setLandCustomLayoutRes(@LayoutRes layoutRes: Int) {
        mLandCustomLayoutRes = layoutRes
    }

    fun getOrientationUtils(): OrientationUtils = mOrientationUtils

    /** Sets the url and the title and shows the cover image at coverUrl until playback starts. */
    fun setVideoUrlHasCover(url: String, cacheWithPlay: Boolean, title: String?, coverUrl: String?) {
        if (!coverUrl.isNullOrEmpty()) {
            setThumbImageView(ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(this).load(coverUrl).into(this)
            })
        }
        setVideoUrl(url, cacheWithPlay, title)
    }

    /** Sets the url and the title that startPlay plays. */
    fun setVideoUrl(url: String, cacheWithPlay: Boolean, title: String?) {
        setUp(url, cacheWithPlay, title.orEmpty())
    }

    /** Shows or hides the player (the web page's video asks for it). */
    fun setTVvisiable(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }

    fun startPlay() {
        startPlayLogic()
    }

    /** Shows the error state, e.g. when the url could not be fetched. */
    fun setUiFailed() {
        setStateAndUi(CURRENT_STATE_ERROR)
    }

    fun onPause() {
        onVideoPause()
    }

    fun onResume() {
        onVideoResume()
    }

    /** Moves to the position; with needPlay a paused player goes on playing. */
    fun seekTo(time: Long, needPlay: Boolean = true) {
        mVideoView.seekTo(time.toInt())
        if (needPlay && currentState == CURRENT_STATE_PAUSE) onVideoResume()
    }

    /** Fills the window; with the orientation utilities enabled the activity turns to landscape. */
    fun startWindowFullscreen(context: Context, actionBar: Boolean, statusBar: Boolean) {
        if (mOrientationUtils.isEnable()) {
            findActivity(context)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        startWindowFullscreen()
    }

    fun isNeedMute(needMute: Boolean) {
        GSYVideoManager.instance().isNeedMute = needMute
        applyMute()
    }

    /** Media volume in percent (0 to 100); a negative value leaves it. */
    fun setVideoVoice(voice: Int) {
        val am = mAudioManager ?: return
        if (voice < 0) return
        val max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        am.setStreamVolume(AudioManager.STREAM_MUSIC, max * voice.coerceAtMost(100) / 100, 0)
    }

    fun getVideoVoice(): Int {
        val am = mAudioManager ?: return -1
        val max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        return if (max > 0) am.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max else -1
    }

    /** Window brightness in percent (0 to 100); a negative value leaves it. */
    fun setVideoBrightness(brightness: Int) {
        if (brightness < 0) return
        val window = findActivity(context)?.window ?: return
        window.attributes = window.attributes.apply { screenBrightness = brightness.coerceAtMost(100) / 100f }
    }

    /** The window brightness in percent, -1 when it follows the system. */
    fun getVideoBrightness(): Int {
        val value = findActivity(context)?.window?.attributes?.screenBrightness ?: return -1
        return if (value < 0) -1 else (value * 100).toInt()
    }

    fun setFocusListener(listener: MyAudioFocusListener?) {
        mFocusListener = listener
    }

    @Suppress("DEPRECATION")
    fun reqeustAudioFocus(): Boolean =
        mAudioManager?.requestAudioFocus(mAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) ==
            AudioManager.AUDIOFOCUS_REQUEST_GRANTED

    @Suppress("DEPRECATION")
    fun abandonAudio(): Boolean =
        mAudioManager?.abandonAudioFocus(mAudioFocusChangeListener) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED

    override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)
        removeCallbacks(mProgressTask)
        if (isPlaying) post(mProgressTask)
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        builder?.uiChangeInterface?.changeUiToNormal()
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        builder?.uiChangeInterface?.changeUiToPreparingShow()
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        builder?.uiChangeInterface?.changeUiToPlayingShow()
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        builder?.uiChangeInterface?.changeUiToPlayingBufferingShow()
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        builder?.uiChangeInterface?.changeUiToPauseShow()
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        builder?.uiChangeInterface?.changeUiToCompleteShow()
    }

    override fun changeUiToError() {
        super.changeUiToError()
        builder?.uiChangeInterface?.changeUiToError()
    }

    override fun onPause(owner: LifecycleOwner) {
        if (isNeedOnPauseWhenFragmentPreCreate) onVideoPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        release()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(mProgressTask)
        super.onDetachedFromWindow()
    }

    private fun findActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    /**
     * Whether the player may turn the activity to landscape for fullscreen.
     */
    class OrientationUtils {
        private var mEnable = true

        fun setEnable(enable: Boolean) {
            mEnable = enable
        }

        fun isEnable(): Boolean = mEnable
    }

    private companion object {
        const val PROGRESS_INTERVAL_MS = 500L
    }
}
