/*
 * Defines the string codes that name list item and component layout types, with nested objects
 * keeping the codes of separate modules apart. Nearly all entries are const strings, so each use
 * site gets the value inlined at compile time, and callers must be recompiled when a value
 * changes. Many codes share a base name and add a numeric variant after '@', such as "BIG_IMG@2".
 * Three arrays group codes: STANDARD_MODE_LIST and BANNER_TYPE_LIST are created when the object
 * initializes, while ListViewCodePre.ALL is created on first access and lists base names rather
 * than full codes. Because arrays are mutable and shared, a write to any element is seen by every
 * reader.
 */
package com.teltavia.basecomponent.config

/**
 * 列表类型和View业务请求代码
 */
object ListViewCodeConfigs {
    //标准横图
    const val NO_IMG = "NO_IMG"
    const val ONE_IMG = "ONE_IMG"
    const val BIG_IMG = "BIG_IMG"
    const val MULTI_IMG = "MULTI_IMG"
    const val NARROW_IMG = "NARROW_IMG"
    const val NARROW_IMG1 = "NARROW_IMG1"
    const val NARROW_IMG_TITLE = "NARROW_IMG_TITLE"
    const val CAROUSEL_2 = "CAROUSEL_2"
    const val LIST_RIGHT = "LIST_RIGHT"
    const val LIST_RIGHT_1 = "LIST_RIGHT@1"
    const val ALL_MEDIA = "ALL_MEDIA"
    const val BANNER_STANDARD_MODE = "BANNER_STANDARD_MODE"

    //部件
    const val WIDE_BIG_IMG = "WIDE_BIG_IMG"

    const val VERTICAL_LIST_IMG = "VERTICAL_LIST_IMG"

    //标准列表
    const val BIG_IMG_2 = "BIG_IMG@2"
    const val BIG_IMG_3 = "BIG_IMG@3"
    const val BIG_IMG_4 = "BIG_IMG@4"
    const val BIG_IMG_5 = "BIG_IMG@5"
    const val BIG_IMG_NO_TITLE = "BIG_IMG_NO_TITLE"
    const val BIG_STAR = "BIG_STAR"

    //标准列表列表右图lv
    const val LIST_BOTTOM_1 = "LIST_BOTTOM@1"
    const val LIST_BOTTOM_2 = "LIST_BOTTOM@2"

    //带三张小图的精致组件图标
    const val SHORTCUT = "VARIABLE_MENU"
    const val AUTO_PLAY_NEXT_AUDIO = "AUTO_PLAY_NEXT_AUDIO"//音频自动播放下一个音频

    /**
     * 标准模式列表
     */
    val STANDARD_MODE_LIST = arrayOf(
        NO_IMG, ONE_IMG, BIG_IMG, MULTI_IMG, NARROW_IMG,
        NARROW_IMG1, NARROW_IMG_TITLE, CAROUSEL_2
    )

    //跑马灯
    const val CIRCULATE_NEWS = "CIRCULATE_NEWS"

    //焦点图（轮播图）
    const val CAROUSEL_1 = "CAROUSEL_1"
    const val CAROUSEL_3 = "CAROUSEL_3"

    //轮播
    const val FAST_NEWS_CAROUSEL = "FAST_NEWS_CAROUSEL"

    //纯文本快讯
    const val FAST_NEWS = "FAST_NEWS"

    //文本快讯
    const val TWENTY_FOUR_HOURS = "FAST_NEWS@1"

    //滚动列表
    const val VERTICAL_NEWS_LIST = "VERTICAL_NEWS_LIST"

    //图文直播
    const val LIVE_NEWS = "LIVE@1"
    const val LIVE_NEWS2 = "LIVE@2"

    //xhl banner样式集合
    val BANNER_TYPE_LIST = arrayOf(
        XHL_BANNER1, XHL_BANNER2, XHL_BANNER3, XHL_BANNER4, XHL_BANNER6, XHL_BANNER7, XHL_BANNER8
    )

    //快捷按钮({"有问必答","领导接待","和信顾问","法治宣传","人民建议","有事找法","法律援助"})
    const val LAW_HELP = "LAW_HELP"

    //更多(微信样式)
    const val MULTI_VERTICAL_VIDEO = "MULTI_VERTICAL_VIDEO"
    /**
     * Same string as ListViewCodePre.LIST_BOTTOM and the base of LIST_BOTTOM_1 and LIST_BOTTOM_2.
     */
    const val LIST_BOTTOM = "LIST_BOTTOM"
    const val LIST_TITLE_BOTTOM = "LIST_TITLE_BOTTOM"

