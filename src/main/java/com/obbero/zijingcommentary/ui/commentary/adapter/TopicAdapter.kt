/*
 * Shows a list of topics, each row with a title built from topicName and the topic's own title,
 * and a nested list of that topic's carousel entries. Each row gets a fresh ContentAdapter, which
 * picks one of four layouts per entry type. Single-cover types load one image. Multi-cover types
 * split a comma-separated cover string into a further nested ImageAdapter. Tapping an entry opens
 * NewsDetailActivity, while tapping a cover image is passed to itemClickListener.
 */
package com.obbero.zijingcommentary.ui.commentary.adapter

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.model.commentray.CommentaryContent
import com.obbero.zijingcommentary.model.commentray.TopicBean
import com.obbero.zijingcommentary.ui.commentary.activity.NewsDetailActivity
import com.obbero.zijingcommentary.util.ActivityLauncher
import com.obbero.zijingcommentary.util.ImageLoader
import com.obbero.zijingcommentary.widget.SpacingDecoration

/**
 * Items are held as Any and cast to TopicBean.TopicDataBean in convert, so any other item type
 * throws ClassCastException when bound.
 */
class TopicAdapter(private val topicName: String, layoutId: Int, data: MutableList<Any>?) : BaseQuickAdapter<Any, BaseViewHolder>(layoutId, data), LoadMoreModule {
    /**
     * Receives taps on cover images from the nested ImageAdapters; while it is null, those taps do
     * nothing.
     */
    var itemClickListener: ImageItemClickListener? = null

    init {
        // "More" taps reach the adapter's child-click listener.
        addChildClickViewIds(R.id.tv_more)
    }

    override fun convert(helper: BaseViewHolder, item: Any) = bindTopic(helper, item as TopicBean.TopicDataBean)

    /**
     * 绑定Topic
     */
    protected fun bindTopic(helper: BaseViewHolder, item: TopicBean.TopicDataBean) {
        helper.setText(R.id.tv_title, context.getString(R.string.topic_title, topicName, item.title))
        // "More" is shown only for topics with at least 5 carousel entries.
        helper.setVisible(R.id.tv_more, item.editorialCarouselBeans.size >= 5)
        val recyclerView = helper.getView<RecyclerView>(R.id.rv)
        // Inflated against the nested list's parent only for layout params, without attaching
        // (false); ContentAdapter shows it when the topic has no carousel entries.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_topic_empty, recyclerView.parent as ViewGroup, false)
        // A new adapter is built on every bind, over a copy of the entry list made by
        // toMutableList.
        val contentAdapter = ContentAdapter(item.editorialCarouselBeans.toMutableList())
        contentAdapter.setOnItemClickListener { _, _, position ->
            var intent = Intent(context, NewsDetailActivity::class.java)
            var bundle = Bundle()
            // The tapped position indexes the bean's own list, which matches the adapter's copy
            // only while that copy is left unchanged; type 0 is sent for every entry.
            bundle.putString("news_id", item.editorialCarouselBeans[position].id.toString())
            bundle.putInt("type", 0)
            intent.putExtras(bundle)
            ActivityLauncher.startActivity(intent)
        }
        contentAdapter.setEmptyView(emptyView)
        recyclerView.adapter = contentAdapter
    }

    /**
     * Shared by all four entry layouts, so each of them must contain tv_content, tv_source and
     * tv_time.
     */
    private fun bindTextFields(holder: BaseViewHolder, content: CommentaryContent) {
        holder.setText(R.id.tv_content, content.title).setText(R.id.tv_source, content.promulgatorName).setText(R.id.tv_time, content.createTime)
    }

