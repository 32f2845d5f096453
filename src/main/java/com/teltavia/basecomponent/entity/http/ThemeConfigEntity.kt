/*
 * Carries the app's theme settings as string properties that fastjson or Gson fill from JSON, and
 * looks them up for particular Android views by resource id. Every property starts at "" or null,
 * so a key missing from the payload leaves that default in place. A few properties carry
 * annotations so that older JSON key names fill the same property. getBottomImage answers for
 * bottom-bar tab icons with a checked and unchecked pair, while getFieldByViewId answers single
 * values for the top bar, search box, personal-centre menu and bottom pop-up views. Both lookups
 * turn null and unknown ids into empty strings, so callers never get null back but also cannot
 * tell an unset value from one sent empty.
 */
package com.teltavia.basecomponent.entity.http

import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.annotations.SerializedName
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.extension.alternative

/**
 * The empty primary constructor gives both JSON libraries a no-argument way to create the object.
 * That constructor runs every property initializer first, and values from the payload then
 * overwrite those defaults one key at a time.
 */
class ThemeConfigEntity() {

    /**
     * 底部底
     */
    var themeBottomNavBgcolor: String? = ""

    /**
     * 客户端看直播和回看点赞图
     */
    var themeLiveThumbUp: String? = ""

    /**
     * 动态
     */
    var themeTopTiktokIconTriplex: String? = ""

    //首页数义背景图
    var topImg:String? =""
    //首页数义背景地址
    var topUrl:String? =""
    //活动专题背景图
    var activityImg:String? =""
    //活动专题URL地址
    var activityUrl:String? =""
    //活动链接参数
    var activityUrlType:String? =""
    /**
     * 应用市场用登录界面添加对两个运营商功能开关标志
    0关闭，1打开*/
    var turnOnDualNetcom:String = ""
    //welcome图形/关闭，1打开
    var turnOn_welcome:String = ""
    //操作中心是否显示/关闭，1打开
    var turnOn_usercenter_operator:String = ""
    //群众之声是否显示/关闭，1打开
    var turnOn_usercenter_crowd:String = ""
    //indexpage/关闭，1打开
    var turnOn_indexpage:String = ""

    /**
     * 应用市场用灰色主题客户端全局设置/0无灰色，1有灰色
     */
    val themeGrayAll :String = ""
    /**
     * 应用市场用灰色主题首页全局设置/0无灰色，1有灰色
     */
    val themeGrayIndex : String = ""

    /**
     * 消息中心图标 themeMeMsg
     */
    var themeMeMsgIconTriplex: String? = ""

    /**
     * 设置图标 themeMeSetting
     */
    var themeMeSettingIconTriplex: String? = ""

    /**
     * 文章分享图
     */
    var wenzfxtp: String = ""

    /**
     * 文章分享描述
     */
    var wenzfxzy: String = ""
    /**
     * 文章分享标题
     */
    var wenzfxbt: String = ""
    /**
     * 弹窗图片
     */
    var themePopupImageTriplex: String? = null

    /**
     * 弹窗按钮图片
     */
    var themePopupCloseImageTriplex: String? = null

    /**
     * Like the two popup image properties above it, this defaults to null rather than "", and
     * neither lookup method in this class reads it, so any reader must handle null itself.
     */
    var themePopupImageConfig: String? = null

    var wenzfxdz: String = ""

    var wenzhytp: String = ""

