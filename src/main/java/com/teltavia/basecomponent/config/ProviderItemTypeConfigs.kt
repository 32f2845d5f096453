/*
 * Turns a layout code string from network configuration into the integer item type a provider
 * registers under, and holds those integers grouped by feature in nested objects. A lookup first
 * tries an exact match on the trimmed code. If that yields the sentinel Int.MIN_VALUE, it falls
 * back to a substring scan over the prefixes in ListViewCodeConfigs.ListViewCodePre.ALL, and two
 * of those prefixes are refined further by keywords in the code. Several codes resolve to the same
 * integer, and a few constants share a value, so an item type cannot always be traced back to one
 * code. The lookups keep no state between calls.
 */
package com.teltavia.basecomponent.config

/** 各 provider 从这里获取 itemType,网络配置的 idCode 与 itemType 对应 */
object ProviderItemTypeConfigs {

    /**
     * Null input gives Int.MIN_VALUE from both stages. For example, "PLAY_VIDEO@3" has no exact
     * entry, so it reaches checkPre; it gives 4103 if "PLAY_VIDEO" is the first prefix in ALL that
     * the code contains.
     */
    fun String?.toProviderItemType(): Int {
        val getProviderConsDirectly = getProviderConsDirectly(this)
        // Int.MIN_VALUE is the shared "no match" sentinel between the two stages. Any exact-table
        // result other than it is returned without trying prefixes.
        if (getProviderConsDirectly == Int.MIN_VALUE)
            // The fallback receives the original untrimmed string. It matches with contains, so
            // surrounding whitespace does not stop a prefix from being found.
            return checkPre(this)
        else {
            return getProviderConsDirectly
        }
    }