    //推荐视频
    const val RECOMMEND_VIDEO_MORE = "RECOMMEND_VIDEO_MORE"

    //推荐热点(xhl)
    const val RECOMMEND_HOT_LIST = "RECOMMEND_HOT_LIST"

    //视频
    const val VIDEO_ROOT_NEWS = "VIDEO_ROOT_NEWS"
    /**
     * The value "VIDEO_NEWS_SPB" does not follow the constant's name.
     */
    const val VIDEO_SPB = "VIDEO_NEWS_SPB"

    //视频文章
    const val PLAY_VIDEO_TITLE = "PLAY_VIDEO_TITLE"
    const val PLAY_VIDEO_TITLE1 = "PLAY_VIDEO@1"
    const val PLAY_VIDEO_TITLE_USER_INTERACTION = "PLAY_VIDEO@2"
    const val GRAVITY_CAROUSEL = "GRAVITY_CAROUSEL"
    const val PLAY_VIDEO = "PLAY_VIDE"
    const val SHORT_VIDEO = "SHORT_VIDEO@1"

    //视频和图片格式
    const val MING_JIA = "MING_JIA"

    //yy看看
    const val YANG_YANG_KAN_KAN = "YANG_YANG_KAN_KAN"

    //七个部件公用一个页面
    const val NO_IMG_QJ = "NO_IMG_QJ"

    //多图
    const val TWO_IMG = "TWO_IMG"

    //只有图片的
    const val ONLY_IMG = "ONLY_IMG"
    const val ONLY_IMG2 = "ONLY_IMG_2"

    //精致
    const val VP_HEAD_LINE = "VARIABLE_HEADERLINE"

    //简单双图图文新闻列表
    const val IMAGE_TEXT = "IMAGE_TEXT@1"

    //页面宽度的轮播
    const val IMAGE_SLIDE = "IMAGE_SLIDE@1"

    //[精致组件]带三张小图的组件
    const val SHORTCUT_VP = "SHORTCUT@1"

    //标准新闻列表-混合布局-右侧两行不等高
    const val HORIZONTAL_SRCOLL_NEWS = "HORIZONTAL_SRCOLL_NEWS"
    /**
     * Despite its name, this holds "ZHUANTI_LIST@1", which shares no text with
     * HORIZONTAL_SRCOLL_NEWS.
     */
    const val HORIZONTAL_SRCOLL_NEWS2 = "ZHUANTI_LIST@1"

    //首页栏目的组件
    const val HOME_COLUMN_1 = "HOME_COLUMN_1"

    //九宫格
    const val GRID_CARD_VIDEO = "GRID_CARD_VIDEO"
    const val GRID_CARD_VIDEO_WITH_MORE = "GRID_CARD_VIDEO_WITH_MORE"

    const val RECOMMAND_APPS = "RECOMMAND_APPS"

    //轮播卡片
    const val CARD_VIDEO_PK = "CARD_VIDEO_PK"

    //推荐文章-代表按钮 新界面和混合推荐
    const val WZ_PHH_AND_FIND = "PINGHUHAO_AND_FIND"

    const val VIDEO_TITLE_SPECIAL = "VIDEO_TITLE_SPECIAL" //视频标题直播分享

    const val NEWS_AND_CAROUSEL_HLX_MERGE = "NEWS_AND_CAROUSEL_HLX_MERGE"

    //子路由
    const val XHL_BANNER1 = "CAROUSEL_LIST@1"
    /**
     * BANNER_TYPE_LIST refers to these constants before they are declared. Because they are const,
     * their values are inlined, so the order of declaration does not change that array.
     */
    const val XHL_BANNER6 = "CAROUSEL_LIST@6"
    const val XHL_BANNER7 = "CAROUSEL_LIST@7"
    const val XHL_BANNER9 = "CAROUSEL_LIST@9"

    const val XHL_BANNER2 = "CAROUSEL_LIST@2"
    const val XHL_BANNER3 = "CAROUSEL_LIST@3"
    const val XHL_BANNER4 = "CAROUSEL_LIST@4"
    const val XHL_BANNER8 = "CAROUSEL_LIST@8"

