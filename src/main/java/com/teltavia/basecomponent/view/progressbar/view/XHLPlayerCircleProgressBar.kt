/*
 * Draws a small round play/pause button with a progress ring and toggles it on each click. Clicks
 * flip isPlaying, redraw, then call onPlayListener or onPauseListener; the caller pushes progress
 * through percent and resets with stop(). Paints, bitmaps and sizes are built lazily on first use
 * and reused afterwards. The size is fixed by radiusSize and circleStrokeWidth, whatever the
 * layout asks for.
 */
package com.teltavia.basecomponent.view.progressbar.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.teltavia.basecomponent.R

//类似于微信播放录音的样子
class XHLPlayerCircleProgressBar : View, View.OnClickListener {

    /**
     * Fraction of the ring shown as progress, meant to be 0 to 1. Each assignment redraws; for
     * example 0.25 sweeps 90 degrees.
     */
    var percent = 0.0f
        set(value) {
            field = value
            invalidate()
        }

    //播放完成之后的颜色
    var playedColor = "#dedede"

    //播放监听
    var onPlayListener: () -> Unit = {}

    //暂停监听
    var onPauseListener: () -> Unit = {}

    //播放的总时长
    var totalTime: Long = 10000

    //即将播放的颜色
    var willPlayColor = "#646DC8"

    //半径
    val radiusSize by lazy {
        // Ten dp in pixels; it sets the arc bounds, both icon sizes and the measured size.
        SizeUtils.dp2px(10.0f).toFloat()
    }

    //暂停的图标
    var pauseIconPath = R.drawable.global_float_view_pause

    //播放的图标
    var playIconPath = R.drawable.global_float_view_play

    //暂停图标的bmp
    val pauseBmp: Bitmap by lazy {
        var bitmap = BitmapFactory.decodeResource(resources, pauseIconPath)
        var bmpCell =
            Bitmap.createScaledBitmap(bitmap, radiusSize.toInt(), radiusSize.toInt(), true);
        // createScaledBitmap can return the source itself when no scaling is needed, so the source
        // is recycled only when a new bitmap was made.
        if (bmpCell !== bitmap) bitmap.recycle()
        bmpCell
    }

    //播放图标的bmp
    val playBmp: Bitmap? by lazy {
        var bitmap = BitmapFactory.decodeResource(resources, playIconPath)
        var bmpCell =
            Bitmap.createScaledBitmap(bitmap, radiusSize.toInt(), radiusSize.toInt(), true);
        if (bmpCell !== bitmap) bitmap.recycle()
        bmpCell
    }

    //默认是暂停状态
    var isPlaying = true

    constructor(context: Context?) : super(context) {
        setOnClickListener(this)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setOnClickListener(this)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        setOnClickListener(this)
    }


    val circleStrokeWidth by lazy {
        SizeUtils.dp2px(1.0f).toFloat()
    }

    val playedCirclePaint by lazy {
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
        paint.strokeWidth = circleStrokeWidth
        paint.strokeJoin = Paint.Join.ROUND
        paint.color = Color.parseColor(playedColor)
        paint
    }

    val willPlayCirclePaint by lazy {
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
        paint.strokeWidth = circleStrokeWidth
        paint.color = Color.parseColor(willPlayColor)
        paint
    }

    //bitmap绘制的画笔
    val bmpPaint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.isFilterBitmap = true //对位图进行滤波处理
        paint.isDither = true //启用抖动
        paint
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's specs and always measures a square of twice the radius plus two
        // stroke widths, e.g. 30px radius and 3px stroke give 66px.
        setMeasuredDimension(
            View.MeasureSpec.makeMeasureSpec(
                (radiusSize.times(2) + circleStrokeWidth.times(2)).toInt(),
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                (radiusSize.times(2) + circleStrokeWidth.times(2)).toInt(),
                View.MeasureSpec.EXACTLY
            )
        )

    }

    override fun onDraw(canvas: Canvas?) {
        if (!this.isPlaying) {
            //正在播放状态：那么显示如下图标
            //进度背景+进度+暂停按钮
            canvas?.drawArc(
                circleStrokeWidth / 2,
                circleStrokeWidth / 2,
                radiusSize.times(2),
                radiusSize.times(2),
                0f,
                360f,
                false,
                this.playedCirclePaint
            )
            // Starts at -90 degrees, so progress grows clockwise from the top.
            canvas?.drawArc(
                circleStrokeWidth / 2,
                circleStrokeWidth / 2,
                radiusSize.times(2),
                radiusSize.times(2),
                -90f,
                360.times(percent),
                false,
                this.willPlayCirclePaint
            )

            //播放中显示暂停按钮
            canvas?.drawBitmap(
                this.pauseBmp,
                radiusSize + 1 - pauseBmp.width / 2,
                radiusSize + 1 - pauseBmp.height / 2,
                bmpPaint
            )
        } else {
            //未播放状态
            //显示进度背景+播放按钮
            canvas?.drawArc(
                circleStrokeWidth / 2,
                circleStrokeWidth / 2,
                radiusSize.times(2),
                radiusSize.times(2),
                0f,
                360f,
                false,
                this.willPlayCirclePaint
            )
            //点击此按钮进入播放状态
            canvas?.drawBitmap(
                this.playBmp!!,
                radiusSize + 1 - playBmp!!.width / 2,
                radiusSize + 1 - playBmp!!.height / 2,
                bmpPaint
            )
        }
    }

    //点击开始播放
    fun startPlay() {
        // Clearing the flag makes onDraw take the playback branch.
        this.isPlaying = false
        invalidate()
    }

    //暂停播放
    fun pause() {
        this.isPlaying = true
        invalidate()
    }

    //恢复初始值
    fun stop() {
        // Setting percent already requests a redraw; pause() then switches to the idle state and
        // requests another.
        percent = 0.0f
        this.pause()
    }

    override fun onClick(v: View?) {

        // The listener runs after the state change and redraw request, so it sees the new
        // isPlaying value.
        if (isPlaying) {
            this.startPlay()
            this.onPlayListener()
        } else {
            this.pause()
            this.onPauseListener()

        }

    }

}
