/*
 * Defines share entries as singleton Parcelable types, each with one bit in an Int mask and a
 * sortCode used to order lists. Companion builders assemble fixed lists: social targets, reading
 * settings, and poster or album entries put in front of the social targets. The social set shrinks
 * when Configs.appId is "35". String codes are OR-ed into a mask by toShareItemTypeCode, and
 * fromBinaryCode turns a mask back into a list sorted by sortCode.
 */
package com.teltavia.basecomponent.entity.component

import android.os.Parcelable
import com.teltavia.basecomponent.config.Configs
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmStatic

/**
 * Entries that pass no sortCode keep 0, so Poster and SaveToAlbum sort ahead of every social and
 * setting entry.
 */
sealed class ShareItemType(
    val platformCode: Int = 0,
    val binaryCode: Int = 0,
    // 排序代码
    val sortCode: Int = 0
) : Parcelable {

    @Parcelize
    object Weixin : ShareItemType(1,
        ShareTypeBinaryCode.Weixin,
        3
    )

    @Parcelize
    object WXCircle : ShareItemType(
        0,
        ShareTypeBinaryCode.WXCircle,
        4
    )

    @Parcelize
    object QZone : ShareItemType(
        2,
        ShareTypeBinaryCode.QZone,
        2
    )

    @Parcelize
    object QQ : ShareItemType(
        3,
        ShareTypeBinaryCode.QQ,
        1
    )

    @Parcelize
    object Sina : ShareItemType(
        4,
        ShareTypeBinaryCode.Sina,
        5
    )

    @Parcelize
    object Poster : ShareItemType(
        binaryCode = ShareTypeBinaryCode.Poster
    )

    @Parcelize
    object SaveToAlbum : ShareItemType(
        binaryCode = ShareTypeBinaryCode.Album)

    @Parcelize
    object CopyLink : ShareItemType(
        binaryCode = ShareTypeBinaryCode.CopyLink)

    @Parcelize
    object Praise : ShareItemType(
        binaryCode = ShareTypeBinaryCode.Praise)

    @Parcelize
    object Delete : ShareItemType(
        binaryCode = ShareTypeBinaryCode.Delete)

    @Parcelize
    object NoImageMode : ShareItemType(
        binaryCode = ShareTypeBinaryCode.NoImage,
        sortCode = 6)

    @Parcelize
    object NightMode : ShareItemType(
        binaryCode = ShareTypeBinaryCode.Night,
        sortCode = 7)

    @Parcelize
    object FontSetting : ShareItemType(
        binaryCode = ShareTypeBinaryCode.FontSetting,
        sortCode = 8)

    @Parcelize
    object Report : ShareItemType(
        binaryCode = ShareTypeBinaryCode.Report,
        sortCode = 9)

    @Parcelize
    object Collection : ShareItemType(
        binaryCode = ShareTypeBinaryCode.Collection,
        sortCode = 10)

    /**
     * Each entry owns a distinct bit. Share (31) is bits 0–4, the five social targets. Standard
     * (1023) is bits 0–9, those five plus the five settings. Default sets every bit except the
     * sign bit.
     */
    object ShareTypeBinaryCode {

        const val Standard = 1023
        const val Share = 31
        const val Default = Int.MAX_VALUE

        const val Collection = 1.shl(9)
        const val Report = 1.shl(8)
        const val FontSetting = 1.shl(7)
        const val Night = 1.shl(6)
        const val NoImage = 1.shl(5)

        const val Delete = 1.shl(14)

        const val Poster = 1.shl(10)
        const val Album = 1.shl(11)
        const val CopyLink = 1.shl(12)
        const val Praise = 1.shl(13)

        const val WXCircle = 2
        const val QZone = 8
        const val QQ = 16
        const val Weixin = 4
        const val Sina = 1
    }

    companion object {

        const val STANDARD_SPAN_COUNT = 5
        const val POSTER_SPAN_COUNT = 6

        @JvmStatic
        fun socializeList() = if (Configs.appId == "35") {
            // appId 为 35 时不提供 QQ 与 QQ 空间
            arrayListOf<ShareItemType>(Weixin, WXCircle, Sina)
        } else {
            // The order QQ, QZone, Weixin, WXCircle, Sina matches sortCodes 1 to 5, so this list
            // is already sorted.
            ArrayList<ShareItemType>()
                .apply {
                    add(QQ)
                    add(QZone)
                    add(Weixin)
                    add(WXCircle)
                    add(Sina)
                }
        }

        @JvmStatic
        fun standardSettingList() = ArrayList<ShareItemType>()
            .apply {
                add(NoImageMode)
                add(NightMode)
                add(FontSetting)
                add(Report)
                add(Collection)
            }

        /**
         * Social sortCodes 1–5 precede setting sortCodes 6–10, so the concatenation is already in
         * sortCode order.
         */
        @JvmStatic
        fun standardNewsShareList() = ArrayList<ShareItemType>()
            .apply {
                addAll(socializeList())
                addAll(standardSettingList())
            }

        @JvmStatic
        fun posterShareList() = ArrayList<ShareItemType>()
            .apply {
                add(Poster)
                addAll(socializeList())
            }

        @JvmStatic
        fun saveToAlbumShareList() = ArrayList<ShareItemType>()
            .apply {
                add(SaveToAlbum)
                addAll(socializeList())
            }

        /**
         * The list is rebuilt on each call, so it follows the current Configs.appId. CopyLink,
         * Praise and Delete are not in it.
         */
        private fun allTypeList() = ArrayList<ShareItemType>()
            .apply {
                add(Poster)
                add(SaveToAlbum)
                addAll(socializeList())
                addAll(standardSettingList())
            }

        /**
         * Every entry of allTypeList whose bit is set in the receiver is collected. Bits with no
         * entry there are ignored, such as CopyLink or QQ when appId is "35". Example: 1057 =
         * 1024|32|1 yields Poster (0), Sina (5), NoImageMode (6).
         */
        fun Int.fromBinaryCode(): ArrayList<ShareItemType> {
            val result = ArrayList<ShareItemType>()
            ShareItemType.allTypeList().forEach {
                // Each social type holds a single bit, so a social bit selects only its own type.
                // For example, 4 yields Weixin.
                if (it.binaryCode and this != 0) {
                    result.add(it)
                }
            }
            if (result.size > 1) {
                // sortBy is stable, so Poster and SaveToAlbum, both sortCode 0, keep their
                // allTypeList order.
                result.sortBy { it.sortCode }
            }
            return result
        }

        /**
         * Example: ["wechat", "poster"] gives 4 or 1024 = 1028. Duplicates change nothing, since
         * OR-ing the same bit twice leaves it set.
         */
        fun List<String>.toShareItemTypeCode(): Int {
            return fold(0) { acc, string ->
                acc or string.toShareItemTypeCode()
            }.let { it ->
                if (it == 0) {
                    ShareItemType.ShareTypeBinaryCode.Share
                } else {
                    it
                }
            }
        }

        /**
         * Matching is exact and case-sensitive, so "copylink" or any unknown string yields the QQ
         * bit (16).
         */
        fun String.toShareItemTypeCode() =
            when (this) {
                "qq" -> ShareItemType.ShareTypeBinaryCode.QQ
                "qzone" -> ShareItemType.ShareTypeBinaryCode.QZone
                "wechat" -> ShareItemType.ShareTypeBinaryCode.Weixin
                "circle" -> ShareItemType.ShareTypeBinaryCode.WXCircle
                "weibo" -> ShareItemType.ShareTypeBinaryCode.Sina
                "poster" -> ShareItemType.ShareTypeBinaryCode.Poster
                "praise" -> ShareItemType.ShareTypeBinaryCode.Praise
                "copyLink" -> ShareItemType.ShareTypeBinaryCode.CopyLink
                "delete" -> ShareItemType.ShareTypeBinaryCode.Delete
                "noImage" -> ShareItemType.ShareTypeBinaryCode.NoImage
                "night" -> ShareItemType.ShareTypeBinaryCode.Night
                "font" -> ShareItemType.ShareTypeBinaryCode.FontSetting
                "report" -> ShareItemType.ShareTypeBinaryCode.Report
                "collect" -> ShareItemType.ShareTypeBinaryCode.Collection
                else -> ShareItemType.ShareTypeBinaryCode.QQ
            }

        /**
         * Mutates and returns the receiver. It appends each social entry not already present,
         * compared by object identity since they are singletons, and then re-sorts. Entries with
         * sortCode 0 stay in front.
         */
        fun ArrayList<ShareItemType>.addSocializeList(): ArrayList<ShareItemType> {
            ShareItemType.socializeList().forEach { share ->
                if (indexOf(share) == -1) {
                    add(share)
                }
            }
            if (this.size > 1) {
                sortBy { it.sortCode }
            }
            return this
        }
    }
}
