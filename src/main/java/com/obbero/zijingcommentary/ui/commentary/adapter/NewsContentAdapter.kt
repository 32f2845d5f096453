/*
 * Binds a mixed news feed in which each CommentaryContent's type selects one of the row layouts
 * registered in init, and LoadMoreModule adds the library's paging support. convert branches on
 * the holder's view type. Single-cover and video-cover rows load one image, two- and three-image
 * rows build a nested ImageAdapter inside rv_photo, and magazine and article rows fill their own
 * fields. A tap on a nested image reaches itemClickListener with the outer row position, while the
 * ids registered in init report through the base adapter's child click and long-click listeners.
 */
package com.obbero.zijingcommentary.ui.commentary.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.model.commentray.CommentaryContent
import com.obbero.zijingcommentary.util.ImageLoader
import com.obbero.zijingcommentary.widget.SpacingDecoration

class NewsContentAdapter(list: MutableList<CommentaryContent>?) : BaseMultiItemQuickAdapter<CommentaryContent, BaseViewHolder>(list), LoadMoreModule {
    /**
     * Set by the host screen; while it is null, taps on nested grid images are ignored.
     */
    var itemClickListener: ItemClickListener? = null

    init {
        addItemType(CommentaryContent.TYPE_ONE, R.layout.rv_item_news_left_image)
        addItemType(CommentaryContent.TYPE_TWO, R.layout.rv_item_news_two_image)
        addItemType(CommentaryContent.TYPE_THREE, R.layout.rv_item_news_three_image)
        addItemType(CommentaryContent.TYPE_FOUR, R.layout.rv_item_news_left_video)
        addItemType(CommentaryContent.TYPE_ADVERTISE,R.layout.rv_item_advertise)
        addItemType(CommentaryContent.TYPE_MAGAZINE, R.layout.rv_item_magazine)
        addItemType(CommentaryContent.TYPE_ARTICLE, R.layout.rv_item_atricle_recommend)
        addItemType(CommentaryContent.TYPE_VIDEO,R.layout.rv_item_video)
        // Registered for every type, so taps on the like count reach the adapter's child click
        // listener.
        addChildClickViewIds(R.id.tv_like_count, R.id.rv_photo, R.id.iv_close, R.id.tv_attention)
        addChildLongClickViewIds(R.id.rv_photo)
    }

    /**
     * TYPE_ONE and TYPE_FOUR share a branch because both rows show one cover from coverImg plus
     * the common texts.
     */
    override fun convert(helper: BaseViewHolder, item: CommentaryContent) {
        val itemViewType = helper.itemViewType
        if (itemViewType == CommentaryContent.TYPE_ONE || itemViewType == CommentaryContent.TYPE_FOUR) {
            val imageView = helper.getView<ImageView>(R.id.iv_cover)
            ImageLoader.loadImgWithPlaceHolder(imageView, item.coverImg)
            bindCommonInfo(helper, item)
        } else if (itemViewType == CommentaryContent.TYPE_TWO) {
            // The dp value reaches ImageAdapter through ConvertUtils.dp2px as imageHeight. Two-image rows use 105
            // and three-image rows use 90.
            bindImageGrid(105f, helper, item)
            bindCommonInfo(helper, item)
        } else if (itemViewType == CommentaryContent.TYPE_THREE) {
            bindImageGrid(90f, helper, item)
            bindCommonInfo(helper, item)
        } else if (itemViewType==CommentaryContent.TYPE_VIDEO){
            // Video rows put the title in tv_time and show videoTimeLenght as plain number text,
            // so 125 appears as "125" with no minute formatting.
            ImageLoader.loadImgWithPlaceHolder(helper.getView(R.id.iv_cover),item.coverImg)
            helper.setText(R.id.tv_time,item.title)
            helper.setText(R.id.tv_duration,item.videoTimeLenght.toString())
        } else if (itemViewType==CommentaryContent.TYPE_ADVERTISE){
        }else if (itemViewType==CommentaryContent.TYPE_MAGAZINE){
            ImageLoader.loadImgWithPlaceHolder(helper.getView(R.id.iv_cover),item.img)
            // A null month or year falls back to an empty string so the span still builds. Each
            // segment gets its own dp font size (24, 15, 13), and appendSpace puts gaps of 15 and
            // 35 between them.
            val sp= SpanUtils()
                    .append(item.monthVal?:"")
                    .setFontSize(24,true)
                    .appendSpace(15)
                    .append(item.yearVal?:"")
                    .setFontSize(15,true)
                    .appendSpace(35)
                    .append(context.getString(R.string.magazine_count,item.num))
                    .setFontSize(13,true)
                    .create()
            helper.setText(R.id.tv_content,sp)
        } else if (itemViewType==CommentaryContent.TYPE_ARTICLE){
            // When magazineRecommends is null, no view in the row is set.
            val editorial = item.magazineRecommends
            if (editorial != null) {
                ImageLoader.loadAvatarWithPlaceHolder(helper.getView(R.id.iv_avatar), editorial.celebrityHeadImg)
                helper.setText(R.id.tv_username, editorial.title)
                helper.setText(R.id.tv_start_time, editorial.createTime)
                helper.setText(R.id.tv_column_name, editorial.celebrityName)
                val view = helper.getView<View>(R.id.tv_attention)
                // An isFocus of 1 selects the follow button and labels it attentionned; 0 leaves
                // it unselected with the attention label.
                view.isSelected = editorial.isFocus == 1
                val res = if (editorial.isFocus == 0) R.string.attention else R.string.attentionned
                helper.setText(R.id.tv_attention, context.getString(res))
                helper.setText(R.id.tv_content, editorial.intro)
            }
        }
    }

