/*
 * Builds a pull-down refresh header for SmartRefreshLayout that shows a logo, an arrow, a GIF
 * while refreshing, a status message and the last update time. The constructor inflates the layout
 * and loads the theme images with Glide. It also resolves the date pattern and restores the saved
 * time from SharedPreferences. After that, the refresh layout drives the view: onStateChanged
 * changes the text, the arrow rotation and which of arrow or GIF is visible. onFinish shows the
 * result and, on success, stamps and saves the current time through setLastUpdateTime.
 */
package com.teltavia.basecomponent.view.reyclerview.refreshlayout

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.scwang.smart.drawable.ProgressDrawable
import com.scwang.smart.refresh.classics.ArrowDrawable
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.util.theme.XHLThemeConfigUtil

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 自定义经典样式下拉刷新头
 */
class XCQCustomClassicsHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseSmartRefreshHeader(context, attrs, 0) {

    /**
     * Time currently shown in the update label; init sets it, setLastUpdateTime replaces it and
     * setTimeFormat reformats it.
     */
    private var mLastTime: Date? = null
    private var mMeasureHeaderHeight = 0

    /**
     * Base preference key; init appends the hosting Context's class name, so each Activity class
     * keeps its own last update time in the same preference file.
     */
    protected var KEY_LAST_UPDATE_TIME = "LAST_UPDATE_TIME"
    /**
     * When false, the update label collapses with GONE in the None and Loading states instead of
     * being shown or kept as blank space.
     */
    protected var mEnableLastTime = true


    private val mTopImage: ImageView
    private val mArrowView: ImageView
    private val mProgressView: ImageView
    private val mHeaderText: TextView
    private val mLastUpdateText: TextView
    private val mProgressDrawable: ProgressDrawable = ProgressDrawable()

    /**
     * Used as the SimpleDateFormat pattern for the update label, not as literal text.
     */
    protected var mTextUpdate: String? = null
    protected var mLastUpdateFormat: DateFormat
    protected var mShared: SharedPreferences

