/*
 * Supplies the dark look for the web content page. The top bar and bottom bar themes are built
 * anew as anonymous objects on every read. Their color properties look up color resources against
 * the current top activity at the moment they are read, so the values follow whichever activity is
 * in front. Drawable properties return fixed resource IDs, except the top bar background image,
 * which returns the constructor argument unchanged.
 */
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
     * Declared with a getter, so each access creates a new XHLTopBar.Theme object and nothing is
     * cached between reads.
     */
    override val topBarTheme get() = object : XHLTopBar.Theme {
        
        // Returns Int.MIN_VALUE when no image is passed to the constructor; the value is forwarded
        // without any check.
        @get:DrawableRes
        override val backgroundImageResource get() = topBarBgImage
        
        @get:ColorInt
        override val backgroundColor get() = ActivityUtils.getTopActivity().color(R.color.base_web_top_bar_bg_dark_theme)
        
        @get:DrawableRes
        override val backButtonResourceId get() = R.drawable.base_top_bar_back_white
        
        @get:ColorInt
        override val closeButtonTextColor get() = topActivity().color(R.color.base_web_top_bar_close_btn_text_color_dark_theme)
        
        @get:ColorInt
        override val titleTextColor get() = ActivityUtils.getTopActivity().color(R.color.base_web_top_bar_title_text_color_dark_theme)
        
        @get:ColorInt
        override val operationButtonTextColor get() = ActivityUtils.getTopActivity().color(R.color.base_web_top_bar_right_button_text_color_dark_theme)
        
        
        @get:DrawableRes
        override val operationButtonImageResourceId get() = R.drawable.base_top_bar_more_white
    }
    
    override val bottomBarTheme get() = object : XHLWebBottomView.Theme {
        override val writeCommentBackgroundColor get() = ActivityUtils.getTopActivity().color(R.color.base_web_bottom_view_comment_bg_dark_theme)
        
        override val writeCommentBackgroundStrokeColor get() = ActivityUtils.getTopActivity().color(R.color.base_web_bottom_view_comment_bg_stroke_dark_theme)
        
        // Uses the same comment text color resource as WebStandardTheme rather than a dark-theme
        // variant.
        override val writeCommentTextColor get() = ActivityUtils.getTopActivity().color(R.color.base_web_bottom_view_comment_text)
        
        @get:ColorInt
        override val backgroundColor get() = ActivityUtils.getTopActivity().color(R.color.base_web_bottom_view_bg_dark_theme)
        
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
