/*
 * Binds search results using the same one-, two- and three-image and video-cover rows as the news
 * feed, plus an expert-magazine article row; addItemType picks each layout from the item's type.
 * convert branches on the holder's view type. Image rows fill a nested ImageAdapter whose taps
 * reach itemClickListener with the outer row position. Taps on tv_like_count and rv_photo go to
 * the base adapter's child click listener.
 */
package com.obbero.zijingcommentary.ui.commentary.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.model.commentray.CommentaryContent
import com.obbero.zijingcommentary.util.ImageLoader
import com.obbero.zijingcommentary.widget.SpacingDecoration

class SearchContentAdapter (list: MutableList<CommentaryContent>?)
    : BaseMultiItemQuickAdapter<CommentaryContent,BaseViewHolder>(list), LoadMoreModule {

    /**
     * While this is null, taps on nested grid images are ignored.
     */
    var itemClickListener: ItemClickListener? = null

    init {
        addChildClickViewIds(R.id.tv_like_count, R.id.rv_photo)
        addChildLongClickViewIds(R.id.rv_photo)
        addItemType(CommentaryContent.TYPE_ONE,R.layout.rv_item_news_left_image)
        addItemType(CommentaryContent.TYPE_TWO,R.layout.rv_item_news_two_image)
        addItemType(CommentaryContent.TYPE_THREE,R.layout.rv_item_news_three_image)
        addItemType(CommentaryContent.TYPE_FOUR,R.layout.rv_item_news_left_video)
        addItemType(CommentaryContent.TYPE_ARTICLE,R.layout.rv_item_expert_magazine)
    }

    override fun convert(helper: BaseViewHolder, item: CommentaryContent) {
        // Inside this block, it refers to the CommentaryContent item.
        helper.let {holder->
            item.let {
                val itemViewType = holder.itemViewType
                if (itemViewType == CommentaryContent.TYPE_ONE || itemViewType == CommentaryContent.TYPE_FOUR) {
                    val imageView = holder.getView<ImageView>(R.id.iv_cover)
                    ImageLoader.loadImgWithPlaceHolder(imageView, it.coverImg)
                    bindCommonInfo(holder, it)
                } else if (itemViewType == CommentaryContent.TYPE_TWO) {
                    bindImageGrid(105f, holder, it)
                    bindCommonInfo(holder, it)
                } else if (itemViewType == CommentaryContent.TYPE_THREE) {
                    bindImageGrid(90f, holder, it)
                    bindCommonInfo(holder, it)
                } else if (itemViewType == CommentaryContent.TYPE_ARTICLE) {
                    holder.setText(R.id.tv_time, it.title)
                    holder.setText(R.id.tv_content, it.intro)
                    holder.setText(R.id.tv_start_time, it.createTime)
                    holder.setText(R.id.tv_view_count, it.readNum.toString())
                    holder.setText(R.id.tv_like_count, it.likeNum.toString())
                }
            }
        }
    }

    /**
     * The counts pass through toString so that setText receives text rather than an Int.
     */
    private fun bindCommonInfo(holder: BaseViewHolder, content: CommentaryContent) {
        holder.setText(R.id.tv_content, content.title)
        holder.setText(R.id.tv_name, content.promulgatorName)
        holder.setText(R.id.tv_start_time, content.createTime)
        holder.setText(R.id.tv_like_count, content.likeNum.toString())
        holder.setText(R.id.tv_view_count, content.readNum.toString())
    }

    private fun bindImageGrid(widthDp: Float, holder: BaseViewHolder, content: CommentaryContent) {
        val inflate = holder.getView<View>(R.id.rv_photo)
        // A rv_photo that is not a RecyclerView turns into null, so nothing below binds.
        val rvPhoto: RecyclerView? = if (inflate is RecyclerView) inflate else null
        // With an empty coverImg nothing here runs, and the nested list is left as it was.
        if (content.coverImg.isNotEmpty()) {

            // Commas split the URLs and blank pieces are dropped, so "x.png, ,y.png" yields two
            // entries.
            val imageUrls = content.coverImg.split(",").filter { it.isNotBlank() }

            rvPhoto?.let { recyclerView ->
                val inner = ImageAdapter(ConvertUtils.dp2px(widthDp), R.layout.rv_item_image, imageUrls.toMutableList())
                inner.setOnItemClickListener { adapter, view, position ->
                    itemClickListener?.onImageClick(adapter, view, holder.layoutPosition)
                }
                recyclerView.adapter = inner
                // Adds the 10dp spacing only once per RecyclerView, because recycled rows keep
                // their decorations.
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(SpacingDecoration(ConvertUtils.dp2px(10f), 0, false))
                }
            }
        }
    }

    inner class ImageAdapter(private val imageHeight: Int, layoutResId: Int, data: MutableList<String>)
        : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: String) {
            val ivImage = helper.getView<ImageView>(R.id.iv_cover)
            // Requires iv_cover's layout params to be ConstraintLayout params. The height is fixed
            // before loading so the cells line up.
            val rlp = ivImage.layoutParams as ConstraintLayout.LayoutParams
            rlp.height = imageHeight
            ImageLoader.loadImgWithPlaceHolder(ivImage, item)
        }
    }

    interface ItemClickListener {
        fun onImageClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    }
}
