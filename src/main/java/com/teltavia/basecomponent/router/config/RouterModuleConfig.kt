/*
 * Holds the string constants that name screens, fragments and dialogs, plus the keys for values
 * passed to them and handed back, grouped into one nested object per feature area under a single
 * top-level object. All but one value is a const val, so the text is inlined at each use site and
 * a changed value only reaches callers that are rebuilt. A path or key only matches where exactly
 * the same text is used, so every value must stay character-for-character identical wherever it is
 * read and written. The one function, getPathByCode, turns a template code into a route path and a
 * type string, using constants from several of the groups.
 */
package com.teltavia.basecomponent.router.config

import com.teltavia.basecomponent.fragmentgenerator.ActivityTemplateCode

/**
 * Nested objects are reached through qualified names such as
 * RouterModuleConfig.UserComponentPath.ShangYou.ACTIVITY_INVITER. Several groups declare constants
 * with the same simple name but different text, so the qualifier decides which value a caller
 * gets. Path values follow no single format: some carry the group's host and a slash, some are
 * bare class-style names, some use dots, some are run together and a few start with a slash. Each
 * one must be kept exactly as written.
 */
object RouterModuleConfig {


    /**
     * Every path here begins with "debug/", the same text as HOSTNAME, but the prefix is typed
     * into each literal rather than built from HOSTNAME. Editing HOSTNAME therefore leaves the
     * paths unchanged, and the same holds for the literal paths in most groups below.
     */
    object Debug {
        const val HOSTNAME = "debug"

        const val ACTIVITY_DB_MANAGER_LIST = "debug/DBManagerListActivity"
        const val ACTIVITY_DB_TABLE_MANAGEMENT = "debug/DBTableManagementActivity"
        const val ACTIVITY_HTTP_LOG_LIST = "debug/HttpLogListActivity"

        object Params {
            /**
             * The key is the table-management path text followed by ".tableName", so it is scoped
             * to that screen by text alone. If ACTIVITY_DB_TABLE_MANAGEMENT is edited, this key
             * keeps the old prefix unless it is changed as well.
             */
            const val PARAM_DB_TABLE_MANAGEMENT_TABLE_NAME = "debug/DBTableManagementActivity.tableName"
        }
    }


    /**
     * The ACTIVITY_* values here are bare names with no "shell/" prefix, while
     * TIKTOK_DETAIL_LOCAL_ACTIVITY and FRIENDACTIVITY carry it, the latter all in lower case. The
     * two forms are different texts, so adding or dropping the prefix produces a different path.
     */
    object ShellPath {
        /**
         * 主界面
         */
        const val HOSTNAME = "shell"

        const val ACTIVITY_MAIN = "MainActivity"
        const val ACTIVITY_USER_PROFILE = "UserProfileActivity"
        const val ACTIVITY_ORGANIZATION_SELECTION = "OrganizationSelectionActivity"
        const val ACTIVITY_USER_HOME_PAGE = "UserHomePageActivity"
        const val ACTIVITY_NEWS_SEARCH_IN_PRIVACY = "NewsSearchInPrivacyActivity"
        //抖音小视频
        const val TIKTOK_DETAIL_LOCAL_ACTIVITY = "shell/TiktokDetailLocalActivity"

        const val FRIENDACTIVITY = "shell/friendmainactivity"

        object Params {
            const val RESULT_SELECTED_ORGANIZATION: String = "selectedOrganization"
        }

    }


    /**
     * Mixes "base/"-prefixed paths, bare class-style names and snake_case fragment paths. The
     * Params object inside holds keys for many of these screens and dialogs, most of them in the
     * form "ScreenName.field".
     */
    object BaseComponentPath {

        const val HOSTNAME = "base"

        /**
         * 欢迎页
         */
        const val ACTIVITY_WELCOME = "WelcomeActivity"

        /**
         * Fragment生成器预览页
         */
        const val FRAGMENT_GENERATOR_ACTIVITY = "base/fragment_generator_activity"


        /**
         * 根据栏目id跳转到统一的新闻列表
         */
        const val ACTIVITY_NEWS_SUB_LIST = "base/newsSubListActivity"

        /**
         * 子栏目列表
         */
        const val ACTIVITY_COLUMN_HOME = "base/columnHomeActivity"

        /**
         * 报纸的展示页
         */
        const val ACTIVITY_NEWS_PAPER = "base/newsPaperActivity"

        /**
         * 图片预览页，模式同微信图片查看效果
         */
        const val ACTIVITY_PICTURE_BROWSING = "PictureBrowsingActivity"

        /**
         * 自定义控制器
         */
        const val ACTIVITY_NEW_TIME = "base/NewTimeActivity"

        /**
         * 拍照页面
         */
        const val ACTIVITY_TAKE_PHOTO = "TakePhotoActivity"

        /**
         * 百度定位
         */
        const val BAIDU_MAP_ACTIVITY = "base/BaiduMapActivity"

        /**
         * A snake_case value with no host prefix, the same shape as the *_PATH fragment constants
         * further down. Its exact text is what a lookup has to match.
         */
        const val BLANK_WITH_TEMPLATE_CODE_PATH = "blank_with_template_code"

        //定位页面
        const val ACTIVITY_LOCATION_LIST = "LocationListActivity"

        //频道管理
        const val CHANNEL_MANAGE_ACTIVITY = "base/channelactivity"

        const val F1 = "F1"

        const val CHILD_LEVEL_FRAGMENT_PATH = "child_level_fragment"
        /**
         * The value uses the upper-case style of the template codes handled by getPathByCode, not
         * this group's path style. getPathByCode has no literal label for it, so unless an
         * ActivityTemplateCode constant holds this text, it reaches the else branch and comes back
         * unchanged with type "1".
         */
        const val GRID_NXN_FRAGMENT_PATH = "NEWS_CHILD_PARENT_PLF" //自定义ID格子组件（N\*N）
        const val CHILD_LEVEL_BANNER_FRAGMENT_PATH = "child_level_banner_fragment_path"

        /**
         * From here to the Params object, each dialog or fragment constant uses the class-style
         * name alone as its path, with no "base/" prefix.
         */
        const val FRAGMENT_BOTTOM_COMMENT_DIALOG = "BottomCommentDialogFragment"

        const val FRAGMENT_SHOP_DIALOG = "ShopDialogFragment"

        const val FRAGMENT_BOTTOM_CHOICE_DIALOG = "BottomChoiceDialogFragment"

        /**
         * 漫画查看
         */
        const val FRAGMENT_PICTURE_BROWSING = "PictureBrowsingFragment"

        /**
         * 用户协议弹窗
         */
        const val FRAGMENT_AGREEMENT_DIALOG = "AgreementDialogFragment"

        /**
         * 无进度的加载框
         */
        const val FRAGMENT_PROGRESS_DIALOG = "ProgressDialogFragment"

        /**
         * ***引导弹窗
         */
        const val FRAGMENT_PERMISSION_INSTRUCTION_DIALOG = "PermissionInstructionDialogFragment"

        /**
         * 积分获取提示
         */
        const val FRAGMENT_INTEGRAL_ACQUIRED_DIALOG = "IntegralAcquiredDialogFragment"

        /**
         * 设置中关闭开关提示
         */
        const val FRAGMENT_SETTING_SWITCH_OFF_DIALOG = "SettingSwitchOffDialogFragment"

        /**
         * 消息确认弹窗
         */
        const val FRAGMENT_MESSAGE_CONFIRM_DIALOG = "MessageConfirmDialogFragment"

        /**
         * 闪屏广告
         */
        const val FRAGMENT_WELCOME_SPLASH = "WelcomeSplashFragment"

        /**
         * 底部评论框
         */
        const val FRAGMENT_COMMENTS_SAVING_DIALOG = "CommentSavingDialogFragment"

        /**
         * 举报弹窗
         */
        const val FRAGMENT_REPORT_DIALOG = "ReportDialogFragment"

        object Params {
            /**
             * userId, sourceId and sourceType are plain field names without a screen prefix. The
             * same texts appear as keys in other groups, for example
             * VideoComponentPath.Params.CARD_FRAGMENT_PARAM_VIDEO_USER_ID and
             * CommunityComponentPath.Params.SOURCE_TYPE, so either constant reaches a value stored
             * under the other.
             */
            const val USER_ID = "userId"
            const val SOURCE_ID = "sourceId"
            const val SOURCE_TYPE = "sourceType"

            const val REPORT_TYPE = "reportType"

            //大图查看Bean
            const val PARAM_PICTURE_BROWSING_SINGLE_ENTITY = "PictureBrowsingFragment.singleEntity"

            //大图查看json
            const val PARAM_PICTURE_BROWSING_IMAGE_JSON = "PictureBrowsingActivity.imageJson"

            //大图查看初始index
            const val PARAM_PICTURE_BROWSING_IMAGE_INDEX = "PictureBrowsingActivity.imageIndex"

            //大图查看保存按钮是否可用
            const val PARAM_PICTURE_BROWSING_SAVE_ENABLED = "PictureBrowsingActivity.saveEnabled"

            /**
             * 百度定位选中=> 定位结果
             */
            const val PARAM_LOCATION_LIST_SELECTED_LOCATION = "LocationListActivity.selectedLocation"

            /**
             * 拍照页面:照片位置路径
             */
            const val RESULT_TAKE_PHOTO_PHOTO_PATH = "TakePhotoActivity.path"

            /**
             * 百度定位选中 => 定位结果 => 详细的地址信息（经纬度等相关信息）
             */
            const val RESULT_LOCATION_LIST_LOCATION_INFO = "locationInfoResult"

            /**
             * 父栏目code，专用于NewsCommentActivity(IConstants.PARENT_CODE)
             */
            const val PARAM_PARENT_CODE_FOR_CHANNEL_ACTIVITY = "parentCode"

            /**
             * 图片显示工具类跳转
             */
            const val CLICK_REDIRECT_HELPER = "ClickRedirectHelper"

            /**
             * 图片显示工具类跳转（fragment）
             */
            const val FRAGMENT_CLICK_REDIRECT_HELPER = "Fragment.ClickRedirectHelper"

            //新闻实体参数
            const val PARAM_NEWS_ENTITY = "NewsEntity"

            /**
             * 选择位置列表的主键
             */
            const val INDEX = "index"

            /**
             * 跳转首页
             */
            const val PARAM_HOME_JUMP = "index"

            /**
             * 查询的地址
             */
            const val ID = "id"

            /**
             * 是否展示UI
             */
            const val IS_SHOW_SIGN_UI = "is_show_sign_ui"

            /**
             * 用户协议弹窗 内容
             */
            const val PARAM_AGREEMENT_DIALOG_CONTENT = "AgreementDialogFragment.content"

            /**
             * 用户协议弹窗 标题
             */
            const val PARAM_AGREEMENT_DIALOG_TITLE = "AgreementDialogFragment.title"

            /**
             * 用户协议弹窗 允许按钮文字
             */
            const val PARAM_AGREEMENT_DIALOG_AGREE_TEXT = "AgreementDialogFragment.agreeText"