    const val HISTORIAN = "HISTORIAN"//史镜
    /**
     * The value carries a "Z_" prefix that the name lacks.
     */
    const val NEWS_COMMENT = "Z_NEWS_COMMENT"//评论面板
    const val FLAT_BIG_IMG = "FLAT_BIG_IMG"//三联阁
    const val CHASE_LIGHT = "CHASE_LIGHT"//重要新闻
    const val IMPORTANT_NEWS_RUNNING = "IMPORTANT_NEWS_RUNNING"//重要新闻
    const val ROLL_LIST_TITLE = "ROLL_LIST_TITLE"//重要新闻
    const val ROLL_LIST_TITLE_1 = "ROLL_LIST_TITLE@1"//重要新闻
    const val LIST_NEWS = "LIST_NEWS"//重要新闻
    const val TITLE_TOP = "TITLE_TOP"
    const val ZHUAN_TI_ITEM = "ZHUANTI@1"
    const val COUNTY_HEADLINE = "COUNTY_HEADLINE"
    const val MORNING_NEWS = "MORNING_NEWS"
    const val DIVIDER_PROVIDER_LV = "DIVIDER_PROVIDER_LV"
    // 头条号

    // 通讯录和发现
    const val FRIEND_CIRCLE = "FIND"

    //头条号看点
    const val ITEM_PHH_RECOMMEND_ATENTION = "PHH_RECOMMEND_ATENTION"
    const val WS_RECOMMEND_ATENTION = "WS_RECOMMEND_ATENTION"

    //头条号首页available_service
    const val ITEM_PHH_RC_ITEM = "ITEM_PHH_RC_ITEM"

    //头条号主页多图模式
    const val PHH_MAIN_ITEM = "PHH_MAIN_ITEM"

    //头条号主页列表Header
    const val PHH_ITEM_HEADER = "PHH_ITEM_HEADER"

    //我要问政列表的第一个问题
    const val ASK_GOV_NEWS = "ASK_GOV_NEWS"

    //我要问政列表中间除第一个问题之外的问题
    const val ASK_GOV_NEWS_EXTRA = "ASK_GOV_NEWS_EXTRA"

    //我要问政列表中间除第一个问题之外的问题需要加上编号的问题
    const val ASK_GOV_NEWS_EXTRA_1 = "ASK_GOV_NEWS@1"
    const val ASK_GOV_ARTICLE = "ASK_GOV_ARTICLE"

    //政务平台模式：无图列表
    const val TYPE_PHH_RECOMMEND_DEPARTMENT_RC_LV = "TYPE_PHH_RECOMMEND_DEPARTMENT_RC_LV"

    //政务平台模式：栏目列表
    const val TYPE_PHH_RECOMMAND_DEPARTMENT_RC_ITEM_LV =
        "ITEM_RECOMMEND_DEPARTMENT_RC_ITEM"

    const val FM = "FM"

    const val SEARCH_PAGE_CAROUSEL = "CAROUSEL"

    //政务平台模式：首页推荐原题
    const val TYPE_HOT_POST = "HOT_ARTICLE"

    //政务平台模式：热门抢先看
    const val TYPE_ZHUANTI_SPECIAL = "SPECIAL_SUBJECT"

    //政务平台模式：首页政务号
    const val TYPE_GOVERNMENT_ACCOUNT = "GOV_NUMBER"

    //便民快捷入口
    const val SHORTCUT_CQNEWS = "SHORTCUT"

    const val YUNYANG_STUDY_CLOUD_HEADER = "YUNYANG_STUDY_CLOUD_HEADER"

    /**
     * 业务使用的String精简
     */
    object ListViewCodePre {
        /**
         * Each entry is a base name. BANNER_PRE matches the start of every XHL_BANNER value,
         * VIDEO_PRE matches the start of PLAY_VIDEO_TITLE, PLAY_VIDEO_TITLE1 and
         * PLAY_VIDEO_TITLE_USER_INTERACTION, and CARD_VIDEO matches the start of CARD_VIDEO_PK.
         */
        const val BANNER_PRE = "CAROUSEL_LIST"
        const val VIDEO_PRE = "PLAY_VIDEO"
        const val SHORT_CUT_PRE = "VARIABLE_MENU"
        const val SHORT_CUT_PRE2 = "VARIABLE_PIC"
        const val SHORT_CUT_PRE3 = "VARIABLE_STREET"
        const val SHORT_CUT_PRE4 = "VARIABLE_CLONE_MENU"
        const val CARD_VIDEO = "CARD_VIDEO"
        const val LIST_BOTTOM = "LIST_BOTTOM"
        /**
         * The array is built once, on first access. By default, lazy initializes under
         * synchronization, so concurrent first reads get the same array instance.
         */
        val ALL by lazy {
            arrayOf(
                BANNER_PRE,
                VIDEO_PRE,
                SHORT_CUT_PRE,
                SHORT_CUT_PRE2,
                SHORT_CUT_PRE3,
                SHORT_CUT_PRE4,
                CARD_VIDEO,
                LIST_BOTTOM
            )
        }
    }

