/*
 * Holds compile-time string constants with no logic or state, grouped under the Chinese notes
 * beside them. A constant's name and its value often differ, so code that matches a string read
 * from elsewhere must match the value. For example, CONVENIENTLY_TAKE_FRAGMENT holds "FORUM_PLF",
 * while the constant named FORUM_PLF holds "FORUM_PLF@2". Several values share a base and differ
 * only in an "@" suffix, such as TV_PLF, TV_PLF@1, TV_PLF@2, TV_PLF@25 and TV_PLF@28. Two
 * constants hold exactly the same value.
 */
package com.teltavia.basecomponent.fragmentgenerator

object FragmentTemplateCode {
    //条件页面
    const val CONVENIENTLY_TAKE_FRAGMENT = "FORUM_PLF"
    //条件页面2
    const val FORUM_PLF = "FORUM_PLF@2"

    //友情连接
    const val NOMAL_LINK_PUSH = "NOMAL_LINK_PUSH"

    /**
     * Like many constants here, CQ_UNION uses its own name as its value.
     */
    const val CQ_UNION = "CQ_UNION"

    //机构
    const val DEPARTMENT_FRAGMENT = "NEWS_STREET_CHILD_COL_PLF"

    //社会相关
    const val COMMITTEE_CONSULTATION_FRAGMENT = "COMMITTEE_CONSULTATION_PLF"

    //1对3 1对4
    //无banner ，banner ，图文混合（不滚动）
    const val CHILD_LEVEL_FRAGMENT = "NEWS_CHILD_NOTOP_PLF"
    /**
     * The digits in these names do not follow the values: CHILD_LEVEL_FRAGMENT2 holds the
     * TWO_NOTOP string, not a second copy of NEWS_CHILD_NOTOP_PLF.
     */
    const val CHILD_LEVEL_FRAGMENT2 = "NEWS_CHILD_TWO_NOTOP_PLF"
    const val CHILD_LEVEL_BANNER_FRAGMENT = "NEWS_CHILD_BANNER_PLF"
    /**
     * Although numbered 3, this holds the TOP variant, while the unnumbered CHILD_LEVEL_FRAGMENT
     * holds the NOTOP one.
     */
    const val CHILD_LEVEL_FRAGMENT3 = "NEWS_CHILD_TOP_PLF"
    const val CHILD_LEVEL_FRAGMENT4 = "NEWS_CHILD_FOUR_PLF"
    const val NEWS_CHILD_VERTICAL_PLF = "NEWS_CHILD_VERTICAL_PLF"
    //首页
    const val HOME_FRAGMENT = "INDEX_PLF"

    const val ACTIVITY_PLF = "ACTIVITY_PLF"
    /**
     * The value is ACTIVITY_PLF_PARAMETER, not the constant's name, so tracing it by text needs
     * that string.
     */
    const val ACT_PARAMETER_PLF = "ACTIVITY_PLF_PARAMETER"

    /**
     * 时光轴
     */
    const val NEWS_TIME_AXIS = "NEWS_TIME_AXIS"

    const val NEW_WORLD_CIVILIZATION = "NEW_WORLD_CIVILIZATION"

    /**
     * 榜单
     */
    const val NEWS_PAPER_READ = "NEWS_PAPER_READ"

    /**
     * 抖音
     */
    const val NEWS_TIKTOK = "NEWS_TIKTOK"

    //微信小程序
    const val WX_APPLET="WAKEUP_WECHAT_APPLET"
    //网页H5
    const val WEB_FRAGMENT = "NOMAL_LINK"

    //新闻网格列表
    const val NEWS_GRID_LIST_FRAGMENT = "NEWS_TWO_LINE_PLF"
    //新闻网格列表
    const val NEWS_GRID_LIST_FRAGMENT1 = "NEWS_TWO_LINE_PLF1"
    //vip商城
    const val MALL_FRAGMENT1 = "POINT_SHOP_PLF"

    //视频实时播放
    const val NEWS_LIVE_FRAGMENT = "NEWS_LIVE"

    //视频实时动态传参播放
    const val NEWS_LIVE_FRAGMENT_PARAMETER = "NEWS_LIVE_PARAMETER"

    //旅游
    const val TOURIST_FRAGMENT = "TOURISM_PLF"

