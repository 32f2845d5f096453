/*
 * Carries one image for preview, with optional detail and description text, read from several JSON
 * key names by both Gson and fastjson. The companion builders start from an all-empty instance and
 * apply a setup block, and the list builders wrap each URL string in an entity with only imageUrl
 * set.
 */
package com.teltavia.basecomponent.entity.component

import com.alibaba.fastjson.annotation.JSONField
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.io.Serializable

/**
 * Description 用于图片预览的，简单封装格式
 *
 */
class PictureBrowsingEntity(
    // 图片链接,默认支持 ImageUrl  picAddress 的简单反序列化
    @SerializedName(value = "picUrl", alternate = ["imageUrl", "picAddress"])
    @JSONField(name = "picUrl", alternateNames = ["imageUrl", "picAddress"])
    var imageUrl:String?="",
    // 详情内容
    var detailSuffix:String?="",
    // 属性阿里图片列表
    @SerializedName(value = "picListUrl")
    @JSONField(name = "picListUrl")
    var imageUrlAli: String? = "",
    // 属性阿里图片详情
    @SerializedName(value = "picDetailUrl")
    @JSONField(name = "picDetailUrl")
    var imageUrlDetailAli:String?="",
    // 描述文字
    @SerializedName(value = "descs", alternate = ["description", "describe"])
    @JSONField(name = "descs", alternateNames = ["description", "describe"])
    var description:String?=""): Serializable {
    companion object {
        @JvmStatic
        fun of(operation: PictureBrowsingEntity.() -> Unit) = PictureBrowsingEntity().apply(operation)
        @JvmStatic
        fun fromUrlArrayListJson(urlArrayListJson: String): List<PictureBrowsingEntity> {
            // The TypeToken keeps the List<String> element type at runtime, so Gson decodes a JSON
            // array of strings rather than raw objects.
            val type = object : TypeToken<List<String>>() {}.type
            val list = GsonUtils.fromJson<List<String>>(urlArrayListJson, type)
            // Order is kept: ["a","b"] yields two entities whose imageUrl is "a" then "b", with
            // every other field left empty.
            return list.map {
                of {
                    imageUrl = it
                }
            }
        }

        /**
         * 快速通过图片的list 字符串构建
         */
        fun fromUrlList(list: List<String>): List<PictureBrowsingEntity> = list.map { of { imageUrl = it } }
    }
}