            /**
             * 用户协议弹窗 不允许按钮文字
             */
            const val PARAM_AGREEMENT_DIALOG_DISAGREE_TEXT = "AgreementDialogFragment.disagreeText"

            /**
             * 用户协议弹窗 允许按钮颜色
             */
            const val PARAM_AGREEMENT_DIALOG_AGREE_TEXT_COLOR = "AgreementDialogFragment.agreeTextColor"

            /**
             * 用户协议弹窗 不允许按钮颜色
             */
            const val PARAM_AGREEMENT_DIALOG_DISAGREE_TEXT_COLOR = "AgreementDialogFragment.disagreeTextColor"

            /**
             * 自动销毁弹窗
             */
            const val PARAM_BASE_DIALOG_AUTO_DISMISS_TIME = "BaseDialogFragment.autoDismissTime"

            /**
             * 底部选择弹窗 选项列表
             */
            const val PARAM_BOTTOM_CHOICE_DIALOG_CHOICE_LIST = "BottomChoiceDialogFragment.choiceList"

            /**
             * 底部评论弹窗 UI参数
             */
            const val PARAM_BOTTOM_COMMENT_DIALOG_UI_PARAMS = "BottomCommentDialogFragment.uiParams"

            /**
             * 加载框 消息
             */
            const val PARAM_PROGRESS_DIALOG_MESSAGE = "ProgressDialogFragment.message"

            /**
             * 加载框是否不确定
             */
            const val PARAM_PROGRESS_DIALOG_MESSAGE_INDETERMINATE = "ProgressDialogFragment.indeterminate"

            /**
             * ***引导弹窗 图标（如照相机）
             */
            const val PARAM_PERMISSION_INSTRUCTION_DIALOG_ICON = "permissionIcon"

            /**
             * ***引导弹窗 名称（如照相机）
             */
            const val PARAM_PERMISSION_INSTRUCTION_DIALOG_NAME = "permissionName"

            /**
             * ***引导弹窗 内容
             */
            const val PARAM_PERMISSION_INSTRUCTION_DIALOG_CONTENT = "permissionInstruction"

            /**
             * 积分获取提示 消息
             */
            const val PARAM_INTEGRAL_ACQUIRED_DIALOG_MESSAGE = "IntegralAcquiredDialogFragment.message"

            /**
             * 积分获取提示 积分
             */
            const val PARAM_INTEGRAL_ACQUIRED_DIALOG_POINT = "IntegralAcquiredDialogFragment.point"

            /**
             * 设置中关闭开关提示 消息
             */
            const val PARAM_SETTING_SWITCH_OFF_DIALOG_MESSAGE = "SettingSwitchOffDialogFragment.message"

            /**
             * 商城相关信息
             */
            const val PARAM_SHOP_DIALOG_ENTITY = "ShopDialogFragment.shopInfo"

            /**
             * 闪屏广告 图片地址
             */
            const val PARAM_WELCOME_SPLASH_IMAGE_URL = "WelcomeSplashFragment.imageUrl"

            /**
             * 闪屏广告 跳转地址
             */
            const val PARAM_WELCOME_SPLASH_LINK_URL = "WelcomeSplashFragment.linkUrl"

            /**
             * Shares its field name with
             * MallComponentPath.Params.PARAM_MALL_MAIN_IMMERSIVE_STATUS_BAR_ENABLED but lacks the
             * "MallMainFragment." prefix. The two are therefore different keys, and a value put
             * under one is not found under the other.
             */
            const val IMMERSIVE_STATUS_BAR_ENABLED = "immersiveStatusBarEnabled"

            /**
             * 栏目信息
             */
            const val COLUMN_INFO = "columnInfo"


            /**
             * 自定义列表布局
             */
            const val CUSTOM_LAYOUT_RES = "customLayoutRes"

            /**
             * A separate text from CUSTOM_LAYOUT_RES above, so each addresses its own value;
             * reading one never yields a value stored under the other.
             */
            const val CUSTOM_FRAGMENT_LAYOUT_RES = "customFragmentLayoutRes"

            /**
             * hideTopBar, newsImgHeaderVo and bundle are unprefixed keys like those at the top of
             * this object. Any other group that uses the same text shares the key.
             */
            const val PARAM_HIDE_TOP_BAR = "hideTopBar"
            const val NEWS_IMG_HEADER = "newsImgHeaderVo"
            const val BUNDLE = "bundle"
        }


    }

    /**
     * Paths mostly use "radiotv/" followed by a mixed-case name, but TV_FRAGMENT_WITH_COLUMN joins
     * host and name with a dot instead. That value cannot be rebuilt as HOSTNAME + "/" + name, the
     * way getPathByCode builds its one composed path.
     */
    object RadioTvComponentPath {
        const val HOSTNAME = "radiotv"

        /**
         * 广播fragment
         */
        const val RADIO_FRAGMENT = "radiotv/radiofragment"

        /**
         * 广播播放详情fragment
         */
        const val RADIO_FOR_PLAY_DETAIL_FRAGMENT = "radiotv/radioforplaydetailfragment"

        /**
         * This path and RADIO_FRAGMENT_GRID_NEWS, TV_FRAGMENT_WITH_NEWS and TV_FRAGMENT_GRID_NEWS
         * differ from their neighbours only in the suffix after the host. The suffix alone tells
         * these routes apart.
         */
        const val RADIO_FRAGMENT_WITH_NEWS = "radiotv/radiofragmentwithnews"

        const val RADIO_FRAGMENT_GRID_NEWS = "radiotv/radioGridNewsFragment"

        /**
         * 电视界面ACTIVITY
         */
        const val TV_ACTIVITY_WITH_CHAT_AND_NEWS = "radiotv/tvActWithChatAndNews"


        /**
         * 广播播放列表详情Activity
         */
        const val ACTIVITY_RADIO_PLAY_LIST_DETAIL = "radiotv/RadioPlayListDetailActivity"

        /**
         * 广播播放列表详情Fragment
         */
        const val RADIO_PLAY_LIST_DETAIL_FRAGMENT = "radiotv/radioPlayListDetailFragment"

        /**
         * 电视fragment
         */
        const val TV_FRAGMENT = "radiotv/tvfragment"

        /**
         * 电视列表组件
         */
        const val TV_FRAGMENT_WITH_NEWS = "radiotv/tvfragmentwithnews"

        const val TV_FRAGMENT_GRID_NEWS = "radiotv/tvGridNewsFragment"

        /**
         * 电视带栏目列表fragment
         */
        const val TV_FRAGMENT_WITH_COLUMN = "radiotv.tvfragmentwithcolumn"

        /**
         * 电视+广播试听fragment，mixfragment
         */
        const val RADIO_TV_VP_FRAGMENT = "radiotv/vpfragment"


        /**
         * Most keys follow "radiotv.<screen>.<field>", mostly in lower case, which scopes each key
         * to one screen. RADIO_TV_VP_FRAGMENT_COLUMN_LIST_KEY instead runs host, screen and field
         * together with no separators. Values are compared as written, so respelling any of them,
         * even in case only, gives a new key.
         */
        object Params {
            /**
             * Both play-list keys share the prefix "radiotv.radioPlayListDetail.", while the paths
             * for those screens use "radiotv/" and different casing. Key text and path text are
             * independent, and editing one does not affect the other.
             */
            const val PARAM_RADIO_PLAY_LIST_DETAIL_ID = "radiotv.radioPlayListDetail.infoClassifyId"
            const val PARAM_RADIO_PLAY_LIST_EXPAND = "radiotv.radioPlayListDetail.expand"

            /**
             * radioFragment是否添加分割线
             */
            const val RADIO_FRAGMENT_ADDDIVER_PARAM_KEY = "radiotv.radiofragment.adddiver"

            /**
             * 列表的方向
             */
            const val TV_FRAGMENT_DIRECTION_PARAM_KEY = "radiotv.tvfragment.direction"


            /**
             * 直播视频布局
             */
            const val TV_FRAGMENT_CUSTOM_VIDEO_LAYOUT_PARAM_KEY = "radiotv.tvfragment.videocustomlayout"


            /**
             * 直播全屏视频布局
             */
            const val TV_FRAGMENT_CUSTOM_VIDEO_LAND_LAYOUT_PARAM_KEY = "radiotv.tvfragment.videocustomlandlayout"


            /**
             * direction为horizontal的竖屏每个item宽
             */
            const val TV_CHANNEL_EACH_ITEM_WIDTH_PARAM_KEY = "radiotv.tvfragment.eachitemwidht"

            /**
             * radio列表的方向
             */
            const val RADIO_FRAGMENT_DIRECTION_PARAM_KEY = "radiotv.radiofragment.direction"


            /**
             * 是否自动播放 TV_FRAGMENT_WITH_COLUMN
             */
            const val TV_FRAGMENT_WITH_COLUMN_AUTO_PLAY = "radiotv.tvfragment.autoplay"

            /**
             * 栏目code TV_FRAGMENT_WITH_COLUMN 下的频道
             */
            const val TV_FRAGMENT_WITH_COLUMN_COLUMN_CODE = "radiotv.tvfragment.columncode"

            /**
             * 要展示truedata中的哪一栏
             */
            const val RADIO_TV_VP_FRAGMENT_COLUMN_LIST_KEY = "radiotvradiotvvpfragmentcolumnlistkey"

            /**
             * 视频列表divider spanCount
             */
            const val TV_FRAGMENT_SPANCOUNT_PARAM_KEY = "radiotv.tvfragment.spancount"

        }

    }

    /**
     * The single path runs the host text and the screen name together without a slash, so it does
     * not follow the host-slash-name form used by most groups.
     */
    object LiveVideoComponentPath {

        const val HOSTNAME = "livevideo"

        const val LIVE_VIDEO_ACTIVITY = "livevideolivevideoactivity"

    }


    /**
     * HOSTNAME is declared after two paths that already start with "video/". Because all of these
     * are constants, the order of declaration does not affect their values. The UPNP paths carry
     * no prefix at all.
     */
    object VideoComponentPath {
        const val NORMAL_PLAYER_ACTIVITY = "video/normalplayeractivity"

        /**
         * The dot inside "record.activity" is part of the path text.
         * RECORD_ACTIVITY_VIDEO_SEC_PARAMS in Params reuses this exact text as its prefix.
         */
        const val RECORD_ACTIVITY = "video/record.activity"

        const val HOSTNAME = "video"

        const val UPNP_PROJECTION_SCREEN_ACTIVITY = "UpnpProjectionScreenActivity"

        const val UPNP_SEARCH_DRIVER_ACTIVITY = "UpnpSearchDriverActivity"

        /**
         * The path ends in Chinese characters, so anything that spells it out must use exactly the
         * same characters.
         */
        const val CARD_LIST_VIDEO_FRAGMENT = "video/卡片视频页面"

