/*
 * Swaps in XHL widget subclasses during layout inflation. It does this for the BL-prefixed tag
 * names and, through the factory overrides, for the standard widgets the base inflater builds.
 */
package com.teltavia.basecomponent.view.universal

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.app.AppCompatViewInflater
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/**
 * 重写视图加载器
 */
class XHLAppCompatViewInflater : AppCompatViewInflater() {

    override fun createView(context: Context, name: String?, attrs: AttributeSet?): View? {

        // Each BL tag is routed to the matching factory method below, so it yields the same XHL
        // widget as its standard counterpart.
        when (name) {
            "BLTextView" -> {
                return createTextView(context, attrs)
            }
            "BLButton" -> {
                return createButton(context, attrs)
            }
            "BLImageView" -> {
                return createImageView(context, attrs)
            }
            "BLEditText" -> {
                return createEditText(context, attrs)
            }

        }
        // Any other tag name is left to the base class's handling.
        return super.createView(context, name, attrs)
    }

    /**
     * The base inflater calls these overrides for its standard TextView, Button, EditText and
     * ImageView tags, so each of those also becomes an XHL widget.
     */
    override fun createTextView(context: Context, attrs: AttributeSet?): AppCompatTextView {
        return XHLTextView(context, attrs)
    }

    override fun createButton(context: Context, attrs: AttributeSet?): AppCompatButton {
        return XHLButton(context, attrs)
    }

    override fun createEditText(context: Context, attrs: AttributeSet?): AppCompatEditText {
        return XHLEditText(context, attrs)
    }

    override fun createImageView(context: Context, attrs: AttributeSet?): AppCompatImageView {
        return XHLImageView(context, attrs)
    }
}
