package com.teltavia.webcomponent.view

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.ActivityUtils
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.basecomponent.view.universal.XHLWebBottomView

/**
 * Web 内容页多图主题实现类
 */
class WebMultiImgTheme(
) : WebTheme {
    
    /**
     * Every color and icon matches WebDarkTheme; only the top bar background image differs, being
     * fixed here rather than passed in.
     */
    override fun getTopBarTheme() = object : XHLTopBar.Theme {
        
        // Always -1, unlike the Int.MIN_VALUE that WebDarkTheme and WebStandardTheme return when
        // no image is given.
        @DrawableRes
        override fun getBackgroundImageResource() = -1
        
        // Colors are read from the top activity on each call, so they follow whichever activity is
        // on top at that moment.
        @ColorInt
        override fun getBackgroundColor() = ActivityUtils.getTopActivity().color(R.color.base_web_top_bar_bg_dark_theme)
        
        @DrawableRes
        override fun getBackButtonResourceId() = R.drawable.base_top_bar_back_white
        
        @ColorInt
        override fun getCloseButtonTextColor() = topActivity().color(R.color.base_web_top_bar_close_btn_text_color_dark_theme)
        
        @ColorInt
        override fun getTitleTextColor() = ActivityUtils.getTopActivity().color(R.color.base_web_top_bar_title_text_color_dark_theme)
        
        @ColorInt
        override fun getOperationButtonTextColor() = ActivityUtils.getTopActivity().color(R.color.base_web_top_bar_right_button_text_color_dark_theme)
        
        
        @DrawableRes
        override fun getOperationButtonImageResourceId() = R.drawable.base_top_bar_more_white
    }
    
    /**
     * Same bottom bar values as WebDarkTheme, including the comment text color it shares with
     * WebStandardTheme.
     */
    override fun getBottomBarTheme() = object : XHLWebBottomView.Theme {
        override fun getWriteCommentBackgroundColor() = ActivityUtils.getTopActivity().color(R.color.base_web_bottom_view_comment_bg_dark_theme)
        
        override fun getWriteCommentBackgroundStrokeColor() = ActivityUtils.getTopActivity().color(R.color.base_web_bottom_view_comment_bg_stroke_dark_theme)
        
        override fun getWriteCommentTextColor() = ActivityUtils.getTopActivity().color(R.color.base_web_bottom_view_comment_text)
        
        @ColorInt
        override fun getBackgroundColor() = ActivityUtils.getTopActivity().color(R.color.base_web_bottom_view_bg_dark_theme)
        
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
