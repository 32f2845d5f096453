/*
 * Binds news items to one of four row layouts chosen by item type, and for the two- and
 * three-image types fills a nested RecyclerView with an inner adapter built from the item's cover
 * string. Single-cover and video rows load one image, while every type gets the same title,
 * author, time, like and read texts. Clicks on the like label and the photo list are registered as
 * child clicks. Taps on nested images go through itemClickListener with the outer row's layout
 * position. That listener is read at tap time, so it can be set after rows are bound.
 */
package com.obbero.zijingcommentary.ui.news.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.model.news.NewsBean
import com.obbero.zijingcommentary.util.ImageLoader
import com.obbero.zijingcommentary.widget.SpacingDecoration

class NewsAdapter(data: MutableList<NewsBean>?) : BaseMultiItemQuickAdapter<NewsBean, BaseViewHolder>(data), LoadMoreModule {

    /**
     * Each item type maps to its own row layout, and bindNews picks the binding by the same type,
     * so a row is always bound against the layout inflated for it; the registered child ids are
     * what let taps on the like label and the photo list reach the adapter's child click
     * listeners.
     */
    init {
        addItemType(NewsBean.TYPE_ONE, R.layout.rv_item_news_left_image)
        addItemType(NewsBean.TYPE_TWO, R.layout.rv_item_news_two_image)
        addItemType(NewsBean.TYPE_THREE, R.layout.rv_item_news_three_image)
        addItemType(NewsBean.TYPE_VIDEO, R.layout.rv_item_news_left_video)
        addChildClickViewIds(R.id.tv_like, R.id.rv_photo)
        addChildLongClickViewIds(R.id.rv_photo)
    }

    override fun convert(helper: BaseViewHolder, item: NewsBean) {
        bindNews(helper, item)
    }

    protected fun bindNews(helper: BaseViewHolder, item: NewsBean) {
        // The image branch differs by type, but the five texts below are set for every type, so
        // all four layouts are expected to hold those view ids.
        when (helper.itemViewType) {
            NewsBean.TYPE_ONE, NewsBean.TYPE_VIDEO -> {
                ImageLoader.loadImage(helper.getView<ImageView>(R.id.iv_image), item.coverImg)
            }
            // Only the image height differs: 105dp for two images and 90dp for three; loadImages
            // converts it to pixels for the inner adapter.
            NewsBean.TYPE_TWO -> loadImages(105F, helper, item)
            NewsBean.TYPE_THREE -> loadImages(90F, helper, item)
        }
        helper.setText(R.id.tv_content, item.title)
        helper.setText(R.id.tv_promulgator_name, item.promulgatorName)
        helper.setText(R.id.tv_time, item.createTime)
        helper.setText(R.id.tv_like, item.likeNum.toString())
        helper.setText(R.id.tv_view_count, item.readNum.toString())
    }

    private fun loadImages(width: Float, helper: BaseViewHolder, bean: NewsBean) {
        val recyclerView = helper.getView<View>(R.id.rv_photo) as? RecyclerView
        val coverImages = bean.coverImg
        // Nothing is bound when the cover string is empty or rv_photo is not a RecyclerView.
        if (coverImages.isEmpty()) return
        if (recyclerView == null) return
        // coverImg holds a comma-separated list of image urls
        val imageAdapter =
            ImageAdapter(
                com.blankj.utilcode.util.ConvertUtils.dp2px(width),
                R.layout.rv_item_image,
                coverImages.split(",").filter { it.isNotBlank() }.toMutableList()
            )
        // a click on a nested image is reported with the position of the whole news item
        imageAdapter.setOnItemClickListener { adapter, view, i ->
            itemClickListener?.onImageClick(adapter, view, helper.layoutPosition)
        }
        // A new inner adapter replaces the old one on every bind; splitting then dropping blank
        // pieces means "a.jpg,,b.jpg," yields two images.
        recyclerView.adapter = imageAdapter
        // Decorations pile up across rebinds of a recycled row, so the 10dp spacing is added only
        // when none is present yet.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(SpacingDecoration(com.blankj.utilcode.util.ConvertUtils.dp2px(10F), 0, false))
        }
    }

    /**
     * Implemented by the host to hear about image taps inside a row; position is the outer row's
     * layout position, which counts header views.
     */
    interface OnNewsItemClickListener {
        fun onImageClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    }

    /**
     * Looked up when an image is tapped, not when the row is bound, so setting or replacing it
     * later also affects rows already on screen.
     */
    var itemClickListener: OnNewsItemClickListener? = null

    /**
     * Shows one image per url in a row's nested list; imageHeight is in pixels and overrides the
     * height given by the item layout.
     */
    inner class ImageAdapter(
        private val imageHeight: Int,
        layoutResId: Int,
        data: MutableList<String>?
    ) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

        override fun convert(helper: BaseViewHolder, item: String) {
            bindImage(helper, item)
        }

        /**
         * The height is set before loading so every image in the list has the same height; the
         * layoutParams cast needs the image's parent in rv_item_image to be a ConstraintLayout, or
         * binding throws ClassCastException.
         */
        protected fun bindImage(helper: BaseViewHolder, item: String) {
            val imageView = helper.getView<ImageView>(R.id.iv_image)
            (imageView.layoutParams as ConstraintLayout.LayoutParams).height = imageHeight
            ImageLoader.loadImage(imageView, item)
        }
    }
}
