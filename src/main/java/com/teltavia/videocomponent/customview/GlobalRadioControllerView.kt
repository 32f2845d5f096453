/*
 * Floating radio mini-player that puts a screen-wide control bar into a FloatingMagnetView and
 * binds it to the shared XHLGlobalRadioController. Construction registers tagged progress, pause
 * and play callbacks and a show/hide lambda with the controller, and wires the bar's buttons to
 * next, play and pause. A slide animation moves the bar left out of view and back, and destory
 * takes the callbacks out again.
 */
package com.teltavia.videocomponent.customview

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.teltavia.basecomponent.view.floatview.FloatingMagnetView
import com.teltavia.basecomponent.view.progressbar.view.XHLPlayerCircleProgressBar
import com.teltavia.videocomponent.R
import com.teltavia.videocomponent.globalradio.XHLGlobalRadioController

class GlobalRadioControllerView(context: Context) : FloatingMagnetView(context, null) {

    /**
     * Inflated without a parent; init gives it screen-width layout params and then adds it as the
     * child of this view.
     */
    val view: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.base_component_radio_global_layout, null)
    }

    var isExpand = true

    val playImg by lazy {
        view.findViewById<XHLPlayerCircleProgressBar>(R.id.playIconImg)
    }

    val nextIconImg by lazy {
        view.findViewById<View>(R.id.nextLayer)
    }

    val hideImg by lazy {
        view.findViewById<View>(R.id.hideLayer)
    }

    val titleTv by lazy {
        view.findViewById<TextView>(R.id.titleTv)
    }


    /**
     * Only the animated fraction moves the bar, not the 0..100 values: over 3000 ms a 400 px wide
     * bar goes from x = 0 to x = -400, and reverse brings it back to 0.
     */
    val anim: ValueAnimator = ObjectAnimator.ofInt(0, 100).apply {
        duration = 3000
        interpolator = DecelerateInterpolator()
        addUpdateListener {
            view.x = -view.measuredWidth * animatedFraction
        }
    }

    /**
     * Each callback is a pair keyed by CALL_BACK_TAG; progress arrives on a 0..100 scale, so 45.0
     * becomes a percent of 0.45.
     */
    private val progressCallBack by lazy {
        CALL_BACK_TAG to { progress: Double ->
            playImg.percent = (progress / 100.0f).toFloat()
        }
    }

    /**
     * Pausing makes the floating view visible again, even if the controller's show/hide lambda had
     * set it to GONE.
     */
    private val pauseCallback by lazy {
        CALL_BACK_TAG to {
            playImg.pause()
            visibility = View.VISIBLE
        }
    }

    private val playCallback by lazy {
        CALL_BACK_TAG to {
            playImg.startPlay()
            initUI()
        }
    }

    init {
        nextIconImg.setOnClickListener {
            XHLGlobalRadioController.get()?.apply {
                this.next()
                titleTv.text = this.radioData?.get(this.currentIndex)?.title
            }
        }
        // Hiding slides the bar out, pauses playback and sets allowToAddFloat to false on the
        // controller.
        hideImg.setOnClickListener {
            hideOrShow(true)
            XHLGlobalRadioController.get()?.allowToAddFloat = false
        }
        view.layoutParams = ViewGroup.LayoutParams(ScreenUtils.getAppScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(view)
        XHLGlobalRadioController.get()?.apply {
            onProgressList.add(progressCallBack)
            onPauseList.add(pauseCallback)
            onPlayList.add(playCallback)
            showOrHide = { isShow: Boolean ->
                visibility = if (isShow) View.VISIBLE else View.GONE
            }
        }
        playImg.onPauseListener = {
            XHLGlobalRadioController.get()?.apply {
                pause(true)
            }
        }
        playImg.onPlayListener = {
            XHLGlobalRadioController.get()?.apply {
                this.play(this.currentIndex)
                titleTv.text = this.getCurentItem()?.title
            }
        }
    }

    fun initUI() {
        XHLGlobalRadioController.get()?.apply {
            this.getCurentItem()?.let {
                titleTv.text = it.title
            }
        }
        hideOrShow(false)
    }

    /**
     * true starts the slide-out and pauses the controller; false reverses the slide unless the bar
     * is already at x = 0, in which case it returns before isExpand is updated.
     */
    private fun hideOrShow(isExpand: Boolean = this.isExpand) {
        if (isExpand) {
            anim.start()
            XHLGlobalRadioController.get()?.pause(true)
        } else {
            if (view.x == 0f)
                return
            anim.reverse()
        }
        this.isExpand = isExpand
    }

    /**
     * Removes the same lazily created pairs that init added, so the controller stops calling into
     * this view.
     */
    override fun destory() {
        XHLGlobalRadioController.get()?.apply {
            onProgressList.remove(progressCallBack)
            onPauseList.remove(pauseCallback)
            onPlayList.remove(playCallback)
        }
    }

    companion object {
        val CALL_BACK_TAG = "GlobalRadioControllerView"
    }



}
