/*
 * Shows the users who liked an item as one comma-separated run of tappable names inside a single
 * child TextViewSpinnerView. The child is created and added during construction. setDianData then
 * stores the list and callback, sets the line limit, and installs the spannable text that
 * addClickPart builds. Each name gets its own ClickableSpan, which reports that list entry through
 * onDianZanCallBack. LinkMovementMethod on the child is what lets taps reach those spans.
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
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ObjectUtils
import com.teltavia.basecomponent.entity.component.PraisesAndCommentDatasInfo
import com.teltavia.circlecomponent.R
import java.util.ArrayList

/**
 * FindDianZanView---点赞的用户信息显示
 */
class FindDianZanView : LinearLayout {
    /**
     * Single child that holds the names. getTextView also adds it to this layout, so it is only
     * recreated when null, to avoid a second child.
     */
    private var textViewSpinnerView: TextViewSpinnerView? = null
    private var mDianZanViewDataClass: ArrayList<PraisesAndCommentDatasInfo>? = null
    /**
     * Read when a name is tapped, not when the spans are built, so replacing it later still
     * affects spans already on screen.
     */
    internal var onDianZanCallBack: OnDianZanCallBack? = null
    /**
     * Becomes the child's base text color only when the child is created during construction.
     * Changing it later reaches only the name spans, which read it in updateDrawState.
     */
    private var showTextColor = -0x666667
    fun setShowTextColor(showTextColor: Int) {
        this.showTextColor = showTextColor
    }

    /**
     * Highlight color the spans put back on the text view each time they are drawn.
     */
    private var textViewClickBg = -0x555556
    fun setTextViewClickBg(textViewClickBg: Int) {
        this.textViewClickBg = textViewClickBg
    }

    private var showPraiseIcon = R.drawable.icon_iszanay

    constructor(context: Context) : super(context) {
        initData()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initData()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initData()
    }

    private fun initData() {
        textViewSpinnerView = getTextView(context)
    }

    fun setDianData(
        isShowOneNameLines: Boolean,showPraiseIcon:Int,
        mDianZanViewDataClass: ArrayList<PraisesAndCommentDatasInfo>?,
        onDianZanCallBack: OnDianZanCallBack?
    ) {
        this.mDianZanViewDataClass = mDianZanViewDataClass
        this.onDianZanCallBack = onDianZanCallBack

        this.showPraiseIcon = showPraiseIcon

        // A null or empty list leaves the child's current text and settings unchanged.
        if (mDianZanViewDataClass != null && mDianZanViewDataClass.size > 0) {
            if (textViewSpinnerView == null) {
                textViewSpinnerView = getTextView(context)
            }
            // With isShowOneNameLines the child is capped at two lines. Otherwise its show-more
            // option is turned off and no line cap is set here.
            if (isShowOneNameLines) {
                textViewSpinnerView?.setTvMaxLines(2)
                textViewSpinnerView?.maxLines = 2
            } else {
                textViewSpinnerView?.setHaveShowMore(false)
            }
            textViewSpinnerView?.setmDianZanViewDataClass(mDianZanViewDataClass)
            // Without LinkMovementMethod the ClickableSpans would still be drawn but would never
            // receive taps.
            textViewSpinnerView?.movementMethod = LinkMovementMethod.getInstance()
            textViewSpinnerView?.setText(
                addClickPart(
                    context,
                    isShowOneNameLines,
                    textViewSpinnerView,
                    mDianZanViewDataClass
                ), TextView.BufferType.SPANNABLE
            )
            // Posted so the child is laid out again after the new spannable text and line settings
            // are in place.
            textViewSpinnerView?.post { textViewSpinnerView?.requestLayout() }
        }
    }

    /**
     * 设置文字的点击事件
     */
    private fun addClickPart(
        context: Context,
        isShowNote: Boolean,
        textView: TextView?,
        mDianZanViewDataClass: ArrayList<PraisesAndCommentDatasInfo>?
    ): SpannableStringBuilder {
        // The text starts with this single space, so the first name begins at index 1.
        val spStr = SpannableString(" ")
        spStr.setSpan(null, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val ssb = SpannableStringBuilder(spStr)
        var userName = ""
        if (mDianZanViewDataClass != null && mDianZanViewDataClass.size > 0) {
            for (i in mDianZanViewDataClass.indices) {
                // Null or empty names are replaced with "" in the caller's own objects. This keeps
                // the length arithmetic and the nickName!! below from failing.
                if (ObjectUtils.isEmpty(mDianZanViewDataClass[i].nickName)) {
                    mDianZanViewDataClass[i].nickName = ""
                }
                userName = if (isShowNote) {
                    userName + mDianZanViewDataClass[i].nickName + ", "
                } else {
                    userName + mDianZanViewDataClass[i].nickName + ", "
                }
            }
            // Every name was followed by ", ", so cutting at the last ", " drops only the trailing
            // separator. Both branches produce the same text.
            if (isShowNote) {
                ssb.append(userName.substring(0, userName.lastIndexOf(", ")))
            } else {
                ssb.append(userName.substring(0, userName.lastIndexOf(", ")))
            }
            // Start offset of the current name. It is 1 for the first name, then grows by the
            // previous name's length plus 2 (spStr.length 1, plus 1), which is the width of ", ".
            // Example: "Al" and "Bo" give " Al, Bo" with spans [1,3) and [5,7).
            var aa = 0
            for (i in mDianZanViewDataClass.indices) {
                val nickName = mDianZanViewDataClass[i].nickName
                // Each name starts after the previous name and its ", " separator
                aa += if (i < 1) {
                    1
                } else {
                    val prevNickName = mDianZanViewDataClass[i - 1].nickName
                    (if (isShowNote) {
                        if (prevNickName == null) 0 else prevNickName.length + spStr.length
                    } else {
                        if (prevNickName == null) 0 else prevNickName.length + spStr.length
                    }) + 1
                }
                // Each span captures its own index i, so a tap hands back exactly the entry whose
                // name was tapped.
                ssb.setSpan(object : ClickableSpan() {
                    override fun onClick(view: View) { //在这里监听点击事件就可以了
                        textView?.setHighlightColor(Color.BLACK)
                        if (onDianZanCallBack != null) {
                            onDianZanCallBack!!.dianZanCallBack(mDianZanViewDataClass[i])
                        }
                    }

                    // Runs whenever the span is drawn. It recolors the name with showTextColor,
                    // removes the underline and shadow, and resets the view's highlight to
                    // textViewClickBg.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        textView?.setHighlightColor(Color.BLACK)
                        textView?.setHighlightColor(textViewClickBg)
                        ds.color = showTextColor //设置颜色
                        ds.isUnderlineText = false //去掉下划线
                        ds.clearShadowLayer()
                    }
                }, aa, aa + nickName!!.length, 0)
            }
        }
        return ssb
    }

    /**
     * Creates, styles and adds a new child, and also stores it in textViewSpinnerView. Every call
     * adds one more child to this layout.
     */
    private fun getTextView(context: Context): TextViewSpinnerView? {
        textViewSpinnerView = TextViewSpinnerView(context)
        textViewSpinnerView?.setTextColor(showTextColor)
        textViewSpinnerView?.setTextSize(15f)
        textViewSpinnerView?.setIncludeFontPadding(false)
        textViewSpinnerView?.setLineSpacing(10f, 1f)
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