        /**
         * Keys here are mostly bare field names. The UPNP keys glue the prefix
         * "UpnpSearchDriverActivity" directly to the field with no separator, and the
         * CARD_FRAGMENT_* block collects keys for CARD_LIST_VIDEO_FRAGMENT.
         */
        object Params {
            const val NORMAL_ACTIVITY_PARAM_PLAY_URL = "playUrl"

            const val NORMAL_ACTIVITY_PARAM_VIDEO_DIRECTION = "videoDirection"

            const val NORMAL_ACTIVITY_PARAM_VIDEO_COVER_IMG_URL = "coverUrl"

            /**
             * Built as the record path plus ".videoMaxSeconds", which scopes the key to
             * RECORD_ACTIVITY by text alone.
             */
            const val RECORD_ACTIVITY_VIDEO_SEC_PARAMS = "video/record.activity.videoMaxSeconds"


            const val RECORD_ACTIVITY_IS_COUNT_DOWN = "isCountDown"

            /**
             * 选择本地视频秒数
             */
            const val SELCECT_LOCAL_VIDEO_SEC_PARAMS = "selectLocalVideoMaxSec"

            const val SELCECT_LOCAL_VIDEO_SIZE_PARAMS = "selectLocalVideoMaxSize"


            const val UPNP_SEARCH_DRIVER_ACTIVITY_CLICK_DRIVERNAME = "UpnpSearchDriverActivityClickDriverName"
            const val UPNP_SEARCH_DRIVER_ACTIVITY_PLAYTIME = "UpnpSearchDriverActivityPlayTime"
            const val UPNP_SEARCH_DRIVER_ACTIVITY_VIDEO_NAME = "UpnpSearchDriverActivityVideoName"
            const val UPNP_SEARCH_DRIVER_ACTIVITY_VIDEOURL = "UpnpSearchDriverActivityVideoUrl"


            //CARD_LIST_VIDEO_FRAGMENT 参数
            const val CARD_FRAGMENT_PARAM_LAYOUT_RES = "layoutRes"
            /**
             * The texts "type" and "userId" also serve as keys elsewhere:
             * WZPHHComponentPath.Params.TYPE_KEY_PARAM and BaseComponentPath.Params.USER_ID. Those
             * constants address the same value when used in one set of arguments.
             * GovernanceComponentPath.Params.TYPE holds "TYPE" in upper case, which is a different
             * key.
             */
            const val CARD_FRAGMENT_PARAM_TYPE = "type"
            const val CARD_FRAGMENT_PARAM_VIDEO_SOURCE_TYPE = "videoSourceType"
            const val CARD_FRAGMENT_PARAM_VIDEO_USER_ID = "userId"
            const val CARD_FRAGMENT_PARAM_AUTO_LOAD = "autoLoad"
            const val CARD_FRAGMENT_PARAM_COLUMNID = "columnId"
            const val CARD_FRAGMENT_PARAM_ITEM_LAYOUTRES = "itemLayoutRes"
            const val CARD_FRAGMENT_PARAM_VIDEO_STATUE = "mStatusVideoListCardFragment"
            /**
             * Unlike its neighbours, this key's text is the constant's own name.
             * CARD_FRAGMENT_PARAM_VIDEO_STATUE and CARD_FRAGMENT_PARAM_VIDEO_PK hold class-like
             * names rather than field names.
             */
            const val CARD_FRAGMENT_PARAM_VIDEO_SHOW_DEFAULT_PAGE = "CARD_FRAGMENT_PARAM_VIDEO_SHOW_DEFAULT_PAGE"

            const val CARD_FRAGMENT_PARAM_VIDEO_PK = "PKVideoListCardFragment"
            const val CARD_FRAGMENT_PARAM_TIKTOK_ACTIVITY_CAN_V_SCROLL = "canVScroll"
            const val CARD_FRAGMENT_PARAM_ISSHOWMYZONE = "isShowMyZone"
            const val CARD_FRAGMENT_PARAM_ISSHOWPUBLISH = "isShowPublish"
            const val CARD_FRAGMENT_PARAM_SHOW_TAB = "isShowTopTabView"

        }


    }

    /**
     * Paths here take three forms: "user/"-prefixed values, bare class-style names, and dotted
     * "user.xxx" values for the collect, comment and praise screens. Each form is a distinct text,
     * so the form cannot be changed without changing the route.
     */
    object UserComponentPath {

        const val HOSTNAME = "user"

        /**
         * 消息通知
         */
        const val ACTIVITY_MESSAGE_BOX = "user/MessageBoxActivity"

        /**
         * 消息通知弹窗
         */
        const val ACTIVITY_MESSAGE_NOTIFICATION = "user/ACTIVITY_MESSAGE_NOTIFICATION"

        /**
         * 释放爆料
         */
        const val ACTIVITY_RELEASE_BAOLIAO = "user/WriteBreakNewsActivity"

        /**
         * 个人中心
         */
        const val ACTIVITY_USER_CENTER = "UserCenterActivity"

        /**
         * 个人中心
         */
        const val FRAGMENT_USER_CENTER = "UserCenterFragment"


        /**
         * A snake_case name after the host prefix, the same shape as MESSAGE_BOX_FRAGMENT below.
         */
        const val HISTORY_PAGE = "user/history_page"

        /**
         * 激情创作 [我的 - 审核页]
         */
        const val Fragment_ZT_COLLECT = "user/Fragment_ZT_COLLECT"

        /**
         * ACTIVITY_MY_FILE_ACTIVITY
         */
        const val ACTIVITY_MY_FILE_ACTIVITY = "MyFileActivity"

        /**
         * 设置手机号
         */
        const val ACTIVITY_BIND_PHONE = "BindPhoneActivity"

        /**
         * 修改手机号
         */
        const val ACTIVITY_CHANGE_PHONE_NUM = "ChangePhoneNumActivity"

        const val MESSAGE_BOX_FRAGMENT = "user/message_box_fragment"

        /**
         * 人脸识别+实名制
         */
        const val ACTIVITY_NAME_AUTHENTICATION = "NameAuthenticationActivity"
        /**
         * Differs from ACTIVITY_NAME_AUTHENTICATION only in the last word of its text, so the two
         * are separate routes.
         */
        const val ACTIVITY_NAME_AUTHENTICATED = "NameAuthenticatedActivity"

        /**
         * 个人收藏
         */
        const val MYCOLLECTACTIVITY = "user.mycollectactivity"

        /**
         * 个人评论
         */
        const val MYCOMMENTACTIVITY = "user.mycommentactivity"

        /**
         * 个人点赞
         */
        const val MYPRAISEACTIVITY = "user.mypraiseactivity"



        /**
         * Groups nine further "user/"-prefixed activity paths, which callers reach as
         * UserComponentPath.ShangYou.NAME. The object declares no host of its own, so the prefix
         * comes only from each literal.
         */
        object ShangYou {

            const val ACTIVITY_MODIFY_PASSWORD = "user/ModifyPasswordActivity"

            const val ACTIVITY_RESET_PASSWORD = "user/ResetPasswordActivity"

            const val ACTIVITY_MODIFY_TELEPHONE = "user/ModifyTelephoneActivity"

            const val ACTIVITY_NOTIFY_AUTHORITY = "user/NotifyAuthorityActivity"

            const val ACTIVITY_SUGGEST_FEEDBACK = "user/SuggestFeedbackActivity"

            const val ACTIVITY_ABOUT_US = "user/AboutUsActivity"

            const val ACTIVITY_VERSION_UPGRADE = "user/VersionUpgradeActivity"

            const val ACTIVITY_PERSONAL_SETTING = "user/PersonalSettingActivity"

            const val ACTIVITY_INVITER = "user/InviterActivity"
        }

        object Params {
            /**
             * 是否用来注销或者更换手机号使用
             */
            const val IS_CANCELLATION_OR_CHANGE = ""

            /**
             * Scoped to the phone-number change screen by the "ChangePhoneNumActivity." prefix,
             * which is the same text as ACTIVITY_CHANGE_PHONE_NUM.
             */
            const val PARAM_CHANGE_PHONE_NUM_FROM_REMOVE_ACCOUNT = "ChangePhoneNumActivity.fromRemoveAccount"
        }
    }

    /**
     * The login paths are bare names, and ACTIVITY_LOGIN_ZJ's value is simply the constant's own
     * name.
     */
    object OneKeyLoginComponentPath {

        const val HOSTNAME = "oneKeyLogin"

        /**
         * 登录(新加)
         */
        const val ACTIVITY_LOGIN_ZJ = "ACTIVITY_LOGIN_ZJ"

        /**
         * 登录(无渠道)
         */
        const val ACTIVITY_LOGIN = "LoginActivity"

        /**
         * 一键登录
         */
        const val ACTIVITY_ONE_KEY_LOGIN = "OneKeyLoginActivity"


        /**
         * The only key here is scoped with "LoginActivity.", the text of ACTIVITY_LOGIN. By its
         * text it belongs to that screen rather than to ACTIVITY_ONE_KEY_LOGIN or
         * ACTIVITY_LOGIN_ZJ.
         */
        object Params {
            /**
             * 是否显示三方登录（登录页）
             */
            const val PARAM_LOGIN_ACTIVITY_THIRD_PARTY_LOGIN_ENABLED = "LoginActivity.thirdPartyLoginEnabled"

        }

    }

    /**
     * 隐私组件
     */
    object PrivacyComponentPath {

        /**
         * Every path value here is a bare class-style name; none is prefixed with "privacy/".
         */
        const val HOSTNAME = "privacy"

        const val ACTIVITY_STANDARD_MAIN = "StandardMainActivity"

        const val ACTIVITY_STANDARD_SETTING = "StandardSettingActivity"

        const val FRAGMENT_PERMISSION_REQUEST_DIALOG = "PermissionRequestDialogFragment"

        const val FRAGMENT_PRIVACY_DIALOG = "PrivacyDialogFragment"

        const val FRAGMENT_STANDARD_MAIN = "StandardMainFragment"

        /**
         * All four keys share the prefix "PermissionRequestDialogFragment.", the exact text of
         * FRAGMENT_PERMISSION_REQUEST_DIALOG, so they are scoped to that dialog. The other privacy
         * screens have no keys in this object.
         */
        object Params {
            const val PARAM_PERMISSION_REQUEST_DIALOG_BUTTON_ACCEPT = "PermissionRequestDialogFragment.btnAccept"
            const val PARAM_PERMISSION_REQUEST_DIALOG_BUTTON_REJECT = "PermissionRequestDialogFragment.btnReject"
            const val PARAM_PERMISSION_REQUEST_DIALOG_CONTENT = "PermissionRequestDialogFragment.content"
            const val PARAM_PERMISSION_REQUEST_DIALOG_TITLE = "PermissionRequestDialogFragment.title"
        }
    }

    /**
     * Holds only a host and one bare activity name, with no Params object.
     */
    object PushComponentPath {

        const val HOSTNAME = "push"

        const val ACTIVITY_PUSH_SETTING = "PushSettingActivity"
    }

