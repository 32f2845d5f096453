/*
 * Holds the governance module's settings as properties of one shared singleton. Most of them are
 * `var`, so any code can read or reassign them while the app runs, and every reader sees the
 * change. `INIT_LOCATION_TIPS` is read from string resources when the object is first initialized.
 * `initData` is built on first access and the same list is reused after that.
 */
package com.teltavia.governancecomponent.config

import com.blankj.utilcode.util.StringUtils
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.governancecomponent.R

object GovernanceComponentConfigs {
    // 是否展示社区自治主页banner文章
    var politicsHomeBannerNewsEnabled = false

    // 社区自治主页改版
    var SHOW_GOV_HEADER_NEW = false

    // 展示隐私协议
    var IS_SHOW_PUBLISH_PRIVACY = false

    // 新版发布页
    var IS_NEW_PUBLISH_GOV = false

    // 社区自治发表页展示电话
    var SHOW_GOV_PUBLISH_TEL = false

    // 展示普通滚轮式区域选择框
    var SHOW_WHEEL_AREA_PICKER_DIALOG = false

    // 区域选择弹窗带分类
    var SHOW_GOV_PUBLISH_AREA_POP_WITH_CATEGORY = false

    // 其它政务排行榜
    var otherPoliticsRanking = false

    // 政务入口从H5进入
    var politicsTopUseH5 = false

    /**
     * 是否展示删除我的政务Provider
     */
    var showDeleteMyGovernanceNewsProvider = true

    /**
     * 表示是第一次调用
     */
    var HEADER_PROVIDER_ISFIRST = true

    /**
     * A key constant whose value is the same text as its name.
     */
    val GOVERNANCE_FACE_TO_FACE_DETAILS = "GOVERNANCE_FACE_TO_FACE_DETAILS"

    // 默认按回复时间排序
    var DEFAULT_SORT_COLUMN_REPLY_TIME = true

    // 初始定位提示文字
    val INIT_LOCATION_TIPS = StringUtils.getString(R.string.base_get_location_str)

    // 初始化rv展示数据
    val initData: List<XHLMultiRcItemEntity> by lazy {
        // The order of insertion sets the list order: banner at index 0, header at 1, notice at 2.
        // Each entry carries only an item type and no other data.
        mutableListOf<XHLMultiRcItemEntity>().apply {
            add(XHLMultiRcItemEntity().apply {
                this.rcItemType = ProviderItemTypeConfigs.GovernanceComponent.GOV_MAIN_BANNER
            })
            add(XHLMultiRcItemEntity().apply {
                this.rcItemType = ProviderItemTypeConfigs.GovernanceComponent.GOV_MAIN_HEADER
            })
            add(XHLMultiRcItemEntity().apply {
                this.rcItemType = ProviderItemTypeConfigs.GovernanceComponent.GOV_MAIN_NOTICE
            })
        }
    }

    /**
     * 联系方式 sp key
     */
    val CONTACT_PHONE_SP_KEY = "contactInformation"

    /**
     * 政务排行榜id
     */
    var politicsRankingId = "1393"

    /**
     * 政务首页轮播文章类型编码
     */
    var politicsHomeBannerNewsTypeCode = "CAROUSEL_LIST@2"

    // 政务发布协议
    var releasePrivacyUrl = "http://h5.news-app.example/image/17_qj/wzxz.html"

    // 自治首页 头部图片链接
    var governanceMainTopImgUrl = "https://img.news-app.example/images2/9/img/ykg.png"
}
