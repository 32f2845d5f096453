/*
 * Supplies the default light look for the web content page, using the non-dark color and drawable
 * resources for the top and bottom bars. Each read of topBarTheme or bottomBarTheme builds a new
 * anonymous theme object. Every color is resolved through the topActivity() extension at read
 * time, so the result depends on which activity is on top when the bar reads it.
 */
package com.teltavia.webcomponent.view

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.basecomponent.view.universal.XHLWebBottomView

/**
 * The top bar background image can be set through the constructor and defaults to Int.MIN_VALUE,
 * which backgroundImageResource returns unchanged.
 */
class WebStandardTheme(
    private val topBarBgImage: Int = Int.MIN_VALUE,
) : WebTheme {

    override val topBarTheme get() = object : XHLTopBar.Theme {

        @get:DrawableRes
        override val backgroundImageResource get() = topBarBgImage

        @get:ColorInt
        override val backgroundColor get() = topActivity().color(R.color.base_web_top_bar_bg)

        // Uses the plain back and more icons, where the dark and multi-image themes use their
        // white variants.
        @get:DrawableRes
        override val backButtonResourceId get() = R.drawable.base_top_bar_back

        @get:ColorInt
        override val closeButtonTextColor get() = topActivity().color(R.color.base_web_top_bar_close_btn_text_color)

        @get:ColorInt
        override val titleTextColor get() = topActivity().color(R.color.base_top_bar_title_text)

        @get:ColorInt
        override val operationButtonTextColor get() = topActivity().color(R.color.base_top_bar_operation_text)

        @get:DrawableRes
        override val operationButtonImageResourceId get() = R.drawable.base_top_bar_more
    }

    /**
     * Its drawable icons are the same resource IDs the dark and multi-image themes return; only
     * the colors differ.
     */
    override val bottomBarTheme get() = object : XHLWebBottomView.Theme {
        override val writeCommentBackgroundColor get() = topActivity().color(R.color.base_web_bottom_view_comment_bg)

        override val writeCommentBackgroundStrokeColor get() = topActivity().color(R.color.base_web_bottom_view_comment_bg_stroke)

        override val writeCommentTextColor get() = topActivity().color(R.color.base_web_bottom_view_comment_text)

        @get:ColorInt
        override val backgroundColor get() = topActivity().color(R.color.base_web_bottom_view_bg)

        @get:DrawableRes
        override val writeCommentIconResourceId get() = R.drawable.base_web_bottom_view_write_comment

        @get:DrawableRes
        override val commentButtonIconResourceId get() = R.drawable.base_web_bottom_view_comment

        @get:DrawableRes
        override val praiseButtonIconResourceId get() = R.drawable.base_web_bottom_view_praise

        @get:DrawableRes
        override val praisedButtonIconResourceId get() = R.drawable.base_web_bottom_view_praised

        @get:DrawableRes
        override val shareButtonIconResourceId get() = R.drawable.base_web_bottom_view_share
    }

}
