package com.teltavia.basetopcomponent.config

/**
 * 问政详情页配置
 * detailPageShareEnabled: 详情页是否显示分享按钮
 * detailShareOptions: 详情页顶部分享渠道编码（同 WebViewIntentParam.shareTypeCodeTop）
 */
object GovernanceConfigs {

    var detailPageShareEnabled: Boolean = true

    var detailShareOptions: Int = Int.MAX_VALUE
}
