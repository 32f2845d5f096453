/*
 * Shows a horizontal row of hot-list cards: a "top" card, a "hot" card, and a final "see more"
 * card. setAdapter marks each incoming item as top (1) or hot (0) and gives the first three top
 * items number badges. It wraps each non-empty list in one card entity and then installs
 * ItemHotAdapter. ItemHotAdapter sizes each card and fills it with a vertical ItemHotChildAdapter
 * of titles. Both adapters load drawables through loadImage.
 */
package com.teltavia.newscomponent.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.entity.RecommendHotEntity
import com.teltavia.newscomponent.entity.RecommendHotItemEntity

class RecommendHotListView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private val recyclerView: RecyclerView
    private val tvMore: TextView?
    private val mTotalList: MutableList<RecommendHotItemEntity> = ArrayList()

    init {
        LayoutInflater.from(context).inflate(R.layout.news_component_rc_item_hot_list, this, true)
        tvMore = findViewById(R.id.tvMore)
        // tvMore is nullable, so the layout may omit it; the see-more card then does nothing when
        // tapped.
        recyclerView = findViewById(R.id.recyclerView)
    }

    /**
     * Calling this again rebuilds everything: the list is cleared, a new layout manager and
     * adapter are set, and the entities passed in are mutated in place. Both topList and hotList
     * must be non-null, because the !! operators throw otherwise.
     */
    fun setAdapter(hotEntity: RecommendHotEntity) {
        mTotalList.clear()
        val topList = hotEntity.topList
        val hotList = hotEntity.hotList
        // Badges go to at most the first three top items. For a top list of 5, items 0–2 get icons
        // 1–3 and items 3–4 keep whatever localImageView they already had.
        if (topList!!.size >= 3) {
            topList[0].localImageView = R.drawable.icon_hot_num_1
            topList[1].localImageView = R.drawable.icon_hot_num_2
            topList[2].localImageView = R.drawable.icon_hot_num_3
        } else if (topList.size == 2) {
            topList[0].localImageView = R.drawable.icon_hot_num_1
            topList[1].localImageView = R.drawable.icon_hot_num_2
        } else if (topList.size == 1) {
            topList[0].localImageView = R.drawable.icon_hot_num_1
        }
        for (i in topList.indices) {
            topList[i].hotOrTop = 1
        }
        for (i in hotList!!.indices) {
            hotList[i].hotOrTop = 0
        }
        // A card is added only for a non-empty list. With 4 top items and an empty hot list,
        // mTotalList becomes [top card, see-more card].
        if (topList.isNotEmpty()) {
            val entity = RecommendHotItemEntity()
            entity.hotOrTop = 1
            entity.data = topList
            mTotalList.add(entity)
        }
        if (hotList.isNotEmpty()) {
            val entity = RecommendHotItemEntity()
            entity.hotOrTop = 0
            entity.data = hotList
            mTotalList.add(entity)
        }
        // The see-more entry is always appended last with an empty data list, so even two empty
        // lists yield one card.
        val moreEntity = RecommendHotItemEntity()
        moreEntity.hotOrTop = 2
        moreEntity.data = ArrayList()
        mTotalList.add(moreEntity)
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.HORIZONTAL
        recyclerView.layoutManager = manager
        recyclerView.adapter = ItemHotAdapter(mTotalList)
    }

    /**
     * 热榜列表适配器
     */
    inner class ItemHotAdapter(data: MutableList<RecommendHotItemEntity>?) :
            BaseMultiItemQuickAdapter<RecommendHotItemEntity, BaseViewHolder>(data) {
        init {
            // Types 0 and 1 share the same card layout and are told apart only by the icon and
            // background set in convert.
            addItemType(0, R.layout.news_component_item_hot_child)
            addItemType(1, R.layout.news_component_item_hot_child)
            addItemType(2, R.layout.news_component_item_hot_see_more)
        }

        override fun convert(helper: BaseViewHolder, item: RecommendHotItemEntity) {
            when (helper.itemViewType) {
                0, 1 -> {
                    val ivHotChild = helper.getView<ImageView>(R.id.ivHotChild)
                    val constraintLayout = helper.getView<ConstraintLayout>(R.id.constraintLayout)
                    if (item.hotOrTop == 0) {
                        loadImage("", R.drawable.icon_recommend_hot_child, ivHotChild)
                        constraintLayout.setBackgroundResource(R.drawable.icon_recommend_top_child_bg)
                    } else if (item.hotOrTop == 1) {
                        loadImage("", R.drawable.icon_recommend_top_child, ivHotChild)
                        constraintLayout.setBackgroundResource(R.drawable.icon_recommend_hot_child_bg)
                    }
                    // Each card is 82.6% of the screen width. On a 1080 px wide screen, 1080 ×
                    // 0.826 = 892.08, which truncates to 892 px, leaving part of the next card
                    // visible.
                    val layoutParams = constraintLayout.layoutParams
                    layoutParams.width = (ScreenUtils.getScreenWidth() * 0.826).toInt()
                    constraintLayout.layoutParams = layoutParams
                    if (null == item.data || item.data.size == 0) constraintLayout.visibility = GONE else constraintLayout.visibility = VISIBLE
                    // A fresh layout manager and child adapter are set on every bind, so a
                    // recycled card never keeps the previous card's rows.
                    if (item.data.size > 0) {
                        val recyclerViewChild = helper.getView<RecyclerView>(R.id.recyclerViewChild)
                        recyclerViewChild.layoutManager = LinearLayoutManager(context)
                        recyclerViewChild.adapter = ItemHotChildAdapter(R.layout.news_component_item_hot_child2, item.data)
                    }
                }
                2 -> {
                    val ivSeeMore = helper.getView<View>(R.id.ivSeeMore)
                    // The see-more card forwards its tap to tvMore's own click listener.
                    ivSeeMore.setOnClickListener { tvMore?.callOnClick() }
                }
            }
        }
    }

    /**
     * 热榜列表适配器
     */
    inner class ItemHotChildAdapter(layoutResId: Int, data: List<RecommendHotItemEntity>) :
            BaseQuickAdapter<RecommendHotItemEntity, BaseViewHolder>(layoutResId, data.toMutableList()) {
        /**
         * Top items (hotOrTop 1) show their badge image. Hot items (0) show the text number view
         * instead. Any other value leaves both views as the recycled holder had them.
         */
        override fun convert(helper: BaseViewHolder, item: RecommendHotItemEntity) {
            val ivNum = helper.getView<ImageView>(R.id.ivChildNum)
            val tvNum = helper.getView<TextView>(R.id.tvChild)
            val viewLine = helper.getView<View>(R.id.view)
            if (item.hotOrTop == 0) {
                ivNum.visibility = GONE
                tvNum.visibility = VISIBLE
            } else if (item.hotOrTop == 1) {
                ivNum.visibility = VISIBLE
                tvNum.visibility = GONE
                loadImage("", item.localImageView, ivNum)
            }
            // Only the row at position 2, the third one, hides its divider line.
            if (helper.layoutPosition == 2) viewLine.visibility = GONE else viewLine.visibility = VISIBLE
            helper.setText(R.id.tvChildText, item.title)
            helper.itemView.setOnClickListener(View.OnClickListener {
                val param = WebViewIntentParam()
                param.hideTopBar = false
                param.hideBottomBar = "27" == item.sourceType
                param.hideBackButton = false
                param.titleTop = " "
                if ("4" == item.type || "2" == item.type) param.hideTopShareButton = false
                // The tap navigates through NewsJumpUtils using the tapped item itself.
                NewsJumpUtils.jumpToTargePage(item)
            })
        }
    }

    /**
     * 加载图片
     */
    private fun loadImage(url: String, ids: Int, imageView: ImageView) {
        // Glide is bound to the application context, so requests follow the application lifecycle
        // rather than this view's. An empty url loads the drawable resource directly. A url ending
        // in ".gif" is decoded as an animation, and any other url is loaded as a still image with
        // the resource as placeholder and error image.
        val application = context.applicationContext
        if (TextUtils.isEmpty(url)) Glide.with(application).load(ids).into(imageView) else if (url.endsWith(".gif")) Glide.with(application).asGif().load(url).apply(getOptions(ids)).into(imageView) else Glide.with(application).load(url).apply(getOptions(ids)).into(imageView)
    }

    /**
     * Memory caching is skipped while all decoded and source data is kept on disk; the given
     * resource is shown both while loading and on failure.
     */
    private fun getOptions(ids: Int): RequestOptions {
        return RequestOptions()
                .skipMemoryCache(true)
                .placeholder(ids)
                .error(ids)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
    }
}
