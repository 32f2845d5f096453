/*
 * Models one entry of a commentary list that can be passed between Android components through a
 * Parcel and shown by a multi-type list adapter, which reads itemType to pick a layout. The
 * primary constructor takes every field, and the secondary one builds an entry that only wraps an
 * editorial bean under a given id. writeToParcel and CREATOR must handle the fields in the same
 * order and with the same read/write kind. equals, hashCode and the parcel cover only the
 * primary-constructor fields, so magazineRecommends is left out of all three.
 */
package com.obbero.zijingcommentary.model.commentray

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class CommentaryContent(
    val commentNum: String,
    val contentUrl: String,
    val coverImg: String,
    val createTime: String,
    val delFlag: Int,
    val id: Int,
    val isCollect: String,
    val isLike: Int,
    val label: String,
    val likeNum: Int,
    val editorialCommentBeanList: String,
    val newsType: Int,
    val promulgator: Int,
    val promulgatorName: String,
    val readNum: Int,
    val title: String,
    val videoTimeLenght: Int,
    val img: String?,
    val monthVal: String?,
    val pdf: String?,
    val status: Int,
    val yearVal: String?,
    val num: Int,
    val intro: String?,
    var type: Int,
    val shareUrl:String
) : Parcelable, MultiItemEntity {

    /**
     * Layout codes returned by itemType. Because any type outside 0 and 1 is returned unchanged, a
     * stored type is expected to already be one of these codes.
     */
    companion object {
        val TYPE_ADVERTISE = 0X01//广告
        val TYPE_VIDEO = 0X02//视频
        val TYPE_MAGAZINE = 0X03//期刊
        val TYPE_ARTICLE = 0X04//文件
        val TYPE_ONE = 0X05//一图
        val TYPE_TWO = 0X06//二图
        val TYPE_THREE = 0X07//多图
        val TYPE_FOUR = 0X08//无图
        val TYPE_QUESTION = 0X09//士子问对
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommentaryContent> {
            override fun createFromParcel(parcel: Parcel): CommentaryContent {
                // Reads the 26 values in exactly the order writeToParcel writes them, switching
                // between readString and readInt to match each field's kind. Moving a field in one
                // method means moving it in the other.
                return CommentaryContent(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CommentaryContent?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * The adapter calls this to choose the row layout.
     */
    override val itemType: Int
        get() {
            // Only type 0 or 1 is resolved here. For those, newsType 1 is split by how many images
            // coverImg lists, newsType 2 gives TYPE_FOUR, and any other newsType gives
            // TYPE_ADVERTISE.
            return when (type) {
                0, 1 -> {
                    if (newsType==1){
                        // Empty pieces are dropped before counting, so "a.jpg,,b.jpg" counts 2 and
                        // gives TYPE_TWO. An empty coverImg counts 0 and falls to the else branch,
                        // giving TYPE_THREE.
                        when (coverImg.split(",").filter {
                            it.isNotEmpty()
                        }.size) {
                            1 -> TYPE_ONE
                            2 -> TYPE_TWO
                            else -> TYPE_THREE
                        }
                    }else{
                        if (newsType==2){
                            TYPE_FOUR
                        }else{
                            TYPE_ADVERTISE
                        }
                    }
                }
                else -> type
            }
        }

    /**
     * Declared in the body rather than the constructor, so it is not parceled. An instance rebuilt
     * by CREATOR has it null.
     */
    var magazineRecommends: FamousColumnBean.EditorialBean? = null

    /**
     * Fills every field with "" or 0 except id, which becomes numId. With type 0 and newsType 0,
     * itemType yields TYPE_ADVERTISE unless type is reassigned afterward.
     */
    constructor(magazineRecommends: FamousColumnBean.EditorialBean, numId: Int) : this(
        "",
        "",
        "",
        "",
        0,
        numId,
        "",
        0,
        "",
        0,
        "",
        0,
        0,
        "",
        0,
        "",
        0,
        "",
        "",
        "",
        0,
        "",
        0,
        "",
        0,
        ""
    ) {
        this.magazineRecommends = magazineRecommends
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every primary-constructor field, including the mutable type, so changing type after
     * creation changes whether two entries are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentaryContent) return false

        if (commentNum != other.commentNum) return false
        if (contentUrl != other.contentUrl) return false
        if (coverImg != other.coverImg) return false
        if (createTime != other.createTime) return false
        if (delFlag != other.delFlag) return false
        if (id != other.id) return false
        if (isCollect != other.isCollect) return false
        if (isLike != other.isLike) return false
        if (label != other.label) return false
        if (likeNum != other.likeNum) return false
        if (editorialCommentBeanList != other.editorialCommentBeanList) return false
        if (newsType != other.newsType) return false
        if (promulgator != other.promulgator) return false
        if (promulgatorName != other.promulgatorName) return false
        if (readNum != other.readNum) return false
        if (title != other.title) return false
        if (videoTimeLenght != other.videoTimeLenght) return false
        if (img != other.img) return false
        if (monthVal != other.monthVal) return false
        if (pdf != other.pdf) return false
        if (status != other.status) return false
        if (yearVal != other.yearVal) return false
        if (num != other.num) return false
        if (intro != other.intro) return false
        if (type != other.type) return false
        if (shareUrl != other.shareUrl) return false

        return true
    }

    /**
     * Folds each field in with the usual multiply-by-31 step. Nullable fields contribute 0 when
     * null, and each field used by equals is included so that equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = commentNum.hashCode()
        result = 31 * result + contentUrl.hashCode()
        result = 31 * result + coverImg.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + delFlag
        result = 31 * result + id
        result = 31 * result + isCollect.hashCode()
        result = 31 * result + isLike
        result = 31 * result + label.hashCode()
        result = 31 * result + likeNum
        result = 31 * result + editorialCommentBeanList.hashCode()
        result = 31 * result + newsType
        result = 31 * result + promulgator
        result = 31 * result + promulgatorName.hashCode()
        result = 31 * result + readNum
        result = 31 * result + title.hashCode()
        result = 31 * result + videoTimeLenght
        result = 31 * result + (img?.hashCode() ?: 0)
        result = 31 * result + (monthVal?.hashCode() ?: 0)
        result = 31 * result + (pdf?.hashCode() ?: 0)
        result = 31 * result + status
        result = 31 * result + (yearVal?.hashCode() ?: 0)
        result = 31 * result + num
        result = 31 * result + (intro?.hashCode() ?: 0)
        result = 31 * result + type
        result = 31 * result + shareUrl.hashCode()
        return result
    }

    /**
     * Field order here defines the parcel layout that createFromParcel reads back. writeString
     * also takes the nullable fields such as img and intro.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(commentNum)
        parcel.writeString(contentUrl)
        parcel.writeString(coverImg)
        parcel.writeString(createTime)
        parcel.writeInt(delFlag)
        parcel.writeInt(id)
        parcel.writeString(isCollect)
        parcel.writeInt(isLike)
        parcel.writeString(label)
        parcel.writeInt(likeNum)
        parcel.writeString(editorialCommentBeanList)
        parcel.writeInt(newsType)
        parcel.writeInt(promulgator)
        parcel.writeString(promulgatorName)
        parcel.writeInt(readNum)
        parcel.writeString(title)
        parcel.writeInt(videoTimeLenght)
        parcel.writeString(img)
        parcel.writeString(monthVal)
        parcel.writeString(pdf)
        parcel.writeInt(status)
        parcel.writeString(yearVal)
        parcel.writeInt(num)
        parcel.writeString(intro)
        parcel.writeInt(type)
        parcel.writeString(shareUrl)
    }
}
