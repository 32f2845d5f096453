package com.teltavia.basetopcomponent.config

/**
 * 商城样式配置
 * mainType: 商城首页样式，0 旧版，1 V2，2 V3
 */
object MallConfigs {

    var mainType: Int = 0

    /** 首页 V2 样式 */
    val mainTypeV2: Boolean
        get() = mainType == 1

    /** 首页 V3 样式 */
    val mainTypeV3: Boolean
        get() = mainType == 2

    /** 店铺页使用 V2 样式（首页不是 V2 时也可单独开启） */
    var shopTypeV2: Boolean = false
}