    /**
     *@return idCode 对应的 itemType,没有对应时返回 Int.MIN_VALUE
     */
    private fun getProviderConsDirectly(code: String?): Int {
        // A null code returns the sentinel at once, so trim is never called on null.
        if (code == null) return Int.MIN_VALUE
        // Matching is exact and case-sensitive after trimming, so " FM " gives 4149 but "fm" falls
        // to the prefix stage. Many codes share a result: "SHORT_VIDEO@1", "VIDEO_ROOT_NEWS" and
        // "GRID_CARD_VIDEO_WITH_MORE" all give 4147, and "CAROUSEL@1" to "CAROUSEL@7" all give
        // 0x86002. "BANNER_STANDARD_MODE" and most "CAROUSEL_LIST@n" codes defer to
        // Configs.getXHLBannerFinalRcItemTypeByLv, passing a level string. "CAROUSEL_LIST@5" is
        // absent, so it goes to the prefix stage.
        return when (code.trim()) {
            "NEWS_AND_CAROUSEL_HLX_MERGE" -> NewsComponent.NEWS_AND_CAROUSEL_HLX_MERGE
            "LIVE@1" -> NewsComponent.LIVE_NEWS
            "LIVE@2" -> NewsComponent.LIVE_NEWS2
            "NO_IMG" -> NewsComponent.NO_IMG
            "ASK_GOV_NEWS" -> GovernanceComponent.ASK_GOV_NEWS
            "GOV_NUMBER" -> NewsComponent.TYPE_GOVERNMENT_ACCOUNT
            "LIST_RIGHT@1" -> NewsComponent.LIST_RIGHT_1
            "WIDE_BIG_IMG" -> NewsComponent.WIDE_BIG_IMG
            "RECOMMEND_HOT_LIST" -> NewsComponent.RECOMMEND_HOT_LIST
            "RECOMMAND_APPS" -> NewsComponent.RECOMMAND_APPS
            "NEWS_SPECIAL_TOPIC@1" -> CqnewsComponent.NEWS_SPECIAL_TOPIC_1
            "FAST_NEWS" -> NewsComponent.FAST_NEWS
            "VERTICAL_LIST_IMG" -> NewsComponent.VERTICAL_LIST_IMG
            "FLAT_BIG_IMG" -> NewsComponent.FLAT_BIG_IMG
            "ROLL_LIST_TITLE@1" -> NewsComponent.ROLL_LIST_TITLE_1
            "ONLY_IMG" -> NewsComponent.ONLY_IMG2
            "NEWS_RECOMMEND_ZJH" -> BauhiniaComponent.NEWS_RECOMMEND_ZJH
            "ZHUANTI_LIST@1" -> NewsComponent.COUNTY_HEADLINE
            "ZJHHOME_ZJH" -> BauhiniaComponent.NEWS_BAUHINIA_HOME_ZJH
            "HOT_REVIEW" -> CqnewsComponent.HOT_REVIEW
            "ASK_GOV_NEWS@1" -> GovernanceComponent.ASK_GOV_NEWS_EXTRA
            "PHH_RECOMMEND_ATENTION" -> PHHComponent.ITEM_RECOMMEND_DEPARTMENT
            "CAROUSEL@1", "CAROUSEL@2", "CAROUSEL@3", "CAROUSEL@4",
            "CAROUSEL@5", "CAROUSEL@6", "CAROUSEL@7" -> CqnewsComponent.CAROUSEL
            "CAROUSEL_1" -> NewsComponent.CAROUSEL_1
            "CAROUSEL_2" -> NewsComponent.CAROUSEL_2
            "CAROUSEL_3" -> NewsComponent.CAROUSEL_3
            "NARROW_IMG_TITLE" -> NewsComponent.NARROW_IMG_TITLE
            "SPECIAL_SUBJECT" -> NewsComponent.TYPE_ZHUANTI_SPECIAL
            "ZJ_ONLINE_JOURNAL" -> BauhiniaComponent.ZJ_ONLINE_JOURNAL
            "ASK_GOV_ARTICLE" -> GovernanceComponent.ASK_GOV_ARTICLE
            "PHH_MAIN_ITEM" -> PHHComponent.ITEM_MAIN_LIST
            "NEWS_ONE_LEFT_IMG" -> CqnewsComponent.NEWS_ONE_IMG_LEFT
            "ALL_MEDIA" -> NewsComponent.ALL_MEDIA
            "NARROW_IMG" -> NewsComponent.NARROW_IMG
            "ONE_IMG" -> NewsComponent.ONE_IMG
            "MING_JIA" -> MingJiaComponent.MING_JIA
            "LAW_HELP" -> NewsComponent.LAW_HELP
            "VERTICAL_NEWS_LIST" -> NewsComponent.VERTICAL_NEWS_LIST
            "TYPE_PHH_RECOMMEND_DEPARTMENT_RC_LV" -> PHHComponent.ITEM_RECOMMEND_DEPARTMENT
            "CIRCULATE_NEWS" -> BaseComponent.XHL_BANNER2
            "CHASE_LIGHT" -> NewsComponent.CHASE_LIGHT
            "VARIABLE_HEADERLINE" -> NewsComponent.VP_HEAD_LINE
            "MORNING_NEWS" -> NewsComponent.MORNING_NEWS
            "AUTO_PLAY_NEXT_AUDIO" -> NewsComponent.AUTO_PLAY_NEXT_AUDIO
            "MULTIFUNCTIONAL_MENU_SCROLL_STYLE" -> CqnewsComponent.MULTIFUNCTIONAL_MENU_STYLE
            "TWO_IMG" -> NewsComponent.TWO_IMG
            "VIDEO_TITLE_SPECIAL" -> NewsComponent.VIDEO_TITLE_SPECIAL
            "VIDEO_NEWS_SPB" -> NewsComponent.VIDEO_NEWS_SPB
            "GRAVITY_CAROUSEL" -> NewsComponent.GRAVITY_CAROUSEL
            "FM" -> NewsComponent.FM
            "FIND" -> FriendCircleComponent.CIRCLE_DEFAULT
            "PLAY_VIDEO@1" -> NewsComponent.PLAY_VIDEO_TITLE_INSIDE
            "PLAY_VIDEO@2" -> NewsComponent.PLAY_VIDEO_TITLE_USER_INTERACTION
            "NEWS_MULTI_IMG" -> CqnewsComponent.NEWS_MULTI_IMG
            "ITEM_RECOMMEND_DEPARTMENT_RC_ITEM" -> PHHComponent.ITEM_RECOMMEND_DEPARTMENT_RC_ITEM
            "VARIABLE_MENU" -> NewsComponent.SHORTCUT
            "HISTORIAN" -> HISTORIANComponent.HISTORIAN
            "TAB_STYLE_NEWS" -> CqnewsComponent.TAB_STYLE_NEWS
            "FAST_NEWS@1" -> NewsComponent.TWENTY_FOUR_HOURS
            "IMAGE_SLIDE@1" -> NewsComponent.IMAGE_SLIDE
            "BANNER_STANDARD_MODE" -> Configs.getXHLBannerFinalRcItemTypeByLv("CAROUSEL_LIST@1")
            "ASK_GOV_NEWS_EXTRA" -> GovernanceComponent.ASK_GOV_NEWS_EXTRA
            "GOV_RECOMMEND" -> CqnewsComponent.GOV_RECOMMEND
            "VIDEO_ROOT_NEWS" -> NewsComponent.GRID_CARD_VIDEO_WITH_MORE
            "JJ_RESUME" -> NewsComponent.LEADER_INFO
            "NARROW_IMG1" -> NewsComponent.NARROW_IMG1
            "DIVIDER_PROVIDER_LV" -> BaseComponent.DIVIDER_PROVIDER
            "NEWS_AUTO_IMG" -> CqnewsComponent.NEWS_AUTO_IMG
            "NEWS_LIST_VERTICAL_SCROLL" -> CqnewsComponent.NEWS_LIST_VERTICAL_SCROLL
            "NEWS_LIST_HORIZONTAL_SCROLL" -> CqnewsComponent.NEWS_LIST_HORIZONTAL_SCROLL
            "NEWS_VIDEO_WITH_INSIDE_TITLE" -> CqnewsComponent.NEWS_VIDEO_INSIDE_TITLE
            "SHORTCUT" -> NewsComponent.SHORTCUT_CQNEWS
            "LIST_BOTTOM" -> NewsComponent.LIST_BOTTOM
            "MULTI_VERTICAL_VIDEO" -> NewsComponent.MULTI_VERTICAL_VIDEO
            "GRID_CARD_VIDEO" -> NewsComponent.GRID_CARD_VIDEO
            "BIG_IMG" -> NewsComponent.BIG_IMG
            "PINGHUHAO_AND_FIND" -> PHHComponent.WZ_PHH_AND_FIND
            "HOME_COLUMN_1" -> NewsComponent.HOME_COLUMN_1
            "TITLE_TOP" -> NewsComponent.TITLE_TOP
            "SHORT_VIDEO@1" -> NewsComponent.GRID_CARD_VIDEO_WITH_MORE
            "BIG_IMG@2" -> NewsComponent.BIG_IMG_2
            "BIG_IMG@3" -> NewsComponent.BIG_IMG_3
            "BIG_IMG@4" -> NewsComponent.BIG_IMG_4
            "BIG_IMG@5" -> NewsComponent.BIG_IMG_5
            "ITEM_PHH_RC_ITEM" -> PHHComponent.ITEM_PHH_RC_ITEM
            "CAROUSEL" -> NewsComponent.BIG_IMG
            "YUNYANG_STUDY_CLOUD_HEADER" -> NewsComponent.YUNYANG_STUDY_CLOUD_HEADER
            "PLAY_VIDE" -> NewsComponent.PLAY_VIDEO
            "CAROUSEL_LIST@1", "CAROUSEL_LIST@2", "CAROUSEL_LIST@3", "CAROUSEL_LIST@4",
            "CAROUSEL_LIST@7", "CAROUSEL_LIST@8", "CAROUSEL_LIST@9" -> Configs.getXHLBannerFinalRcItemTypeByLv(code)
            "CAROUSEL_LIST@6" -> NewsComponent.CAROUSEL_6
            "HISTORIAN_RECOMMEND@1" -> CqnewsComponent.NEWS_HISTORIAN_RECOMMEND
            "HISTORIAN_RECOMMEND@2" -> CqnewsComponent.NEWS_HISTORIAN_INDEPENDENT
            "NEWS_ONE_RIGHT_IMG" -> CqnewsComponent.NEWS_ONE_IMG_RIGHT
            "LIST_TITLE_BOTTOM" -> NewsComponent.LIST_TITLE_BOTTOM
            "MULTIFUNCTIONAL_MENU_PAGE_STYLE" -> CqnewsComponent.MULTIFUNCTIONAL_MENU_PAGE_STYLE
            "NEWS_VIDEO_WITH_OUTSIDE_TITLE" -> CqnewsComponent.NEWS_VIDEO_OUTSIDE_TITLE
            "RADIO_LISTEN_NEWS@1" -> CqnewsComponent.RADIO_LISTEN_NEWS
            "MARQUEE_FINISH_ALLLINE_ROLL" -> CqnewsComponent.MARQUEE_FINISH_ALLLINE_ROLL
            "BIG_IMG_NO_TITLE" -> NewsComponent.BIG_IMG_NO_TITLE
            "ROLL_LIST_TITLE" -> NewsComponent.ROLL_LIST_TITLE
            "PLAY_VIDEO_TITLE" -> NewsComponent.PLAY_VIDEO_TITLE
            "IMAGE_TEXT@1" -> NewsComponent.IMAGE_TEXT
            "IMPORTANT_NEWS_RUNNING" -> NewsComponent.IMPORTANT_NEWS_RUNNING
            "ZHUANTI@1" -> NewsComponent.ZHUANTI_ITEM
            "BIG_STAR" -> NewsComponent.BIG_STAR
            "NO_IMG_QJ" -> NewsComponent.NO_IMG_QJ
            "MULTI_IMG" -> NewsComponent.NEWS_MULTI_IMG
            "LIST_NEWS" -> NewsComponent.LIST_NEWS
            "NEWS_RECOMMEND_ZJH_NEWS" -> BauhiniaComponent.NEWS_RECOMMEND_ZJH_NEWS
            "GRID_CARD_VIDEO_WITH_MORE" -> NewsComponent.GRID_CARD_VIDEO_WITH_MORE
            "YANG_YANG_KAN_KAN" -> NewsComponent.YANG_YANG_KAN_KAN
            "HORIZONTAL_SRCOLL_NEWS" -> NewsComponent.MULTI_IMG
            "WS_RECOMMEND_ATENTION" -> PHHComponent.WS_PHH_RECOMMEND
            "FAST_NEWS_CAROUSEL" -> NewsComponent.FAST_NEWS_CAROUSEL
            "Z_NEWS_COMMENT" -> NewsComponent.NEWS_COMMENT
            "CARD_VIDEO_PK" -> NewsComponent.CARD_VIDEO_PK
            "RECOMMEND_VIDEO_MORE" -> NewsComponent.RECOMMEND_VIDEO_MORE
            "ONLY_IMG_2" -> NewsComponent.ONLY_IMG2
            "NEWS_NO_IMG" -> CqnewsComponent.NEWS_NO_IMG
            "HOT_ARTICLE" -> NewsComponent.TYPE_HOT_POST
            "SHORTCUT@1" -> NewsComponent.SHORTCUT_VP
            "COUNTY_HEADLINE" -> NewsComponent.COUNTY_HEADLINE
            "PHH_ITEM_HEADER" -> PHHComponent.ITEM_PHH_DETAIL_HEADER_ITEM
            "LIST_RIGHT" -> NewsComponent.LIST_RIGHT
            else -> Int.MIN_VALUE
        }
    }


