/*
 * Floating radio mini-player that slides a full-width panel in from the left edge, folds it to a
 * collapsed bar after a pause, and mirrors playback from XHLGlobalRadioControllerV2. The
 * controller listeners registered in init drive the flow. A start event fills the title and
 * duration, shows the panel and tries to expand it. Progress events update the time text and the
 * ring, and a finish with no next item pauses the ring. Four lazy animators (show, hide, expand,
 * fold) set mLayerExpanded.x between -mPreferredWidth and 0 and share mAnimationRunning, so only
 * one runs at a time. mShown, mFold and mClose record panel state for those animators and for the
 * seven-second auto-fold timer, and destory() unregisters the listeners and cancels the timer
 * scope.
 */
package com.teltavia.videocomponent.customview

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.teltavia.basecomponent.extension.millisToMinutesString
import com.teltavia.basecomponent.view.floatview.FloatingMagnetView
import com.teltavia.basecomponent.view.progressbar.view.XHLPlayerCircleProgressBar
import com.teltavia.videocomponent.R
import com.teltavia.videocomponent.globalradio.XHLGlobalRadioControllerV2
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The attribute set passed to the parent is null, so this view is built in code rather than
 * inflated from XML.
 */
class GlobalRadioPlayerView(context: Context): FloatingMagnetView(context, null) {
    /**
     * Inflated without attaching and added in init. Every view lookup below goes through this
     * property, so the addView(view) call in init is what first inflates the layout.
     */
    private val view by lazy { LayoutInflater.from(context).inflate(R.layout.video_global_radio_player_layout, this, false) }
    private val playImg by lazy { view.findViewById<XHLPlayerCircleProgressBar>(R.id.playIconImg) }
    private val mBtnPlayList by lazy { view.findViewById<View>(R.id.layerBtnPlayList) }
    private val mBtnClose by lazy { view.findViewById<View>(R.id.layerBtnClose) }
    private val mTvTime by lazy { view.findViewById<TextView>(R.id.tvTime) }
    private val mTvTotalTime by lazy { view.findViewById<TextView>(R.id.tvTotalTime) }
    private val titleTv by lazy { view.findViewById<TextView>(R.id.titleTv) }

    private val mLayerExpanded by lazy { view.findViewById<View>(R.id.clExpand) }
    private val mLayerCollapsed by lazy { view.findViewById<View>(R.id.layerCollapsed) }

    private val mVCollapsedExpandTrigger by lazy { view.findViewById<View>(R.id.vCollapsedExpandTrigger) }

    /**
     * Track length in milliseconds from the last start event. onProgress divides by it, and 0
     * means the length is unknown.
     */
    private var mDuration = 0L
    /**
     * Screen width in pixels, set once in init. The expanded panel's hidden position is x =
     * -mPreferredWidth, fully past the left edge.
     */
    private var mPreferredWidth = 0
    /**
     * Set in each animator's start callback and cleared on end or cancel. show, hide, expand and
     * fold drop any call made while it is true, so requests are not queued.
     */
    private var mAnimationRunning = false
    /**
     * Set true by the close button and back to false when the show animation starts. A pending
     * auto-fold timer checks it and skips folding.
     */
    private var mClose = false
    /**
     * True once the show animation ends and false after hide ends. show() only runs while it is
     * false.
     */
    private var mShown = false
    /**
     * True after the fold animation ends and false after expand ends. autoFoldWhenTimeOut starts
     * no timer while it is true.
     */
    private var mFold = false
    /**
     * Main-thread scope that owns the auto-fold timers. It is cancelled in destory.
     */
    private val mScope by lazy { MainScope() }

    /**
     * Slides the panel in. The value runs from 1 to 0, so with a 1080 px width x goes from -1080
     * through -540 at the midpoint to 0.
     */
    private val mShowAnim by lazy {
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = GlobalRadioPlayerView.SHOW_HIDE_ANIM_DURATION
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                mLayerExpanded.x = -mPreferredWidth * (it.animatedValue as Float)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    mAnimationRunning = true
                    if (mLayerExpanded.visibility != VISIBLE) {
                        mLayerExpanded.visibility = VISIBLE
                    }
                    if (mLayerCollapsed.visibility == VISIBLE) {
                        mLayerCollapsed.visibility = INVISIBLE
                    }
                    // Starts from the off-screen position wherever x was left. Clearing mClose
                    // lets the next auto-fold timer fold again.
                    mLayerExpanded.x = -mPreferredWidth.toFloat()
                    mClose = false
                    mBtnClose.visibility = INVISIBLE
                }

