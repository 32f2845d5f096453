/*
 * Holds mutable, process-wide settings for the user center as fields of a singleton object. These
 * cover title highlighting, the login and binding switches, the share texts and URLs, and storage
 * key strings. Any code can change them at runtime.
 */
package com.teltavia.usercomponent.config

import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.ForceCloseThird
import com.teltavia.usercomponent.R

/**
 * @Description: 个人中心的配置
 *
 */
object UserConfig {
    /**
     * 判断是否使用新的消息中心
     */
    var isNewMessageCenter = false

    // user模块是否需要单独设置首页跳转，直接跳转到MAIN_MAIN_HOME首页
    var PARAM_HOME_JUMP :Boolean  = false

    /** 是否需要高亮个人中心标题（显示圆点提示或者文字）*/
    var highLightPoint = false

    /** 个人中心标题高亮的时候是否显示文字（如: new 或者 22）**/
    var needPointText = false

    /** 高亮圆点的颜色**/
    var highLightPointColor: Int = R.color.user_info_color_high_light

    /** 跳转到位置页面**/
    var isLoadLocationActivity = false

    /**  个人中心标题是否需要上边距 **/
    var isNeedTopMargin = false

    /** 个人中心是否默认弹出签到弹窗 **/
    var defaultSignPopInUserCenter: Boolean = true

    /**
     * 第三方登录总开关
     */
    val thirdPartyLoginEnabled : Boolean
        get() {
            // Computed on every read from Configs through ForceCloseThird, so this property has no
            // setter here.
            return Configs.thirdPartyLoginEnabled.ForceCloseThird()
        }

    /**
     * 是否启用新浪绑定
     */
    var sinaBindEnabled : Boolean = true


    /**** 以下是应用分享信息  */
    var shareAppUrl = "http://www.news-portal.example/install/index.html?id=" + Configs.appId
    /**
     * Like shareAppUrl, this value is concatenated once when UserConfig is first initialised. A
     * later change to Configs.appId does not update it.
     */
    var qRDownAppUrl = "http://www.news-portal.example/install/images/QRcode/" + Configs.appId + ".png"
    var shareTitle = "主流媒体 示例门户——示例人自己的新闻客户端"
    var shareContent = "看新闻、知示例，就在示例新闻"


    /**** 以下是注销账号web地址 */
    var ACCOUNT_MANAGEMENT_WRITE_OFF_URL = "http://h5.media-portal.example:82/logout/"


    /***** 以下是签到弹框使用  */
    var CURRENT_DATA = "currentData"

    /** 个人中心评论未读角标清除使用  */
    var LAST_READ_COMMENT_TIME = "LAST_READ_COMMENT_TIME"
    var LAST_READ_PRAISE_TIME = "LAST_READ_PRAISE_TIME"

    /**
     * 不区分是否登录
     *
     */
    var isGetPostData: Boolean = true
}