    /**
     * 按前缀匹配 code,只看第一个被 code 包含的前缀
     */
    private fun checkPre(code: String?): Int {
        // A null code returns the sentinel before the prefix loop.
        if (code == null) return Int.MIN_VALUE
        // The order of ALL decides the result, because the first prefix the code contains ends the
        // search. If that prefix is not one of the seven handled below, the sentinel is returned
        // and later prefixes are not tried.
        for (pre in ListViewCodeConfigs.ListViewCodePre.ALL) {
            // This is a substring test, not a startsWith test, so "X_PLAY_VIDEO_Y" matches
            // "PLAY_VIDEO" just as "PLAY_VIDEO_Z" does.
            if (code.contains(pre)) {
                return when (pre) {
                    "CARD_VIDEO" -> NewsComponent.GRID_CARD_VIDEO_WITH_MORE2
                    "PLAY_VIDEO" -> NewsComponent.PLAY_VIDEO_TITLE  // 4103
                    "VARIABLE_CLONE_MENU" -> NewsComponent.SHORTCUT_CLONE // 4201
                    "VARIABLE_MENU" -> code.parseShortCut()
                    "LIST_BOTTOM" -> NewsComponent.LIST_BOTTOM
                    "VARIABLE_STREET" -> code.parseShortCut()
                    "VARIABLE_PIC" -> NewsComponent.SHORTCUT_PIC // 4199
                    else -> Int.MIN_VALUE
                }
            }
        }
        // Reached only when the code contains none of the prefixes in ALL.
        return Int.MIN_VALUE
    }