                // Pins x to exactly 0, marks the panel shown and starts the seven-second auto-fold
                // timer.
                override fun onAnimationEnd(animation: Animator) {
                    mAnimationRunning = false
                    mBtnClose.visibility = VISIBLE
                    mLayerExpanded.x = 0f
                    mShown = true
                    autoFoldWhenTimeOut()
                }

                override fun onAnimationCancel(animation: Animator) {
                    mAnimationRunning = false
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    /**
     * The reverse of mShowAnim: the value runs from 0 to 1, moving x from 0 to -mPreferredWidth
     * and pushing the panel off the left edge.
     */
    private val mHideAnim by lazy {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = GlobalRadioPlayerView.SHOW_HIDE_ANIM_DURATION
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                mLayerExpanded.x = -mPreferredWidth * (it.animatedValue as Float)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    mAnimationRunning = true
                    if (mLayerExpanded.visibility != VISIBLE) {
                        mLayerExpanded.visibility = VISIBLE
                    }
                    if (mLayerCollapsed.visibility == VISIBLE) {
                        mLayerCollapsed.visibility = INVISIBLE
                    }
                    mBtnClose.visibility = INVISIBLE
                    mLayerExpanded.x = 0f
                }

                // Hiding also pauses playback through the controller, so closing the mini-player
                // pauses the audio as well.
                override fun onAnimationEnd(animation: Animator) {
                    mAnimationRunning = false
                    mLayerExpanded.visibility = GONE
                    mLayerExpanded.x = -mPreferredWidth.toFloat()
                    mBtnClose.visibility = INVISIBLE
                    mShown = false
                    XHLGlobalRadioControllerV2.pause()
                }

                override fun onAnimationCancel(animation: Animator) {
                    mAnimationRunning = false
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
    }

    /**
     * Expands from the collapsed bar. The bar fades from alpha 1 to 0 in 200 ms while the panel
     * slides in over 800 ms, so the fade finishes well before the slide.
     */
    private val mExpandAnim by lazy {
        AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(1f, 0f).apply {
                    duration = 200L
                    interpolator = AccelerateInterpolator()
                    addUpdateListener {
                        mLayerCollapsed.alpha = it.animatedValue as Float
                    }
                },
                ValueAnimator.ofFloat(1f, 0f).apply {
                    duration = GlobalRadioPlayerView.SHOW_HIDE_ANIM_DURATION
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener {
                        mLayerExpanded.x = -mPreferredWidth * (it.animatedValue as Float)
                    }
                }
            )

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    mAnimationRunning = true
                    if (mLayerCollapsed.visibility != VISIBLE) {
                        mLayerCollapsed.visibility = VISIBLE
                    }
                    // The bar is made visible at full alpha first, so the fade-out starts from a
                    // visible state even if the bar had been hidden.
                    mLayerCollapsed.alpha = 1.0f

                    mLayerExpanded.visibility = VISIBLE
                    mLayerExpanded.x = -mPreferredWidth.toFloat()
                    mBtnClose.visibility = INVISIBLE
                }

                // Leaves the bar invisible at alpha 0, shows the close button, clears mFold and
                // restarts the auto-fold timer.
                override fun onAnimationEnd(animation: Animator) {
                    mAnimationRunning = false
                    mLayerExpanded.visibility = VISIBLE
                    mLayerExpanded.x = 0f
                    mLayerCollapsed.alpha = 0.0f
                    mLayerCollapsed.visibility = INVISIBLE
                    mBtnClose.visibility = VISIBLE
                    mFold = false
                    autoFoldWhenTimeOut()
                }

                override fun onAnimationCancel(animation: Animator) {
                    mAnimationRunning = false
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
    }

