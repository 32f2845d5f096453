/*
 * Builds one styled SpannableString through chained calls and then shows it in a TextView.
 * setBaseStr stores the plain text and starts a fresh spannable. Each setTv* call adds one kind of
 * span, either to an explicit index range or to every non-overlapping match of a substring in the
 * base text, and returns the same object for chaining. setSpan then assigns the result to a
 * TextView. All state lives in this singleton, so every caller shares one builder: call setBaseStr
 * first, because the substring overloads read the lateinit text and a later setBaseStr drops all
 * earlier spans.
 */
package com.teltavia.circlecomponent.utils

import android.graphics.Color
import android.graphics.Typeface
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

object SpannableStringUtils {
    /**
     * Kept as plain text so the substring overloads search it with indexOf; reading it before
     * setBaseStr throws UninitializedPropertyAccessException.
     */
    private lateinit var mBaseStr: String
    /**
     * Replaced by every setBaseStr call and changed in place by each setTv* call; only this module
     * can reassign it.
     */
    var spannableString: SpannableString = SpannableString("")
        internal set

    fun setBaseStr(baseStr: String) : SpannableStringUtils {
        mBaseStr = baseStr
        // A new SpannableString is created here, so spans added for the previous base text are not
        // carried over.
        spannableString = SpannableString(mBaseStr)
        return this
    }

