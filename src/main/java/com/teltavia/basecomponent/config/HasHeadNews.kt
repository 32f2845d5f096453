package com.teltavia.basecomponent.config

/**
 * Every head style value is a nullable String that defaults to empty, so sizes and colours arrive
 * unparsed. The class is open so that other styles can inherit these head fields.
 */
open class HasHeadNews : CommonStyle() {
    var head_marginLeft: String? = ""//头部左间距
    var head_marginRight: String? = ""//头部右间距
    var head_height: String? = ""//头部高度
    var head_moreTextColor: String? = ""//头部最右边 文字颜色
    var head_moreTextFontSize: String? = ""//头部最右边 文字大小
    var head_moreMaginTop: String? = ""//头部最右边 顶外间距
    var head_moreIcon: String? = ""//有更多需要显示的icon
    var head_moreIconWidth: String? = ""//更多需要显示的icon的宽
    var head_moreIconHeight: String? = ""//更多需要显示的icon 高度
    var head_moreTextRightMargin: String? = ""//更多文字有icon时候的右边距
    var head_moreImageHeight: String? = ""//头更多文字有icon时候的高度 在和文字是同一排的
    var head_titleFontSize: String? = ""//标题字体大小
    var head_titleTextColor: String? = ""//标题字体颜色
    var head_leftImageHeight: String? = ""//标题左边图片的高
    var head_leftMaginTop: String? = ""//标题左边图片的顶外间距
    var head_bottomLineViewColor: String? = ""//头下部 分割线颜色
    var head_bottomLineViewHeight: String? = ""//头下部分割线 高度size
}