    /**
     * The largest group. Besides "news/" paths it holds bare class names, values equal to their
     * own constant name, snake_case *_PATH fragments, dotted values, and three values that begin
     * with "/". It also nests Params, HLCore and ZiJing, which must be reached through
     * NewsComponentPath.
     */
    object NewsComponentPath {

        const val HOSTNAME = "news"

        /**
         * 首页以下 含首页的文章列表界面 根据栏目 栏目为orange可以直连自主直播的url播放
         */
        const val NEWS_LIST_FRAGMENT = "news/newslistfragment"


        /**
         * 首页样式，列表头部banner+底部fragment
         */
        const val NEWS_LIST_ACTIVITY = "news/newslistactivity"

        /**
         * 从搜索界面跳转至的搜索列表
         */
        const val NEWS_SEARCH_LIST_FRAGMENT = "news/newssearchlistfragment"

        /**
         * 搜索结果
         */
        const val NEWS_SEARCH_CQNEWS_ACTIVITY = "news/newsSearchCqnewsActivity"

        /**
         * 新版视频下的视频播放列表
         */
        const val ACTIVITY_VIDEO_NEWS = "news/VideoNewsActivity"

        /**
         * 视频列表
         */
        const val FRAGMENT_VIDEO_NEWS = "news/VideoNewsFragment"

        /**
         * 橙视频竖屏界面的横滑fragment
         */
        const val NEWS_ORANGE_VIDEO_FRAGMENT = "news/orangevideofragment"

        /**
         * 不带搜索高亮，支持单条跳转，设置关键字对应的文字颜色
         * 含选中标签 文艺云岗填充筛选项对应的年份
         */
        const val NEWS_SEARCH_WITH_HIGH_LIGHT_ACTIVITY = "news/searchnewswithighlightactivity"

        /**
         * 带流式布局的搜索页
         */
        const val NEWS_SEARCH_WITH_FLOW_ACTIVITY = "news/search.with.flow"

        /**
         * Declared in the news group, so it uses the "news/" prefix rather than "radiotv/". The
         * group a constant sits in, not its name, decides its text.
         */
        const val RADIO_TV_CHANNEL_FRAGMENT = "news/channelfragment"

        const val NEWS_FM_LIST_FRAGMENT = "news/fmlistfragment"

        //小标签新闻列表的fragment
        const val NEWS_LABEL_NEWS_LIST_FRAGMENT = "news/labelnewsfragment"
        const val NEWS_MIX_NEWS_FRAGMENT = "news/newsmixfragment"

        //发布新鲜事页面
        const val ACTIVITY_RELEASE_CONVENIENTLY_TAKE = "/ReleaseConvenientlyTakeActivity"

        //便捷用车权限申请
        const val CONVENIENCE_SEARCH_RESULT_FRAGMENT = "news/convenience.search.result"

        //便捷用车描述
        const val ACTIVITY_CONVENIENTLY_TAKE_DESCRIBE = "/ConvenientlyTakeDescribeActivity"

        //便捷用车详情页面
        const val ACTIVITY_CONVENIENTLY_TAKE_DETAIL = "/ConvenientlyTakeDetailActivity"

        //便捷用车
        const val FRAGMENT_CONVENIENTLY_TAKE = "newsConvenientlyTakeFragment"

        //便捷用车 - 问政公微
        const val FRAGMENT_CONVENIENTLY_TAKE_WX = "news/ConvenientlyTakeWXFragment"
        //便捷用车 - 问政公微
        const val ACTIVITY_CONVENIENTLY_TAKE_WX = "news/ConvenientlyTakeWXActivity"

        /**
         * Its text is FRAGMENT_CONVENIENTLY_TAKE_WX's with "Parent" inserted before "Fragment", so
         * the two are distinct routes.
         */
        const val FRAGMENT_CONVENIENTLY_TAKE_WX_PARENT = "news/ConvenientlyTakeWXParentFragment"



        /**
         * 含有多个tab的fragment 左右滑动布局
         * 可以含有子fragment
         * value 为跳转类型
         */
        const val AGGREGATION_FRAGMENT_PATH = "aggregation_fragment"

        /**
         * 只设置基本属性的live fragment
         */
        const val LIVE_NEWS_FRAGMENT_PATH = "live_news_fragment"

        /**
         * 直播fragment,带正在直播不在直播
         */
        const val LIVE_NEWS_FRAGMENT_WITH_STATUS_PATH = "live_news_fragment_with_status"

        /**
         * A snake_case value with "_path" inside the text, like the other *_PATH constants above,
         * and no host prefix.
         */
        const val MEDIA_MATRIX_FRAGMENT_PATH = "media_matrix_fragment_path"

        /**
         * 文章列表组件，顶部带banner
         */
        const val NEWS_NORMAL_TOP_PLF_PATH = "news/news_list_fragment_with_banner"

        /**
         * 智惠商圈
         */
        const val SHOP_CHOOSE_ACTIVITY = "news/shop_choose_activity"

        /**
         * 图文
         */
        const val ACTIVITY_NEWS_TV = "ACTIVITY_NEWS_TV"


        /**
         * 素材上报页
         */
        const val ACTIVITY_MATERIALS_REPORT = "news/MaterialsReportActivity"

        /**
         * 我的素材上报页
         */
        const val ACTIVITY_MY_MATERIALS_REPORT = "news/MyMaterialsReportActivity"


        /**
         * 列表fragment
         */
        const val FRAGMENT_STANDARD_NEWS_LIST = "StandardNewsListFragment"

        /**
         * 政务公微首页
         */
        const val ACTIVITY_GOVERNMENT_ACCOUNT = "news/activityGovernmentAccount"

        /**
         * 事迹云
         */
        const val ACTIVITY_YUN_YANG_STUDY_CLOUD = "news/YunYangStudyCloudActivity"

        /**
         * 美誉度
         */
        const val ACTIVITY_YUN_YANG_REPUTATION = "news/YunYangReputationActivity"

        /**
         * The first keys are scoped "news.newslistfragment.*" or "news.*".
         * PARAM_STANDARD_NEWS_LIST_COLUMN_ID instead uses the class-style prefix
         * "StandardNewsListFragment.", matching FRAGMENT_STANDARD_NEWS_LIST. The rest are bare
         * camelCase or snake_case names shared by text with any group using the same words.
         */
        object Params {
            const val NEWS_FRAGMENT_LAYOUT_MANAGER_TYPE = "news.newslistfragment.layoutmanagertype"
            const val NEWS_FRAGMENT_RES_LAYOUT = "news.newslistfragment.res.layout"
            const val NEWS_FRAGMENT_NEWS_VIDEO_RES_LAYOUT = "news.newsvideo.item.res.layout"

            /**
             * 文章列表驱动类型参数值
             */
            const val NEWS_FRAGMENT_PROVIDER_LAYOUT_REPLACE_LIST = "news.ProviderLayoutReplaceList"

            const val NEWS_FRAGMENT_GRID_SPACE = "news.newslistfragment.gridspace"

            const val NEWS_FRAGMENT_NEWS_BANNER_ITEM_LAYOUT = "news.NewsBannerItemLayout"

            /**
             * 列表fragment schema传入栏目id
             */
            const val PARAM_STANDARD_NEWS_LIST_COLUMN_ID = "StandardNewsListFragment.columnId"


            /**
             * 搜索时的搜索条件(时间最早，匹配度，时间最新)
             */
            const val SEARCH_SORT_TYPE = "searchSortType"

            const val SEARCH_TITLE = "searchTitle"

            /**
             * 是否获取全部媒体。true 读取所有，false读取区县媒体。默认false
             */
            const val IS_GET_ALL_MEDIA = "is_get_all_media"

            //新鲜事路由压缩
            const val CONVENIENTLY_TAKE_PARAMS_DEFAULT_LIST_TYPE = "conveniently_take_params_list_type"

            //往Relesae中传入数据
            const val CONVENIENTLY_TAKE_DETAIL_PARAMS_KEY = "conveniently_take_detail_params_key"

            //图片描述数据
            const val ADD_DESCRIPTION_PIC_LIST_PARAMS_KEY = "add_description_pic_list"

            //-----------搜索参数----------
            /**
             * 象限
             */
            const val SEARCH_ACTIVTY_SORT_ARR = "search_activty_sort_arr"
        }

        /**
         * Uses HLCORE rather than HOSTNAME for its host text, so this object has no HOSTNAME
         * member. Its paths start with "hlcore/", except BOTTOM_VIEW_NEWS_LIST_FRAGMENT, which
         * runs host and name together.
         */
        object HLCore {
            const val HLCORE = "hlcore"

            const val NEWS_HLX_LIST_ACTIVITY = "hlcore/newshlxlistactivity"

            /**
             * Has the same simple name as the outer NewsComponentPath.NEWS_LIST_FRAGMENT but
             * different text: "hlcore/newslistfragment" versus "news/newslistfragment". Inside
             * HLCore the unqualified name resolves to this one, and outside it the qualifier
             * decides.
             */
            const val NEWS_LIST_FRAGMENT = "hlcore/newslistfragment"
            /**
             * NEWS_GRID_LIST_FRAGMENT1 and NEWS_GRID_LIST_FRAGMENT differ only by the trailing 1,
             * in both the name and the text.
             */
            const val NEWS_GRID_LIST_FRAGMENT1 = "hlcore/newsgridlistfragment1"
            const val NEWS_GRID_LIST_FRAGMENT = "hlcore/newsgridlistfragment"
            const val BOTTOM_VIEW_NEWS_LIST_FRAGMENT = "hlcorebottomlinkviewnewslistfragment"

        }

        /**
         * Has no host constant of its own; its three activity paths all use the outer group's
         * "news/" prefix typed out.
         */
        object ZiJing {
            //紫荆首页
            const val ACTIVITY_BAUHINIA_MAIN = "news/BauhiniaMainActivity"
            //个人中心
            const val ACTIVITY_BAUHINIA_INDIVIDUAL_MAIN = "news/BauhiniaIndividualMainActivity"
            //更多服务
            const val ACTIVITY_BAUHINIA_MORE_SERVICE = "news/BauhiniaServiceMoreActivity"
        }

        /**
         * 政务问答
         */
        const val FRAGMENT_WZ_NEWS = "news/WzNewsFragment"

        /**
         * 名家点评
         */
        const val FAMOUS_COMMENT_FRAGMENT = "news/FamousCommentFragment"

        /**
         * From here to FRAGMENT_HISTORY the values are mostly bare class-style names or the
         * constant's own name. FRAGMENT_CQNEWS_FAMILY, with a "news/" prefix, and
         * FRAGMENT_HISTORY, whose text is "MY_HISTORY", are the exceptions.
         */
        const val HISTORIAN_FRAGMENT = "HistorianFragment"


        /**
         * 新闻首页
         */
        const val FRAGMENT_KAIZHOU_NUM = "KaiZhouNumFragment"

        /**
         * 文旅
         */
        const val FRAGMENT_TOURISM = "FRAGMENT_TOURISM"

