/*
 * Applies the global font, reads a long-click flag from XML, and arbitrates touch gestures with
 * scrollable ancestors such as pagers, lists and scroll views. On the first touch it collects
 * those ancestors into a weak-reference list. On each touch it records the down point and, on
 * moves, compares horizontal with vertical travel. It then tells every collected ancestor, via
 * requestDisallowInterceptTouchEvent, whether it may intercept, before normal edit-text handling
 * runs.
 */
package com.teltavia.basecomponent.view.universal

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewParent
import android.widget.HorizontalScrollView
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.extension.runWithRef
import com.teltavia.basecomponent.extension.setupGlobalFont

import java.lang.ref.WeakReference

import kotlin.math.abs

open class XHLEditText : AppCompatEditText {
    private var mStartX = 0f
    private var mStartY = 0f
    private var mTouchSlop: Int
    /**
     * Filled once on the first touch and reused afterwards, so ancestors added or replaced later
     * are never picked up.
     */
    private var mParentListRef: MutableList<WeakReference<ViewParent>>? = null

    /**
     * When false, every collected ancestor is allowed to intercept on both down and move,
     * regardless of gesture direction.
     */
    @JvmField
    var mInterceptTouchEvent=true


    constructor(context: Context) : super(context) {
        setupGlobalFont()
        initParams(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupGlobalFont()
        initParams(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupGlobalFont()
        initParams(context, attrs, defStyleAttr)
    }

    /**
     * Runs after the super call but before any secondary constructor body, so mTouchSlop is set
     * before initParams and any touch.
     */
    init {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun initParams(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.XHLEditText,
            defStyleAttr,
            0
        )
        // Long click stays off unless the xhl_et_longClickable attribute is true.
        isLongClickable = array.getBoolean(
            R.styleable.XHLEditText_xhl_et_longClickable,
            false
        )
        array.recycle()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Must come before the next call, which dereferences mParentListRef with !!.
        findAllScrollableParents()
        shouldRequestDisallowInterceptTouchEvent(event)
        return super.onTouchEvent(event)
    }

    private fun isScrollableParent(view: ViewParent): Boolean {
        return view is ViewPager ||
                view is ViewPager2 ||
                view is RecyclerView ||
                view is NestedScrollView ||
                view is ScrollView ||
                view is HorizontalScrollView
    }

    private fun findScrollableParent(view: View?, onProcess: (ViewParent) -> Unit) {
        if (view != null) {
            val viewParent = view.parent
            // The climb ends once a parent is not itself a View, such as the window root; each
            // visited parent goes to onProcess.
            onProcess(viewParent)
            findScrollableParent(viewParent as? View, onProcess)
        }
    }

    private fun findAllScrollableParents() {
        if (mParentListRef == null) {
            mParentListRef = mutableListOf()
            findScrollableParent(this) {
                if (isScrollableParent(it)) {
                    mParentListRef!!.add(WeakReference(it))
                }
            }
        }
    }

    private fun shouldRequestDisallowInterceptTouchEvent(e: MotionEvent) {
        var shouldRequestDisallowInterceptEvent = false
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                mStartX = e.rawX
                mStartY = e.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // Example with a touch slop of 8: disX 2 and disY 10 give 16 > 10, so ancestors
                // are barred from intercepting; they may take the gesture only when disY exceeds 8
                // times disX.
                val disX = abs(e.rawX - mStartX)
                val disY = abs(e.rawY - mStartY)
                // Horizontal movement, weighted by the touch slop, decides whether parents may intercept
                shouldRequestDisallowInterceptEvent =
                    disX * mTouchSlop > disY * 1
            }
        }

        // Up, cancel and other actions leave every ancestor's intercept state untouched.
        mParentListRef!!.forEach {
            it.runWithRef {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        this.requestDisallowInterceptTouchEvent(mInterceptTouchEvent)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        this.requestDisallowInterceptTouchEvent(mInterceptTouchEvent&&shouldRequestDisallowInterceptEvent)
                    }
                }
            }
        }
    }
}