    /**
     * Returns a two-element array for a bottom-bar view id: index 0 is the checked icon value and
     * index 1 the unchecked one, each with null replaced by "". Any id not listed yields ["", ""],
     * so the result always has exactly two entries and callers may index 0 and 1 without a size
     * check. For example, if themeBottomFirstCheckedIconTriplex is null and
     * themeBottomFirstUncheckedIconTriplex is "a.png", R.id.themeHomeBottomIv1 gives ["",
     * "a.png"].
     */
    fun getBottomImage(viewId: Int): Array<String> {
        // Ids are compared by equality in the written order and the first matching branch wins.
        // Each branch builds a fresh array, so a caller changing the returned array does not
        // change this object's properties.
        return when (viewId) {
            R.id.themeHomeBottomIv1 -> arrayOf(
                themeBottomFirstCheckedIconTriplex ?: "",
                themeBottomFirstUncheckedIconTriplex ?: ""
            )
            R.id.themeHomeBottomIv2 -> arrayOf(
                themeBottomSecondCheckedIconTriplex ?: "",
                themeBottomSecondUncheckedIconTriplex ?: ""
            )
            // The centre tab reads the two properties that also accept the older keys
            // themeBottomXImgTriplex and themeBottomPlusImgTriplex. getFieldByViewId exposes the
            // same two values singly for themeHomeBottomXIconImg and themeHomeBottomPlusIconImg.
            R.id.themeHomeBottomCenterImg -> arrayOf(
                themeBottomCenterCheckedIconTriplex ?: "",
                themeBottomCenterUncheckedIconTriplex ?: ""
            )
            R.id.themeHomeBottomIv3 -> arrayOf(
                themeBottomThirdCheckedIconTriplex ?: "",
                themeBottomThirdUncheckedIconTriplex ?: ""
            )
            R.id.themeHomeBottomIv4 -> arrayOf(
                themeBottomFourthCheckedIconTriplex ?: "",
                themeBottomFourthUncheckedIconTriplex ?: ""
            )
            R.id.themeBottomShImg -> arrayOf(
                themeBottomShCheckedIconTriplex ?: "",
                themeBottomShUncheckedIconTriplex ?: ""
            )
            R.id.themeBottomStImg -> arrayOf(
                themeBottomStCheckedIconTriplex ?: "",
                themeBottomStUncheckedIconTriplex ?: ""
            )
            R.id.themeBottomSyImg -> arrayOf(
                themeBottomSyCheckedIconTriplex ?: "",
                themeBottomSyUncheckedIconTriplex ?: ""
            )
            R.id.themeBottomZbImg -> arrayOf(
                themeBottomZbCheckedIconTriplex ?: "",
                themeBottomZbUncheckedIconTriplex ?: ""
            )
            R.id.themeBottomZwImg -> arrayOf(
                themeBottomZwCheckedIconTriplex ?: "",
                themeBottomZwUncheckedIconTriplex ?: ""
            )
            // Here the view id and the property names differ: themeBottomXSDWMSJZXImg is served
            // from the Xsd pair.
            R.id.themeBottomXSDWMSJZXImg -> arrayOf(
                themeBottomXsdCheckedIconTriplex ?: "",
                themeBottomXsdUncheckedIconTriplex ?: ""
            )

            R.id.themeBottomMeImg -> arrayOf(
                themeBottomMeCheckedIconTriplex ?: "",
                themeBottomMeUncheckedIconTriplex ?: ""
            )

            R.id.themeBottomHdImg -> arrayOf(
                themeBottomHdCheckedIconTriplex ?: "",
                themeBottomHdUncheckedIconTriplex ?: ""
            )
            else -> arrayOf("", "")
        }
    }

    /**
     * bottom left icon, first
     */
    var themeBottomFirstCheckedIconTriplex: String? = ""
    /**
     * Returned at index 1 of getBottomImage for themeHomeBottomIv1; a null here is passed on as
     * "".
     */
    var themeBottomFirstUncheckedIconTriplex: String? = ""

    /**
     * bottom left icon, second
     */
    var themeBottomSecondCheckedIconTriplex: String? = ""
    /**
     * Returned at index 1 of getBottomImage for themeHomeBottomIv2.
     */
    var themeBottomSecondUncheckedIconTriplex: String? = ""


    /**
     * bottom center icon
     */
    @JSONField(alternateNames = ["themeBottomXImgTriplex"], name = "themeBottomCenterCheckedIconTriplex")
    @SerializedName(value = "themeBottomCenterCheckedIconTriplex", alternate = ["themeBottomXImgTriplex"])
    var themeBottomCenterCheckedIconTriplex: String? = ""

    /**
     * fastjson reads this property from either themeBottomCenterUncheckedIconTriplex or
     * themeBottomPlusImgTriplex and writes it under the first name. The Gson annotation below
     * declares the same pair, so both libraries agree on the mapping.
     */
    @JSONField(
        alternateNames = ["themeBottomPlusImgTriplex"],
        name = "themeBottomCenterUncheckedIconTriplex"
    )
    /**
     * Gson likewise reads either name into this property and writes only the value name.
     */
    @SerializedName(value = "themeBottomCenterUncheckedIconTriplex", alternate = ["themeBottomPlusImgTriplex"])
    var themeBottomCenterUncheckedIconTriplex: String? = ""


