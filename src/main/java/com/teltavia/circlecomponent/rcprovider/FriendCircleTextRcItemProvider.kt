/*
 * Binds a moment item that shows a title plus pictures. It splits the comma-separated image list
 * and the matching description list by index, then builds three picture lists: every picture, a
 * capped list for the grid, and a capped list with detail suffixes for the single image view. The
 * size of the capped lists decides whether the three-column grid, the single image or neither is
 * shown. Subclasses can override the layout and isReport, and can set showPicNum before binding.
 */
package com.teltavia.circlecomponent.rcprovider

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.component.FindListPicDataClass
import com.teltavia.basecomponent.entity.component.MomentsParamsDataLisInfo
import com.teltavia.basecomponent.extension.checkImageUrl
import com.teltavia.basecomponent.extension.getXHLPosition
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.view.reyclerview.itemdecoration.GridSpaceItemDecoration
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.circlecomponent.R
import com.teltavia.circlecomponent.adapter.FriendCirclePicRcAdapter
import com.xiaojinzi.component.impl.Router

/**
 * itemViewType 12289：文字 + 图片
 */
open class FriendCircleTextRcItemProvider<T> : FriendCircleBaseRcProvider<T>() {
    /**
     * Caps the two display lists. For example, five images with showPicNum 3 put five entries in
     * the full list but only three in each capped list.
     */
    var showPicNum = 3
    override var customLayoutRes: Int = R.layout.friend_circle_text_rc_item_layout
    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.FriendCircleComponent.CIRCLE_DEFAULT
    /**
     * Passed unchanged to jumpEvent when the item is tapped.
     */
    open var isReport: Boolean = false