        /**
         * 文联
         */
        const val FRAGMENT_CQ_UNION = "FRAGMENT_CQ_UNION"

        /**
         * 家园
         */
        const val FRAGMENT_CQNEWS_FAMILY = "news/cqnewsFamily"

        /**
         * 名家
         */
        const val FRAGMENT_MJ = "MJFragment"

        /**
         * 单独的热线，其自带周边、政法、水质结构
         */
        const val FRAGMENT_HOTLINE = "HotlineFragment"

        /**
         * 单独的热线(版本2)
         */
        const val FRAGMENT_HOTLINE_V2 = "HotlineV2Fragment"

        /**
         * 单独的热线(包含投诉和建议)
         */
        const val FRAGMENT_HOTLINE_P_S = "HotlinePSFragment"

        /**
         * FRAGMENT_SHOP_O2O and FRAGMENT_SHOP_O2O_PUBLISH, like FRAGMENT_NEWS_TV below, store
         * their own constant names as text.
         */
        const val FRAGMENT_SHOP_O2O = "FRAGMENT_SHOP_O2O"
        const val FRAGMENT_SHOP_O2O_PUBLISH = "FRAGMENT_SHOP_O2O_PUBLISH"

        /**
         * Distinct from ACTIVITY_NEWS_TV above, whose text is also its own name. The ACTIVITY_ and
         * FRAGMENT_ parts of the text keep the two routes apart.
         */
        const val FRAGMENT_NEWS_TV = "FRAGMENT_NEWS_TV"

        const val FRAGMENT_TV_WITH_NEWS = "TvWithNewsFragment"

        /**
         * 单独的栏目间联动fragment
         */
        const val FRAGMENT_LINKAGE_LIST = "LinkageListFragment"

        /**
         * 全媒体
         */
        const val FRAGMENT_ALL_MEDIA = "AllMediaFragment"

        /**
         * 全媒体
         */
        const val FRAGMENT_CONVENIENCE = "ConvenienceFragment"

        //活动
        const val FRAGMENT_ACT = "ActFragment"

        //活动
        const val FRAGMENT_ACT_WITH_CATEGORY = "ActWithCategoryFragment"

        //生活类组件的newsListFragment
        const val NEWS_LIST_WITH_LOCAL_COLUMN_DATA_FRAGMENT = "NEWS_LIST_WITH_LOCAL_COLUMN_DATA_FRAGMENT"
        const val FRAGMENT_REPLACE_COLUMNID = "FRAGMENT_REPLACE_COLUMNID"

        //用于在列表中标记新闻是否已看过
        const val FRAGMENT_HISTORY = "MY_HISTORY"

        /**
         * Uses the dotted form "news.NewsCommentListActivity", unlike the slash-prefixed paths in
         * this group.
         */
        const val NEWS_COMMENT_ACTIVITY = "news.NewsCommentListActivity"
    }


    /**
     * 商城组件
     */
    object MallComponentPath {

        /**
         * Paths here are bare class-style names with no "mall/" prefix. Both the paths and the
         * keys below are listed in alphabetical order of constant name.
         */
        const val HOSTNAME = "mall"

        const val ACTIVITY_MALL_ADDRESS_EDIT = "MallAddressEditActivity"
        const val ACTIVITY_MALL_ADDRESS_SELECTION = "MallAddressSelectionActivity"
        const val ACTIVITY_MALL_CATEGORY_LIST = "MallCategoryListActivity"
        const val ACTIVITY_MALL_EXCHANGE_RECORD = "ExchangeRecordActivity"
        const val ACTIVITY_MALL_GOODS_INVALID = "MallGoodsInvalidActivity"
        const val ACTIVITY_MALL_GOODS_REDEEM = "MallGoodsRedeemActivity"
        const val ACTIVITY_MALL_GOODS_SEARCH = "MallGoodsSearchActivity"
        const val ACTIVITY_MALL_MAIN = "MallMainActivity"
        const val ACTIVITY_MALL_SHOP = "MallShopActivity"
        const val FRAGMENT_BOTTOM_AREA_SELECTION_DIALOG = "BottomAreaSelectionDialogFragment"
        const val FRAGMENT_MALL_BUSINESS = "MallMainFragment@10"
        const val FRAGMENT_MALL_MAIN = "MallMainFragment"
        const val FRAGMENT_MALL_MAIN_GOODS_LIST = "MallMainGoodsListFragment"
        const val FRAGMENT_MALL_MAIN_V2 = "MallMainV2Fragment"

        /**
         * Keys are scoped "ScreenName.field", with each prefix matching a path text above; for
         * example, "MallGoodsRedeemActivity.goodsId" matches ACTIVITY_MALL_GOODS_REDEEM.
         * PARAM_CATEGORY_LIST is scoped to MallCategoryListActivity even though its constant name
         * lacks MALL.
         */
        object Params {
            const val PARAM_BOTTOM_AREA_SELECTION_PROVINCE_LIST = "BottomAreaSelectionDialogFragment.provinceList"
            const val PARAM_BOTTOM_AREA_SELECTION_SELECTED_POSITION = "BottomAreaSelectionDialogFragment.selectedPosition"
            const val PARAM_CATEGORY_LIST = "MallCategoryListActivity.allCategoryList"
            const val PARAM_MALL_ADDRESS_EDIT_ADDRESS_DATA = "MallAddressEditActivity.addressData"
            const val PARAM_MALL_ADDRESS_SELECTION_ADDRESS_ID = "MallAddressSelectionActivity.addressId"
            const val PARAM_MALL_ADDRESS_SELECTION_SELECT = "MallAddressSelectionActivity.select"
            const val PARAM_MALL_GOODS_REDEEM_GOODS_ID = "MallGoodsRedeemActivity.goodsId"
            const val PARAM_MALL_GOODS_REDEEM_ORDER_ID = "MallGoodsRedeemActivity.orderId"
            const val PARAM_MALL_MAIN_IMMERSIVE_STATUS_BAR_ENABLED = "MallMainFragment.immersiveStatusBarEnabled"
            const val PARAM_MALL_MAIN_SHOW_BACK_BUTTON = "MallMainFragment.showBackButton"
            const val PARAM_MALL_MAIN_TOP_BAR_THEME_ENABLED = "MallMainFragment.topBarThemeEnabled"
            const val PARAM_MALL_MAIN_V2_SHOW_BACK_BUTTON = "MallMainFragment.showBackButton"
            const val PARAM_MALL_SHOP_ID = "MallShopActivity.id"
            const val PARAM_MALL_SHOP_NAME = "MallShopActivity.name"
            /**
             * RESULT_ keys use the same screen-scoped form. The edit screen's result ends in
             * ".addressId" and the selection screen's in ".addressData", the reverse of
             * PARAM_MALL_ADDRESS_EDIT_ADDRESS_DATA and PARAM_MALL_ADDRESS_SELECTION_ADDRESS_ID.
             * Each screen therefore takes one field and returns the other.
             */
            const val RESULT_MALL_ADDRESS_EDIT_ADDRESS_ID = "MallAddressEditActivity.addressId"
            const val RESULT_MALL_ADDRESS_SELECTION_ADDRESS_DATA = "MallAddressSelectionActivity.addressData"
        }
    }


    /**
     * 分享组件
     */
    object ShareComponentPath {
        /**
         * 分享组件
         */
        const val HOSTNAME = "share"

        /**
         * 分享面板
         */
        const val FRAGMENT_SHARE_DIALOG = "ShareDialogFragment"

        /**
         * 海报分享
         */
        const val FRAGMENT_POSTER_SHARE_DIALOG = "PosterShareDialogFragment"

        /**
         * 溯源分享
         */
        const val FRAGMENT_POSTER_SHARE_SPREAD_DIALOG = "PosterShareSpreadDialogFragment"

        /**
         * The first seven keys are scoped "ShareDialogFragment.", the text of
         * FRAGMENT_SHARE_DIALOG. The last two use "PosterShareDialogFragment.", matching
         * FRAGMENT_POSTER_SHARE_DIALOG. PARAM_NEWS_ENTITY here is
         * "PosterShareDialogFragment.newsEntity", a different key from
         * BaseComponentPath.Params.PARAM_NEWS_ENTITY ("NewsEntity") despite the shared name.
         */
        object Params {
            const val PARAM_SHARE_DIALOG_SHARE_SPAN_COUNT = "ShareDialogFragment.shareSpanCount"
            const val PARAM_SHARE_DIALOG_SHARE_SHOW_MASK = "ShareDialogFragment.showMask"
            const val PARAM_SHARE_DIALOG_GENERATE_POSTER = "ShareDialogFragment.generatePoster"
            const val PARAM_SHARE_DIALOG_SHARE_GRID_SIZE_PAIR = "ShareDialogFragment.shareGridSizePair"
            const val PARAM_SHARE_DIALOG_SHARE_DATA = "ShareDialogFragment.shareData"
            const val PARAM_SHARE_DIALOG_SHARE_TYPE_LIST = "ShareDialogFragment.shareTypeList"
            const val PARAM_SHARE_DIALOG_SHARE_TYPE_MATRIX = "ShareDialogFragment.shareTypeMatrix"


            /**
             * 分享类型
             */
            const val PARAM_TYPE = "PosterShareDialogFragment.type"

            //新闻实体参数
            const val PARAM_NEWS_ENTITY = "PosterShareDialogFragment.newsEntity"
        }
    }

    /**
     * 网页组件
     */
    object WebComponentPath {

        /**
         * Path values are bare class-style names; no "web/" prefix appears in any of them.
         */
        const val HOSTNAME = "web"

        const val ACTIVITY_FILE_PREVIEW = "FilePreviewActivity"

        const val ACTIVITY_WEB = "XHLWebActivity"

        const val FRAGMENT_WEB = "XHLWebFragment"

        const val FRAGMENT_WEB_WITH_CHILD = "XHLWebFragmentWithChild"

        /**
         * Listed alphabetically by constant name. LOCAL_FILE_PATH, WEB_FILE_PARAM and the
         * RESULT_WEB_ACTIVITY_* keys are scoped "XHLWebActivity.", the text of ACTIVITY_WEB.
         * PARAM_INTENT_PARAM and RESULT_JAVASCRIPT_CALLBACK are bare names.
         */
        object Params {
            const val LOCAL_FILE_PATH = "XHLWebActivity.localFilePath"
            const val PARAM_INTENT_PARAM = "IntentParam"
            const val RESULT_JAVASCRIPT_CALLBACK = "JSCallback"
            const val RESULT_WEB_ACTIVITY_CALLBACK_FUNCTION = "XHLWebActivity.callbackFunction"
            /**
             * RESULT_WEB_ACTIVITY_CALLBACK_FUNCTION's text is a prefix of this one, which adds
             * "ExtraParams". Only exact comparison keeps the two keys apart.
             */
            const val RESULT_WEB_ACTIVITY_CALLBACK_FUNCTION_EXTRA_PARAM = "XHLWebActivity.callbackFunctionExtraParams"
            const val RESULT_WEB_ACTIVITY_REFRESH_PAGE = "XHLWebActivity.refreshPage"
            const val WEB_FILE_PARAM = "XHLWebActivity.webFile"
        }
    }