    /**
     * Used for both "VARIABLE_MENU" and "VARIABLE_STREET" codes. The tests are case-sensitive
     * substring tests on the whole code, and "page" is checked first. So
     * "VARIABLE_MENU_page_scroll" gives 4165, while any code without "page" gives 4119, because
     * the scroll, none and default branches return the same value.
     */
    private fun String.parseShortCut(): Int {
        return when {
            contains("page") -> NewsComponent.SHORTCUT_VP // 4165
            contains("scroll") -> NewsComponent.SHORTCUT
            contains("none") -> NewsComponent.SHORTCUT // 4119
            else -> NewsComponent.SHORTCUT // 4119
        }
    }

    /**
     * These are small item types outside the numeric ranges of the other groups. "CIRCULATE_NEWS"
     * maps to XHL_BANNER2 (4) and "DIVIDER_PROVIDER_LV" maps to DIVIDER_PROVIDER (5). XHL_BANNER
     * (58) is not used by the code table.
     */
    object BaseComponent {
        const val XHL_BANNER = 58
        const val DIVIDER_PROVIDER = 5
        const val NO_DATA = 1 //没有数据布局
        const val DEBUG_NOTICE = 2 // 测试
        const val XHL_BANNER2 = 4 //轮播


        const val BLANK = 0     // just nothing ,0
    }

