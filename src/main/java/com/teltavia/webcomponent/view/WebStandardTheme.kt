package com.teltavia.webcomponent.view

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.basecomponent.view.universal.XHLWebBottomView

/**
 * Light theme for web content pages; topBarBgImage defaults to Int.MIN_VALUE when no background
 * image is given.
 */
class WebStandardTheme(
    private val topBarBgImage: Int = Int.MIN_VALUE,
) : WebTheme {

    /**
     * A new object per call; colors are resolved through topActivity() each time a getter runs.
     */
    override fun getTopBarTheme() = object : XHLTopBar.Theme {

        @DrawableRes
        override fun getBackgroundImageResource() = topBarBgImage

        @ColorInt
        override fun getBackgroundColor() = topActivity().color(R.color.base_web_top_bar_bg)

        // Non-white back and more icons, in contrast to the white ones used by the dark and
        // multi-image themes.
        @DrawableRes
        override fun getBackButtonResourceId() = R.drawable.base_top_bar_back

        @ColorInt
        override fun getCloseButtonTextColor() = topActivity().color(R.color.base_web_top_bar_close_btn_text_color)

        @ColorInt
        override fun getTitleTextColor() = topActivity().color(R.color.base_top_bar_title_text)

        @ColorInt
        override fun getOperationButtonTextColor() = topActivity().color(R.color.base_top_bar_operation_text)

        @DrawableRes
        override fun getOperationButtonImageResourceId() = R.drawable.base_top_bar_more
    }

    override fun getBottomBarTheme() = object : XHLWebBottomView.Theme {
        override fun getWriteCommentBackgroundColor() = topActivity().color(R.color.base_web_bottom_view_comment_bg)

        override fun getWriteCommentBackgroundStrokeColor() = topActivity().color(R.color.base_web_bottom_view_comment_bg_stroke)

        // The only bottom bar color this theme shares with the dark and multi-image themes.
        override fun getWriteCommentTextColor() = topActivity().color(R.color.base_web_bottom_view_comment_text)

        @ColorInt
        override fun getBackgroundColor() = topActivity().color(R.color.base_web_bottom_view_bg)

        @DrawableRes
        override fun getWriteCommentIconResourceId() = R.drawable.base_web_bottom_view_write_comment

        @DrawableRes
        override fun getCommentButtonIconResourceId() = R.drawable.base_web_bottom_view_comment

        @DrawableRes
        override fun getPraiseButtonIconResourceId() = R.drawable.base_web_bottom_view_praise

        @DrawableRes
        override fun getPraisedButtonIconResourceId() = R.drawable.base_web_bottom_view_praised

        @DrawableRes
        override fun getShareButtonIconResourceId() = R.drawable.base_web_bottom_view_share
    }

}