    /**
     * bottom right icon, third
     */

    var themeBottomThirdCheckedIconTriplex: String? = ""
    var themeBottomThirdUncheckedIconTriplex: String? = ""

    /**
     * bottom right icon, fourth
     */

    var themeBottomFourthCheckedIconTriplex: String? = ""
    var themeBottomFourthUncheckedIconTriplex: String? = ""

    /**
     * These six checked/unchecked pairs serve the themeBottomSh, St, Sy, Zb, Zw and XSDWMSJZX
     * image ids in getBottomImage. Each pair keeps the checked value at index 0 of the returned
     * array.
     */
    var themeBottomShCheckedIconTriplex: String? = ""
    var themeBottomShUncheckedIconTriplex: String? = ""
    var themeBottomStCheckedIconTriplex: String? = ""
    var themeBottomStUncheckedIconTriplex: String? = ""
    var themeBottomSyCheckedIconTriplex: String? = ""
    var themeBottomSyUncheckedIconTriplex: String? = ""
    var themeBottomXsdCheckedIconTriplex: String? = ""
    var themeBottomXsdUncheckedIconTriplex: String? = ""
    var themeBottomZbCheckedIconTriplex: String? = ""
    var themeBottomZbUncheckedIconTriplex: String? = ""
    var themeBottomZwCheckedIconTriplex: String? = ""
    var themeBottomZwUncheckedIconTriplex: String? = ""

    /**
     * getBottomImage reads the Me and Hd pairs for themeBottomMeImg and themeBottomHdImg. The
     * declaration order mixes the two pairs, but each branch names its own properties, so the
     * order has no effect.
     */
    var themeBottomMeCheckedIconTriplex: String? = ""
    var themeBottomHdCheckedIconTriplex: String? = ""
    var themeBottomMeUncheckedIconTriplex: String? = ""
    var themeBottomHdUncheckedIconTriplex: String? = ""

    /**
     *个人中心--报料
     */
    var themeMeReportIconTriplex: String? = ""

    /**
     * 底部底栏选中颜色
     */
    var themeBottomCheckedColor: String? = ""

    /**
     * 底部底栏未选中颜色
     */
    var themeBottomUncheckedColor: String? = ""

    var themeTopSearchBorderColor: String? = ""

    var minsztctp: String = ""

    var woybltp: String = ""

    var woybldz: String = ""

    var fayanrentp: String = ""

    var zhengcmstp: String = ""

    var wangmwztp: String = ""

    var yijjtp: String = ""

    var woywztp: String = ""

    var yizsttp: String = ""

    /**
     * 公共搜索框图标
     */
    var themeCommonSearchIconDoublex: String = ""
    /**
     * 公共搜索框背景色
     */
    var themeCommonSearchBgcolor: String = ""
    /**
     * 公共搜索框边框色
     */
    var themeCommonSearchLineColor: String = ""
    /**
     * From here the search, column and background properties are non-null String defaulted to "".
     * Neither lookup method reads them, so they are reached by property name rather than by view
     * id.
     */
    var themeCommonSearchLeftTopImgTriplex: String = ""
    var themeCommonSearchLeftTopImgDoublex: String = ""
    var themeCommonSearchLeftTopLocationImgDoublex: String = ""
    /**
     * 公共搜索框位置字体颜色
     */
    var themeCommonSearchLeftTopLocationColor: String = ""
    var themeColumnTopPlusImgDoublex: String = ""
    /**
     * 栏目选中后底色
     */
    var themeColumnSelectedBottomColor: String = ""
    var themeCommonSearchBoxColor: String = ""
    var themeCommonDragonIconDoublex: String = ""

    var themeRefreshLoding: String = ""

    var themeColorGunDongYaoWen: String = ""

    var themeColumnTopPlusImgTriplex: String = ""
    var themeBottomfloatingAnimationGIF: String = ""
    var themeTopGradualBgImgTriplex: String = ""
    var themeTopSearchHotColor: String = ""
    /**
     * 下滑刷新背景图
     */
    var themeRefreshLogoTriplex: String = ""
    var themeIconGunDongYaoWenTriplex: String = ""