    //政务
    const val GOVERNMENT_FRAGMENT = "POLITICS_PLF"

    //当地生活
    const val LIANG_JING_PING_FRAGMENT = "NEWS_AGG_LIST"

    /**
     * 精选
     */
    const val BAUHINIA_FAMOUS_COMMENT = "FAMOUS_COMMENT"

    /**
     * 媒体聚合
     */
    const val ALL_MEDIA_FRAGMENT = "JJ_DUOMEITI"

    /**
     * 媒体联合
     * */
    const val LIANHE_MEDIA_FRAGMENT = "JJ_DUOMEITI_LIANHE"

    /**
     * 领导众声
     */
    const val ZT_COLLECT_PLF = "ZT_COLLECT_PLF"

    //推荐
    const val RECOMMEND_FRAGMENT = "NEWS_RECOMMEND_PLF"

    //新闻图片和视频无缝滑动
    const val NEWS_MIX_FRAGMENT = "NEWS_VIDEO_MIX"
    /**
     * This is a different string from NEWS_NORMAL, which NEWS_NOMAR_FRAGMENT2 holds below.
     */
    const val NEWS_NORMAL_TOP_PLF = "NEWS_NORMAL_TOP_PLF"
    //学习云
    const val NEWS_LEARNING_CLOUD = "NEWS_LEARNING_CLOUD"

    const val FM_PLF = "FM_PLF"
    //文字模式
    const val NEWS_NOMAR_FRAGMENT = "NEWS_NOMAR"
    //文字模式2
    const val NEWS_NOMAR_FRAGMENT2 = "NEWS_NORMAL"
    //位置视频
    const val NEWS_NOMAR_LOCATION_FRAGMENT = "NEWS_NOMAR_LOCATION"
    //人工矩阵
    const val NEWS_NOMAR_MATRIX_TWO_FRAGMENT = "NEWS_NOMAR_MATRIX_TWO"

    /**
     * 1列3(4)行
     */
    const val GRID_4X4_FRAGMENT = "NEWS_CHILD_PARENT_PLF"
    /**
     * 3列3 (4)行
     */
    const val GRID_3X3_FRAGMENT = "NEWS_3X3_PLF"

    /**
     * BROADCAST_NEWS is a separate value from BROADCAST_PLF and from the @-suffixed BROADCAST_PLF
     * forms below.
     */
    const val RADIO_NEWS_LIST_FRAGMENT = "BROADCAST_NEWS"
    /**
     * 广播
     */
    const val RADIO_LIST_FRAGMENT = "BROADCAST_PLF"
    /**
     * The newer constant below holds HOT_PHONE_NEW_PLF, not a suffixed form of this value.
     */
    const val HOT_PHONE_PLF = "HOT_PHONE_PLF"
    /**
     * 新版热线电话
     */
    const val HOT_PHONE_V2_PLF = "HOT_PHONE_NEW_PLF"

    /**
     * o2o 商店
     */
    const val SHOP_O2O_PLF = "O2O_SHOP_PLF"
    /**
     * 广播
     */
    const val RADIO_LIST_WITH_NEWS_FRAGMENT = "BROADCAST_PLF@25"
    /**
     * 广播
     */
    const val RADIO_WITH_GRID_NEWS = "BROADCAST_PLF@28"

    /**
     * 电视
     */
    const val TV_LIST_FRAGMENT = "TV_PLF"

    /**
     * 电视
     */
    const val TV_LIST_WITH_NEWS_FRAGMENT = "TV_PLF@25"
    /**
     * The name digits do not match the value suffixes: FRAGMENT3 holds TV_PLF@2 and FRAGMENT2
     * holds TV_PLF@1.
     */
    const val TV_LIST_WITH_NEWS_FRAGMENT3 = "TV_PLF@2"
    const val TV_LIST_WITH_NEWS_FRAGMENT2 = "TV_PLF@1"
    /**
     * 电视
     */
    const val TV_FRGMENT_GRID_NEWS = "TV_PLF@28"

    /**
     * 视频
     */
    const val VIDEO_LIST_FRAGMENT = "NEWS_VIDEO_PLF"

    /**
     * 视频卡片
     */
    const val VIDEO_CARD_LIST_FRAGMENT = "NEWS_SHORT_VIDEO_PLF"