    /**
     * The one-, two- and three-image rows all use this. The counts go through toString so that
     * setText receives text rather than an Int.
     */
    private fun bindCommonInfo(holder: BaseViewHolder, content: CommentaryContent) {
        holder.setText(R.id.tv_content, content.title)
        holder.setText(R.id.tv_name, content.promulgatorName)
        holder.setText(R.id.tv_start_time, content.createTime)
        holder.setText(R.id.tv_like_count, content.likeNum.toString())
        holder.setText(R.id.tv_view_count, content.readNum.toString())
    }

    /**
     * Splits coverImg on commas and drops blank entries, so "a.jpg,,b.jpg," gives two URLs. An
     * empty coverImg clears the nested list.
     */
    private fun bindImageGrid(widthDp: Float, holder: BaseViewHolder, content: CommentaryContent) {
        val inflate = holder.getView<View>(R.id.rv_photo)
        // A rv_photo that is not a RecyclerView becomes null, so the safe calls below skip binding
        // instead of failing.
        val rvPhoto: RecyclerView? = if (inflate is RecyclerView) inflate else null

        if (content.coverImg.isNotEmpty()) {

            val imageUrls = content.coverImg.split(",").filter { it.isNotBlank() }

            rvPhoto?.let { recyclerView ->
                val inner = ImageAdapter(ConvertUtils.dp2px(widthDp), R.layout.rv_item_image, imageUrls.toMutableList())
                inner.setOnItemClickListener { adapter, view, position ->
                    itemClickListener?.onImageClick(adapter, view, holder.layoutPosition)
                }
                recyclerView.adapter = inner
                // Recycled rows keep their decorations, so this check adds the 10dp spacing once
                // instead of stacking it on each bind.
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(SpacingDecoration(ConvertUtils.dp2px(10f), 0, false))
                }
            }
        } else {
            rvPhoto?.adapter = null
        }
    }

    /**
     * Shows one image URL per cell; imageHeight is already in pixels.
     */
    inner class ImageAdapter(private val imageHeight: Int, layoutResId: Int, data: MutableList<String>)
        : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: String) {
            val ivImage = helper.getView<ImageView>(R.id.iv_cover)
            // The cast requires iv_cover's layout params to be ConstraintLayout params. The height
            // is set before the image loads so that every cell in a row has the same height.
            val rlp = ivImage.layoutParams as ConstraintLayout.LayoutParams
            rlp.height = imageHeight
            ImageLoader.loadImgWithPlaceHolder(ivImage, item)
        }
    }

    interface ItemClickListener {
        fun onImageClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    }
}
