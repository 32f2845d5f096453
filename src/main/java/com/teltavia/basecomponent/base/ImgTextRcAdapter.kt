/*
 * Binds image-and-title cells for NewsEntity items, and can collapse the list to a default count
 * with an expand/collapse indicator. convert sizes cells on horizontal scroll pages, loads the
 * image with a default picture, sets the title and wires clicks, while getDefItemCount caps the
 * count while collapsed. The three-argument setIsShowMoreData hands over the indicator ImageView,
 * and from then on each convert rebinds that indicator's toggle listener. Items that are not
 * NewsEntity get no binding.
 */
package com.teltavia.basecomponent.base

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.service.shell.ShellService
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.basecomponent.util.image.XHLImageUtil
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 *
 *图文混排
 * */
class ImgTextRcAdapter<T : Any?>(@LayoutRes layoutResId: Int = R.layout.base_component_menu_rc_item_layout, data: MutableList<T> = mutableListOf()) : BaseRcAdapter<T, BaseViewHolder>(layoutResId, data) {

    /**
     * When false, at most defaultShowNumber items are shown. defaultShowNumber below is parsed
     * from a string resource through the top activity when the adapter is built, so construction
     * needs a live activity and a numeric string.
     */
    private var isShowAllData: Boolean = true

    // 默认展示几条数据,并显示展开/收起按钮
    private val defaultShowNumber: Int = ActivityUtils.getTopActivity().getString(R.string.news_street_header_column_num_default).toInt()

    // 是否只做样式修改, 不跳转页面
    var isHandlerItemClick: Boolean = false
    /**
     * Only "scroll" changes behavior: with a non-grid layout manager, each cell gets a fixed
     * computed width.
     */
    var pageType = "none"
    /**
     * Consulted only when isHandlerItemClick is false. When it is null, clicks fall back to
     * NewsJumpUtils navigation.
     */
    var onClick: ((data: Any?) -> Unit)? =
            null
    /**
     * Written as the image's dimensionRatio "w:1", so 1.5f gives "1.5:1". Zero or a negative value
     * leaves the ratio untouched.
     */
    var whRatio: Float = 1.0f
    /**
     * Divisor for the cell width in scroll mode; zero would throw a division-by-zero exception.
     */
    var eachLineCount = 4 // 每行个数
    var eachItemSpace = 0 // 每个item之间的间隙
    /**
     * Read once on first use, so later changes to the screen width are not picked up.
     */
    val screenWidth: Int by lazy { ScreenUtils.getAppScreenWidth() }
    /**
     * Shared expand/collapse indicator; null until the three-argument setIsShowMoreData is called.
     */
    private var imageView: ImageView? = null


    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder, item: T) {
        if (item is NewsEntity) {
            runCatching {
            }
            //得到 View 在 parent 中的总 Space 值(包含parent 和 view)
            if ((recyclerView.layoutManager !is GridLayoutManager) && pageType == "scroll") {
                // getViewHSpace sums the margins and paddings of the RecyclerView and every
                // ancestor, so the width is (1080 − 32) / 4 = 262 with integer division.
                helper.itemView.layoutParams.width = (screenWidth - getViewHSpace(recyclerView)) / eachLineCount
            }
            helper.getViewOrNull<ImageView>(R.id.menuImg)?.apply {
                // Only ConstraintLayout params carry dimensionRatio; other parents keep the
                // image's own sizing.
                if (this.layoutParams is ConstraintLayout.LayoutParams && whRatio > 0) {
                    (this.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "$whRatio:1"
                }

                load(item.images) {
                    helper.getViewOrNull<TextView>(R.id.menuTv)?.apply {
                        this@load.placeholder = R.drawable.icon_default1x1
                        this@load.error = R.drawable.icon_default1x1
                    }
                    // The same 1:1 default picture serves as both placeholder and error image.
                    placeholder = R.drawable.icon_default1x1
                    error = R.drawable.icon_default1x1
                }
            }


            helper.getViewOrNull<TextView>(R.id.menuTv)?.apply {
                text = item.title
            }

            helper.itemView.setOnClickListener {
                // Hands the click to the ShellService shortcut callback instead of navigating; if
                // ServiceManager returns null, the click does nothing.
                if (isHandlerItemClick) {
                    ServiceManager.get(ShellService::class.java)?.shortCutCallBack(context, item as XHLMultiRcItemEntity)
                } else {
                    if (onClick == null) {
                        NewsJumpUtils.jumpToTargePage((item as NewsEntity))
                    } else {
                        onClick?.invoke(item)
                    }
                }
            }


            // Each bind sets the same listener on the shared indicator. A tap flips the state,
            // then shows the "more" icon when collapsed and the "simple" icon when expanded.
            imageView?.setOnClickListener {
                setIsShowMoreData(!isShowAllData)
                imageView?.let { indicator ->
                    if (!isShowAllData) {
                        XHLImageUtil.load(indicator, R.drawable.icon_data_show_more)
                    } else {
                        XHLImageUtil.load(indicator, R.drawable.icon_data_show_simple)
                    }
                }
            }
        }

    }

    /**
     * Example: with 10 items and defaultShowNumber 4, collapsed shows 4 and expanded shows 10.
     * With 3 items, both states show 3.
     */
    override fun getDefItemCount() = if (isShowAllData) super.getDefItemCount() else if (super.getDefItemCount() > defaultShowNumber) defaultShowNumber else super.getDefItemCount()


    /**
     * 是否全部展示数据
     * 标题名称: 图文混排
     */
    fun setIsShowMoreData(isShowMore: Boolean) {
        this.isShowAllData = isShowMore
        // A full refresh, so the capped count and every row are recomputed.
        notifyDataSetChanged()
    }


    /**
     * 是否全部展示数据
     * 标题名称: 图文混排
     */
    fun setIsShowMoreData(isShowMore: Boolean, isShowIndicator: Boolean, image: ImageView) {
        this.imageView = image
        this.isShowAllData = isShowMore
        // The indicator shows only when requested and when there are more items than the collapsed
        // count. For example, 4 items with a default of 4 hides it.
        if (isShowIndicator && data.size > defaultShowNumber) {
            image.visibility = View.VISIBLE
        } else {
            image.visibility = View.GONE
        }
        notifyDataSetChanged()
    }

    // return the sum of horizontal margins and paddings of a view and all its ancestors
    fun getViewHSpace(view: View): Int = ((view.parent as? View)?.run { getViewHSpace(this) }
            ?: 0) + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.run { MarginLayoutParamsCompat.getMarginStart(this) }
            ?: 0) + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.run { MarginLayoutParamsCompat.getMarginEnd(this) }
            ?: 0) + view.paddingStart + view.paddingEnd


}