    /**
     * 融媒导师+进会客厅
     */
    const val LEADER_INFO = "JJ_RESUME"//个人简介

    /**
     * 新闻modules的列表业务请求码
     */
    object CqnewsComponent {

        //焦点图
        object Carousel {
            const val CAROUSEL_1 = "CAROUSEL@1"

            //焦点图多图模式
            const val CAROUSEL_2 = "CAROUSEL@2"
            const val CAROUSEL_3 = "CAROUSEL@3"
            const val CAROUSEL_4 = "CAROUSEL@4"
            const val CAROUSEL_5 = "CAROUSEL@5"

            //竖图轮播
            const val CAROUSEL_6 = "CAROUSEL@6"

            //轮播中图
            const val CAROUSEL_7 = "CAROUSEL@7"
            /**
             * Private, so it is visible only inside Carousel. Its value equals the top-level
             * SEARCH_PAGE_CAROUSEL and is the base of its sibling codes.
             */
            private const val CAROUSEL = "CAROUSEL"
        }

        //单列模式多条数据中间会带中图
        const val NEWS_AUTO_IMG = "NEWS_AUTO_IMG"

        //双列模式
        const val NEWS_MULTI_IMG = "NEWS_MULTI_IMG"

        //模块滚动列表
        const val NEWS_LIST_VERTICAL_SCROLL = "NEWS_LIST_VERTICAL_SCROLL"
        const val NEWS_LIST_HORIZONTAL_SCROLL = "NEWS_LIST_HORIZONTAL_SCROLL"

        //单列模式多条数据中间会带左图模块滚动列表
        const val NEWS_ONE_LEFT_IMG = "NEWS_ONE_LEFT_IMG"

        //视界规划
        const val NEWS_SPECIAL_TOPIC_1 = "NEWS_SPECIAL_TOPIC@1"

        //文章模板
        const val NEWS_NO_IMG = "NEWS_NO_IMG"

        //EC文章模板
        const val NEWS_ONE_RIGHT_IMG = "NEWS_ONE_RIGHT_IMG"

        //专属视频模板
        const val NEWS_VIDEO_WITH_OUTSIDE_TITLE = "NEWS_VIDEO_WITH_OUTSIDE_TITLE"

        //视频模板
        const val NEWS_VIDEO_WITH_INSIDE_TITLE = "NEWS_VIDEO_WITH_INSIDE_TITLE"
        const val HOT_REVIEW = "HOT_REVIEW"
        const val GOV_RECOMMEND = "GOV_RECOMMEND"
        const val MULTIFUNCTIONAL_MENU_PAGE_STYLE = "MULTIFUNCTIONAL_MENU_PAGE_STYLE"
        const val MULTIFUNCTIONAL_MENU_SCROLL_STYLE = "MULTIFUNCTIONAL_MENU_SCROLL_STYLE"
        const val NEWS_HISTORIAN_RECOMMEND = "HISTORIAN_RECOMMEND@1"
        const val NEWS_HISTORIAN_RECOMMEND_2 = "HISTORIAN_RECOMMEND@2"
        const val MARQUEE_FINISH_ALLLINE_ROLL = "MARQUEE_FINISH_ALLLINE_ROLL"
        const val RADIO_LISTEN_NEWS = "RADIO_LISTEN_NEWS@1"

        //底部导航栏
        const val TAB_STYLE_NEWS = "TAB_STYLE_NEWS"
    }

    /**
     * NEWS_BAUHINIA_HOME_ZJH holds "ZJHHOME_ZJH", so its value does not follow its name.
     */
    object BauhiniaComponent {
        const val NEWS_RECOMMEND_ZJH = "NEWS_RECOMMEND_ZJH"
        const val NEWS_RECOMMEND_ZJH_NEWS = "NEWS_RECOMMEND_ZJH_NEWS"
        const val NEWS_BAUHINIA_HOME_ZJH = "ZJHHOME_ZJH"
        const val ZJ_ONLINE_JOURNAL: String = "ZJ_ONLINE_JOURNAL"
    }
}
