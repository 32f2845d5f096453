package com.teltavia.webcomponent.entity

import com.teltavia.basecomponent.extension.binaryTrue

/**
 *描述：后台操作
 *
 *1、showTopBar（头部导航栏：html标题/关闭/分享）
 *var1. true
 *var2. false
 *
 *2、showBottomBar（底部导航栏：带图标：首页/搜索/工作台/我的）
 *var1. true
 *var2. false
 *
 *3、showBackBtn（头部导航栏：是否显示返回按钮）
 *var1.   true
 *var2.   false
 *
 *4、showTitle（头部导航栏：是否使用html标题）
 *var1.  true
 *var2.  false
 *
 *5、showShareBtn（头部导航栏：分享按钮）
 *var1.  true
 *var2.  false
 *
 *6、shareSingleLine （头部导航栏：分享展示按钮单行还是多行）
 *var1. true
 *var2. false
 *
 *7、disableImmersiveStatusBar（是否禁用状态栏沉浸）
 *var1.  true   (返回位true ：代表禁用)
 *var2. false
 *
 *8、statusBarColorWhite（）状态栏是否为白色（true：白色，false：黑色）
 *var1. true
 *var2. false
 */
class WebUrlUiConfigEntity {

    /**
     * Each constant below is one distinct bit, so the backend sends their sum; 13 (1+4+8) sets the
     * top-bar, back-button and title bits.
     */
    companion object {

        //根据后台配置的二进制数值，获取对应的底部栏配置信息
        @JvmStatic
        fun getBottomBarConfigUrlEntity(binaryCode: Long): BottomBarConfigUrlEntity {
            // Only showBottomBar is derived here; other fields keep their defaults.
            val bean = BottomBarConfigUrlEntity()
            bean.showBottomBar = binaryCode.binaryTrue(SHOW_BOTTOM_BAR)
            return bean
        }

        //根据后台配置的二进制数值，获取对应的顶部栏配置信息
        @JvmStatic
        fun getTopBarConfigUrlEntity(binaryCode: Long): TopBarConfigUrlEntity {
            val bean = TopBarConfigUrlEntity()
            bean.showTopBar = binaryCode.binaryTrue(SHOW_TOP_BAR) //判断二进制字节是否为真
            bean.showBackBtn = binaryCode.binaryTrue(SHOW_BACK_BTN)
            bean.showTitle = binaryCode.binaryTrue(SHOW_TITLE)
            bean.showShareBtn = binaryCode.binaryTrue(SHOW_TOP_SHARE)
            bean.shareSingleLine = binaryCode.binaryTrue(TOP_SHARE_SINGLE_LINE)
            // The SHOW_STATUS_BAR bit being set means immersion is disabled, not shown.
            bean.disableImmersiveStatusBar = binaryCode.binaryTrue(SHOW_STATUS_BAR)
            bean.statusBarColorWhite = binaryCode.binaryTrue(STATUS_BAR_WHITE)
            return bean
        }


        //数值转二进制 2表进制  10进制（数值相加）
        private const val SHOW_TOP_BAR = 1L                  //0001
        /**
         * Bit positions are shared with backend values; shifting or reordering them changes what
         * stored codes mean.
         */
        private const val SHOW_BOTTOM_BAR = (1 shl 1).toLong()         //0010
        private const val SHOW_BACK_BTN = (1 shl 2).toLong()          //0100
        private const val SHOW_TITLE = (1 shl 3).toLong()             //1000
        private const val SHOW_TOP_SHARE = (1 shl 4).toLong()        //16    showShareBtn
        private const val TOP_SHARE_SINGLE_LINE = (1 shl 5).toLong()//32     shareSingleLine
        private const val SHOW_STATUS_BAR = (1 shl 6).toLong() //64   0100 0000
        private const val STATUS_BAR_WHITE = (1 shl 7).toLong()  //128   1000 0000
    }
}