    init {
        // Inflation must come first, because each findViewById below looks up a child of this
        // layout.
        LinearLayout.inflate(context, R.layout.layout_xcq_refresh_header, this)
        mTopImage = findViewById<View>(R.id.imageTop) as ImageView
        mArrowView = findViewById<View>(R.id.imageAnim) as ImageView
        mProgressView = findViewById<View>(R.id.imageAnim2) as ImageView
        mHeaderText = findViewById<View>(R.id.tvToast) as TextView
        mLastUpdateText = findViewById<View>(R.id.tvRefreshTime) as TextView

        // A non-empty theme URL wins over the bundled drawable, both for the top logo here and for
        // the refreshing GIF below.
        val configEntity = XHLThemeConfigUtil.themeConfigEntity
        if (!TextUtils.isEmpty(configEntity.themeRefreshLogoTriplex)) {
            Glide.with(context).load(configEntity.themeRefreshLogoTriplex).into(mTopImage)
        } else {
            Glide.with(context).load(R.drawable.xcq_icon_refresh_top).into(mTopImage)
        }
        if (!TextUtils.isEmpty(configEntity.themeRefreshLoding)) {
            Glide.with(this.context).asGif().load(configEntity.themeRefreshLoding).into(mProgressView)
        } else {
            Glide.with(this.context).asGif()
                .load(R.drawable.xcq_icon_refresh_top_loading)
                .into(mProgressView)
        }

        mArrowView.setImageDrawable(ArrowDrawable())

        val ta = context.obtainStyledAttributes(
            attrs,
            com.scwang.smart.refresh.header.classics.R.styleable.ClassicsHeader
        )

        // Pattern lookup order: the srlTextUpdate XML attribute if present, else the global
        // REFRESH_HEADER_UPDATE, else the string resource.
        mTextUpdate = if (ta.hasValue(com.scwang.smart.refresh.header.classics.R.styleable.ClassicsHeader_srlTextUpdate)) ta.getString(com.scwang.smart.refresh.header.classics.R.styleable.ClassicsHeader_srlTextUpdate) else
            REFRESH_HEADER_UPDATE ?: context.getString(R.string.xcq_refresh_header_update)
        ta.recycle()
        // SimpleDateFormat throws IllegalArgumentException on an invalid pattern, so the string
        // chosen above must be a valid date pattern.
        mLastUpdateFormat = SimpleDateFormat(mTextUpdate, Locale.getDefault())
        KEY_LAST_UPDATE_TIME += context.javaClass.name
        mShared = context.getSharedPreferences("ClassicsHeader", Context.MODE_PRIVATE)
        // If nothing was saved under this key yet, the current time is used, and setLastUpdateTime
        // writes it back, so a first run both shows and stores now.
        setLastUpdateTime(Date(mShared.getLong(KEY_LAST_UPDATE_TIME, System.currentTimeMillis())))
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {

    }


    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(layout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        mProgressDrawable.stop()
        // Both the arrow and the GIF are hidden, so only the result text stays visible.
        mProgressView.visibility = View.GONE
        mArrowView.visibility = View.GONE
        if (success) {
            mHeaderText.text = "刷新完成"
            // init has already set mLastTime, so a successful refresh stamps the label with now
            // and persists it.
            if (mLastTime != null) {
                setLastUpdateTime(Date())
            }
        } else {
            mHeaderText.text = "刷新失败"
        }
        // The refresh layout takes this as the milliseconds to keep the result visible before
        // closing the header.
        return 500
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun setPrimaryColors(vararg colors: Int) {}

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // The arrow turns to 180 degrees on ReleaseToRefresh and back to 0 on None or
        // PullDownToRefresh, so pulling past the trigger point and back flips it both ways;
        // unlisted states leave the views unchanged.
        when (newState) {
            RefreshState.None -> {
                mLastUpdateText.visibility = if (mEnableLastTime) View.VISIBLE else View.GONE
                mHeaderText.text = "下拉开始刷新"
                mArrowView.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the GIF's space, so showing it in Refreshing
                // does not shift the layout.
                mProgressView.visibility = View.INVISIBLE
                mArrowView.animate().rotation(0f)
            }
            RefreshState.PullDownToRefresh -> {
                mHeaderText.text = "下拉开始刷新"
                mArrowView.visibility = View.VISIBLE
                mProgressView.visibility = View.INVISIBLE
                mArrowView.animate().rotation(0f)
            }
            RefreshState.Refreshing -> {
                mHeaderText.text = "正在刷新"
                mProgressView.visibility = View.VISIBLE
                mArrowView.visibility = View.INVISIBLE
            }
            RefreshState.ReleaseToRefresh -> {
                mHeaderText.text = "松开立即刷新"
                mArrowView.animate().rotation(180f)
            }
            RefreshState.Loading -> {

                mLastUpdateText.visibility = if (mEnableLastTime) View.INVISIBLE else View.GONE
            }
            else -> {
            }
        }
    }

    /**
     * Formats the time with the current format, saves it under the per-Context key unless in the
     * layout editor, and returns this for chaining.
     */
    fun setLastUpdateTime(time: Date): XCQCustomClassicsHeader {
        mLastTime = time
        mLastUpdateText.text = mLastUpdateFormat.format(time)
        if (mShared != null && !isInEditMode) {
            mShared.edit().putLong(KEY_LAST_UPDATE_TIME, time.time).apply()
        }
        return this
    }

    /**是否支持水平滚动 */
    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    /**设置不同的时间格式化格式*/
    fun setTimeFormat(format: DateFormat): XCQCustomClassicsHeader {
        // Reformats the shown time at once; the saved time is not touched, and with no time set
        // the new format only affects later setLastUpdateTime calls.
        mLastUpdateFormat = format
        if (mLastTime != null) {
            mLastUpdateText.text = format.format(mLastTime)
        }
        return this
    }

    /**
     * REFRESH_HEADER_UPDATE is read only during construction, so changing it affects headers
     * created afterwards, not existing ones.
     */
    companion object {
        /**
         * 全局设置默认刷新时间文本
         */
        var REFRESH_HEADER_UPDATE: String? = null
    }

}