    override fun baseConvert(helper: BaseViewHolder, data: MomentsParamsDataLisInfo) {
        // Base binding runs first; this method then fills the title and the picture views.
        super.baseConvert(helper, data)
        val picListUrls = ArrayList<FindListPicDataClass>()
        val picListUrl2s = ArrayList<FindListPicDataClass>()
        val findListPicDataClassesPhoto = ArrayList<FindListPicDataClass>()
        // Null or empty imgs give null, which skips all list building below and leaves both
        // picture views hidden.
        val split: MutableList<String>? = if (!TextUtils.isEmpty(data.imgs)) {
            data.imgs?.split(",")?.toMutableList()
        } else {
            null
        }
        // Descriptions use their own separator string and are matched to images by position. Null
        // or empty descs give every picture an empty description.
        val split2: MutableList<String>? = if (!TextUtils.isEmpty(data.descs)) {
            data.descs?.split("фи")?.toMutableList()
        } else {
            null
        }

        data.title.ifNotEmpty(operation = {
            helper.getViewOrNull<TextView>(R.id.tvTitle)?.text = it
        })
        split?.run {
            if (this.size > 0) {
                this.forEachIndexed { index, s ->
                    val findListPicDataClass = FindListPicDataClass()
                    findListPicDataClass.picListUrl = s.checkImageUrl(data.listSuffix)
                    if (!TextUtils.isEmpty(data.detailSuffix)) {
                        findListPicDataClass.detailSuffix = data.detailSuffix
                    }
                    findListPicDataClass.picDetailUrl = s.checkImageUrl(data.detailSuffix)
                    findListPicDataClass.picUrl = s
                    // runCatching guards the index lookup. With images "a,b,c" and two
                    // descriptions, index 2 throws and the failure branch sets an empty
                    // description. A null split2 yields an empty string directly.
                    val info = kotlin.runCatching {
                        split2?.get(index) ?: ""
                    }
                    if (info.isSuccess) {
                        findListPicDataClass.descs = info.getOrThrow()
                    }
                    if (info.exceptionOrNull() != null) {
                        findListPicDataClass.descs = ""
                    }
                    findListPicDataClassesPhoto.add(findListPicDataClass)
                }

                // Equals min(split.size, showPicNum): four images with showPicNum 3 give 3, and
                // two images give 2.
                val length: Int = if (split.size <= showPicNum) {
                    split.size
                } else {
                    showPicNum
                }

                // Builds the list the grid displays. Unlike the other two lists, it leaves
                // detailSuffix unset.
                for (i in 0 until length) {
                    val findListPicDataClass = FindListPicDataClass()
                    findListPicDataClass.picListUrl = split[i].checkImageUrl(data.listSuffix)
                    findListPicDataClass.picDetailUrl = split[i].checkImageUrl(data.detailSuffix)
                    findListPicDataClass.picUrl = split[i]
                    if (split2 != null && split2.size > i) {
                        findListPicDataClass.descs = split2[i]
                    } else {
                        findListPicDataClass.descs = ""
                    }
                    picListUrls.add(findListPicDataClass)
                }

                // 单图展示与大图浏览用的数据（带详情后缀）
                for (i in 0 until length) {
                    val findListPicDataClass = FindListPicDataClass()
                    findListPicDataClass.picListUrl = split[i].checkImageUrl(data.listSuffix)
                    if (!TextUtils.isEmpty(data.detailSuffix)) {
                        findListPicDataClass.detailSuffix = data.detailSuffix
                    }
                    findListPicDataClass.picDetailUrl = split[i].checkImageUrl(data.detailSuffix)
                    findListPicDataClass.picUrl = split[i]
                    if (split2 != null && split2.size > i) {
                        findListPicDataClass.descs = split2[i]
                    } else {
                        findListPicDataClass.descs = ""
                    }
                    picListUrl2s.add(findListPicDataClass)
                }
            }
        }

        val mGvFindPhoto = helper.getViewOrNull<RecyclerView>(R.id.gvFindmoreimage)
        val mIvFindPhoto = helper.getViewOrNull<XHLImageView>(R.id.ivFindListOnePic)
        mGvFindPhoto?.isFocusableInTouchMode = false
        // Visibility follows the capped list: two or more entries show the grid, exactly one shows
        // the single image, and none hides both.
        if (picListUrl2s.size > 0) {
            if (picListUrl2s.size > 1) {
                mGvFindPhoto?.visibility = View.VISIBLE
                mIvFindPhoto?.visibility = View.GONE
            } else {
                mIvFindPhoto?.visibility = View.VISIBLE
                mGvFindPhoto?.visibility = View.GONE
                // Falls back to the raw URL when the list URL is null.
                mIvFindPhoto?.load(picListUrl2s[0].picListUrl ?: picListUrl2s[0].picUrl)
            }
        } else {
            mGvFindPhoto?.visibility = View.GONE
            mIvFindPhoto?.visibility = View.GONE
        }
        // A new adapter is built on every bind. It displays the capped picListUrls and also
        // receives every picture through mFindListPicDataAll.
        val appGvAdapter = FriendCirclePicRcAdapter()
        appGvAdapter.setNewData(picListUrls)
        appGvAdapter.mFindListPicDataAll = findListPicDataClassesPhoto

        appGvAdapter.setOnItemClickListener { adapter, view, position ->

        }

        mGvFindPhoto?.run {
            // Holders are reused across binds, so the decoration is added only on the first bind.
            // Adding it on every bind would stack the spacing.
            if (itemDecorationCount == 0) {
                this.addItemDecoration(GridSpaceItemDecoration(SizeUtils.dp2px(2f), true).setEndFromSize(0))
            }
            // 九宫格布局
            val gridLayoutManager = GridLayoutManager(context, 3)
            this.layoutManager = gridLayoutManager
            this.adapter = appGvAdapter
        }

        mIvFindPhoto?.setOnClickListener {
            // Each map gets picUrlDetail, picUrl and detailSuffix only when they are non-empty,
            // while descs is always present.
            val localStringArray = ArrayList<Map<String, Any?>>()
            picListUrl2s.forEach {
                val hashMap = linkedMapOf<String, Any?>()
                if (!TextUtils.isEmpty(it.picDetailUrl)) {
                    hashMap.put("picUrlDetail", it.picDetailUrl)
                }
                if (!TextUtils.isEmpty(it.picUrl)) {
                    hashMap.put("picUrl", it.picUrl)
                }
                if (!TextUtils.isEmpty(it.detailSuffix)) {
                    hashMap.put("detailSuffix", it.detailSuffix)
                }
                hashMap.put("descs", it.descs)
                localStringArray.add(hashMap)
            }
            val imageJson = GsonUtils.toJson(localStringArray)
            // Opens the base picture browser with the JSON list, starting at index 0.
            Router.with(context).host("base")
                .path("PictureBrowsingActivity")
                .putString("PictureBrowsingActivity.imageJson", imageJson)
                .putInt("PictureBrowsingActivity.imageIndex", 0)
                .forward()
        }
        // Tapping the item view hands its position, data and isReport to jumpEvent.
        helper.itemView.setOnClickListener {
            jumpEvent(helper.getXHLPosition(this@FriendCircleTextRcItemProvider), data, isReport)
        }
    }
}
