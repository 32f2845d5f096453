/*
 * A LinearLayout wrapper that inflates a name-plus-arrow layout once and fills it from XML
 * attributes. It starts with the unselected arrow. doFocusOrBlur walks the inflated root's direct
 * children, setting their selected state and swapping the arrow drawable. setName changes only the
 * displayed label.
 */
package com.teltavia.basecomponent.view.universal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.extension.load

class XHLSelectedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with a null root, so the root's XML layout params are dropped and replaced at
     * addView. doFocusOrBlur casts it to ViewGroup, so the layout's root must be one.
     */
    private val child: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.base_component_selected_view_layout, null)
    }


    /**
     * Defaults that stay in place when the XML attribute is absent; selectedImg is shown when
     * focused and unSelectedImg otherwise.
     */
    @DrawableRes
    var selectedImg = R.drawable.basecomponent_arrow_up

    @DrawableRes
    var unSelectedImg = R.drawable.basecomponent_arrow_down

    var nameStr = ""

    init {
        initView(attrs)
    }


    /**
     * @description 获取自定义属性，并初始化view左的一些属性
     *
     * @param attrs 获取自定义属性
     * @param defStyle
     */
    private fun initView(attrs: AttributeSet?, defStyle: Int = 0) {
        val typeV = context.obtainStyledAttributes(
            attrs, R.styleable.XHLSelectedView, defStyle, 0
        )
        selectedImg = typeV.getResourceId(
            R.styleable.XHLSelectedView_xhl_selected_view_selected_img_res, selectedImg
        )
        unSelectedImg = typeV.getResourceId(
            R.styleable.XHLSelectedView_xhl_selected_view_unselected_img_res, unSelectedImg
        )

        // getString returns null for an unset attribute, which maps to an empty name.
        nameStr = typeV.getString(R.styleable.XHLSelectedView_xhl_selected_view_name) ?: ""

        // Recycled only after every attribute read, since the TypedArray can't be used afterwards.
        typeV.recycle()

        child.findViewById<XHLTextView>(R.id.nameTv)?.text = nameStr
        child.findViewById<XHLImageView>(R.id.arrowImg)?.apply {
            // In the layout preview the resource is set directly instead of going through the load
            // extension.
            if (isInEditMode) {
                setImageResource(unSelectedImg)
            } else {
                load(unSelectedImg)
            }
        }

        addView(child, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * @description 聚焦或失去焦点
     *
     * @param isFocus true--- 聚焦 ,false----失去焦点
     */
    fun doFocusOrBlur(isFocus: Boolean = false) {

        // Only direct children of the inflated root are visited, so nested views don't get the
        // selected flag.
        for (i in 0 until (child as ViewGroup).childCount) {
            val childItem = (child as ViewGroup).getChildAt(i)

            childItem.isSelected = isFocus

            // For example, isFocus true shows selectedImg (arrow up by default) and false shows
            // unSelectedImg (arrow down).
            if (childItem.id == R.id.arrowImg) {
                val imgRes = if (isFocus) selectedImg else unSelectedImg
                (childItem as ImageView).apply {
                    if (isInEditMode) {
                        setImageResource(imgRes)
                    } else {
                        load(imgRes)
                    }
                }
            }
        }
        // The container itself is marked too, so its own state-dependent drawables follow.
        isSelected = isFocus
    }

    fun setName(name: String) {
        // Updates the label only; nameStr keeps the value read from XML.
        child.findViewById<XHLTextView>(R.id.nameTv)?.text = name
    }
}
