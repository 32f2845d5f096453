/*
 * Flips through news titles, splitting any title longer than mMaxVisibleTextLine lines across
 * several TextView pages. setupFlipperContentView adds one page and registers a pre-draw listener.
 * Once that page is laid out, onTextViewPreDraw measures it and adds either the next page of the
 * same title or the first page of the next title. mProcessingParams carries the title index, page
 * index and text offset between them, so pages are built one at a time, in order.
 */
package com.teltavia.basecomponent.view.widget

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewFlipper
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.dp
import com.teltavia.basecomponent.extension.sp
import kotlin.Triple

/**
 * 轮播快讯
 */
class FastNewsFlipperView : ViewFlipper {

    /**
     * Property initializers run before this body, so the defaults below are set when getParams
     * uses them as fallbacks.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        getParams(context, attrs)
    }

    constructor(context: Context) : this(context, null)

    private var mInterval = 3000
    private var mMaxVisibleTextLine = 2
    private var mTextColor = color(R.color.base_fast_news_flipper_text)
    private var mTextSize = 15.sp()

    private fun getParams(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.FastNewsFlipperView).apply {
            mInterval = getInt(R.styleable.FastNewsFlipperView_fnf_flipInterval, mInterval)
            mMaxVisibleTextLine = getInt(R.styleable.FastNewsFlipperView_fnf_maxVisibleTextLine, mMaxVisibleTextLine)
            mTextColor = getColor(R.styleable.FastNewsFlipperView_fnf_textColor, mTextColor)
            // Text size is kept in whole pixels and later applied with COMPLEX_UNIT_PX.
            mTextSize = getDimensionPixelSize(R.styleable.FastNewsFlipperView_fnf_textSize, mTextSize)
        }.recycle()
        initView()
    }

    private fun initView() {
        flipInterval = mInterval
        setPadding(5.dp(), 5.dp(), 5.dp(), 5.dp())
        setInAnimation(context, R.anim.base_fast_news_flipper_in)
        setOutAnimation(context, R.anim.base_fast_news_flipper_out)
    }

    private val mDataList = mutableListOf<NewsEntity>()
    private val mFlipperViewList = mutableListOf<MutableList<TextView>>()
    private val mTextPreDrawListenerList = SparseArray<SparseArray<ViewTreeObserver.OnPreDrawListener>>()

    /**
     * Rebuilds from the first title: children are removed, while page lists and listeners are
     * reused by index. With an empty list, no child is added.
     */
    fun setDataList(dataList: List<NewsEntity>) {
        mDataList.clear()
        mDataList.addAll(dataList)
        removeAllViews()
        setupFlipperContentView()
        startFlipping()
    }

    private var mProcessingParams = Triple(0, 0, 0)

    /**
     * viewIndex picks the title, displayIndex the page within it, and textOffset the first
     * character that page shows. An out-of-range viewIndex ends the chain.
     */
    private fun setupFlipperContentView(viewIndex: Int = 0, displayIndex: Int = 0, textOffset: Int = 0) {
        if (viewIndex < 0 || viewIndex >= mDataList.size) return
        mProcessingParams = Triple(viewIndex, displayIndex, textOffset)
        val view = createFlipperContentView()
        if (mFlipperViewList.size <= viewIndex)
            mFlipperViewList.add(mutableListOf())
        mFlipperViewList[viewIndex].run {
            if (size <= displayIndex) add(view)
            else set(displayIndex, view)
        }
        // Empty titles skip substring and show as a single empty page.
        view.text = mDataList[viewIndex].title.orEmpty().run {
            if (isNotEmpty()) substring(textOffset)
            else this
        }
        if (mTextPreDrawListenerList.get(viewIndex) == null)
            mTextPreDrawListenerList.put(viewIndex, SparseArray<ViewTreeObserver.OnPreDrawListener>())
        mTextPreDrawListenerList.get(viewIndex)?.run {
            if (get(displayIndex) == null) {
                // Listeners are cached per title and page so that the same instance can be removed
                // later. Returning true lets the draw go ahead.
                put(displayIndex, ViewTreeObserver.OnPreDrawListener {
                    this@FastNewsFlipperView.onTextViewPreDraw()
                    true
                })
            }
            view.viewTreeObserver.addOnPreDrawListener(get(displayIndex))
        }
        addView(view)
    }

    /**
     * The listener is removed first, so a later redraw of this page does not build further pages.
     */
    private fun onTextViewPreDraw() {
        val(viewIndex, displayIndex, textOffset) = mProcessingParams
        val view = mFlipperViewList[viewIndex][displayIndex]
        mTextPreDrawListenerList.get(viewIndex)?.run {
            get(displayIndex)?.let {
                view.viewTreeObserver.removeOnPreDrawListener(it)
            }
        }
        val visibleChars = view.layout.getLineEnd(0) * mMaxVisibleTextLine
        val d = view.text.length.toDouble() / visibleChars
        // A single title that fits on one page has nothing to flip, so flipping stops.
        if (mDataList.size == 1 && viewIndex == 0 && displayIndex == 0 && d <= 1)
            stopFlipping()
        if (d > 1) setupFlipperContentView(viewIndex, displayIndex + 1, textOffset + view.layout.getLineEnd(mMaxVisibleTextLine - 1))
        else setupFlipperContentView(viewIndex + 1, 0, 0)
    }

    /**
     * Each page is a full-width TextView capped at mMaxVisibleTextLine lines and centered
     * vertically in the flipper.
     */
    private fun createFlipperContentView() = TextView(context).apply {
        maxLines = mMaxVisibleTextLine
        setTextColor(mTextColor)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize.toFloat())
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
    }
}