    /**
     * Most values sit in the range starting at 0x1000 (4096), but the numbers are not contiguous
     * or ordered. The exceptions are the 12374, 12375 and 12390 types and 0x1100. Two pairs share
     * a value, so the integer alone cannot tell them apart.
     */
    object NewsComponent {

        // 新闻 预置模块
        const val NO_IMG = 4096
        const val ONE_IMG = 4097
        /**
         * Reached from both the "BIG_IMG" and the plain "CAROUSEL" codes.
         */
        const val BIG_IMG = 4098
        const val NEWS_MULTI_IMG = 4099
        const val NARROW_IMG = 4100
        const val NARROW_IMG_TITLE = 4101
        /**
         * "HORIZONTAL_SRCOLL_NEWS" resolves to this value (4102), not to the same-named constant
         * HORIZONTAL_SRCOLL_NEWS (4150).
         */
        const val MULTI_IMG = 4102
        const val BIG_IMG_NO_TITLE = 4104
        const val PLAY_VIDEO = 4105
        /**
         * Reached by the exact code "PLAY_VIDEO_TITLE" and by any code whose first matched prefix
         * is "PLAY_VIDEO". The bare code "PLAY_VIDE" instead gives PLAY_VIDEO (4105).
         */
        const val PLAY_VIDEO_TITLE = 4103
        const val PLAY_VIDEO_TITLE_USER_INTERACTION = 4168
        const val PLAY_VIDEO_TITLE_INSIDE = 4169
        const val GRAVITY_CAROUSEL = 4112
        const val FLAT_BIG_IMG = 4113
        const val WIDE_BIG_IMG = 4114
        const val HOME_COLUMN_1 = 4115
        const val VERTICAL_LIST_IMG = 4116
        const val LAW_HELP = 4117
        /**
         * Same value as LAW_HELP (4117), so "LAW_HELP" and "BIG_STAR" produce identical item
         * types.
         */
        const val BIG_STAR = 4117
        const val CAROUSEL_2 = 4118
        const val CAROUSEL_1 = 4120
        const val LIST_BOTTOM = 4121
        /**
         * Also the value parseShortCut returns for every code without "page", so most
         * "VARIABLE_MENU" and "VARIABLE_STREET" codes land here.
         */
        const val SHORTCUT = 4119
        const val SHORTCUT_CLONE = 4201
        const val SHORTCUT_CQNEWS = 4353
        const val MULTI_VERTICAL_VIDEO = 4135
        const val RECOMMEND_HOT_LIST = 4136
        const val RECOMMEND_VIDEO_MORE = 4134
        const val CAROUSEL_6 = 4133
        const val CHASE_LIGHT = 4132
        const val FAST_NEWS = 4130
        const val MORNING_NEWS = 4131
        const val VIDEO_TITLE_SPECIAL = 4195
        /**
         * Same value as VIDEO_TITLE_SPECIAL (4195). Because of this, NEWS_ITEM_PROVIDER_ARR below
         * also contains the item type that "VIDEO_TITLE_SPECIAL" resolves to.
         */
        const val YUNYANG_STUDY_CLOUD_HEADER = 4195
        const val LIST_RIGHT_1 = 4210
        /**
         * Reached by both "ZHUANTI_LIST@1" and "COUNTY_HEADLINE".
         */
        const val COUNTY_HEADLINE = 4129
        const val LIST_RIGHT = 4128 // 列表右图
        const val TYPE_ZHUANTI_SPECIAL = 12390// 专题（特殊）
        const val ROLL_LIST_TITLE_1 = 4197
        const val NO_IMG_QJ = 4211
        const val TITLE_TOP = 4208// 大标题
        const val IMPORTANT_NEWS_RUNNING = 4152// 重要新闻
        const val RECOMMAND_APPS = 4153// 推荐 app
        const val NEWS_COMMENT = 4163
        const val TV_FRAGMENT_ITEM = 4173
        const val TWENTY_FOUR_HOURS = 4170  // 24小时
        const val IMAGE_SLIDE = 4171 // 图片组合滑动
        const val IMAGE_TEXT = 4172 // 新闻直播图文模式
        const val TWO_IMG = 4178 // 列表双图
        const val TOURISM_ITEM = 4179 // 旅游
        const val AUTO_PLAY_NEXT_AUDIO = 4145
        const val ACT = 4167
        /**
         * 0x1100 equals 4352, one below SHORTCUT_CQNEWS (4353).
         */
        const val NEWS_AND_CAROUSEL_HLX_MERGE = 0x1100//4352