    var themeCommonDragonIconTriplex: String = ""
    var themeColumnBottomBgColor: String = ""
    var themeColumnBottomLineColor: String = ""
    var themeBottomBgColor: String = ""
    var themeTopBgColor: String = ""
    var themeTopGradualBgImgScope: String = ""
    /**
     * 首页换肤背景图
     */
    var themeTopBgImgDoublex: String = ""
    /**
     * 首页换肤底部背景图
     */
    var themeBottomBgImgDoublex: String = ""
    /**
     * Push variants of the bottom background image, kept apart from themeBottomBgImgDoublex and
     * themeBottomBgImgTriplex.
     */
    var themeBottomBgImgPushDoublex: String = ""

    var themeBottomBgImgPushTriplex: String = ""

    var themeCommonSearchIconTriplex: String = ""
    var themeCommonSearchLeftTopLocationImgTriplex: String = ""

    /**
     * 我的菜单--报料图
     */
    var themeMeBaoLiaoImgTriplex: String? = ""

    /**
     * getFieldByViewId returns this for themeHomeBottomMineImg. It is a single value, not the
     * checked/unchecked pair that getBottomImage uses for the Me tab.
     */
    var themeBottomMeImgTriplex: String? = ""

    /**
     * Returned by getFieldByViewId for themeHomeBottomLifeImg.
     */
    var themeBottomBianminImgTriplex: String? = ""

    /**
     * 首页底部，随手拍图
     */
    var themeBottomMomentsImgTriplex: String? = ""

    /**
     * 首页底部，会议图
     */
    var themeBottomMeetingImgTriplex: String? = ""

    /**
     * Returned for themeHomeTopRevelationsPublisImg, while themeTopShootMeIconTriplex below serves
     * themeHomeTopMyRevelationsImg.
     */
    var themeTopShootPostIconTriplex: String? = ""

    var themeTopShootMeIconTriplex: String? = ""

    /**
     * 首页右上角商城描述
     */
    var themeTopMallDescIconTriplex: String? = ""

    var themeTopMomentsPostIconTriplex: String? = ""

    /**
     * Three JSON keys land in this one property: the main name and the two listed alternates.
     * getFieldByViewId returns it for themeLifeImg.
     */
    @JSONField(alternateNames = ["themeTopShImgTriplex", "themeTopFwImgTriplex"], name = "themeTopBianminImgTriplex")
    @SerializedName(value = "themeTopBianminImgTriplex", alternate = ["themeTopShImgTriplex", "themeTopFwImgTriplex"])
    var themeTopBianminImgTriplex: String? = ""

    /**
     * 首页右上角加号
     */
    var themeTopAddIconTriplex: String? = ""

    /**
     * Returned for themeColAddImg. It is the only column property that getFieldByViewId reaches.
     */
    var themeColAddIconTriplex: String? = ""

    /**
     * Both libraries also accept themeColCheckedIconColor for this property, so a payload using
     * that key fills the same string.
     */
    @JSONField(alternateNames = ["themeColCheckedIconColor"], name = "themeColCheckedImgTriplex")
    @SerializedName(value = "themeColCheckedImgTriplex", alternate = ["themeColCheckedIconColor"])
    var themeColCheckedImgTriplex: String? = ""

    /**
     * 扫码图标
     * themeMeScanImg
     */
    var themeMeScanIconTriplex: String? = ""

    /**
     * 个人账户图标
     */
    var themeMeProfileIconTriplex: String? = ""

    /**
     * 首页图片
     */
    var themeTopBgImgTriplex: String? = ""

    /**
     * themeMeSeparatorColor and themeMeTitleFontColor feed themeMeDividerView and
     * themeMeCenterTitleTv in getFieldByViewId. The same String return carries both colour and
     * image properties, so a caller must know which kind each id gets.
     */
    var themeMeSeparatorColor: String? = ""

    var themeMeTitleFontColor: String? = ""

    /**
     * Returned for themeHomeTopBarParent; themeTopNavBgImgTriplex serves the separate
     * themeHomeTopBarImg id.
     */
    var themeTopNavBgcolor: String? = ""

    var themeTopSearchBgcolor: String? = ""

    var themeColUncheckedBgcolor: String? = ""

    /**
     * For themeHomeTopBgImgIconImg, getFieldByViewId returns themeTopBgImgTriplex, not this
     * property.
     */
    var themeTopBgImgAndroidTriplex: String? = ""

