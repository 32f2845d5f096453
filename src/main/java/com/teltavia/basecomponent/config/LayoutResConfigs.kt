package com.teltavia.basecomponent.config

import com.teltavia.basecomponent.R

/**
 * This flag is mutable state on a singleton, so one caller's assignment is seen by every later
 * reader.
 */
object LayoutResConfigs {
    /**
     * 是否显示 BackGroupImg
     */
    var isShowBackgroundImg = false


    /**
     * 通过 组件的 code 获取到 banner 的view布局
     * 返回数组内容：
     *      [0] ： banner 的 layout
     *      [1] ： banner 单个item的 layout
     *
     * @param listViewCode 组件的 code，为空时返回默认布局
     * @return banner 及其 item 的布局 id
     */
    fun getBannerLayoutByListViewCode(listViewCode: String?): Array<Int> {
        // Matching is exact and case-sensitive. Every branch returns exactly two ids: the banner
        // layout at index 0 and the item layout at index 1, so callers can read both without
        // checking the size. Null and unlisted codes, such as "CAROUSEL_LIST@5", get the same pair
        // as "CAROUSEL_LIST@1".
        return when (listViewCode) {
            "CAROUSEL_1" //1 自带的轮播图
            -> arrayOf(
                    R.layout.provider_carousel_normal,//普通 banner的 layout
                    R.layout.normal_banner_item_layout//普通 banner 单个item的 layout
            )
            "BANNER_STANDARD_MODE" -> arrayOf(
                    R.layout.base_rc_item_banner_standard_mode,//普通 banner的 layout
                    R.layout.base_item_banner_standard_mode//普通 banner 单个item的 layout
            )
            "CAROUSEL_LIST@1",//轮播图 1
            -> arrayOf(
                    R.layout.xhl_banner_style1_layout,//普通 banner的 layout
                    R.layout.xhl_banner_style1_item_layout//普通 banner 单个item的 layout
            )
            "CAROUSEL_LIST@2"//轮播图 2
            -> arrayOf(
                    R.layout.xhl_banner_style2_layout,//普通 banner的 layout
                    R.layout.xhl_banner_style2_item_layout//普通 banner 单个item的 layout
            )
            "CAROUSEL_LIST@3"//轮播图 3
            -> arrayOf(
                    R.layout.xhl_banner_style3_layout,//普通 banner的 layout
                    R.layout.xhl_banner_style3_item_layout//普通 banner 单个item的 layout
            )
            "CAROUSEL_LIST@4"//轮播图 4
            -> arrayOf(
                    R.layout.xhl_banner_style4_layout,//普通 banner的 layout
                    R.layout.xhl_banner_style4_item_layout//普通 banner 单个item的 layout
            )
            "CAROUSEL_LIST@7"//轮播图 7
            -> arrayOf(
                    R.layout.xhl_banner_style7_layout,//普通 banner的 layout
                    R.layout.xhl_banner_style7_item_layout//普通 banner 单个item的 layout
            )
            "CAROUSEL_LIST@8"//轮播图 8
            -> arrayOf(
                    R.layout.xhl_banner_style8_layout,//普通 banner的 layout
                    R.layout.xhl_banner_style8_item_layout//普通 banner 单个item的 layout
            )
            "CAROUSEL_LIST@9"//轮播图 9
            -> arrayOf(
                    R.layout.xhl_banner_style9_layout,//普通 banner的 layout
                    R.layout.xhl_banner_style9_item_layout//普通 banner 单个item的 layout
            )
            else                    //默认
            -> arrayOf(
                    R.layout.xhl_banner_style1_layout,//默认的 layout
                    R.layout.xhl_banner_style1_item_layout//默认的 layout
            )
        }

    }

    /**
     * 通过code 返回 垂直新闻的布局
     * @param listViewCode 组件的 code
     * @return 垂直新闻的布局 id
     */
    fun getVerticalMultNewsLayoutByCode(listViewCode: String): Int {
        // Matching is exact and case-sensitive. Any unlisted code, including an empty string,
        // returns the generic vertical item layout. "LIST_TITLE_BOTTOM" maps to the right_bottom
        // layout, not the bottom one.
        return when (listViewCode) {
            "LIST_BOTTOM",//有图列表
            -> R.layout.rc_news_vertical_multiple_item_news_layout_bottom
            "LIST_BOTTOM@1",//有图列表
            -> R.layout.rc_news_vertical_multiple_item_news_layout_bottom_1
            "LIST_BOTTOM@2",//有图列表
            -> R.layout.rc_news_vertical_multiple_item_news_layout_bottom_2

            "LIST_TITLE_BOTTOM",//有图列表
            -> R.layout.rc_news_vertical_multiple_item_news_layout_right_bottom
            "LIST_NEWS",//文字列表
            -> R.layout.rc_news_vertical_multiple_item_news_layout_no_title
            else//默认
            -> R.layout.rc_news_vertical_multiple_item_news_layout
        }

    }
}
