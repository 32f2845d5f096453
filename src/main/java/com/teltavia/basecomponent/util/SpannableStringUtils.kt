/*
 * A global, chainable builder that styles one string with Android text spans and then puts the
 * result into a TextView. setBaseStr must come first, because it sets both the text that the
 * search overloads look in and the SpannableString that every styling call changes. Each style has
 * two overloads: one takes a half-open index range, and the other finds every non-overlapping
 * match of a substring and adds a fresh span for each. The state lives in a singleton, so two
 * callers whose chains interleave share and overwrite the same string and spans.
 */
package com.teltavia.basecomponent.util

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * 个人集成的SpannableString工具对象
 */
object SpannableStringUtils {
    /**
     * Only the substring overloads search this text, so calling one before setBaseStr throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBaseStr: String
    /**
     * Starts empty, so a range overload called before setBaseStr gets an IndexOutOfBoundsException
     * from setSpan for any range that is not 0..0; other modules can read the result but cannot
     * replace it.
     */
    var spannableString: SpannableString = SpannableString("")
        internal set

    /**
     * 设置基础字符串
     * @param baseStr String
     * @return SpannableStringUtils
     */
    fun setBaseStr(baseStr: String): SpannableStringUtils {
        mBaseStr = baseStr
        // Building a new SpannableString throws away every span from earlier calls, so the styling
        // calls must come after this one.
        spannableString = SpannableString(mBaseStr)
        return this
    }

    /**
     * 设置TextView前景色 顾头不顾尾 左闭右开区间
     * @param fontColor Int
     * @return SpannableStringUtils
     */
    fun setTvForegroundColor(
        @ColorInt fontColor: Int,
        startIndex: Int,
        endIndex: Int
    ): SpannableStringUtils {
        val colorSpan = ForegroundColorSpan(fontColor)
        // The range is half-open: in "Price 100", the range 6 to 9 colors "100". If end is past
        // the length or start is past end, setSpan throws. The span flags only matter if the text
        // is later copied into an editable buffer that gets text inserted at the span's edges.
        spannableString.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return this
    }