    /**
     * 个人中心背景图
     */
    var themeMeBgImgTriplex: String? = ""

    /**
     * Returned by getFieldByViewId for themeMeFocusImg.
     */
    var themeMeFollowIconTriplex: String? = ""

    /**
     * 个人中心浏览历史
     */
    var themeMeFootstepIconTriplex: String? = ""

    var themeColBgcolor: String? = ""

    /**
     * 我的菜单--积分中心图标
     */
    var themeMeIntegralMallIconTriplex: String? = ""

    /**
     * 首页换肤折叠栏背景图
     */
    var themeTopNavBgImgTriplex: String? = ""

    /**
     * 扫一扫图标
     */
    var  themeTopScanIconTriplex:String? = ""

    /**
     * 消息图标
     */
    var  themeTopMsgIconTriplex:String? = ""

    var themeColCheckedBgcolor: String? = ""

    /**
     * 首页换肤底部背景图
     */
    var themeBottomBgImgTriplex: String? = ""

    /**
     * Returned by getFieldByViewId for themeFriendCircleImg.
     */
    var themeTopMomentsIconTriplex: String? = ""

    var themeTopActImgTriplex: String? = ""

    /**
     * Filled from themeTopWzImgTriplex or the alternate themeTopZwImgTriplex. getFieldByViewId
     * returns it for themeGovernanceImg, whereas themeMeMyGovernanceImg reads
     * themeMeWzIconTriplex.
     */
    @JSONField(alternateNames = ["themeTopZwImgTriplex"], name = "themeTopWzImgTriplex")
    @SerializedName(value = "themeTopWzImgTriplex", alternate = ["themeTopZwImgTriplex"])
    var themeTopWzImgTriplex: String? = ""

    /**
     * Returned by getFieldByViewId for themeAroundImg.
     */
    var themeTopZbImgTriplex: String? = ""

    var themeTopTitleFontColor: String? = ""

    /**
     * Neither lookup method reaches the four detail-page properties.
     */
    var themeDetailTopMenuImgTriplex: String? = ""

    var themeDetailTopFontColor: String? = ""

    var themeDetailTopBgcolor: String? = ""

    var themeDetailTopBackImgTriplex: String? = ""

    //  我的菜单--我的积分图标
    var themeMeJfdIndexIconTriplex: String? = ""

    // 我的菜单--积分定记录
    var themeMeJfdRecordIconTriplex: String? = ""

    // 我的菜单--社区图标
    var themeMeShequProfileIconTriplex: String? = ""

    // 我的菜单--志愿者图标
    var themeMeVoluProfileIconTriplex: String? = ""

    // 我的菜单--工作台图标
    var themeMeMobileWorkBenchIconTriplex: String? = ""

    // 我的菜单--签到图标
    var themeMeSignIconTriplex: String = ""

    // 我的菜单--已签到图标
    var themeMeSignOKIconTriplex: String? = ""

    // 我的菜单-任务中心 themeMeTaskCenterImg
    var themeMeIntegralQuestIconTriplex: String? = ""

    /**
     * Returned by getFieldByViewId for themeMeMyUnderAgeImg.
     */
    var themeMeNonageBgIconTriplex: String? = ""

    /**
     * Returned for themeMeBgColorView, alongside themeMeBgImgTriplex for themeMeBgImg.
     */
    var themeMeBgColor: String? = ""

    //  我的菜单-联系我们 themeMeConnectUsImg
    var themeMeContactIconTriplex: String? = ""

    var themeMeReplyIconTriplex: String? = ""

    var themeMeWzIconTriplex: String? = ""

    var themeMeShareAppIconTriplex: String? = ""

    var themeBottomSctcImgTriplex: String? = ""

    /**
     * Accepts the older key themeTopLogoImgTriplex; returned for themeHomeLogoIconImg.
     */
    @JSONField(alternateNames = ["themeTopLogoImgTriplex"], name = "themeTopLogoIconTriplex")
    @SerializedName(value = "themeTopLogoIconTriplex", alternate = ["themeTopLogoImgTriplex"])
    var themeTopLogoIconTriplex: String? = ""

    var themeTopLoginBgcolor: String? = ""

    var themeTopSearchBarSearchIconTriplex: String? = ""

