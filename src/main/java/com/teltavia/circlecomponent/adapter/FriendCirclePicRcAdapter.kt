/*
 * Shows post images as thumbnails and, on a tap, opens the shared picture browser. Thumbnails come
 * from the adapter's data, while the browser's list comes from mFindListPicDataAll, which stays
 * empty unless a caller fills it.
 */
package com.teltavia.circlecomponent.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.entity.component.FindListPicDataClass
import com.teltavia.basecomponent.extension.load
import com.teltavia.circlecomponent.R
import com.xiaojinzi.component.impl.Router

/**
 * 描述:图片列表
 */
class FriendCirclePicRcAdapter :
    BaseRcAdapter<FindListPicDataClass, BaseViewHolder>(R.layout.friend_image_item_layout) {
    /**
     * The clicked adapter position is sent as the start index into this list, so its order has to
     * match the displayed images.
     */
    var mFindListPicDataAll = ArrayList<FindListPicDataClass>()

    override fun convert(helper: BaseViewHolder, item: FindListPicDataClass) {
        // Uses the list-size URL, falling back to picUrl when that is null.
        helper.getView<ImageView>(R.id.ivFindImage).load(item.picListUrl ?: item.picUrl) {
            noImageModeEnabled = true
            placeholder = com.teltavia.basecomponent.R.drawable.icon_default
        }
    }

    override fun setOnItemClick(v: View, position: Int) {
        super.setOnItemClick(v, position)

        // Builds one map per image holding only the non-empty URL fields, plus descs even when
        // null. The inner apply's addAll copies the mapped results into this outer list.
        val imgJsonList = mutableListOf<Map<String, String?>>().apply {
            mFindListPicDataAll.map { data ->
                linkedMapOf<String, String?>().apply {
                    if (!TextUtils.isEmpty(data.picDetailUrl)) {
                        this["picUrlDetail"] = data.picDetailUrl
                    }

                    if (!TextUtils.isEmpty(data.picUrl)) {
                        this["picUrl"] = data.picUrl
                    }

                    if (!TextUtils.isEmpty(data.detailSuffix)) {
                        this["detailSuffix"] = data.detailSuffix
                    }

                    this["descs"] = data.descs
                }
            }.apply {
                addAll(this)
            }
        }

        val imgJson = GsonUtils.toJson(imgJsonList)
        // The browser gets the whole set as JSON plus the tapped position, e.g. tapping the third
        // thumbnail sends index 2.
        Router.with(context)
            .host("base")
            .path("PictureBrowsingActivity")
            .putString("PictureBrowsingActivity.imageJson", imgJson)
            .putInt("PictureBrowsingActivity.imageIndex", position)
            .forward()
    }
}
