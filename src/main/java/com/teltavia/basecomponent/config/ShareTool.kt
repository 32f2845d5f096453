/*
 * Describes one entry in a share panel, keyed by the type string. That one value drives both
 * lookups: toShareItemType turns it into a ShareItemType, and the typeArr getter turns it into a
 * label and drawable pair. Changing type therefore changes both results with no other call needed.
 * Icons, poster image and the gray flag are plain fields for callers to read.
 */
package com.teltavia.basecomponent.config

import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.BaseEntity
import com.teltavia.basecomponent.entity.component.ShareItemType

/**
 * Every field has a default, so an instance can be built with no arguments. The typeArr getter
 * never reads its stored value and works it out again from type on each read. It puts the label at
 * index 0 and the drawable id at index 1, and gives an empty label with -1 for a null or unlisted
 * type.
 */
data class ShareTool(var defaultIcon: String? = null, var selectIcon: String? = null,
                     /*
                      * app支持的分享工具类型
                      *
                      * 微信(wechat),
                      * 微信朋友圈分享(wechatTimeLine)
                      * QQ分享(qq)
                      * QQ空间(qqZone)
                      * 新浪分享(sina)
                      * 复制链接(copyLink)
                      * 海报分享(poster)
                      * 举报(report)
                      * 屏蔽(shield)
                      * 收藏(collection)
                      * 字体设置(fontSet)
                      * 保存至相册(saveImageAlbum)
                      * */
                     var type: String? = null,
                     /*
                     应用内部海报  网络图片
                     * */
                     var posterImg: String? = null,
                     /*
                     设置是否置灰
                     * */
                     var isGray: Boolean? = false) : BaseEntity() {

    fun toShareItemType(): ShareItemType {
        // A null or unlisted type goes to the else branch and yields ShareItemType.QQ instead of
        // failing.
        return when (type) {
            "wechat" -> ShareItemType.Weixin
            "wechatTimeLine" -> ShareItemType.WXCircle
            "qq" -> ShareItemType.QQ
            "qqZone" -> ShareItemType.QZone
            "sina" -> ShareItemType.Sina
            "copyLink" -> ShareItemType.CopyLink
            "poster" -> ShareItemType.Poster
            "report" -> ShareItemType.Report
            "saveImageAlbum" -> ShareItemType.SaveToAlbum
            "collection" -> ShareItemType.Collection
            "fontSet" -> ShareItemType.FontSetting
            else -> ShareItemType.QQ
        }
    }

    // 名称与图标，由 type 决定
    var typeArr = arrayOf<Any>()
        get() = when (type) {
            "copyLink" -> arrayOf("复制链接", R.drawable.icon_copy_link)

            "wechat" -> arrayOf("微信", R.drawable.share_weixin)
            "wechatTimeLine" -> arrayOf("朋友圈", R.drawable.share_pengyouquan)
            "qq" -> arrayOf("QQ", R.drawable.share_qq)
            "qqZone" -> arrayOf("QQ空间", R.drawable.share_zone)
            "sina" -> arrayOf("微博", R.drawable.share_weibo)

            "shield" -> arrayOf("屏蔽", R.drawable.share_jubao)
            "report" -> arrayOf("举报", R.drawable.share_jubao)
            "collection" -> arrayOf("收藏", R.drawable.share_soucang_no)
            "saveImageAlbum" -> arrayOf("保存本地", R.drawable.share_poster)
            "poster" -> arrayOf("海报分享", R.drawable.share_poster)
            "fontSet" -> arrayOf("字体", R.drawable.size_setting)

            else -> arrayOf("", -1)
        }
}