    var themeTopSearchIconTriplex: String? = ""

    /**
     * getFieldByViewId shares this one value among five top text views: themeHomeTopScanTv,
     * themeHomeTopRadioTv, themeHomeTopMyZoneTv, themeHomeTopPostFriendCircleTv and
     * themeHomeTopWeatherTv.
     */
    var themeTopIconFontColor: String? = ""

    /**
     * themeHomeBottomCenterPopImg1
     */
    var themeBottomCenterFirstIconTriplex: String? = ""

    /**
     * themeHomeBottomCenterPopImg2
     */
    var themeBottomCenterSecondIconTriplex: String? = ""

    /**
     * themeHomeBottomCenterPopImg3
     */
    var themeBottomCenterThirdIconTriplex: String? = ""

    /**
     * themeHomeBottomCenterPopImg4
     */
    var themeBottomCenterFourthTriplex: String? = ""

    /**
     * themeTopMeIconTriplex 我tab 图标
     */
    var themeTopMeIconTriplex: String? = ""

    /**
     * Returned for themeMeMyZoneImg; themeMeDownloadIconTriplex below is returned for
     * themeMeLoveFuLinImg.
     */
    var themeMeMomentsIconTriplex: String? = ""

    var themeMeDownloadIconTriplex: String? = ""

    var themeTopListBgImgTriplex: String? = ""

    var themeTopRadioIconTriplex: String? = ""

    var themeTopShopDesImgTriplex: String? = ""

    var themeTopShopSearchImgTriplex: String? = ""

    var themeTopShopImgTriplex: String? = ""

    var themeTopShotImgTriplex: String? = ""

    /**
     * These three properties serve themeHomeRevelationsImg, themeHomeSnapperImg and
     * themeHomeActivityImg in getFieldByViewId.
     */
    var themeBottomBaoLiaoImgTriplex: String? = ""

    var themeBottomPaiKeImgTriplex: String? = ""

    var themeBottomHuoDongImgTriplex: String? = ""

    var themeColBgImgTriplex: String? = ""

    var themeTopSearchLeftImgTriplex: String? = ""

    /**
     * Returned by getFieldByViewId for themeMeOnlineServiceImg.
     */
    var themeMeCustomerSeviceIconTriplex: String? = ""

    var themeTopSearchRightImgTriplex: String? = ""

    var themeTopUnsignIconTriplex: String? = ""

    var themeTopSignedIconTriplex: String? = ""

    var themeTopSearchFontColor: String? = ""

    var themeBottomIntegralMallImgTriplex: String? = ""

    var themeMeMyMallIconTriplex: String? = ""

    var themeMePraiseIconTriplex: String? = ""

    var themeMeCollectionIconTriplex: String? = ""

    var themeMeInviteIconTriplex: String? = ""

    var themeMeMeetingIconTriplex: String? = ""

    var themeMeFeedbackIconTriplex: String? = ""

    var themeMeActIconTriplex: String? = ""

    var themeMeBackIconTriplex: String? = ""

    var themeTopMomentsMeIconTriplex: String? = ""

    var themeMeSituationIconTriplex: String? = ""

    var themeTopBackIconTriplex: String? = ""

    /**
     * These fifteen properties default to null, not "", and come in unchecked, checked and Gif
     * triples for five tabs. Neither lookup method reads them, so any reader must check for null.
     */
    var themeBottomIconNewsUncheckedTriplex: String? = null
    var themeBottomIconNewsCheckedTriplex: String? = null
    var themeBottomIconNewsGifTriplex: String? = null
    var themeBottomIconWzUncheckedTriplex: String? = null
    var themeBottomIconWzCheckedTriplex: String? = null
    var themeBottomIconWzGifTriplex: String? = null
    var themeBottomIconVideoUncheckedTriplex: String? = null
    var themeBottomIconVideoCheckedTriplex: String? = null
    var themeBottomIconVideoGifTriplex: String? = null
    var themeBottomIconFlUncheckedTriplex: String? = null
    var themeBottomIconFlCheckedTriplex: String? = null
    var themeBottomIconFlGifTriplex: String? = null
    var themeBottomIconMyUncheckedTriplex: String? = null
    var themeBottomIconMyCheckedTriplex: String? = null
    var themeBottomIconMyGifTriplex: String? = null