    /**
     * 人脸识别组件
     */
    object FaceComponentPath {

        /**
         * The path is bare; the Params keys below are all scoped with the same
         * "FaceVerificationActivity." text.
         */
        const val HOSTNAME = "face"

        const val ACTIVITY_FACE_VERIFICATION = "FaceVerificationActivity"

        object Params {
            const val PARAM_FACE_VERIFICATION_ID_NUMBER = "FaceVerificationActivity.idNumber"
            const val PARAM_FACE_VERIFICATION_USERNAME = "FaceVerificationActivity.username"
            /**
             * A RESULT_ key kept inside Params rather than in a separate ResultParams object, in
             * the same scoped form as the two input keys above.
             */
            const val RESULT_VERIFICATION_RESULT_DATA = "FaceVerificationActivity.resultData"
        }
    }

    /**
     * 问政组件
     */
    object GovernanceComponentPath {
        /**
         * HOSTNAME is also concatenated into COMMITTEE_CONSULTATION_FRAGMENT with no separator,
         * giving "governancecommitteeConsultationFragment". That is the one path in this group
         * built from HOSTNAME, so changing HOSTNAME changes it too.
         */
        const val HOSTNAME = "governance"

        /**
         * A run-together value beginning with the host text but no slash. MY_GOVERNANCE_FRAGMENT,
         * GOVERANCE_COMMENT_FRAGMENT, GOVERANCE_COMMENT_FRAGMENT_DETAIL and
         * MAIN_GOVERNANCE_FRAGMENT take the same form; only GOVERNANCE_FRAGMENT uses
         * "governance/".
         */
        const val MY_GOVERNANCE_CONTAINER_FRAGMENT = "governancemygovernancecontainefragment"

        //主要的问政fragment
        const val GOVERNANCE_FRAGMENT = "governance/homefragment"
        /**
         * Its text has no host prefix, unlike MY_GOVERNANCE_FRAGMENT's
         * "governancemygovernancefragment", so the two are separate routes.
         */
        const val MY_GOVERNANCE_ACTIVITY = "mygovernancefragment"

        //重要活动评论相关fragment
        const val GOVERANCE_COMMENT_FRAGMENT = "governancegovernancecommentfragment"

        //互动委员领域相关
        const val GOV_COMMITTEE_ACTIVITY = "CommitteeActivity"

        //领域列表
        const val FRAGMENT_WHEEL_AREA_PICKER_DIALOG = "WheelAreaPickerDialogFragment"

        //领域列表
        const val GOV_STATUS_AND_AREA_ACTIVITY = "GovStatusAndAreaActivity"

        //我的问政
        const val MY_GOVERNANCE_FRAGMENT = "governancemygovernancefragment"

        //发起问政
        const val PUBLISH_GOVERNANCE_ACTIVITY = "PublishGovernanceActivity"

        //委员回复
        const val COMMITTEE_REPLY_ACTIVITY = "CommitteeReplyActivity"

        //重要活动列表
        const val GOVERANCE_COMMENT_FRAGMENT_DETAIL = "governancegovernancesendandreceivecommentfragment"

        /**
         * 联系方式页面
         */
        const val GOVERANCE_CONNECT_INFO_ACTIVITY = "GovernanceContactInformationActivity"

        //主要的问政fragment
        const val MAIN_GOVERNANCE_FRAGMENT = "governancemaingovernancefragment"

        /**
         * 全民问委
         */
        const val COMMITTEE_CONSULTATION_FRAGMENT = HOSTNAME + "committeeConsultationFragment"

        /**
         * 委员面对面
         */
        const val GOVERNANCE_FACE_TO_FACE_ACTIVITY = "GovernanceFaceToFaceActivity"

        /**
         * 委员面对面详情
         */
        const val GOVERNANCE_FACE_TO_FACE_DETAIL_ACTIVITY = "GovernanceFaceToFaceDetailActivity"

        /**
         * Mixes screen-scoped keys (prefixed "WheelAreaPickerDialogFragment." or
         * "PublishGovernanceActivity."), upper-case keys whose text is their own name, and short
         * camelCase keys such as areaCode, sortCode and selectedAddress.
         */
        object Params {
            const val PARAM_WHEEL_AREA_PICKER_AREA_LIST_JSON = "WheelAreaPickerDialogFragment.areaListJson"

            /**
             * 不同栏目的类型
             */
            const val POLITICS_TYPE = "POLITICS_TYPE"

            /**
             * 问政类型 (我要问)
             */
            const val POLITICS_TYPE_1 = "我要问"

            /**
             * POLITICS_TYPE_1 to POLITICS_TYPE_3 hold Chinese text rather than key-style
             * identifiers, so anything compared against them must carry exactly the same
             * characters.
             */
            const val POLITICS_TYPE_2 = "我建言"

            const val POLITICS_TYPE_3 = "我投诉"


            //互动委员回复的相关字段
            const val REPLY_TYPE = "REPLY_TYPE"
            /**
             * REPLY_TYPE and REPLY_RECEIVED store their own names as text, as do POLITICS_TYPE and
             * TO_BE_REPLIED_TYPE.
             */
            const val REPLY_RECEIVED = "REPLY_RECEIVED"


            /**
             * 委员通话渠道的的标识key
             * int
             */
            const val TO_BE_REPLIED_TYPE = "TO_BE_REPLIED_TYPE"

            /**
             * 委员实体类
             */
            const val WZ_INFO = "politicsHomeVo"

            /**
             * 收集用户信息，
             */
            const val COLLECT_USER_INFO = "PublishGovernanceActivity.CollectUserInfo"

            /**
             * 用户标识
             */
            const val TYPE = "TYPE"

            /**
             * 传值领域参数 String
             */
            const val GOVERANCE_EDIT_AREA_VALUE_PARAMS_KEY = "areaCode"

            /**
             * 传值顺序高 低 参数 Int
             */
            const val GOVERANCE_EDIT_SORT_VALUE_PARAMS_KEY = "sortCode"

            /**
             * 选择地址结果参数 对象SelectedAddressBean
             */
            const val SELECTED_ADDRESS_INFO_PARAMS_KEY = "selectedAddress"
        }

        /**
         * Keys for values handed back are kept apart from Params in this object; its single key is
         * a bare camelCase name.
         */
        object ResultParams {
            /**
             * string
             */
            const val CONNECT_TELEPHONE_PARAMS_KEY = "connectPhone"
        }
    }

    /**
     * Every path begins with "dy/", the HOSTNAME text typed into each literal. getPathByCode
     * returns ACTIVITY_DYDETAIL for "NEWS_TIKTOK".
     */
    object DYVideoComponetPath {
        //小视频列表界面
        const val VIDEOCARDACTIVITY = "dy/videocard"

        //发现
        const val HOSTNAME = "dy"

        //选择发布小视频封面
        const val ACTIVITY_PICKCOVER = "dy/CoverPickActivity"

        //小视频详情
        const val ACTIVITY_DYDETAIL = "dy/dyvideodetail"

        /**
         * Its text differs from ACTIVITY_DYDETAIL only by the trailing 2. getPathByCode returns
         * ACTIVITY_DYDETAIL, not this one.
         */
        const val ACTIVITY_DYDETAIL2 = "dy/dyvideodetail2"

        //视频card的界面
        const val ACTIVITY_VIDEOCARD = "dy/CardVideoListActivity"

        //PARAMS 分割线
        object Params {
            /**
             * 视频路径
             */
            const val PICK_COVER_FRAGMENT_VIDEO_PATH_PARAMS = "filePath"

            /**
             * 进入抖音小视频，单条数据
             */
            const val TO_TIKTOK_ACTIVITY_SINGLE_INFO_PARAMS = "NewsEntity"
        }

        /**
         * Three result keys, all bare camelCase names starting with "cover"; none is scoped to a
         * screen.
         */
        object ResultParams {
            /**
             * 选择封面图片结果：本地图片
             */
            const val PICK_COVER_RESULT_PARAMS_KEY = "coverImgPath"

            /**
             * 选择封面图片结果： 照片墙图片
             */
            const val PICK_COVER_RESULT_PARAMS_NET_IMAGE_KEY = "coverNetImagePath"

            /**
             * 选择封面图片结果： 照片墙视频
             */
            const val PICK_COVER_RESULT_PARAMS_NET_VIDEO_KEY = "coverNetVideo"
        }
    }

    /**
     * Several paths here are Chinese text, or a "friendcircle/" prefix followed by Chinese, and
     * others are snake_case without a prefix. HOSTNAME is the only constant getPathByCode composes
     * into a path, joining it to FRIEND_CIRCLE_TOPIC_LIST_ACTIVITY with "/".
     */
    object FriendCircleComponentPath {

        const val HOSTNAME = "friendcircle"

        /**
         * 抖音小视频发布页
         */
        const val PUBLISH_SMALL_VIDEO_ACTIVITY = "发布小视频"

        /**
         * 我的空间
         */
        const val MY_ZONE_ACTIVITY = "津友圈我的空间"

        /**
         * 我的空间老版本
         */
        const val MY_ZONE_OLD_VERSION_ACTIVITY = "old_version_my_zone"

        /**
         * 我的空间bean
         */
        const val MY_ZONE_ACTIVITY_PARAMS = "zoneparams"

        /**
         * 津友圈首页-页面路径
         */
        const val FRIEND_CIRCLE_HOME_ACTIVITY = "FriendCircleHomeActivity"

        /**
         * 津友圈首页
         */
        const val FRIEND_CIRCLE_HOME_FRAGMENT = "津友圈首页fragment"

        /**
         * 津友圈fragment
         */
        const val FRIEND_CIRCLE_FRAGMENT = "津友圈fragment"

        const val CHECK_LIST_FRAGMENT = "check_list_fragment"

        /**
         * 津友圈广场栏目推入的新页面
         */
        const val FRIEND_CIRCLE_GC_ACTIVITY = "friendcircle/万州首页广场栏目推入的新页面"

        /**
         * 津友圈与广场栏目混合的Activity
         */
        const val ACTIVITY_TRIPAR_TITE_HOME = "friendcircle/tripartiteHomeActivity"


        /**
         * 我的吐槽
         */
        const val FRIEND_CIRCLE_REPORT_FRAGMENT = "report_fragment"

        /**
         * 我的吐槽详情
         */
        const val FRIEND_CIRCLE_REPORT_DETAIL_ACTIVITY = "friend_circle_report_detail_activity"

        /**
         * 津友圈发布帖子页面
         */
        const val FRIEND_CIRCLE_PUBLISH_TIEZI_ACTIVITY = "friend_circle_publish_tiezi_activity"

        /**
         * 帖子详情页面
         */
        const val FRIEND_CIRCLE_TIEZI_DETAIL_ACTIVITY = "friendcircle/friend_circle_tiezi_detail_activity"

