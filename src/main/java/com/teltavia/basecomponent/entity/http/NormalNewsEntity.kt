/*
 * News item model that also serves as a banner entry, giving the banner its first list image and
 * its title. The contentImgCount getter trims a trailing ".0" from the stored value when it is
 * read.
 */
package com.teltavia.basecomponent.entity.http

import com.stx.xhb.androidx.entity.BaseBannerInfo

open class NormalNewsEntity : BaseBannerInfo {
    var id: String? = ""

    /**
     * 资讯类型 1：图片类型 2：文章类型ArticleType；
     * 3：投票类型VoteType;
     * 4:一问一答QuestionnaireType
     * 5:文章链接32UrlType
     * 9 直播分区
     * 10 预告分区
     * 13,视频
     * 17: 账单微课LessonType
     * 18: 卡片微课NodeCardType
     * 19: 淘金会员
     * 20: 合同NodeContractType
     * 21.H5
     * 22.品牌王合同
     */
    var sourceType: String? = ""

    // 短标题
    var title: String? = ""

    // 长标题
    var htmlTitle: String? = ""
    var url: String? = ""
    var onlineTimeFormat: String? = ""

    /**
     * 发布时间
     */
    var onlineTime: String? = ""
    var audioUrl: String? = ""

    var infoLabels: String? = ""

    var jsonUrl: String? = ""

    var listImgUrl: List<String>? = ArrayList()

    // 图片数量
    var listImgCount: String? = ""
    /**
     * Reading trims a trailing ".0" and stores the trimmed value back in the field, so "12.0" is
     * returned and kept as "12"; other values pass through unchanged.
     */
    var contentImgCount: String? = ""
        get() {
            if (field?.endsWith(".0") == true) {
                field = field?.substring(0, field?.indexOf(".0") ?: 0)
            }
            return field
        }

    var listViewCode: String? = ""

    var images: String? = ""

    var synopsis: String? = ""

    /**
     * 返回列表控制显示
     */
    var hlxShowApp: Boolean? = true
    var hlxShowPc: Boolean? = true
    var hlxShowH5: Boolean? = true;

    /**
     * 排序序号
     */
    var sortNo: String? = ""

    /**
     * 相关模块扩展配置
     */
    /**
     * 视频
     */
    var video: VideoData? = null

    /**
     * 动态
     */
    var dynamicData: DynamicData? = null

    /**
     * 专栏
     */
    var columnDataVo: ColumnData? = null

    /**
     * 收藏夹
     */
    var favoriteVo: FavoriteData? = null

    /**
     * 推荐专栏
     */
    var mainColumnDataVo: MainColumnData? = null

    // 直播
    var live: LiveData? = null

    var listConfigVo: ListConfigVo? = null

    override fun getXBannerUrl(): Any {
        // Requires a non-null, non-empty listImgUrl: only the first image is used, and the !! or
        // the index lookup throws otherwise.
        return listImgUrl?.get(0)!!
    }

    override fun getXBannerTitle(): String {
        // A null title is shown as an empty string.
        return title ?: ""
    }
}