    // 改变字体颜色
    fun setTvForegroundColor(fontColor: Int, startIndex: Int, endIndex: Int) : SpannableStringUtils {
        val foreSpan = ForegroundColorSpan(fontColor)
        // The end index is exclusive: with base "abcdef", (2, 4) colours "cd". With
        // INCLUSIVE_INCLUSIVE, text later inserted at either edge of the range takes the colour
        // too.
        spannableString.setSpan(foreSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return this
    }
    // 改变字体颜色
    fun setTvForegroundColor(fontColor: Int, needChangeColorStr: String) : SpannableStringUtils {
        // Finds each match and then resumes searching just past it, so matches never overlap. With
        // base "aXaXa" and needle "a", spans go on indices 0, 2 and 4. With base "aaa" and needle
        // "aa", only index 0 is styled.
        var index = mBaseStr.indexOf(needChangeColorStr)
        // The empty-string check is needed because indexOf("") returns 0 and the step of length 0
        // would repeat that index forever.
        while (index != -1 && needChangeColorStr.isNotEmpty()) {
            val foreSpan = ForegroundColorSpan(fontColor)
            spannableString.setSpan(foreSpan, index, index + needChangeColorStr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            index = mBaseStr.indexOf(needChangeColorStr, index + needChangeColorStr.length)
        }
        return this
    }

    // 改变字体背景颜色
    fun setTvBackgroundColor(fontColor: Int, startIndex: Int, endIndex: Int) : SpannableStringUtils {
        val foreSpan = BackgroundColorSpan(fontColor)
        // Background spans use INCLUSIVE_EXCLUSIVE, so text inserted right after the range is not
        // highlighted, unlike the foreground colour above.
        spannableString.setSpan(foreSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }
    // 改变字体背景颜色
    fun setTvBackgroundColor(fontColor: Int, needChangeColorStr: String) : SpannableStringUtils {
        var index = mBaseStr.indexOf(needChangeColorStr)
        while (index != -1 && needChangeColorStr.isNotEmpty()) {
            val foreSpan = BackgroundColorSpan(fontColor)
            spannableString.setSpan(foreSpan, index, index + needChangeColorStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            index = mBaseStr.indexOf(needChangeColorStr, index + needChangeColorStr.length)
        }
        return this
    }

    // 改变字体相对大小
    fun setTvHighLow(scale: Float, startIndex: Int, endIndex: Int) : SpannableStringUtils {
        // A scale of 2f draws the range at twice the TextView's text size, and 0.5f draws it at
        // half.
        val foreSpan = RelativeSizeSpan(scale)
        spannableString.setSpan(foreSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }
    // 改变字体相对大小
    fun setTvHighLow(scale: Float, needChangeStr: String) : SpannableStringUtils {
        var index = mBaseStr.indexOf(needChangeStr)
        while (index != -1 && needChangeStr.isNotEmpty()) {
            val foreSpan = RelativeSizeSpan(scale)
            // This substring overload uses INCLUSIVE_INCLUSIVE, while the range overload above
            // uses INCLUSIVE_EXCLUSIVE.
            spannableString.setSpan(foreSpan, index, index + needChangeStr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            index = mBaseStr.indexOf(needChangeStr, index + needChangeStr.length)
        }
        return this
    }

    // 设置删除线
    fun setTvStrikeThrough(startIndex: Int, endIndex: Int) : SpannableStringUtils {
        val foreSpan = StrikethroughSpan()
        spannableString.setSpan(foreSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }
    // 设置删除线
    fun setTvStrikeThrough(needChangeStr: String) : SpannableStringUtils {
        var index = mBaseStr.indexOf(needChangeStr)
        while (index != -1 && needChangeStr.isNotEmpty()) {
            val foreSpan = StrikethroughSpan()
            spannableString.setSpan(foreSpan, index, index + needChangeStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            index = mBaseStr.indexOf(needChangeStr, index + needChangeStr.length)
        }
        return this
    }

    // 设置下划线
    fun setTvUnderLine(startIndex: Int, endIndex: Int) : SpannableStringUtils {
        val foreSpan = UnderlineSpan()
        spannableString.setSpan(foreSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }
    // 设置下划线
    fun setTvUnderLine(needChangeStr: String) : SpannableStringUtils {
        var index = mBaseStr.indexOf(needChangeStr)
        while (index != -1 && needChangeStr.isNotEmpty()) {
            val foreSpan = UnderlineSpan()
            spannableString.setSpan(foreSpan, index, index + needChangeStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            index = mBaseStr.indexOf(needChangeStr, index + needChangeStr.length)
        }
        return this
    }

    // 设置上标
    fun setTvUpRight(startIndex: Int, endIndex: Int) : SpannableStringUtils {
        // SuperscriptSpan only shifts the baseline and keeps the text size; chain setTvHighLow on
        // the same range to shrink it.
        val foreSpan = SuperscriptSpan()
        spannableString.setSpan(foreSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }
    // 设置上标
    fun setTvUpRight(needChangeStr: String) : SpannableStringUtils {
        var index = mBaseStr.indexOf(needChangeStr)
        while (index != -1 && needChangeStr.isNotEmpty()) {
            val foreSpan = SuperscriptSpan()
            spannableString.setSpan(foreSpan, index, index + needChangeStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            index = mBaseStr.indexOf(needChangeStr, index + needChangeStr.length)
        }
        return this
    }

    // 设置下标
    fun setTvDownRight(startIndex: Int, endIndex: Int) : SpannableStringUtils {
        val foreSpan = SubscriptSpan()
        spannableString.setSpan(foreSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }
    // 设置下标
    fun setTvDownRight(needChangeStr: String) : SpannableStringUtils {
        var index = mBaseStr.indexOf(needChangeStr)
        while (index != -1 && needChangeStr.isNotEmpty()) {
            val foreSpan = SubscriptSpan()
            spannableString.setSpan(foreSpan, index, index + needChangeStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            index = mBaseStr.indexOf(needChangeStr, index + needChangeStr.length)
        }
        return this
    }

    // 设置斜体
    fun setTvItalic(startIndex: Int, endIndex: Int) : SpannableStringUtils {
        // StyleSpan is added on top of spans already present, so a range given both italic and
        // bold through separate calls shows both styles.
        val italicSpan = StyleSpan(Typeface.ITALIC)
        spannableString.setSpan(italicSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }
    // 设置斜体
    fun setTvItalic(needChangeStr: String) : SpannableStringUtils {
        var index = mBaseStr.indexOf(needChangeStr)
       while (index != -1 && needChangeStr.isNotEmpty()) {
            val italicSpan = StyleSpan(Typeface.ITALIC)
            spannableString.setSpan(italicSpan, index, index + needChangeStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            index = mBaseStr.indexOf(needChangeStr, index + needChangeStr.length)
        }
        return this
    }

    // 设置加粗
    fun setTvBold(startIndex: Int, endIndex: Int) : SpannableStringUtils {
        val boldSpan = StyleSpan(Typeface.BOLD)
        spannableString.setSpan(boldSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }
    // 设置加粗
    fun setTvBold(needChangeStr: String) : SpannableStringUtils {
        var index = mBaseStr.indexOf(needChangeStr)
        while (index != -1 && needChangeStr.isNotEmpty()) {
            val boldSpan = StyleSpan(Typeface.BOLD)
            spannableString.setSpan(boldSpan, index, index + needChangeStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            index = mBaseStr.indexOf(needChangeStr, index + needChangeStr.length)
        }
        return this
    }

    // 设置可点击的字符串
    fun setTvClick(startIndex: Int,
                   endIndex: Int,
                   @ColorInt clickFontColor: Int? = Color.TRANSPARENT,
                   isShowUnderLineWhenItIsAllowClick: Boolean? = true,
                   function: () -> Unit): SpannableStringUtils {
        // An anonymous subclass wraps the lambda, so each call makes its own span object with its
        // own colour and underline settings.
        val myClickableSpan = object: MyClickableSpan() {
            override fun onClick(widget: View) {
                function.invoke()
            }
        }
        // The parameters are nullable but are force-unwrapped, so passing null explicitly throws
        // NullPointerException; leaving them out uses the defaults.
        myClickableSpan.clickFontColor = clickFontColor!!
        myClickableSpan.isShowUnderLineWhenItIsAllowClick = isShowUnderLineWhenItIsAllowClick!!
        // Taps reach onClick only when the TextView uses a movement method such as
        // LinkMovementMethod; setSpan below does not set one.
        spannableString.setSpan(myClickableSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }
    fun setTvClick(needChangeStr: String, @ColorInt clickFontColor: Int? = Color.TRANSPARENT, isShowUnderLineWhenItIsAllowClick: Boolean? = true, function: () -> Unit) : SpannableStringUtils {
        var index = mBaseStr.indexOf(needChangeStr)
        while (index != -1 && needChangeStr.isNotEmpty()) {
            // One span is created for each match, and all of them call the same lambda, so clicks
            // on different matches cannot be told apart.
            val myClickableSpan2 = object: MyClickableSpan() {
                override fun onClick(widget: View) {
                    function()
                }
            }
            myClickableSpan2.clickFontColor = clickFontColor!!
            myClickableSpan2.isShowUnderLineWhenItIsAllowClick = isShowUnderLineWhenItIsAllowClick!!
            spannableString.setSpan(myClickableSpan2, index, index + needChangeStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            index = mBaseStr.indexOf(needChangeStr, index + needChangeStr.length)
        }
        return this
    }

    // 将修改字体属性后的 SpannableString 显示到 TextView
    fun setSpan(tv: TextView) {
        // Assigns whatever spannableString holds at this moment, so call it after all styling
        // steps for the current base text.
        tv.text = spannableString
    }

    /**
     * Clickable span that draws its text either in a chosen colour or in the paint's link colour,
     * with underlining that can be turned off.
     */
    abstract class MyClickableSpan : ClickableSpan() {
        @ColorInt
        var clickFontColor = Color.TRANSPARENT
        // 是否显示下划线
        var isShowUnderLineWhenItIsAllowClick = true

        override fun updateDrawState(ds: TextPaint) {
            // Color.TRANSPARENT works as a marker meaning "use the theme link colour," so this
            // span cannot draw fully transparent text. With the default, the text takes
            // ds.linkColor. With 0xFFFF0000, it is drawn red.
            when (clickFontColor) {
                Color.TRANSPARENT -> ds.color = ds.linkColor
                else -> ds.color = clickFontColor
            }

            // Overrides the underline that ClickableSpan applies by default; setting it to false
            // gives clickable text with no underline.
            ds.isUnderlineText = isShowUnderLineWhenItIsAllowClick
        }
    }

}