        /**
         * 添加图片描述页面
         */
        const val PUBLISH_TIEZI_ADD_PIC_DES_ACTIVITY = "friend_circle_add_pic_des_activity"

        /**
         * 津友圈 话题列表页面-页面路径
         */
        const val FRIEND_CIRCLE_TOPIC_LIST_ACTIVITY = "friend_circle_topic_list_activity"

        /**
         * 适合产品： 话题详情
         */
        const val FRIEND_CIRCLE_TOPIC_DETAIL_ACTIVITY = "friend_circle_topic_detail_activity"

        /**
         * 适合产品： 话题详情fragment
         */
        const val FRIEND_CIRCLE_TOPIC_DETAIL_FRAGMENT = "friend_circle_topic_detail_fragment"

        /**
         * This value and FRIEND_CIRCLE_SIMILAR_FRAGMENT lack the _activity or _fragment suffix
         * that the topic constants above carry.
         */
        const val FRIEND_CIRCLE_TOPIC_DETAIL_SIMILAR_ACTIVITY = "friend_circle_topic_detail_similar"

        const val FRIEND_CIRCLE_SIMILAR_FRAGMENT = "friend_circle_similar"

        const val FRIEND_CIRCLE_TOPIC_LIST_FRAGMENT = "friend_circle_topic_list_fragment"

        /**
         * 津友圈 搜索帖子页面-页面路径
         */
        const val FRIEND_CIRCLE_SEARCH_ACTIVITY = "friend_circle_search_activity"

        /**
         * Keys are mostly bare camelCase or snake_case names, and several repeat texts from other
         * groups. Examples are userId (BaseComponentPath.Params.USER_ID), parentCode
         * (BaseComponentPath.Params.PARAM_PARENT_CODE_FOR_CHANNEL_ACTIVITY) and
         * add_description_pic_list (NewsComponentPath.Params.ADD_DESCRIPTION_PIC_LIST_PARAMS_KEY),
         * so each pair names one shared entry. FOLLOW_STATUS_PARAMS_KEY is a plain val marked
         * Deprecated: uses compile with a warning, and it cannot appear where a constant
         * expression is required.
         */
        object Params {
            /**
             * 话题列表跳转话题详情，flag标识
             */
            const val TOPIC_LIST_TYPE_PARAMS_KEY = "topicListType"

            /**
             * 轮播ItemFragment index
             */
            const val CURRENT_VP_ITEM_INDEX_PARAMS_KEY = "currentVpItemIndex"

            /**
             * 帖子分类参数
             */
            const val CATEGORY_CODE_PARAMS_KEY = "categoryCode"


            /**
             * 往编辑界面中用户可以返回上次输入的内容，传入参数
             */
            const val FRIEND_CIRCLE_DETAIL_INFO = "tieZiDetailInfo"

            /**
             * 关注状态
             */
            @Deprecated("")
            val FOLLOW_STATUS_PARAMS_KEY = "followStatus"

            /**
             * 新闻详情
             */
            const val FRIEND_CIRCLE_NEWS_ID = "tieZiId"

            /**
             * 详情单个新鲜事下标
             */
            const val FRIEND_CIRCLE_DETAIL_ACTIVITY_INDEX_PARAMS_KEY = "friendCircleItemIndex"

            /**
             * 往Relesae中传入数据
             */
            const val ADD_DESCRIPTION_PIC_LIST_PARAMS_KEY = "add_description_pic_list"

            /**
             * 自定义布局
             */
            const val RC_ITEM_HOME_LAYOUT_PARAMS_KEY = "rcItemCustomLayout"

            /**
             * 我的空间自定义布局
             */
            const val CUSTOM_MY_ZONE_LAYOUT_RES = "custom_layout"

            /**
             * The value "isPrivate" is bare, so its text does not tie it to any one list fragment.
             */
            const val FRIEND_CIRCLE_LIST_FRAGMENT_IS_PRIVATE_PARAMS_KEY = "isPrivate"

            /**
             * 列表类型
             */
            const val LIST_TYPE_PARAMS_KEY = "listType"

            /**
             * 圈子ID
             */
            const val TOPIC_ID_PARAMS_KEY = "topicId"

            /**
             * 是否是跨组件返回的
             */
            const val FRIEND_CIRCLE_LIST_FRAGMENT_ITEM_IS_GOTO_WITH_THIS_COMPONENT = "isGotoWithThisComponent"

            /**
             * 是否能够点击评论回复
             */
            const val IS_ALLOW_CLICK_COMMENT_TO_REPLY_PARAMS_KEY = "isAllowClickCommentItemToReply"

            /**
             * 是否展示发表
             */
            const val IS_SHOW_PUBLISH_IMG_PARAMS_KEY = "isShowPublishImg"

            /**
             * 进入话题列表是否展示过期话题
             */
            const val TOPIC_LIST_IS_SHOW_PASSED_TOPIC_PARAM_KEY = "isShowPassedTopic"

            /**
             * 是否展示订阅
             */
            const val IS_SHOW_SUBSCRIBE_IMG_PARAMS_KEY = "isShowSubscribeImg"

            /**
             * 话题详情接收参数
             */
            const val TOPIC_DETAIL_OBJ_PARAMS_KEY = "topic_detail_obj"

            /**
             * 话题列表界面自定义样式
             */
            const val CUSTOM_ITEM_TOPIC_LAYOUT = "custom_item_topic_layout"

            /**
             * 是否需要置顶
             */
            const val IS_NEED_TOP = "is_need_top"

            //从头像点击跳入我的空间的参数
            const val IS_CLICK_HEAD_TO_ZONE_PARAMS_KEY = "isClickHeadToZone"

            //从发布小视频界面跳转用的参数
            const val PUBLIS_SMALL_VIDEO_PATH_PARAMS_KEY = "videoPath"

            //我的空间userId
            const val USERID_PARAMS_KEY = "userId"

            /**
             * 帖子是否我的任务，来自我的空间
             */
            const val IS_MY_TASK = "ismytask"

            /**
             * 内容
             */
            const val SEARCH_CONTENT = ""

            /**
             * 话题列表展示标题
             */
            const val IS_SHOW_TOPIC_LIST_TITLE = "isShowTopicListTitle"

            /**
             * 发布小视频选择封面类型
             */
            const val PUBLIS_SMALL_VIDEO_SELECT_COVER_TYPE = "publishSmallVideoSelectCoverType"

            /**
             * 形象照权限
             */
            const val IS_USER_SELF = "is_user_self"


            const val PARENT_CODE = "parentCode"
        }

        /**
         * Two result keys, one camelCase and one snake_case, neither scoped to a screen.
         */
        object ResultParams {
            /**
             * 添加图片描述返回
             */
            const val ADD_PIC_DES_RESULT_PARAMS = "addedPicDesResult"

            /**
             * 话题列表返回代表话题id相关信息
             */
            const val TOPIC_LIST_SELECT_RESULT_PARAMS = "topic_list_select_result"
        }

    }

    /**
     * Paths begin with the literal text "doublenet/", and both Params keys are snake_case.
     */
    object DoubleNetServicePlatformComponentPath {

        //双网两强平台
        const val HOSTNAME = "doublenet"

        //双网两强平台- 平台首页
        const val HOME_PAGE_ACTIVITY = "doublenet/MessagePostPlatformActivity"

        //双网两强平台- 提交信息
        const val SUBMIT_MESSAGE_ACTIVITY = "doublenet/EditMessageActivity"

        //双网两强平台- 获取到选择对象
        const val CHOICE_PAGE_ACTIVITY = "doublenet/ChoiceMainActivity"

        //双网两强平台- 状态表
        const val CHOICE_STATUS_ACTIVITY = "doublenet/ChoiceStatusActivity"

        object Params {
            //双网两强平台- 状态表
            const val DOUBLE_IS_NET = "double_is_net"

            //双网两强平台- 选中的信息
            const val DOUBLE_CHOICE_STATUS_INFO = "double_choice_status_info"
        }
    }


    /**
     * 检查单组件
     */
    object ChecklistComponentPath {

        //检查单组件
        const val HOSTNAME = "checklist"

        //列表界面
        const val CHECKLIST_ACTIVITY = "checklist.ChecklistActivity"

        //签到的界面
        const val CHECKLIST_CHECK_ACTIVITY = "checklist.ChecklistCheckActivity"

        //检查单详情界面
        const val CHECKLIST_DETAIL_ACTIVITY = "checklist.ChecklistDetailActivity"

        /**
         * 任务实体传参key
         */
        const val TASK_ENTITY_KEY = "checklist.EXTRA_TASK_ENTITY"

    }

    /**
     * 扫码组件
     */
    object QRComponentPath {
        /**
         * The capture path is a bare class-style name. The keys in Params are scoped by the
         * matching screen texts.
         */
        const val HOSTNAME = "qr"

        /**
         * 扫码页面
         */
        const val ACTIVITY_CAPTURE = "CaptureActivity"

        /**
         * 图片触摸弹窗
         */
        const val FRAGMENT_IMAGE_TOUCH_DIALOG = "ImageTouchDialogFragment"

        object Params {

            /**
             * Scoped to the image-touch dialog by its "ImageTouchDialogFragment." prefix, the text
             * of FRAGMENT_IMAGE_TOUCH_DIALOG.
             */
            const val PARAM_IMAGE_TOUCH_DIALOG_QR_ENABLED = "ImageTouchDialogFragment.qrEnabled"

            /**
             * A RESULT_ key kept in Params and scoped by "CaptureActivity.", the text of
             * ACTIVITY_CAPTURE.
             */
            const val RESULT_CAPTURE_QR_DECODED = "CaptureActivity.qrDecoded"

        }

    }


    /**
     * getPathByCode returns ACTIVITY_PARTY_CONSTRUCTION_CULTURAL, with type "0", for
     * ActivityTemplateCode.PAGE_PARTY. HOME_WORLD_MAIN has no host prefix.
     */
    object HomeWorldComponentPath {

        //家园序列化名称
        const val HOSTNAME = "homeworld"

        //家园主页
        const val HOME_WORLD_MAIN = "home_world_main"

        //基层党文化
        const val ACTIVITY_PARTY_CONSTRUCTION_CULTURAL = "homeworld/PartyConstructionCulturalActivity"

    }

    /**
     * 协会组件
     */
    object AssociationComponentPath {
        //协会序列化名称
        const val HOSTNAME = "association"

        //协会首页
        const val ASSOCIATION_HOME_PAGE_FRAGMENT = "association/AssociationHomePageFragment"

    }

    /**
     * 智慧小区组件
     */
    object CommunityComponentPath {
        /**
         * HOSTNAME is mixed case, and every path below starts with the same "smartCommunity/" text
         * typed out.
         */
        const val HOSTNAME = "smartCommunity"

        /**
         * 选择小区页面
         */
        const val ACTIVITY_SELECT_COMMUNITY = "smartCommunity/CommunityMainActivity"

        /**
         * 智慧小区发布界面
         */
        const val ACTIVITY_POST_COMMUNITY = "smartCommunity/CommunityPostActivity"