    /**
     * 视频卡片2
     */
    const val VIDEO_CARD_LIST_FRAGMENT2 = "TIKTOK_PLF"

    /**
     * 视频卡片3
     */
    const val VIDEO_CARD_LIST_FRAGMENT3 = "NEWS_VIDEO_TWO_PLF"

    const val REPLACE_COLUMN_ID = "REPLACE_COLUMN_ID"

    const val NEWS_TOPIC_FRAGMENT = "NEWS_TOPIC"

    /**
     * 朋友圈
     */
    const val FRIEND_CIRCLE_WITH_YOU_YANG_HEADER_FRAGMENT = "FIND_PLF_YY"
    /**
     * Each FIND value below is a distinct string, and FIND1_PLF does not start with FIND_PLF.
     */
    const val FRIEND_CIRCLE_WITH_TOPIC_FRAGMENT = "FIND_PLF"
    const val FRIEND_CIRCLE_WITH_TOPIC_GC_FRAGMENT = "FIND_PLF_GC"
    const val FRIEND_CIRCLE_WITH_TOPIC_HDGC_FRAGMENT = "FIND_PLF_HDGC"
    const val FRIEND_CIRCLE_WITH_TOPIC_FENGCAI_FRAGMENT = "FIND_FENGCAI_PLF"
    const val FRIEND_CIRCLE_WITH_TOPIC_HTGC_FRAGMENT = "FIND_PLF_HTGC"
    const val FRIEND_CIRCLE_WITH_TOPIC_SHOOT_FRAGMENT = "FIND_SHOOT_PLF"
    const val FRIEND_CIRCLE_REPORT_FRAGMENT = "FIND1_PLF"
    const val FRIEND_CIRCLE_WITH_TOPIC_TBY_FRAGMENT = "FIND_PLF_TBY"
    const val FRIEND_CIRCLE_TOPIC_LIST_FRAGMENT = "FIND_TOPIC_LIST_PLF"

    /**
     * vip
     */
    const val POINT_SHOP_BUSINESS_SITUATION = "POINT_SHOP_PLF@10"

    /**
     * This has the same value as VIDEO_LIST_FRAGMENT, so the two names compare equal wherever the
     * string is matched.
     */
    const val NEWS_VIDEO_PLF = "NEWS_VIDEO_PLF"

    /**
     * 点歌台
     */
    const val NEWS_TV_CALENDAR_LIST_PLF = "NEWS_TV_CALENDAR_LIST_PLF"

    /**
     * 消息盒子
     */
    const val USER_MESSAGE_BOX_FRAGMENT = "user/message_box_fragment"

    /**
     * 网络电视台
     */
    const val NEWS_LOCAL_COLUMN_LIST = "NEWS_LOCAL_COLUMN_LIST"

    /**
     * The related MINGJIA values below extend this base with an underscore part rather than an "@"
     * suffix.
     */
    const val MJ_FRAGMENT = "MINGJIA_PLF"

    /**
     * 点赞排行
     */
    const val KAIZHOU_NUM_FRAGMENT = "MINGJIA_KZ_PLF"

    /**
     * 问政评好
     */
    const val WZ_PHH_FRAGMENT = "MINGJIA_WZ_PLF"

    /**
     * 问政建议
     */
    const val WZ_JYH_FRAGMENT = "MINGJIA_WZJY_PLF"

    const val ASSOCIATION_PLF = "ASSOCIATION_PLF"

    /**
     * 文化广场
     */
    const val CULTURE_CORE_FRAGMENT = "CULTURE_CORE"

    /**
     * 边民主页
     */
    const val BIANMING_PLF = "BIANMING_PLF"

    /**
     * Each DISCOVER value equals its constant name with the trailing _FRAGMENT removed.
     */
    const val DISCOVER_CG_PLF_FRAGMENT = "DISCOVER_CG_PLF"
    const val DISCOVER_GZ_PLF_FRAGMENT = "DISCOVER_GZ_PLF"
    const val DISCOVER_YNF_PLF_FRAGMENT = "DISCOVER_YNF_PLF"
    const val DISCOVER_YRT_PLF_FRAGMENT = "DISCOVER_YRT_PLF"
    const val DISCOVER_ZRT_PLF_FRAGMENT = "DISCOVER_ZRT_PLF"

}