    /**
     * 设置TextView前景色 顾头不顾尾 左闭右开区间
     * @param fontColor Int
     * @return SpannableStringUtils
     */
    fun setTvForegroundColor(
        @ColorInt fontColor: Int,
        needChangeColorStr: String
    ): SpannableStringUtils {
        // An empty needle is sent straight to -1, because indexOf("") returns the search start and
        // a step of zero would never leave the loop.
        var index = if (needChangeColorStr.isEmpty()) -1 else mBaseStr.indexOf(needChangeColorStr)
        while (index != -1) {
            // A new span is made for each match, because calling setSpan again with the same span
            // object moves it instead of adding a second one.
            val colorSpan = ForegroundColorSpan(fontColor)
            spannableString.setSpan(
                colorSpan,
                index,
                index + needChangeColorStr.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            // The next search starts just after the current match, so matches never overlap: base
            // "aaaa" with needle "aa" is styled at 0..2 and 2..4, and the search from 4 then
            // returns -1.
            index = mBaseStr.indexOf(needChangeColorStr, index + needChangeColorStr.length)
        }
        return this
    }

    /**
     * 设置TextView背景色 顾头不顾尾 左闭右开区间
     * @param fontColor Int
     * @return SpannableStringUtils
     */
    fun setTvBackgroundColor(
        @ColorInt fontColor: Int,
        startIndex: Int,
        endIndex: Int
    ): SpannableStringUtils {
        val colorSpan = BackgroundColorSpan(fontColor)
        // Uses the same range rules as the foreground range overload, but with
        // INCLUSIVE_EXCLUSIVE, so only the start edge would take in inserted text.
        spannableString.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * 设置TextView背景色 顾头不顾尾 左闭右开区间
     * @param fontColor Int
     * @return SpannableStringUtils
     */
    fun setTvBackgroundColor(
        @ColorInt fontColor: Int,
        needChangeColorStr: String
    ): SpannableStringUtils {
        // Styles nothing, and leaves the spans unchanged, if the needle is empty or does not
        // occur.
        var index = if (needChangeColorStr.isEmpty()) -1 else mBaseStr.indexOf(needChangeColorStr)
        while (index != -1) {
            val colorSpan = BackgroundColorSpan(fontColor)
            spannableString.setSpan(
                colorSpan,
                index,
                index + needChangeColorStr.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            index = mBaseStr.indexOf(needChangeColorStr, index + needChangeColorStr.length)
        }
        return this
    }

    /**
     * 设置TextView字体高低 顾头不顾尾 左闭右开区间
     * @param scale Float
     * @return SpannableStringUtils
     */
    fun setTvHighLow(
        scale: Float,
        startIndex: Int,
        endIndex: Int
    ): SpannableStringUtils {
        // The scale multiplies the current text size: 0.5f draws the range at half size and 2f at
        // double.
        val colorSpan = RelativeSizeSpan(scale)
        spannableString.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * 设置TextView字体高低 顾头不顾尾 左闭右开区间
     * @param scale Float
     * @return SpannableStringUtils
     */
    fun setTvHighLow(scale: Float, needChangeStr: String): SpannableStringUtils {
        var index = if (needChangeStr.isEmpty()) -1 else mBaseStr.indexOf(needChangeStr)
        while (index != -1) {
            val colorSpan = RelativeSizeSpan(scale)
            // The range overload above uses INCLUSIVE_EXCLUSIVE, but this overload uses
            // INCLUSIVE_INCLUSIVE.
            spannableString.setSpan(
                colorSpan,
                index,
                index + needChangeStr.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            index = mBaseStr.indexOf(needChangeStr, index + needChangeStr.length)
        }
        return this
    }


    /**
     * 设置TextView字体中划线 顾头不顾尾 左闭右开区间
     * @return SpannableStringUtils
     */
    fun setTvStrikeThrough(
        startIndex: Int,
        endIndex: Int
    ): SpannableStringUtils {
        // Draws a line through the middle of each character in the half-open range.
        val colorSpan = StrikethroughSpan()
        spannableString.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * 设置TextView字体中划线 顾头不顾尾 左闭右开区间
     * @return SpannableStringUtils
     */
    fun setTvStrikeThrough(needChangeStr: String): SpannableStringUtils {
        var index = if (needChangeStr.isEmpty()) -1 else mBaseStr.indexOf(needChangeStr)
        while (index != -1) {
            val colorSpan = StrikethroughSpan()
            spannableString.setSpan(
                colorSpan,
                index,
                index + needChangeStr.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            index = mBaseStr.indexOf(needChangeStr, index + needChangeStr.length)
        }
        return this
    }

    /**
     * 设置TextView字体下划线 顾头不顾尾 左闭右开区间
     * @return SpannableStringUtils
     */
    fun setTvUnderLine(
        startIndex: Int,
        endIndex: Int
    ): SpannableStringUtils {
        val colorSpan = UnderlineSpan()
        spannableString.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * 设置TextView字体下划线 顾头不顾尾 左闭右开区间
     * @return SpannableStringUtils
     */
    fun setTvUnderLine(needChangeStr: String): SpannableStringUtils {
        var index = if (needChangeStr.isEmpty()) -1 else mBaseStr.indexOf(needChangeStr)
        while (index != -1) {
            val colorSpan = UnderlineSpan()
            spannableString.setSpan(
                colorSpan,
                index,
                index + needChangeStr.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            index = mBaseStr.indexOf(needChangeStr, index + needChangeStr.length)
        }
        return this
    }

    /**
     * 设置TextView字体右上角 顾头不顾尾 左闭右开区间
     * @return SpannableStringUtils
     */
    fun setTvUpRight(
        startIndex: Int,
        endIndex: Int
    ): SpannableStringUtils {
        // SuperscriptSpan raises the baseline but keeps the text size, so for smaller raised text,
        // also call setTvHighLow on the same range.
        val colorSpan = SuperscriptSpan()
        spannableString.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * 设置TextView字体右上角 顾头不顾尾 左闭右开区间
     * @return SpannableStringUtils
     */
    fun setTvUpRight(needChangeStr: String): SpannableStringUtils {
        var index = if (needChangeStr.isEmpty()) -1 else mBaseStr.indexOf(needChangeStr)
        while (index != -1) {
            val colorSpan = SuperscriptSpan()
            spannableString.setSpan(
                colorSpan,
                index,
                index + needChangeStr.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            index = mBaseStr.indexOf(needChangeStr, index + needChangeStr.length)
        }
        return this
    }


    /**
     * 设置TextView字体右下角 顾头不顾尾 左闭右开区间
     * @return SpannableStringUtils
     */
    fun setTvDownRight(
        startIndex: Int,
        endIndex: Int
    ): SpannableStringUtils {
        // Lowers the baseline of the range and keeps its size, the mirror of setTvUpRight.
        val colorSpan = SubscriptSpan()
        spannableString.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * 设置TextView字体右下角 顾头不顾尾 左闭右开区间
     * @return SpannableStringUtils
     */
    fun setTvDownRight(needChangeStr: String): SpannableStringUtils {
        var index = if (needChangeStr.isEmpty()) -1 else mBaseStr.indexOf(needChangeStr)
        while (index != -1) {
            val colorSpan = SubscriptSpan()
            spannableString.setSpan(
                colorSpan,
                index,
                index + needChangeStr.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            index = mBaseStr.indexOf(needChangeStr, index + needChangeStr.length)
        }
        return this
    }

    /**
     * 设置TextView字体斜体 顾头不顾尾 左闭右开区间
     * @return SpannableStringUtils
     */
    fun setTvItalic(
        startIndex: Int,
        endIndex: Int
    ): SpannableStringUtils {
        // A bold span and an italic span on the same range both apply, because each StyleSpan adds
        // its style to the paint's current typeface style.
        val colorSpan = StyleSpan(Typeface.ITALIC)
        spannableString.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * 设置TextView字体斜体 顾头不顾尾 左闭右开区间
     * @return SpannableStringUtils
     */
    fun setTvItalic(needChangeStr: String): SpannableStringUtils {
        var index = if (needChangeStr.isEmpty()) -1 else mBaseStr.indexOf(needChangeStr)
        while (index != -1) {
            val colorSpan = StyleSpan(Typeface.ITALIC)
            spannableString.setSpan(
                colorSpan,
                index,
                index + needChangeStr.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            index = mBaseStr.indexOf(needChangeStr, index + needChangeStr.length)
        }
        return this
    }

    /**
     * 设置TextView字体粗体 顾头不顾尾 左闭右开区间
     * @return SpannableStringUtils
     */
    fun setTvBold(
        startIndex: Int,
        endIndex: Int
    ): SpannableStringUtils {
        val colorSpan = StyleSpan(Typeface.BOLD)
        spannableString.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * 设置TextView字体粗体 顾头不顾尾 左闭右开区间
     * @return SpannableStringUtils
     */
    fun setTvBold(needChangeStr: String): SpannableStringUtils {
        var index = if (needChangeStr.isEmpty()) -1 else mBaseStr.indexOf(needChangeStr)
        while (index != -1) {
            val colorSpan = StyleSpan(Typeface.BOLD)
            spannableString.setSpan(
                colorSpan,
                index,
                index + needChangeStr.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            index = mBaseStr.indexOf(needChangeStr, index + needChangeStr.length)
        }
        return this
    }

    /**
     * 将TextView的部分字符转换成图片
     * @param drawable Drawable 图片资源
     * @param width Int 图片宽度（px）
     * @param height Int 图片高度（px）
     * @param startIndex Int 开始下标（包括）
     * @param endIndex Int 结束下标（不包括）
     */
    fun setTvImg(
        drawable: Drawable,
        width: Int,
        height: Int,
        startIndex: Int,
        endIndex: Int
    ): SpannableStringUtils {
        // This changes the given Drawable object itself, so anything else that draws the same
        // drawable also gets these width × height pixel bounds.
        drawable.setBounds(0, 0, width, height)
        val imageSpan = MyImageSpan(drawable)
        //创建一个imageSpan对象
        spannableString.setSpan(imageSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }


    /**
     * 设置TextView点击 顾头不顾尾 左闭右开区间
     * @param clickFontColor Int? 为0时使用默认链接颜色
     * @return SpannableStringUtils
     */
    fun setTvClick(
        startIndex: Int,
        endIndex: Int,
        @ColorInt clickFontColor: Int? = 0,
        isShowUnderLineWhenItIsAllowClick: Boolean? = true,
        T: () -> Unit
    ): SpannableStringUtils {
        // Each call makes an anonymous subclass that captures the callback T, so a tap on this
        // range runs T.
        val clickableSpan: MyClickableSpan = object : MyClickableSpan() {
            override fun onClick(widget: View) {
                T()
            }
        }
        // Both parameters are nullable but forced with !!, so passing null explicitly throws
        // NullPointerException; leaving them out uses the defaults 0 and true.
        clickableSpan.clickFontColor = clickFontColor!!
        clickableSpan.isShowUnderLineWhenItIsAllowClick = isShowUnderLineWhenItIsAllowClick!!
        spannableString.setSpan(
            clickableSpan,
            startIndex,
            endIndex,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return this
    }

    /**
     * Makes every non-overlapping match of the substring clickable, each with its own span; all of
     * them share the same color, underline choice and callback T.
     */
    fun setTvClick(
        needChangeStr: String,
        @ColorInt clickFontColor: Int? = 0,
        isShowUnderLineWhenItIsAllowClick: Boolean? = true,
        T: () -> Unit
    ): SpannableStringUtils {
        var index = if (needChangeStr.isEmpty()) -1 else mBaseStr.indexOf(needChangeStr)
        while (index != -1) {
            val clickableSpan: MyClickableSpan = object : MyClickableSpan() {
                override fun onClick(widget: View) {
                    T()
                }
            }
            // This has the same non-null requirement as the range overload: a null color or
            // underline flag throws here, inside the loop, at the first match.
            clickableSpan.clickFontColor = clickFontColor!!
            clickableSpan.isShowUnderLineWhenItIsAllowClick = isShowUnderLineWhenItIsAllowClick!!
            spannableString.setSpan(
                clickableSpan,
                index,
                index + needChangeStr.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            index = mBaseStr.indexOf(needChangeStr, index + needChangeStr.length)
        }
        return this
    }

    /**
     * 设置TextView
     * @param tv TextView
     */
    fun setSpan(tv: TextView) {
        // Call this last, after every styling call. ClickableSpans only get taps if the TextView
        // has a movement method such as LinkMovementMethod, and this call does not set one.
        tv.text = spannableString
    }

    /**
     * A ClickableSpan that callers subclass to provide onClick; its two fields control only how
     * the span is drawn.
     */
    abstract class MyClickableSpan : ClickableSpan() {
        /**
         * Zero is the signal for "use the theme link color", so fully transparent black
         * (0x00000000) cannot be picked as a click color.
         */
        var clickFontColor: Int = 0
        var isShowUnderLineWhenItIsAllowClick = true

        override fun updateDrawState(ds: TextPaint) {
            // A value of 0 falls back to the TextPaint's linkColor; any other value, such as
            // 0xFFFF0000, is used as it is, here drawing the span red.
            if (clickFontColor == 0) {
                ds.color = ds.linkColor
            } else {
                ds.color = clickFontColor
            }
            // This overrides the default ClickableSpan underline: false draws the clickable text
            // without an underline.
            ds.isUnderlineText = isShowUnderLineWhenItIsAllowClick
        }
    }
}
