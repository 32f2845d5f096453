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
 * Web 内容页暗色主题实现类
 * @param topBarBgImage Web 内容页顶部活动栏背景图 ID
 */
class WebDarkTheme(
    private val topBarBgImage: Int = Int.MIN_VALUE,
) : WebTheme {
    
    /**
     * Each call returns a new object, and every color getter reads from the top activity when it
     * is called, not when the theme is built.
     */
    override fun getTopBarTheme() = object : XHLTopBar.Theme {
        
        // Returned as passed in; Int.MIN_VALUE when the constructor received no image.
        @DrawableRes
        override fun getBackgroundImageResource() = topBarBgImage
        
        @ColorInt
        override fun getBackgroundColor() = ActivityUtils.getTopActivity().color(R.color.base_web_top_bar_bg_dark_theme)
        
        // White back and more icons, where WebStandardTheme uses the non-white drawables.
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
     * The icons and the comment text color are the same resources WebStandardTheme uses; the other
     * colors come from dark-theme resources.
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