    /**
     * 按视图 id 取对应的主题配置值，没有配置时返回空串
     */
    fun getFieldByViewId(viewId: Int): String {
        // The when expression is typed String? because most branches read nullable properties, and
        // the trailing ?: "" turns a null branch value into "", so the result is never null. For
        // example, if themeTopMsgIconTriplex holds null, R.id.themeHomeTopMyMsgImg yields "", the
        // same as when the default "" was never replaced.
        return when (viewId) {
            // Branches are tested top to bottom and the first equal id wins. Adding an id that
            // already appears further down would shadow the later branch.
            R.id.themeHomeTopBarParent -> themeTopNavBgcolor
            R.id.themeHomeSearchBgParent -> themeTopSearchBgcolor
            R.id.themeHomeTopMyMsgImg -> themeTopMsgIconTriplex
            R.id.themeHomeTopLoginView -> themeTopLoginBgcolor
            R.id.themeMeHonestIntergralImg -> themeMeJfdIndexIconTriplex
            R.id.themeMeHonestGroupRecordImg -> themeMeJfdRecordIconTriplex
            R.id.themeHomeSearchTv -> themeTopSearchFontColor
            // This is the only branch that draws on two properties: themeBottomNavBgcolor goes
            // through the alternative extension together with themeBottomBgImgTriplex. Any null
            // from that call still ends as "".
            R.id.themeHomeBottomParent -> themeBottomNavBgcolor.alternative(themeBottomBgImgTriplex)
            R.id.themeHomeUserIconImg -> themeTopMeIconTriplex
            R.id.themeHomeLogoIconImg -> themeTopLogoIconTriplex
            R.id.themeColAddImg -> themeColAddIconTriplex
            R.id.themeHomeScanIconImg -> themeTopScanIconTriplex
            R.id.themeHomeSearchIconImg -> themeTopSearchBarSearchIconTriplex
            R.id.themeAllTopSearchIconImg -> themeTopSearchIconTriplex
            R.id.themeMeBgImg -> themeMeBgImgTriplex
            R.id.themeMeBgColorView -> themeMeBgColor
            R.id.themeMeCollectionImg -> themeMeCollectionIconTriplex
            R.id.themeMeFootStepImg -> themeMeFootstepIconTriplex
            R.id.themeMeCommentsImg -> themeMeReplyIconTriplex
            R.id.themeMeReceivedPraiseImg -> themeMePraiseIconTriplex
            R.id.themeMeIndividualFileImg -> themeMeProfileIconTriplex
            R.id.themeMeActionImg -> themeMeActIconTriplex
            R.id.themeMeMsgImg -> themeMeMsgIconTriplex
            R.id.themeMeTaskCenterImg -> themeMeIntegralQuestIconTriplex
            R.id.themeMeFocusImg -> themeMeFollowIconTriplex
            R.id.themeMeMeetingImg -> themeMeMeetingIconTriplex
            R.id.themeMeIntegralCenterImg -> themeMeIntegralMallIconTriplex
            R.id.themeMeSettingImg -> themeMeSettingIconTriplex
            R.id.themeMeMyUnderAgeImg -> themeMeNonageBgIconTriplex
            R.id.themeMeConnectUsImg -> themeMeContactIconTriplex
            R.id.themeMeFeedbackImg -> themeMeFeedbackIconTriplex
            R.id.themeMeInviteImg -> themeMeInviteIconTriplex
            R.id.themeFriendCircleImg -> themeTopMomentsIconTriplex
            R.id.themeMeBackImg -> themeMeBackIconTriplex
            R.id.themeMeDividerView -> themeMeSeparatorColor
            R.id.themeMeCenterTitleTv -> themeMeTitleFontColor
            R.id.themeMeSheQuHomeImg -> themeMeShequProfileIconTriplex
            R.id.themeMeReportImg -> themeMeReportIconTriplex
            R.id.themeMeVolunteersHomeImg -> themeMeVoluProfileIconTriplex
            R.id.themeMeMobileWorkImg -> themeMeMobileWorkBenchIconTriplex
            R.id.themeMeMyZoneImg -> themeMeMomentsIconTriplex
            // Signed and unsigned states are separate ids. themeMeSignIconTriplex is a non-null
            // String and themeMeSignOKIconTriplex is nullable, but both come out non-null here.
            R.id.themeMeSignImg -> themeMeSignIconTriplex
            R.id.themeMeSignedImg -> themeMeSignOKIconTriplex
            R.id.themeMeMyMallImg -> themeMeMyMallIconTriplex
            R.id.themeMeLoveFuLinImg -> themeMeDownloadIconTriplex
            R.id.themeMeBaoLiaoImg -> themeMeBaoLiaoImgTriplex
            R.id.themeMeMyGovernanceImg -> themeMeWzIconTriplex
            R.id.themeGovernanceImg -> themeTopWzImgTriplex
            R.id.themeLifeImg -> themeTopBianminImgTriplex
            R.id.themeAroundImg -> themeTopZbImgTriplex
            R.id.themeMeScanImg -> themeMeScanIconTriplex
            R.id.themeHomeRadioIconImg -> themeTopRadioIconTriplex
            // These two ids read the same centre-tab properties as getBottomImage's
            // themeHomeBottomCenterImg branch, one value each instead of a pair.
            R.id.themeHomeBottomXIconImg -> themeBottomCenterCheckedIconTriplex
            R.id.themeHomeBottomMeetingImg -> themeBottomMeetingImgTriplex
            R.id.themeHomeBottomPlusIconImg -> themeBottomCenterUncheckedIconTriplex
            // The four pop-up ids map one-to-one to the first through fourth centre properties.
            // The fourth property's name lacks Icon.
            R.id.themeHomeBottomCenterPopImg1 -> themeBottomCenterFirstIconTriplex
            R.id.themeHomeBottomCenterPopImg2 -> themeBottomCenterSecondIconTriplex
            R.id.themeHomeBottomCenterPopImg3 -> themeBottomCenterThirdIconTriplex
            R.id.themeHomeBottomCenterPopImg4 -> themeBottomCenterFourthTriplex
            R.id.themeHomeRevelationsImg -> themeBottomBaoLiaoImgTriplex
            R.id.themeHomeSnapperImg -> themeBottomPaiKeImgTriplex
            R.id.themeHomeActivityImg -> themeBottomHuoDongImgTriplex
            R.id.themeHomeTopBgImgIconImg -> themeTopBgImgTriplex
            R.id.themeHomeTopBarImg -> themeTopNavBgImgTriplex
            R.id.themeMeOnlineServiceImg -> themeMeCustomerSeviceIconTriplex
            R.id.themeMeShareImg -> themeMeShareAppIconTriplex
            R.id.themeHomeBottomMineImg -> themeBottomMeImgTriplex
            R.id.themeHomeBottomLifeImg -> themeBottomBianminImgTriplex
            R.id.themeHomeBottomSuiShouPaiImg -> themeBottomMomentsImgTriplex
            R.id.themeHomeTopSuiShouPaiImg -> themeTopMomentsPostIconTriplex
            R.id.themeHomeTopSuiShouMyZoneImg -> themeTopMomentsMeIconTriplex
            R.id.themeHomeTopMallDesImg -> themeTopMallDescIconTriplex
            R.id.themeTopTitleTv -> themeTopTitleFontColor
            R.id.themeHomeTopMyRevelationsImg -> themeTopShootMeIconTriplex
            R.id.themeHomeTopRevelationsPublisImg -> themeTopShootPostIconTriplex
            R.id.themeHomeTopAddImg -> themeTopAddIconTriplex
            R.id.themeMeSituationImg -> themeMeSituationIconTriplex
            R.id.themeHomeBottom4CityUnionCreateImg -> themeBottomSctcImgTriplex
            R.id.themeHomeBottomIntegralMallImg -> themeBottomIntegralMallImgTriplex
            R.id.themeHomeTopActivityImg -> themeTopActImgTriplex
            // The ids grouped in this branch share one value, so adding a view here gives it
            // themeTopIconFontColor too. Any id not listed, including the bottom-tab ids that
            // getBottomImage handles, falls to else and returns "".
            R.id.themeHomeTopScanTv,
            R.id.themeHomeTopRadioTv,
            R.id.themeHomeTopMyZoneTv,
            R.id.themeHomeTopPostFriendCircleTv,
            R.id.themeHomeTopWeatherTv -> themeTopIconFontColor
            else -> ""
        } ?: ""
    }

}
