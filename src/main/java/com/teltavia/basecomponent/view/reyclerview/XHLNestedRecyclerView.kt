/*
 * On every touch event it collects, once, weak references to each ancestor that is a pager,
 * RecyclerView or scroll view. It hands each one still alive to RequestDisallowInterceptAction
 * together with the event, this view and a flag. The flag is true only on a move whose screen
 * distance is larger along this list's layout direction than across it; for any other action it
 * stays false. The xhl_nrv_enableInterceptTouch attribute sets mInterceptTouchEvent at
 * construction.
 */
package com.teltavia.basecomponent.view.reyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewParent
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.teltavia.basecomponent.R
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * A RecyclerView that keeps its scrollable parents (pagers, lists, scroll views) from taking a
 * gesture that runs along its own scroll direction, like XHLEditText does for its parents.
 */
open class XHLNestedRecyclerView : RecyclerView {

    /** When false, every request passes false and scrollable parents may always intercept. */
    @JvmField
    var mInterceptTouchEvent = true

    private var mStartX = 0f
    private var mStartY = 0f
    private val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var mParentListRef: MutableList<WeakReference<ViewParent>>? = null

    constructor(context: Context) : super(context) {
        initParams(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initParams(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initParams(context, attrs, defStyleAttr)
    }

    private fun initParams(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.XHLNestedRecyclerView, defStyleAttr, 0)
        mInterceptTouchEvent = array.getBoolean(R.styleable.XHLNestedRecyclerView_xhl_nrv_enableInterceptTouch, mInterceptTouchEvent)
        array.recycle()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        findAllScrollableParents()
        // A fresh flag, false by default, is made for each event, so a down, up or cancel never
        // carries the last move's result.
        val ref = Ref.BooleanRef()
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates keep the distance unaffected when this list or its
                // parents move under the finger.
                mStartX = ev.rawX
                mStartY = ev.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val disX = abs(ev.rawX - mStartX)
                val disY = abs(ev.rawY - mStartY)
                // A layout manager that is not a LinearLayoutManager (GridLayoutManager is one)
                // gives null here, which counts as horizontal.
                val horizontal = (layoutManager as? LinearLayoutManager)?.orientation != VERTICAL
                // Parents stay blocked while the move runs along this list's own direction.
                ref.element = if (horizontal) disX > disY else disY > disX
            }
        }
        val action = RequestDisallowInterceptAction(ev, this, ref)
        // Parents whose reference has been cleared are skipped.
        mParentListRef?.forEach { it.get()?.let(action) }
        return super.dispatchTouchEvent(ev)
    }

    private fun isScrollableParent(view: ViewParent): Boolean {
        return view is ViewPager ||
                view is ViewPager2 ||
                view is RecyclerView ||
                view is NestedScrollView ||
                view is ScrollView ||
                view is HorizontalScrollView
    }

    private fun findAllScrollableParents() {
        // The list is built on the first event, nearest ancestor first, and kept afterwards, so
        // later changes to the hierarchy are not picked up.
        if (mParentListRef == null) {
            mParentListRef = mutableListOf()
            var viewParent: ViewParent? = parent
            while (viewParent != null) {
                if (isScrollableParent(viewParent)) {
                    mParentListRef!!.add(WeakReference(viewParent))
                }
                viewParent = (viewParent as? View)?.parent
            }
        }
    }
}
