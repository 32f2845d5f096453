/*
 * Shows a string either cut to a line limit with an expand link appended, or in full with a close
 * span appended, and switches between the two on tap. init converts the string's full-width or
 * half-width characters and picks the two spans from a listener or the defaults. toggle then posts
 * to the view's queue so the real width is known before setCloseText or setExpandText measure the
 * text through createWorkingLayout. mMaxLines holds the collapsed limit, and mIsExpanding records
 * which form is shown so the no-argument toggle can flip it.
 */
package com.obbero.zijingcommentary.widget

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class ExpandTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}


    /**
     * 最大行数
     */
    private var mMaxLines: Int = 0

    /**
     * 是否正在展开中
     */
    private var mIsExpanding = false
    //关闭的选中字体
    private var SPAN_TO_CLOSE: SpannableString? = null
    //展开的选中字体
    private var SPAN_TO_EXPAND: SpannableString? = null
    /**
     * 原始行数
     */
    private var mOriginTextLines: Int = 0
    /**
     * 原始字符串
     */
    private var originText: String ?=null
    /**
     * Wrap width for createWorkingLayout; it stays Integer.MAX_VALUE until toggle first reads the
     * real width.
     */
    private var mWidth = Integer.MAX_VALUE
    /**
     * “展开”图片的宽度
     */
    var toExpandImageWidth = 0
    /**
     * “收起”图片的宽度
     */
    var toCloseImageWidth = 0
    /**
     * 为 true 时全角转半角，为 false 时半角转全角
     */
    private var ToDBC: Boolean = true


    /**
     * @param toExpand
     * 是否开启
     * @param text
     * 要显示的字符串
     * @param createAppenderListener
     * 自定义SpannableString
     */
    fun init(toExpand: Boolean, text: String, createAppenderListener: CreateAppenderListener?) {

        // Unless expanded, the current maxLines becomes the collapsed limit; setCloseText only
        // truncates when it is non-zero.
        if (!mIsExpanding) mMaxLines = maxLines
        //将全角转为数字和半角  如果需要将半角转成全角的 !请使用 toDBC
        originText = (if (ToDBC) ToDBC(text) else toDBC(text))
        // A listener supplies both spans; without one, both defaults from this class are used.
        if (createAppenderListener != null) {
            SPAN_TO_CLOSE = createAppenderListener.getDefaultToCloseSpannableString()
            SPAN_TO_EXPAND = createAppenderListener.getDefaultToExpandSpannableString()
        } else {
            SPAN_TO_CLOSE = getDefaultToCloseSpannableString()
            SPAN_TO_EXPAND = getDefaultToExpandSpannableString()
        }
        // This count uses the current mWidth; setCloseText and setExpandText recompute it after
        // toggle has read the real width.
        mOriginTextLines = createWorkingLayout(originText!!).lineCount
        toggle(toExpand)
    }

    /**
     * Posting defers the work until after the pending layout pass, so getWidth returns the
     * measured width instead of 0 on a view not yet laid out.
     */
    fun toggle(toExpand: Boolean) {
        post(Runnable {
            mWidth = getWidth()
            if (toExpand) {
                setExpandText()
            } else {
                setCloseText()
            }
        })

    }

    fun toggle() {
        if (mIsExpanding) {
            toggle(false)
        } else {
            toggle(true)
        }
    }

    override fun setMaxLines(maxLines: Int) {
        // Only the first value is kept as the collapsed limit, so setExpandText's
        // setMaxLines(Integer.MAX_VALUE) does not overwrite it.
        if (mMaxLines == 0) {
            mMaxLines = maxLines
        }
        super.setMaxLines(maxLines)
    }

    fun setToDBC(toDBC: Boolean) {
        ToDBC = toDBC
    }

    interface CreateAppenderListener {
        fun getDefaultToExpandSpannableString(): SpannableString
        fun getDefaultToCloseSpannableString(): SpannableString
    }


    fun getDefaultToExpandSpannableString(): SpannableString {
        // The click and colour spans cover only the last two characters, so the leading
        // ideographic space is not clickable.
        val spannableString = SpannableString("　更多")
        spannableString.setSpan(object : ClickableSpan() {

            override fun onClick(widget: View) {
                toggle()
            }
        }, spannableString.length - 2, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        //不显示下划线 做法如下
        spannableString.setSpan(object : UnderlineSpan() {
            public override fun updateDrawState(ds: TextPaint) {
                ds.setColor(Color.parseColor("#2AA6F4"))// 设置text的文字颜色
                ds.setUnderlineText(false)
            }
        }, spannableString.length - 2, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)


        return spannableString
    }

    fun getDefaultToCloseSpannableString(): SpannableString {
        // A single plain space with no click span, so by default nothing collapses the expanded
        // text.
        return SpannableString(" ")//设置一下 后面的显示占位

    }


    fun setCloseText() {
        mIsExpanding = false
        setMaxLines(mMaxLines)
        var shortContent = originText!!
        var showToggle = false
        if (mMaxLines != 0) {
            val workingLayout = createWorkingLayout(originText!!)
            mOriginTextLines = workingLayout.lineCount
            // Example: with mMaxLines 3 and a five-line layout, the text is cut at getLineEnd(2),
            // the end of the third line, then trimmed.
            if (mOriginTextLines > mMaxLines) {
                shortContent = originText!!.substring(
                    0, workingLayout.getLineEnd(mMaxLines - 1)
                ).trim { it <= ' ' }

                showToggle = true


                // 截短文本，直到加上“更多”后不超过截短前的宽度
                val textWidth = paint.measureText(shortContent)
                // The span is concatenated as a String, so only its characters are measured; each
                // pass drops one trailing character until text plus span plus image width fits in
                // the cut text's original width.
                var actualTextWidth = paint.measureText(shortContent + SPAN_TO_EXPAND)
                while (actualTextWidth + toExpandImageWidth > textWidth) {
                    val index = shortContent.length - 1
                    // Stops once the text is empty, so substring never gets -1.
                    if (index == -1) {
                        break
                    }
                    shortContent = shortContent.substring(0, index)
                    actualTextWidth = paint.measureText(shortContent + SPAN_TO_EXPAND)
                }
            }
        }
        setText(shortContent)
        if (showToggle) {
            append(SPAN_TO_EXPAND)
        }
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun setExpandText() {

        // If the text already fits in mMaxLines, it is shown as is and no close span is appended.
        mOriginTextLines = createWorkingLayout(originText!!).lineCount
        if (mOriginTextLines <= mMaxLines) {
            setText(originText)
            return
        }
        mIsExpanding = true
        setMaxLines(Integer.MAX_VALUE)
        val originLayout = createWorkingLayout(originText!!)
        val layoutWithClose = createWorkingLayout(originText + SPAN_TO_CLOSE)
        // 加上收起占位后行数变多时，用换行包裹文本
        if (layoutWithClose.lineCount > originLayout.lineCount)
            setText(originText + "\n")
            else
            setText(originText)

        append(SPAN_TO_CLOSE)
        movementMethod = LinkMovementMethod.getInstance()
    }

    private fun createWorkingLayout(workingText: String): Layout {
        val layout: Layout
        // Above API M the builder gets only text, paint and width; older levels use the
        // constructor, which also passes the view's line spacing and no extra padding. Both wrap
        // at mWidth minus horizontal padding.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            val staticLayoutBuilder = StaticLayout.Builder.obtain(workingText,
                0, workingText.length, paint,
                mWidth - paddingLeft - paddingRight)
            layout = staticLayoutBuilder.build()
        } else {
            layout = StaticLayout(workingText,
                paint,
                mWidth - paddingLeft - paddingRight,
                Layout.Alignment.ALIGN_NORMAL,
                lineSpacingMultiplier,
                lineSpacingExtra, false)
        }
        return layout
    }

    override fun setLongClickable(longClickable: Boolean) {
        // The argument is ignored, so long clicks stay disabled.
        super.setLongClickable(false)
    }




    //半角转换为全角
    private fun toDBC(input: String): String {
        // Newlines are kept, ASCII spaces become ideographic spaces, and every other char below
        // U+007F, controls included, is shifted up by 65248; for example 'A' (65) becomes 65313.
        val gbuf = input.toCharArray()
        for (i in gbuf.indices) {
            when (gbuf[i]) {
                '\n' -> {
                }
                ' ' -> gbuf[i] = '　'
                else -> if (gbuf[i].toInt() < '\u007f'.toInt()) {
                    gbuf[i] = gbuf[i] + 65248
                }
            }
        }
        return String(gbuf)
    }


    //全角字符转换为半角字
    fun ToDBC(input: String): String {
        // The ideographic space becomes an ASCII space, and chars strictly between 65280 and 65375
        // shift down by 65248, e.g. 65313 back to 'A' (65); all others stay unchanged.
        val c = input.toCharArray()
        for (i in c.indices) {
            when (c[i]) {
                '　' -> c[i] = ' '
                else -> if (c[i].toInt() > 65280 && c[i].toInt() < 65375) {
                    c[i] = c[i] - 65248
                }
            }
        }
        return String(c)
    }
}