        const val TYPE_GOVERNMENT_ACCOUNT = 12374   // 政务公众号
        const val TYPE_HOT_POST = 12375            // 热帖
        /**
         * Holds 16 entries, built once when NewsComponent is first accessed. It can list constants
         * declared further down because const vals are compile-time values. The val fixes the
         * reference, but the IntArray elements can still be written. NEWS_MULTI_IMG here is this
         * object's 4099, not CqnewsComponent.NEWS_MULTI_IMG.
         */
        val NEWS_ITEM_PROVIDER_ARR = arrayListOf(NO_IMG, ONE_IMG, BIG_IMG, BIG_IMG_2, BIG_IMG_3, BIG_IMG_4, BIG_IMG_5, BIG_IMG_NO_TITLE, NEWS_MULTI_IMG, NARROW_IMG, NARROW_IMG1, YUNYANG_STUDY_CLOUD_HEADER, ROLL_LIST_TITLE, NARROW_IMG_TITLE, PLAY_VIDEO_TITLE, PLAY_VIDEO_TITLE_INSIDE).toIntArray()


        const val LIVE_NEWS = 4151
        const val LIVE_NEWS2 = 4200
        const val VP_HEAD_LINE = 4198
        const val FAST_NEWS_CAROUSEL = 4209
        /**
         * Reached by "SHORTCUT@1" and by shortcut codes containing "page".
         */
        const val SHORTCUT_VP = 4165
        const val RADIO_TV_CHANNEL = 4164
        const val FM = 4149
        const val O2O_SHOP_ITEM = 4177
        const val LIST_TITLE_BOTTOM = 4181
        const val SHORTCUT_VP2 = 4180
        const val BIG_IMG_2 = 4183
        const val BIG_IMG_3 = 4185
        const val BIG_IMG_4 = 4192
        const val BIG_IMG_5 = 4193
        const val NARROW_IMG1 = 4194
        const val ROLL_LIST_TITLE = 4196
        const val SHORTCUT_PIC = 4199
        const val LIST_NEWS = 4182// 左图右文
        const val CARD_VIDEO_PK = 4386
        /**
         * Reached only through the "CARD_VIDEO" prefix branch of checkPre. Exact video codes use
         * 4147 instead.
         */
        const val GRID_CARD_VIDEO_WITH_MORE2 = 4184
        const val GRID_CARD_VIDEO = 4146
        /**
         * The shared target of "VIDEO_ROOT_NEWS", "SHORT_VIDEO@1" and "GRID_CARD_VIDEO_WITH_MORE".
         */
        const val GRID_CARD_VIDEO_WITH_MORE = 4147
        const val HORIZONTAL_SRCOLL_NEWS = 4150
        const val VIDEO_NEWS_SPB = 4385
        const val ONLY_IMG = 4161
        /**
         * Both "ONLY_IMG" and "ONLY_IMG_2" resolve here. ONLY_IMG (4161) is not used by the code
         * table.
         */
        const val ONLY_IMG2 = 4162
        const val VERTICAL_NEWS_LIST = 4160// 纵向滚动新闻
        const val ALL_MEDIA = 4144
        const val CAROUSEL_3 = 4148
        const val LEADER_INFO = 4166
        const val YANG_YANG_KAN_KAN = 4137
        const val ZHUANTI_ITEM = 4176
    }

    object HISTORIANComponent {
        /**
         * 69633 is 0x11001, beside MingJiaComponent.MING_JIA at 0x12001.
         */
        const val HISTORIAN = 69633
    }

    /**
     * Its single type is 0x12001 (73729), reached by the "MING_JIA" code.
     */
    object MingJiaComponent {
        /** 常规名家百家单条ID */
        const val MING_JIA = 0x12001 //73729
    }

