/*
 * Holds process-wide mall display settings: a fixed cap on main categories plus mutable flags that
 * any caller can read or reassign at runtime.
 */
package com.teltavia.mallcomponent.config

object MallConfig {
    /**
     * 分类列表 只取8条数据
     */
    const val MAIN_CATEGORY_LIST_MAX_COUNT = 8

    /**
     * 是否显示全部主分类
     */
    var SHOW_ALL_MAIN_CATEGORY_LIST: Boolean = false

    /**
     * banner占位图模式，true：显示底部圆点布局 ，false：不显示
     */
    var BANNERPLACEHOLDERENABLED = false

    /**
     * 是否改变商城顶部背景色
     */
    var mallTopBackgroundReSet = false

    /**
     *  gone掉猜你喜欢
     */
    var ISGONEORNOT = false

    /**
     * 是否是 展示宫格类 ProductListEntity.ProductEntity  IntegralListBean.DataBean
     */
    var isGridLayout = false
    /**
     *  是否显示已获得的商品的 金币
     */
    var isNeedPrice = false

    var isAddNews = false

    /**
     * The only flag here that starts as true.
     */
    var marketPriceEnabled = true
}
