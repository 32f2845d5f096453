/*
 * Declares the pair of themes a web content page applies: one for its top bar and one for its
 * bottom bar.
 */
package com.teltavia.webcomponent.view

import com.teltavia.basecomponent.view.theme.BaseTheme
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.basecomponent.view.universal.XHLWebBottomView

/**
 * Web 内容页主题接口
 */
interface WebTheme : BaseTheme {

    val topBarTheme: XHLTopBar.Theme

    val bottomBarTheme: XHLWebBottomView.Theme

}