    /**
     * Values run from 8193 upward, with gaps. MAIN_CUSTOM_TYPE_LIST is a fixed list of the banner,
     * header and notice types (8195, 8196, 8197). "ASK_GOV_NEWS@1" and "ASK_GOV_NEWS_EXTRA" both
     * resolve to 8208.
     */
    object GovernanceComponent {
        /** 我要咨政资讯 itemId  */
        const val ASK_GOV_ARTICLE = 8193
        /** 我要咨政随手拍 itemId  */
        const val ASK_GOV_NEWS = 8194
        /** 我要咨政 额外布局 */
        const val ASK_GOV_NEWS_EXTRA = 8208
        /** 政务首页 banner  */
        const val GOV_MAIN_BANNER: Int = 8195
        /** 政务首页 标题  */
        const val GOV_MAIN_HEADER: Int = 8196
        /** 政务首页 公告  */
        const val GOV_MAIN_NOTICE: Int = 8197
        /** 政务首页 新闻 */
        const val GOV_MAIN_NEWS: Int = 8198
        /** 政务号 节点  */
        const val GOV_RECOMMEND: Int = 8201
        /** 政务首页 header 数组集合  */
        val MAIN_CUSTOM_TYPE_LIST = listOf(GOV_MAIN_BANNER, GOV_MAIN_HEADER, GOV_MAIN_NOTICE)

        // 我的咨询的 单条 ,
        const val GOV_MINE_NEWS: Int = 8199
        // 我的咨询的 置顶评论
        const val GOV_MINE_COMMENTS: Int = 8200


    }

    /**
     * Only CIRCLE_DEFAULT (0x3001) is reached from the code table, through "FIND".
     * FRIEND_CIRCLE_TOPIC_LIST_ARR is a var, so it can be reassigned at runtime. Its literals
     * 0x3011 and 0x3012 equal TOPIC_LIST_NO_PIC and TOPIC_LIST_ONE_PIC, giving the order no-pic,
     * one-pic, big-pic (0x3014), multi-pic (0x3013).
     */
    object FriendCircleComponent {
        /** 朋友圈默认帖子布局 */
        const val CIRCLE_DEFAULT = 0x3001//12289
        /** 朋友圈给定主题列表各单元  */
        var FRIEND_CIRCLE_TOPIC_LIST_ARR: IntArray = intArrayOf(0x3011, 0x3012, TOPIC_LIST_BIG_PIC, TOPIC_LIST_MULT_PIC)
        /** 朋友圈给定主题列表无图 */
        const val TOPIC_LIST_NO_PIC = 0x3011
        /** 朋友圈给定主题列表单图  */
        const val TOPIC_LIST_ONE_PIC = 0x3012
        /** 朋友圈给定主题列表大图  */
        const val TOPIC_LIST_BIG_PIC = 0x3014
        /** 朋友圈给定主题列表多图  */
        const val TOPIC_LIST_MULT_PIC = 0x3013
        /** 朋友圈 给定主题首页  */
        const val TOPIC_HOME = 0x3002
        /** 举报 */
        const val CIRCLE_REPORT = 0x3015 // 12309
    }

    /**
     * Values run from 0x10000 (65536) to 0x10009 (65545). None of them is returned by the code
     * table.
     */
    object MallComponent {
        /** 首页页头 大图  */
        const val MAIN_BANNER = 0x10000
        /** 首页 分类图标  */
        const val MAIN_CATEGORY = 0x10001
        /** 分类  */
        const val CATEGORY = 0x10002
        /** 商家  */
        const val MAIN_SHOP = 0x10003
        /** 商品  */
        const val GOODS = 0x10004
        /** 地址  */
        const val ADDRESS = 0x10005
        /** 兑换 */
        const val EXCHANGE = 0x10006
        /** 商品余量  */
        const val MAIN_SURPLUS = 0x10007
        /** 抽奖转盘  */
        const val MALL_CHOU_JIANG = 0x10009

        /**
         * 0x10008 is the value between MAIN_SURPLUS (0x10007) and MALL_CHOU_JIANG (0x10009).
         */
        const val MAIN_TAB_CATEGORY = 0x10008
    }

