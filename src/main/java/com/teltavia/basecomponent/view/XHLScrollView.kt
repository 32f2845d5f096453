/*
 * A ScrollView whose height can be capped by the xhl_scrollview_maxheight attribute: it measures
 * normally, then shrinks its measured height to the cap if the content is taller.
 */
package com.teltavia.basecomponent.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.teltavia.basecomponent.R

class XHLScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.scrollViewStyle,
    defStyleRes: Int = 0,
) : ScrollView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The cap in pixels; 0 means no cap, and it stays 0 when no attributes are given or the
     * attribute is absent.
     */
    private var mHeight: Int = 0

    init {
        attrs?.let {
            val array = context?.obtainStyledAttributes(
                it,
                R.styleable.XHLScrollView,
                defStyleAttr,
                0
            )
            mHeight =
                array?.getDimensionPixelSize(R.styleable.XHLScrollView_xhl_scrollview_maxheight, mHeight)
                    ?: mHeight
            array?.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: with a 300px cap, content measuring 500px gives 300px, while 200px stays 200px;
        // the width is never changed.
        if(mHeight > 0 && measuredHeight > mHeight) {
            setMeasuredDimension(measuredWidth, mHeight)
        }
    }
}
