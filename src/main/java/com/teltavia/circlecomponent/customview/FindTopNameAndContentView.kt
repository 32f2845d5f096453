/*
 * Shows a list of users as comma-separated, tappable nicknames in one child TextViewSpinnerView,
 * optionally capped at showMaxLines lines. Construction first reads the name color and highlight
 * color from XML attributes, then creates and adds the child. setTopNameAndContentData stores the
 * list and callback, applies the line limit, and sets the spannable text from addClickPart. In
 * that text, each name's ClickableSpan passes its own list entry to onDianZanCallBack.
 */
package com.teltavia.circlecomponent.customview

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.entity.component.PraisesAndCommentDatasInfo
import java.util.ArrayList

/**
 * FindTopNameAndContentView---可点击的用户昵称显示
 */
class FindTopNameAndContentView : LinearLayout {
    private var textViewSpinnerView: TextViewSpinnerView? = null
    private var mDianZanViewDataClass: ArrayList<PraisesAndCommentDatasInfo>? = null
    /**
     * Read at tap time, so a callback set later still reaches spans already built.
     */
    internal var onDianZanCallBack: OnDianZanCallBack? = null
    /**
     * Default name color. An XML attribute overrides it before the child is created, so the
     * child's base color follows the attribute. A later setShowTextColor only reaches the spans.
     */
    private var showTextColor = ColorUtils.getColor(R.color.app_theme_color)
    fun setShowTextColor(showTextColor: Int) {
        this.showTextColor = showTextColor
    }

    private var textViewClickBg = Color.parseColor("#AAAAAA")
    fun setTextViewClickBg(textViewClickBg: Int) {
        this.textViewClickBg = textViewClickBg
    }

    /**
     * Only values above 0 apply a line cap. With 0 or less, this view neither limits the child's
     * lines nor passes it the list.
     */
    private var showMaxLines = 3
    fun setShowMaxLines(showMaxLines: Int) {
        this.showMaxLines = showMaxLines
    }

    constructor(context: Context) : super(context) {
        initData(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initData(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initData(context, attrs)
    }

    private fun initData(context: Context, attrs: AttributeSet?) {
        // Attributes are read only when the view is inflated from XML. The typed array is recycled
        // once both colors have been taken from it.
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(
                attrs,
                com.teltavia.circlecomponent.R.styleable.FindTopNameAndContentView,
                0,
                0
            )
            showTextColor = attributes.getColor(
                com.teltavia.circlecomponent.R.styleable.FindTopNameAndContentView_friend_attr_topic_text_color,
                showTextColor
            )
            textViewClickBg = attributes.getColor(
                com.teltavia.circlecomponent.R.styleable.FindTopNameAndContentView_friend_attr_topic_click_text_color,
                textViewClickBg
            )
            attributes.recycle()
        }
        // Runs after the colors are read, so the child starts with the XML text color.
        textViewSpinnerView = getTextView(context)
    }

    fun setTopNameAndContentData(
        mDianZanViewDataClass: ArrayList<PraisesAndCommentDatasInfo>?,
        onDianZanCallBack: OnDianZanCallBack?
    ) {
        this.mDianZanViewDataClass = mDianZanViewDataClass
        this.onDianZanCallBack = onDianZanCallBack

        // A null or empty list leaves the child's current text untouched.
        if (mDianZanViewDataClass != null && mDianZanViewDataClass.size > 0) {
            if (textViewSpinnerView == null) {
                textViewSpinnerView = getTextView(context)
            }
            if (showMaxLines > 0) {

                textViewSpinnerView?.maxLines = showMaxLines
                textViewSpinnerView?.setTvMaxLines(showMaxLines)
                textViewSpinnerView?.setmDianZanViewDataClass(mDianZanViewDataClass)

            }
            // Show-more is turned off whatever showMaxLines is.
            textViewSpinnerView?.setHaveShowMore(false)
            // Needed for the ClickableSpans to receive taps.
            textViewSpinnerView?.movementMethod = LinkMovementMethod.getInstance()
            textViewSpinnerView?.setText(
                addClickPart(
                    context,
                    textViewSpinnerView,
                    mDianZanViewDataClass
                ), TextView.BufferType.SPANNABLE
            )

        }
    }

    /**
     * 设置文字的点击事件
     */
    private fun addClickPart(
        context: Context,
        textView: TextView?,
        mDianZanViewDataClass: ArrayList<PraisesAndCommentDatasInfo>?
    ): SpannableStringBuilder {
        val imgSpan = ImageSpan(context, com.teltavia.circlecomponent.R.drawable.icon_iszan)
        // The leading space means the first name starts at index 1.
        val spStr = SpannableString(" ")
        spStr.setSpan(null, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val ssb = SpannableStringBuilder(spStr)
        var userName = ""
        if (mDianZanViewDataClass != null && mDianZanViewDataClass.size > 0) {
            for (i in mDianZanViewDataClass.indices) {
                // Every nickName must be non-null here, since the !! calls in the offset and span
                // code below throw otherwise.
                userName = userName + mDianZanViewDataClass[i].nickName + ", "
            }
            // Cutting at the last ", " removes only the separator added after the final name.
            ssb.append(userName.substring(0, userName.lastIndexOf(", ")))
            // Offset of the current name, advanced by the previous name's length plus 2 for ", ".
            // Example: "Ann" and "Li" give " Ann, Li" with spans [1,4) and then [6,8), because 1 +
            // 1 + 3 + 1 = 6.
            var aa = 0
            for (i in mDianZanViewDataClass.indices) {
                // Each name starts after the previous name and its ", " separator
                aa += if (i < 1) {
                    1
                } else {
                    spStr.length + mDianZanViewDataClass[i - 1].nickName!!.length + 1
                }
                ssb.setSpan(object : ClickableSpan() {
                    override fun onClick(view: View) { //在这里监听点击事件就可以了
                        textView?.setHighlightColor(Color.BLACK)
                        if (onDianZanCallBack != null) onDianZanCallBack!!.dianZanCallBack(
                            mDianZanViewDataClass[i]
                        )
                    }

                    // Applied on every draw: sets the name to showTextColor, removes the underline
                    // and shadow, and restores the highlight to textViewClickBg.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = showTextColor //设置颜色
                        textView?.setHighlightColor(textViewClickBg)
                        ds.setUnderlineText(false) //去掉下划线
                        ds.clearShadowLayer()
                    }
                }, aa, aa + mDianZanViewDataClass[i].nickName!!.length, 0)
            }
        }
        return ssb
    }

    /**
     * Only sets the text color before adding the child. Each call adds one more child to this
     * layout.
     */
    private fun getTextView(context: Context): TextViewSpinnerView? {
        textViewSpinnerView = TextViewSpinnerView(context)
        textViewSpinnerView?.setTextColor(showTextColor)
        addView(textViewSpinnerView)
        return textViewSpinnerView
    }

    /**
     * 回调接口
     */
    interface OnDianZanCallBack {
        fun dianZanCallBack(dainZanBean: PraisesAndCommentDatasInfo?)
    }
}