    /**
     * Values are 0x4001 to 0x4008 (16385 to 16392). ITEM_RECOMMEND_DEPARTMENT is reached by two
     * codes, "PHH_RECOMMEND_ATENTION" and "TYPE_PHH_RECOMMEND_DEPARTMENT_RC_LV".
     * ITEM_PHH_REPORTER_LIST is not returned by the code table.
     */
    object PHHComponent {
        /** 首页列表 */
        const val ITEM_MAIN_LIST = 0x4001 // 16385
        /** 推荐版块布局 */
        const val ITEM_RECOMMEND_DEPARTMENT = 0x4002
        /** 推荐版块子项布局 */
        const val ITEM_RECOMMEND_DEPARTMENT_RC_ITEM = 0x4003
        /** 文章详情头部 */
        const val ITEM_PHH_DETAIL_HEADER_ITEM = 0x4005
        /** 推荐号布局 */
        const val ITEM_PHH_RC_ITEM = 0x4004
        /** 联合布局 */
        const val WZ_PHH_AND_FIND = 0x4006
        /** 号群布局 */
        const val WS_PHH_RECOMMEND = 0x4008
        /** 记者区域 */
        const val ITEM_PHH_REPORTER_LIST = 0x4007        // 记者列表
    }

    /**
     * These two types are 0x5001 and 0x5002, and nothing in the code table returns them.
     */
    object ChecklistItemCons {
        /** 检查列表 item1  */
        const val ITEM_CHECKLIST = 0x5001 // 20481
        /** 检查列表 item2  */
        const val ITEM_CHECKLIST_POST_IMAGE = 0x5002 // 20482
    }

    /**
     * 0x6001 is 24577.
     */
    object UserComponent {
        /**  消息列表 消息  */
        const val ITEM_MESSAGE_BOX_PROVIDER = 0x6001
    }

    /**
     * Values 0x87001 to 0x87004 are 552961 to 552964. All four are reached from the code table.
     */
    object BauhiniaComponent {
        /** 首页栏目 */
        const val NEWS_RECOMMEND_ZJH = 0x87003    // 552963
        /** 首页 */
        const val NEWS_BAUHINIA_HOME_ZJH = 0x87004  // 552964
        /**
         * Reached by the code "NEWS_RECOMMEND_ZJH_NEWS", which is distinct from
         * "NEWS_RECOMMEND_ZJH" (0x87003).
         */
        const val NEWS_RECOMMEND_ZJH_NEWS = 0x87002  // 552962
        /** 在线期刊 */
        const val ZJ_ONLINE_JOURNAL = 0x87001     // 552961

    }

    /**
     * The constants count upward in hex from 0x86001. Because 0x8600A to 0x8600F are skipped, the
     * decimal values jump after 0x86009.
     */
    object CqnewsComponent {
        const val MARQUEE_FINISH_ALLLINE_ROLL = 0x86001 // 548865 跑马灯
        const val CAROUSEL = 0x86002 // 548866
        const val MULTIFUNCTIONAL_MENU_STYLE = 0x86003  // 548867 多功能
        const val NEWS_LIST_HORIZONTAL_SCROLL = 0x86004 // 548868
        const val GOV_RECOMMEND = 0x86005 // 548869
        const val NEWS_LIST_VERTICAL_SCROLL = 0x86006 // 548870
        const val RADIO_LISTEN_NEWS = 0x86007 // 548871
        const val NEWS_NO_IMG = 0x86008 // 548872
        const val NEWS_ONE_IMG_LEFT = 0x86009 // 548873
        /**
         * 0x86010 is 548880, seven more than 0x86009 (548873), because hex 0x8600A to 0x8600F are
         * not used.
         */
        const val NEWS_ONE_IMG_RIGHT = 0x86010 // 548880
        const val NEWS_MULTI_IMG = 0x86011 // 548881
        const val NEWS_VIDEO_OUTSIDE_TITLE = 0x86012 // 548882
        const val NEWS_VIDEO_INSIDE_TITLE = 0x86013 // 548883
        const val NEWS_AUTO_IMG = 0x86014  // 548884
        const val NEWS_HISTORIAN_RECOMMEND = 0x86015 // 548885
        const val NEWS_HISTORIAN_INDEPENDENT = 0x86016 // 548886
        const val MULTIFUNCTIONAL_MENU_PAGE_STYLE = 0x86017 // 548887
        const val TAB_STYLE_NEWS = 0x86018 // 548888
        const val HOT_REVIEW = 0x86019 // 548889
        /**
         * 0x86020 is 548896. This is reached by "NEWS_SPECIAL_TOPIC@1".
         */
        const val NEWS_SPECIAL_TOPIC_1 = 0x86020 // 548896

    }

    /**
     * 0xFF000 is 1044480 and 0xFF001 is 1044481. Neither is returned by the code table.
     */
    object Other {
        /** 我的-常用功能 */
        const val CONVENIENCE_PACK = 0xFF000 // 1044480      功能包
        const val CONVENIENCE = 0xFF001 // 1044481  ---> 常用功能
    }
}