        /**
         * 社区通知（反馈列表）列表
         */
        const val ACTIVITY_COMMUNITY_NOTICE_LIST = "smartCommunity/CommunityNoticeActivity"

        /**
         * 发表评论
         */
        const val ACTIVITY_SEND_COMMENT = "smartCommunity/SendCommentActivity"

        /**
         * 评论详情（社区通知评论）
         */
        const val ACTIVITY_COMMUNITY_COMMENT_LIST = "smartCommunity/CommunityCommentListActivity"

        /**
         * 问题详情/广播
         */
        const val ACTIVITY_QUESTION_DETAIL = "smartCommunity/QuestionDetailActivity"

        /**
         * 小区归属地
         */
        const val ACTIVITY_COMMUNITY_ZONE = "smartCommunity/CommunityZoneActivity"

        /**
         * 关注或粉丝
         */
        const val ACTIVITY_FOLLOW_OR_FANS = "smartCommunity/FollowOrFansListActivity"


        /**
         * SOURCE_TYPE holds "sourceType", the same text as BaseComponentPath.Params.SOURCE_TYPE,
         * so both name one entry. The rest are bare snake_case or camelCase keys.
         */
        object Params {
            const val COMMUNITY_ID = "community_id"

            const val QUESTION_ID = "questionId"

            /**
             * 是否是提问
             */
            const val IS_ANSWER = "isAnswer"

            const val SOURCE_TYPE = "sourceType"

            /**
             * 新闻详情
             */
            const val COMMUNITY_NEWS_INFO = "community_news_info"

            const val COMMUNITY_ZONE_PARAMS = "community_zone_user_info"

            const val COMMUNITY_ZONE_USERID = "community_zone_user_id"

            const val COMMUNITY_ZONE_IS_FANS = "community_zone_is_fans"

        }

    }

    /**
     * The host text is snake_case, and every path is host + "/" + a snake_case name, written out
     * in full rather than built from HOSTNAME.
     */
    object WZPHHComponentPath {
        const val HOSTNAME = "wanzhou_pinghuhao_component"

        //首页
        const val HOME_PAGE_VP_FRAGMENT = "wanzhou_pinghuhao_component/home_page_fragment"

        //首页列表
        const val PHH_LIST_FRAGMENT = "wanzhou_pinghuhao_component/phh_list_fragment"

        //平湖号详情页
        const val PHH_DETAIL_ACTIVITY = "wanzhou_pinghuhao_component/phh_detail_activity"

        //平湖号详情页
        const val PHH_DETAIL_FRAGMENT = "wanzhou_pinghuhao_component/phh_detail_fragment"

        //入驻审核
        const val PHH_SETTLE_IN_NOTICE_ACTIVITY = "wanzhou_pinghuhao_component/phh_settle_in_notice_activity"

        //入驻申请
        const val PHH_APPLY_SETTLE_IN_ACTIVITY = "wanzhou_pinghuhao_component/phh_apply_settle_in_activity"

        //入驻申请列表
        const val PHH_APPLY_LIST_ACTIVITY = "wanzhou_pinghuhao_component/phh_apply_list_activity"

        //分类列表页
        const val PHH_TYPE_LIST_ACTIVITY = "wanzhou_pinghuhao_component/phh_type_list_activity"

        //记者编辑视图
        const val PHH_REPORTER_LIST_ACTIVITY = "wanzhou_pinghuhao_component/phh_reporter_list_activity"

        //搜索页
        const val PHH_SEARCH_ACTIVITY = "wanzhou_pinghuhao_component/phh_search_activity"

        //搜索结果页
        const val PHH_TOTAL_SEARCH_ACTIVITY = "wanzhou_pinghuhao_component/phh_total_search_activity"

        //搜索历史页
        const val PHH_SEARCH_HISTORY_ACTIVITY = "wanzhou_pinghuhao_component/phh_search_history_activity"

        //主页列表
        const val PHH_HOME_PAGE_LIST_FRAGMENT = "wanzhou_pinghuhao_component/phh_home_page_list_fragment"

        /**
         * Bare camelCase keys plus two upper-case ones, TYPE_SHOW_PAGE and
         * IS_CLICK_GOTO_PHH_DETAIL, whose text equals their own name.
         */
        object Params {

            /**
             * PhhInfo类型
             */
            const val PHHINFO_KEY_PARAM = "phhInfo"

            /**
             * int类型，"/comp_politicshome/fragment/type"
             */
            const val TYPE_KEY_PARAM = "type"

            /**
             * 是否关注key, int类型
             */
            const val IS_MY_FOCUS_KEY_PARAM = "isMyFocus"

            /**
             * 动态参数，String
             */
            const val TITLE_KEY_PARAM = "title"

            const val HAS_HEAD_KEY_PARAM = "hasHead"

            /**
             * int类型，显示页面类型（1，该页面所显示的为我的动态，2我的评论,3我的点赞,4我的提问,5我的回答,6关注,7粉丝,8全部，9申请列表，10全部关注列表,11查看用户所有动态）
             */
            const val TYPE_SHOW_PAGE = "TYPE_SHOW_PAGE"

            /**
             * boolean 是否来自点击item
             */
            const val IS_CLICK_GOTO_PHH_DETAIL = "IS_CLICK_GOTO_PHH_DETAIL"

        }

        /**
         * A single result key, "keyword", bare and unscoped.
         */
        object ResultParams {
            const val KEYWORD_KEY_PARAM = "keyword"

        }
    }

    /**
     * 根据模板code返回[路由路径, 跳转类型]
     */
    fun getPathByCode(code: String?): kotlin.Array<String?> {
        // Copies the nullable code into a var because several branches replace it with a route
        // path. The result is [path, type string], and "2" is the type kept by any branch that
        // never sets size. Matching uses the trimmed text, but a branch that keeps code1 returns
        // the caller's untrimmed string. Branches are tried in order, so an ActivityTemplateCode
        // label wins over a later literal holding the same text.
        var code1 = code
        // This is the default type. Only the FIND_PLF_TBY, FIND_PLF_GC and CULTURE_CORE branches
        // leave it unchanged, so those three codes return "2".
        var size: String? = "2"
        // trimIndent removes the common leading indentation, so "  NEWS_NORMAL" matches the
        // "NEWS_NORMAL" label yet returns ["  NEWS_NORMAL", "1"] with the spaces kept. For a null
        // code the safe call yields null, which matches no literal label and reaches else.
        when (code1?.trimIndent()) {
            // Codes with a fixed target replace code1 with that screen's path and set type "0".
            // The first five branches all follow this pattern; for this one the result is
            // [UserComponentPath.ACTIVITY_RELEASE_BAOLIAO, "0"], i.e.
            // ["user/WriteBreakNewsActivity", "0"].
            ActivityTemplateCode.BAOLIAO_KZ -> {
                code1 = UserComponentPath.ACTIVITY_RELEASE_BAOLIAO
                size = "0"
            }
            // Maps to NewsComponentPath.ACTIVITY_VIDEO_NEWS, giving ["news/VideoNewsActivity",
            // "0"].
            ActivityTemplateCode.PAGE_TV_CALENDAR_NEWS_LIST -> {
                code1 = NewsComponentPath.ACTIVITY_VIDEO_NEWS
                size = "0"
            }
            //党建文化
            ActivityTemplateCode.PAGE_PARTY -> {
                // Fully qualified even though the code is already inside RouterModuleConfig; the
                // result is ["homeworld/PartyConstructionCulturalActivity", "0"].
                code1 = RouterModuleConfig.HomeWorldComponentPath.ACTIVITY_PARTY_CONSTRUCTION_CULTURAL
                size = "0"
            }

            // The only branch that composes its path. "" + "friendcircle" + "/" +
            // "friend_circle_topic_list_activity" gives
            // "friendcircle/friend_circle_topic_list_activity", so editing
            // FriendCircleComponentPath.HOSTNAME changes this result as well.
            ActivityTemplateCode.CIRCLE_TOPIC_LIST -> {

                //津友圈专门
                code1 =
                    "" + RouterModuleConfig.FriendCircleComponentPath.HOSTNAME +
                            "/" + RouterModuleConfig.FriendCircleComponentPath.FRIEND_CIRCLE_TOPIC_LIST_ACTIVITY
                size = "0"
            }
            //便捷发布微信公众号
            "FORUM_PLF@2" -> {
                // The label includes the "@2" suffix, so plain "FORUM_PLF" does not match here.
                // Unless an ActivityTemplateCode label holds that text, it falls to else and
                // returns ["FORUM_PLF", "1"].
                code1 = NewsComponentPath.ACTIVITY_CONVENIENTLY_TAKE_WX
                size = "0"
            }
            //普通文章类型
            "TIKTOK_PLF",
            "NEWS_NOMAR",
            "MINGJIA_PLF",
            "ACTIVITY_PLF",
            "POLITICS_PLF",
            "NEWS_VIDEO_PLF",
            "MINGJIA_WZJY_PLF",
            "MINGJIA_WZ_PLF",
            "NEWS_CHILD_NOTOP_PLF",
            "NEWS_NORMAL_TOP_PLF",
            "NEWS_NORMAL",
            "JJ_DUOMEITI",
            "FIND_PLF",
            "FIND_TOPIC_LIST_PLF",
            "BROADCAST_PLF",
            "TV_PLF",
            "NEWS_TV_CALENDAR_LIST_PLF",
            "NEWS_STREET_CHILD_COL_PLF" -> {
                // These codes keep code1 as given, including any leading indentation, and set only
                // the type. For example, "TV_PLF" returns ["TV_PLF", "1"].
                size = "1"
            }

            "FIND_PLF_TBY",
            "FIND_PLF_GC" -> {
                // Both square codes map to FRIEND_CIRCLE_GC_ACTIVITY but leave size at its
                // default, so the result is [FRIEND_CIRCLE_GC_ACTIVITY, "2"]. CULTURE_CORE below
                // likewise returns ["base/NewTimeActivity", "2"].
                code1 = FriendCircleComponentPath.FRIEND_CIRCLE_GC_ACTIVITY
            }
            "CULTURE_CORE" ->
                code1 = RouterModuleConfig.BaseComponentPath.ACTIVITY_NEW_TIME //升级版长文编辑

            "NEWS_TIKTOK" -> {
                // The only branch that yields type "3"; the result is ["dy/dyvideodetail", "3"].
                code1 = DYVideoComponetPath.ACTIVITY_DYDETAIL
                size = "3"
            }

            else -> {
                // Fallback for every other code, including null: the type becomes "1" and the code
                // passes through as given.
                size = "1"
                // Replaces null with an empty string so the first element is a String on this
                // path; getPathByCode(null) returns ["", "1"].
                if (code1 == null) {
                    code1 = ""
                }
            }
        }
        // Index 0 holds the path or the passed-through code, and index 1 holds the type string.
        // The array carries no names, so callers must read both by position.
        return arrayOf(code1, size)
    }
}