    /**
     * 绑定封面图片
     */
    private fun bindCoverPhotos(imageHeight: Float, holder: BaseViewHolder, content: CommentaryContent) {
        // With as?, a view that is not a RecyclerView gives null, and the image list is then
        // skipped silently.
        val rvPhoto = holder.getView<View>(R.id.rv_photo) as? RecyclerView
        val strUrl = content.coverImg
        if (strUrl.isNotEmpty()) {
            // Blank pieces are dropped, so "a.jpg,,b.jpg, " gives ["a.jpg", "b.jpg"].
            val coverPhotos = strUrl.split(",").filter { it.isNotBlank() }
            rvPhoto?.run {
                // The height is converted from dp to pixels once here, and every image in this
                // list uses it as a fixed height.
                val adapter = ImageAdapter(ConvertUtils.dp2px(imageHeight), R.layout.rv_item_image, coverPhotos.toMutableList())
                // The position passed on is the entry row's position within the topic, not the
                // tapped image's index; the listener gets the image adapter and view to tell
                // images apart.
                adapter.setOnItemClickListener { imageAdapter, view, _ -> itemClickListener?.onImageClick(imageAdapter, view, holder.layoutPosition) }
                this.adapter = adapter
                // Recycled rows keep their decorations, so the check stops a new 10dp spacing
                // being stacked on each rebind.
                if (itemDecorationCount == 0) this.addItemDecoration(SpacingDecoration(ConvertUtils.dp2px(10f), 0, false))
            }
        } else {
            // Clears the previous entry's images when a recycled row is reused for an entry
            // without covers.
            rvPhoto?.adapter = null
        }
    }

    /*内容Adapter*/
    inner class ContentAdapter(data: MutableList<CommentaryContent>) : BaseMultiItemQuickAdapter<CommentaryContent, BaseViewHolder>(data) {
        /**
         * Binds each content type to its layout; TYPE_ONE and TYPE_FOUR use different layouts but
         * the same binding below.
         */
        init {
            addItemType(CommentaryContent.TYPE_ONE, R.layout.rv_item_news_left_image)
            addItemType(CommentaryContent.TYPE_FOUR, R.layout.rv_item_news_left_video)
            addItemType(CommentaryContent.TYPE_TWO, R.layout.rv_item_news_two_image)
            addItemType(CommentaryContent.TYPE_THREE, R.layout.rv_item_news_three_image)
        }

        override fun convert(helper: BaseViewHolder, item: CommentaryContent) = bindItem(helper, item)

        /**
         * 绑定内容
         */
        protected fun bindItem(helper: BaseViewHolder, item: CommentaryContent) {
            // Image height depends on the type: the two-image layout uses 105dp and the
            // three-image layout uses 90dp.
            when (helper.itemViewType) {
                CommentaryContent.TYPE_ONE, CommentaryContent.TYPE_FOUR -> {
                    // Here coverImg is loaded as one whole string, without splitting on commas.
                    val contentImg = helper.getView<View>(R.id.iv_content) as ImageView
                    ImageLoader.loadImage(contentImg, item.coverImg)
                    bindTextFields(helper, item)
                }
                CommentaryContent.TYPE_TWO -> {
                    bindCoverPhotos(105f, helper, item)
                    bindTextFields(helper, item)
                }
                CommentaryContent.TYPE_THREE -> {
                    bindCoverPhotos(90f, helper, item)
                    bindTextFields(helper, item)
                }
            }
            // Hides the divider on the last entry only, e.g. with 3 entries it is hidden at
            // position 2.
            helper.setVisible(R.id.view_line, helper.layoutPosition != data.size - 1)
        }
    }

    /*图片Adapter*/
    inner class ImageAdapter(private val imageHeight: Int, layoutId: Int, data: MutableList<Any>) : BaseQuickAdapter<Any, BaseViewHolder>(layoutId, data) {
        /**
         * Items must be image strings; anything else throws ClassCastException.
         */
        override fun convert(helper: BaseViewHolder, item: Any) = bindImage(helper, item as String)

        /**
         * 绑定图片
         */
        protected fun bindImage(helper: BaseViewHolder, item: String) {
            val imageView = helper.getView<View>(R.id.iv_content) as ImageView
            // The parent must be a ConstraintLayout for this cast to succeed; the height is
            // changed in place on the existing params.
            var params = imageView.layoutParams as ConstraintLayout.LayoutParams
            params.height = imageHeight
            ImageLoader.loadImage(imageView, item)
        }

    }

    /**
     * Implemented by the screen that owns TopicAdapter and assigned to itemClickListener.
     */
    interface ImageItemClickListener {
        fun onImageClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    }
}