    /**
     * Folds to the bar. The panel slides out over 800 ms; after an 800 ms start delay the bar then
     * fades in from 0 to 1 over 600 ms, about 1400 ms in total.
     */
    private val mFoldAnim by lazy {
        AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = GlobalRadioPlayerView.SHOW_HIDE_ANIM_DURATION
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener {
                        mLayerExpanded.x = -mPreferredWidth * (it.animatedValue as Float)
                    }
                },
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 600L
                    startDelay = GlobalRadioPlayerView.SHOW_HIDE_ANIM_DURATION
                    interpolator = AccelerateInterpolator()
                    addUpdateListener {
                        mLayerCollapsed.alpha = it.animatedValue as Float
                    }
                },
            )
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    mAnimationRunning = true
                    if (mLayerCollapsed.visibility != VISIBLE) {
                        mLayerCollapsed.visibility = VISIBLE
                    }
                    // Alpha 0 keeps the bar unseen during the start delay before its fade begins.
                    mLayerCollapsed.alpha = 0.0f
                    mBtnClose.visibility = INVISIBLE
                }

                // Unlike hide, folding does not pause playback and leaves mShown true. show() will
                // therefore not replay the slide-in, and expand() brings the panel back.
                override fun onAnimationEnd(animation: Animator) {
                    mAnimationRunning = false
                    mLayerExpanded.visibility = GONE
                    mLayerExpanded.x = -mPreferredWidth.toFloat()
                    mLayerCollapsed.alpha = 1.0f
                    mBtnClose.visibility = INVISIBLE
                    mFold = true
                }

                override fun onAnimationCancel(animation: Animator) {
                    mAnimationRunning = false
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
    }

    init {
        addView(view)
        // Read before any animation can run, because all four animators scale x by this width.
        mPreferredWidth = ScreenUtils.getAppScreenWidth()
        mLayerExpanded.x = -mPreferredWidth.toFloat()
        mBtnClose.visibility = VISIBLE
        mBtnClose.setOnClickListener { hide() }

        val controller = XHLGlobalRadioControllerV2
        // All six listeners use controller.hashCode() as their key. destory unregisters with the
        // same key, so the two places must stay in step.
        controller.registerStartListener(controller.hashCode()) { _, duration ->
            playImg.startPlay()
            onStart(controller.currentAudio()?.title ?: "", duration)
            // If show() has just started mShowAnim, mAnimationRunning is already true and this
            // expand() is dropped. When the panel is already shown, for example folded, expand()
            // slides it back out.
            expand()
        }

        controller.registerPauseListener(controller.hashCode()) {
            onPause()
        }

        controller.registerResumeListener(controller.hashCode()) {
            onResume()
        }

        controller.registerPlayListOnTopListener(controller.hashCode()) {
            onPlayListOnTopChanged(it)
        }

        controller.registerProgressListener(controller.hashCode()) { time ->
            onProgress(time)
        }

        controller.registerFinishListener(controller.hashCode()) {
            // A finished item pauses the ring only when the controller reports no next item.
            if (!controller.hasNext()) {
                onPause()
            }
        }

        // The ring's pause and play callbacks forward to the controller.
        playImg.onPauseListener = {
            XHLGlobalRadioControllerV2.pause()
        }

        playImg.onPlayListener = {
            XHLGlobalRadioControllerV2.resume()
        }

        titleTv.setOnClickListener {
            navigateToPlayListDetail()
        }

        mBtnPlayList.setOnClickListener {
            navigateToPlayListDetail(true)
        }

        // This replaces the click listener set earlier in init, because a view keeps only one.
        // Closing now sets mClose before hide(), so a pending auto-fold timer will not fold.
        mBtnClose.setOnClickListener {
            mClose = true
            hide()
        }

        // Tapping the collapsed bar expands the panel, under the same running-animation and
        // play-list guards as the other transitions.
        mVCollapsedExpandTrigger.setOnClickListener {
            expand()
        }
    }

    /**
     * Opens the play list detail screen for the current audio's infoClassifyId and does nothing
     * when no audio is current. The expand extra is true from the play list button and false from
     * the title. FLAG_ACTIVITY_NEW_TASK lets the start work when context is not an Activity.
     */
    private fun navigateToPlayListDetail(expand: Boolean = false) {
        XHLGlobalRadioControllerV2.currentAudio()?.let {
            Router.with(context)
                .host("radiotv")
                .path("radiotv/RadioPlayListDetailActivity")
                .putString("radiotv.radioPlayListDetail.infoClassifyId", it.infoClassifyId)
                .putBoolean("radiotv.radioPlayListDetail.expand", expand)
                .addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .options(ActivityOptionsCompat.makeCustomAnimation(context,
                    R.anim.radio_play_list_detail_enter,
                    R.anim.radio_play_list_detail_quit).toBundle())
                .forward()
        }
    }

    private fun onStart(title: String, duration: Long) {
        // Strips anything between angle brackets, so a title of <b>News</b> shows as News.
        titleTv.text = title.replace(("<[^>]*>").toRegex(), "")
        mDuration = duration
        updateDuration(duration)
        // show() does nothing if the panel is already shown or another animation is running.
        show()
    }

    private fun onPause() {
        playImg.pause()
    }

    private fun onResume() {
        playImg.startPlay()
    }

    private fun onProgress(currentTime: Long) {
        updateCurrentTime(currentTime)
        // Fraction of the track played: 30000 ms of 120000 ms gives 0.25. With an unknown duration
        // the divisor is 1, so the raw millisecond count almost always lands outside the range 0
        // to 1.
        val f = (currentTime / (if (mDuration > 0) mDuration.toFloat() else 1f))
        // Values of 0 or less and 1 or more, including a finished track and the unknown-duration
        // case, reset the ring to 0.
        playImg.percent = if (f > 0f && f < 1f) f else 0f
    }
    private fun show() {
        LogUtils.iTag("iKun", "show")
        // Also skipped while the play list is on top or the panel is already shown.
        if (!mAnimationRunning && !XHLGlobalRadioControllerV2.playListOnTop && !mShown) {
            mShowAnim.start()
        }
    }

    private fun hide() {
        LogUtils.iTag("iKun", "hide")
        // There is no mShown check here, so hide can run from the folded state too. The hide
        // animation then makes the panel visible at x 0 before sliding it out.
        if (!mAnimationRunning && !XHLGlobalRadioControllerV2.playListOnTop) {
            mHideAnim.start()
        }
    }

    private fun expand() {
        LogUtils.iTag("iKun", "expand")
        if (!mAnimationRunning && !XHLGlobalRadioControllerV2.playListOnTop) {
            mExpandAnim.start()
        }
    }

    private fun fold() {
        LogUtils.iTag("iKun", "fold")
        if (!mAnimationRunning && !XHLGlobalRadioControllerV2.playListOnTop) {
            mFoldAnim.start()
        }
    }

    /**
     * Restarts the auto-fold timer when the play list screen leaves the top while the panel is
     * shown, since fold() does nothing while the list is on top.
     */
    private fun onPlayListOnTopChanged(onTop: Boolean) {
        if (!onTop && mShown) {
            autoFoldWhenTimeOut()
        }
    }

    // Folds the player after 7 seconds unless it has been closed meanwhile
    private fun autoFoldWhenTimeOut() {
        // Each call with mFold false starts a separate timer, and none are cancelled here, so
        // several can be pending. Each one calls fold(), whose own guards may drop it.
        if (!mFold) {
            // The wait runs on Dispatchers.IO, and the fold switches back to Main because it
            // starts view animations.
            mScope.launch(Dispatchers.IO) {
                try {
                    delay(7000L)
                    withContext(Dispatchers.Main) {
                        if (!mClose) {
                            fold()
                        }
                    }
                    // Cleared when the player is shown again, so a later timer can fold again.
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Removes the controller listeners by their shared key and cancels mScope, which stops any
     * pending auto-fold timer.
     */
    override fun destory() {
        val controller = XHLGlobalRadioControllerV2
        controller.unregisterStartListener(controller.hashCode())
        controller.unregisterPauseListener(controller.hashCode())
        controller.unregisterResumeListener(controller.hashCode())
        controller.unregisterPlayListOnTopListener(controller.hashCode())
        controller.unregisterProgressListener(controller.hashCode())
        controller.unregisterFinishListener(controller.hashCode())
        mScope.cancel()
    }

    private fun updateDuration(duration: Long) {
        // Fills a string resource with the duration converted by millisToMinutesString.
        mTvTotalTime.text = context.getString(R.string.video_global_radio_player_total_time, duration.millisToMinutesString())
    }

    private fun updateCurrentTime(currentTime: Long) {
        mTvTime.text = currentTime.millisToMinutesString()
    }

    companion object {
        /**
         * Shared by the show and hide slides, the expand and fold slides, and the start delay of
         * the fold fade.
         */
        private const val SHOW_HIDE_ANIM_DURATION = 800L
    }
}
