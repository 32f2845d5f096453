/*
 * Shows news titles side by side in one row and, when the row is wider than the screen, scrolls it
 * with an ObjectAnimator on scrollX. The animator pauses 2 seconds at the end and then starts
 * again from 0. setDataList resets everything and measures the row after layout. The attach and
 * detach callbacks restart or stop the animator and clear the shared handler. Touching a title
 * sets isNeedScrolling, which the per-tick runnable checks. That runnable can also rotate titles
 * to the end of the row.
 */
package com.teltavia.newscomponent.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.drawable
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.rc.provider.NewsNoPicProvider

/**
 * 滚动展示列表标题
 */
class RollListTitleView : LinearLayout {

    /**
     * Held by reference. A later setDataList with a different list clears this one, which also
     * empties the caller's list.
     */
    private var dataList: MutableList<NewsEntity>? = null

    private val linearLayout: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.linearLayout)
    }

    private val newsNoPicProvider: NewsNoPicProvider<NewsEntity> by lazy {
        NewsNoPicProvider<NewsEntity>().apply {
            this.context = this@RollListTitleView.context
        }
    }

    private var scrollToX = 0
    /**
     * Title widths in display order, read and rotated by mRunnable.
     */
    private val widthLength = ArrayList<Int>()
    /**
     * Row width minus screen width, in px. -1 means the current list has not been measured yet.
     */
    private var textWidth = -1
    private var textWidth2 = -1
    /**
     * Used both as pixels scrolled per tick and as the tick delay in milliseconds.
     */
    private var runTime = 1

    private val mHandler: Handler = Handler()

    private var scrollAnimator: ObjectAnimator? = null

    /**
     * Turned off while a title is pressed down and back on with the next touch action on a title.
     */
    private var isNeedScrolling = true

    private val mRunnable: Runnable = object : Runnable {
        // Each tick scrolls by runTime px and adds that to scrollToX. Once scrollToX passes the
        // smallest of textWidth, the first width and compareMinimumParameter's result, the first
        // width and first news item move to the end and a new title view is appended. The tick
        // reposts itself even while paused, so scrolling resumes without a new post.
        override fun run() {
            if (isNeedScrolling) {
                linearLayout.scrollBy(runTime, 0)
                scrollToX = scrollToX + runTime
                if (scrollToX > textWidth.coerceAtMost(widthLength.first().coerceAtMost(compareMinimumParameter(widthLength)))) {
                    scrollToX = 0
                    val second = widthLength.first()
                    widthLength.removeFirst()
                    widthLength.add(second);
                    dataList?.let {
                        val newsEntity = it.first()
                        it.removeFirst()
                        it.add(newsEntity)
                        linearLayout.addView(addTextView(newsEntity))
                    }
                }
            }
            mHandler.postDelayed(this, runTime.toLong())
        }
    }
    /**
     * With widths [100, 200, 300] this returns 200 + 300 = 500. With [100, 200] it returns 200,
     * and with [100] it returns 100. An empty list throws.
     */
    private fun compareMinimumParameter(list: ArrayList<Int>): Int {
        return if (list.size > 2) {
            list[1] + list[2]
        } else {
            if (list.size > 1) {
                list[1]
            } else {
                list[0]
            }
        }
    }


    constructor(context: Context):this(context, null){

    }
    constructor(context: Context, attrs: AttributeSet?):this(context, attrs, 0){

    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.item_roll_list_title, this, true)
    }
    fun setDataList(data: MutableList<NewsEntity>?) {
        // A different list replaces the old one, which is cleared first. Passing the same list
        // again keeps its contents.
        if (dataList !== data) dataList?.clear()
        linearLayout.removeAllViews()
        // The list before rolled by its own width: its animation and pending restart stop, the
        // row goes back to its start, and the new list is measured anew.
        scrollAnimator?.cancel()
        // This must follow the cancel: cancelling also fires onAnimationEnd, which posts a delayed
        // restart that this call removes.
        mHandler.removeCallbacksAndMessages(null)
        scrollAnimator = null
        linearLayout.scrollTo(0, 0)
        textWidth = -1
        dataList = data
        // A null or empty list leaves the row empty and still.
        if (null == data || data.size <= 0) return
        for (i in 0 until data.size) {
            linearLayout.addView(addTextView(data[i]))
        }
        val linearLayout = linearLayout
        // -1 means this list is not measured yet.
        if (textWidth == -1) {
            // Posted so the width is read after the new title views have been laid out.
            linearLayout.post {
                // For a 1500 px row on a 1080 px screen, textWidth is 420, scrollX animates from 0
                // to 426, and the duration is 10 × 420 = 4200 ms. textWidth2 is 1500 % 1080 = 420.
                // A row no wider than the screen gets no animator.
                textWidth = linearLayout.width - ScreenUtils.getScreenWidth()
                if (linearLayout.width > ScreenUtils.getScreenWidth()) {
                    textWidth2 = linearLayout.width % ScreenUtils.getScreenWidth()
                    val anim = ObjectAnimator.ofInt(linearLayout, "scrollX", 0, textWidth + 6)
                    anim.duration = 10 * (linearLayout.width - ScreenUtils.getScreenWidth()).toLong()
                    anim.repeatMode = ValueAnimator.RESTART
                    // With no repeats, each restart comes from onAnimationEnd two seconds later,
                    // and start() jumps scrollX back to 0.
                    anim.repeatCount = 0
                    anim.interpolator = LinearInterpolator()
                    anim.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationEnd(animation: Animator?) {
                            mHandler.postDelayed({ anim.start() }, 2000)
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {
                            mHandler.postDelayed({ anim.start() }, 2000)
                        }

                        override fun onAnimationStart(animation: Animator) {}
                    })
                    scrollAnimator = anim
                    anim.start()
                }
            }

        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts an animator left stopped by a detach. Nothing happens if no list has produced
        // one.
        scrollAnimator?.let { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        // Cancel first, then clear the handler, so the restart posted by onAnimationEnd does not
        // survive the detach.
        scrollAnimator?.cancel()
        mHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    private fun addTextView(it: NewsEntity):TextView{
        val textView = XHLTextView(context)
        textView.setLines(1)
        textView.setTextColor(ContextCompat.getColor(context, com.teltavia.basecomponent.R.color.black))
        // The font file is read from the app assets for every title view created.
        textView.setTypeface(Typeface.createFromAsset(context.assets, "SourceHanSerifCN-Bold.otf"))
        textView.setIncludeFontPadding(false)
        textView.setText(it.title)
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable(R.drawable.icon_text_tips_left), null, null, null)
        textView.setCompoundDrawablePadding(20)
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // The 80 px right margin spaces titles apart and is counted in the measured row width.
        params.setMargins(0, 0, 80, 0)
        textView.setLayoutParams(params)
        textView.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                NewsJumpUtils.jumpToTargePage(it)
            }
        })
        textView.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Returning false leaves the event to the click listener, so a tap still opens the
                // news item.
                isNeedScrolling = event.action != MotionEvent.ACTION_DOWN
                return false
            }
        })
        return textView
    }
}
