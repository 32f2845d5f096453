/*
 * Extends RecyclerView with spacing settings read from XML attributes, a single item decoration
 * built from them, Glide requests paused while the user drags, and a smooth scroll to a given
 * position. initAttr runs after every property initializer, so XML values overwrite the defaults
 * declared below. itemDecorationType chooses what the itemDecoration getter builds and caches, and
 * the overridden addItemDecoration keeps only the newest decoration.
 */
package com.teltavia.basecomponent.view.reyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.extension.dp
import com.teltavia.basecomponent.view.reyclerview.itemdecoration.GridSpaceItemDecoration
import com.teltavia.basecomponent.view.reyclerview.itemdecoration.SpacesItemDecoration

class XHLRecycleview : androidx.recyclerview.widget.RecyclerView {
    //最好用来加载一些emptyview的地方
    var itemCustomLayout: Int = -1
    //是否显示一些预加载的布局
    var isShowPreLayout: Boolean = true
    var sortListByXml: Array<CharSequence> = arrayOf()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
            context,
            attrs,
            defStyle
    ) {
        initAttr(attrs, defStyle)
    }

    private fun initAttr(attrs: AttributeSet?, defStyle: Int) {
        // In the layout preview nothing is read and no listener is added; the getter and
        // addItemDecoration also bail out in edit mode.
        if (isInEditMode) return
        // With null attrs, as when built from code with only a context, no attributes are read and
        // no decoration is added; only the scroll listener is registered.
        attrs?.apply {
            val array = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.XHLRecycleview, defStyle, 0
            )
            itemCustomLayout = array.getResourceId(R.styleable.XHLRecycleview_xhl_rc_item_custom_layout, -1)
            isShowPreLayout = array.getBoolean(R.styleable.XHLRecycleview_xhl_rc_is_show_pre_empty_view, isShowPreLayout)
            itemDecorationType = array.getInt(R.styleable.XHLRecycleview_xhl_rc_itemdecoration_type, itemDecorationType)
            itemCountInVisual = array.getInt(R.styleable.XHLRecycleview_xhl_rc_item_count_in_visual, itemCountInVisual)
            itemDecorationSize = array.getDimensionPixelSize(R.styleable.XHLRecycleview_xhl_rc_itemdecoration_size, itemDecorationSize)
            itemDecorationColor = array.getColor(
                    R.styleable.XHLRecycleview_xhl_rc_itemdecoration_color,
                    itemDecorationColor
            )
            itemDecorationIncludEdge = array.getBoolean(
                    R.styleable.XHLRecycleview_xhl_rc_itemdecoration_is_include_edge,
                    itemDecorationIncludEdge
            )
            // Checked before recycle, since the TypedArray must not be used after it is returned.
            val hasXmlType = array.hasValue(R.styleable.XHLRecycleview_xhl_rc_itemdecoration_type)
            array.recycle()

            // When XML gives no type, it is inferred here. Only an exact LinearLayoutManager gives 2;
            // a subclass such as GridLayoutManager, or no layout manager, gives 1.
            if (!hasXmlType) itemDecorationType = when (layoutManager?.javaClass?.name) {
                "androidx.recyclerview.widget.LinearLayoutManager" -> 2
                "androidx.recyclerview.widget.GridLayoutManager" -> 1
                else -> 1
            }
            // Reading the property builds and caches the decoration for the type just settled; the
            // addItemDecoration override clears any earlier one.
            itemDecoration?.apply {
                addItemDecoration(this)
            }
        }
        //拖动时暂停glide，停止滚动后恢复
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Only dragging and idle change Glide's state, so a fling after a drag keeps requests
            // paused through SCROLL_STATE_SETTLING until the list stops.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (isInEditMode)
                    return
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        Glide.with(context).pauseRequests()
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        Glide.with(context).resumeRequests()
                    }
                }
            }
        })

    }

    //******************************itemdecorationstart*********************//
    var itemDecorationType: Int = 2

    /**
     * Stays -1 when the attribute is absent and has no public setter, only getItemCountInVisual.
     */
    private var itemCountInVisual: Int = -1        //最多显示"满屏"item的数量

    fun getItemCountInVisual(): Int {
        return itemCountInVisual
    }

    //item之间的间距
    var itemDecorationSize: Int = 0.dp()

    var itemDecorationColor: Int = 0

    var itemDecorationHeaderNoShowCount: Int = 0

    var itemDecorationFooterNoShowCount: Int = 1

    var itemDecorationIncludEdge: Boolean = false


    /**
     * 构造recyclerview的itemdecoration
     */
    var itemDecoration: ItemDecoration? = null
        get() {
            // Built once on first read and cached in the backing field; later changes to type,
            // size, color or counts have no effect until itemDecoration is set to null and read
            // again.
            if (isInEditMode)
                return field
            field ?: run {
                when (itemDecorationType) {
                    1 -> {

                        // Span count comes from a GridLayoutManager, otherwise 2; e.g. a
                        // LinearLayoutManager with type 1 from XML still gets a two-span grid
                        // decoration.
                        val spanCount = (layoutManager as? GridLayoutManager)?.spanCount ?: 2
                        GridSpaceItemDecoration(
                                spanCount,
                                itemDecorationSize,
                                itemDecorationIncludEdge
                        )
                                .also {
                                    it.setEndFromSize(0)
                                    field = it
                                }
                    }
                    else -> {
                        // Any type other than 1 lands here; orientation falls back to vertical
                        // unless the layout manager is a LinearLayoutManager, GridLayoutManager
                        // included.
                        SpacesItemDecoration(
                                context,
                                (layoutManager as? LinearLayoutManager)?.orientation
                                        ?: LinearLayoutManager.VERTICAL,
                                itemDecorationHeaderNoShowCount,
                                itemDecorationFooterNoShowCount
                        ).also {
                            it.setParam(
                                    itemDecorationColor, itemDecorationSize,
                                    false
                            )
                            field = it
                        }
                    }
                }
            }
            return field
        }

    override fun addItemDecoration(decor: ItemDecoration) {
        if (isInEditMode)
            return
        //先移除已有的ItemDecoration，只保留新添加的
        if (itemDecorationCount > 0) {
            // Removing from the highest index down keeps the remaining indexes valid, so
            // afterwards only decor is attached.
            for (index in itemDecorationCount - 1 downTo 0)
                removeItemDecorationAt(index)
        }
        super.addItemDecoration(decor)
    }

    //******************************itemdecoration end*********************//


    //******************************scrollstart*********************//

    private val smoothScroller by lazy {
        LinearTopSmoothScroller(context)
    }

    /**
     * 滚动到顶部
     */
    fun scrollItemToTop(targetIndex: Int) {
        smoothScroller.targetPosition = targetIndex
        // Does nothing while no layout manager is set; the lazily made scroller is reused across
        // calls.
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    //******************************scrollend*********************//

}
