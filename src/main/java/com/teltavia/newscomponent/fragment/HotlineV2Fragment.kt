/*
 * Shows a hotline directory as a category list beside a flat contact list, both filled from one
 * network response whose groups each carry their contacts. The groups are copied into mDataList.
 * The flattened contacts are copied into mContactList, each tagged with its group's index as
 * groupId, and the first contact of each group is marked as its head. Tapping a category scrolls
 * the contacts to that group's first row, and scrolling the contacts reselects the category of the
 * first visible row, so a category's position and groupId must match. An item decoration reserves
 * room above each group head, draws sticky group headers and draws row dividers.
 */
package com.teltavia.newscomponent.fragment

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.dpf
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.http.CustomListResponse
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.adapter.HotlineV2CategoryAdapter
import com.teltavia.newscomponent.adapter.HotlineV2ContactAdapter
import com.teltavia.newscomponent.entity.HotlineV2Entity
import com.teltavia.newscomponent.request.NewsRequest
import kotlinx.coroutines.launch

/**
 * 全国热线2.0
 */
class HotlineV2Fragment : BaseGenerateFragment() {

    /**
     * The base fragment inflates this layout; initViewInOnViewCreated looks up rvCategory and
     * rvHotline in it.
     */
    override var mCustomLayoutRes: Int = R.layout.fragment_hotline_v2

    lateinit var mRvCategory: RecyclerView    // 分类

    lateinit var mRvHotline: RecyclerView          // 联系人

    /**
     * Assigned in getHotlineList's success block before the contact adapter is set; the scroll
     * listener and the category click use it.
     */
    lateinit var mCategoryAdapter: HotlineV2CategoryAdapter

    /**
     * The category groups in display order, refilled by toGroupList; the decoration reads a
     * header's name from it, using groupId as the index.
     */
    private val mDataList = ArrayList<HotlineV2Entity>()

    /**
     * The flattened contacts, in the same order as the list handed to the contact adapter,
     * refilled by toContactList. The scroll listener and the category click index it by contact
     * position.
     */
    val mContactList = ArrayList<HotlineV2Entity.ContactEntity>()

    // 联系人列表滚动时同步选中对应的分类
    private val mRvContactOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            // The contact adapter is set after mCategoryAdapter in getHotlineList, so a non-null
            // adapter here means the lateinit category adapter is already initialized.
            if (recyclerView.adapter != null) {
                if (manager.itemCount > 0) {
                    val position = manager.findFirstVisibleItemPosition()
                    val entity = mContactList[position]
                    // groupId is the group's index, which is also its category position. For
                    // example, if the first visible row has groupId 2 while category 0 is
                    // selected, category 2 is selected.
                    if (entity.groupId != mCategoryAdapter.currentSelectedPosition()) {
                        mCategoryAdapter.selectDataByPosition(entity.groupId)
                    }
                }
            }
        }
    }



    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)

        rootView.findViewById<RecyclerView>(R.id.rvCategory)?.let { mRvCategory = it }

        rootView.findViewById<RecyclerView>(R.id.rvHotline)?.let {
            mRvHotline = it
            // The listener and the decoration are attached before any adapter exists; both return
            // early until the contact adapter is set.
            it.addOnScrollListener(mRvContactOnScrollListener)
            it.addItemDecoration(ContactHeaderItemDecoration(R.layout.news_item_hotline_v2_contact_group))
        }

        getHotlineList()

    }

    /**
     * 获取热线列表
     */
    private fun getHotlineList() {
        // The request runs in the fragment's lifecycleScope, so it is cancelled when that
        // lifecycle is destroyed.
        lifecycleScope.launch {

            XHLNet.create(NewsRequest::class.java).getHotlineV2(paramMap("hotlineTypeId" to ""))
                .onSuccessSimple {

                    // toGroupList runs before toContactList, so mDataList is filled before the
                    // contact adapter exists and the decoration first draws header names.
                    mRvCategory.adapter =
                        HotlineV2CategoryAdapter(it.dataList.toGroupList().toMutableList()).apply {
                            mCategoryAdapter = this
                            // position is the tapped category index, matched against contact
                            // groupIds; a group with no contacts has no match, so tapping it
                            // changes neither the selection nor the scroll.
                            setOnItemClickListener { _, _, position ->

                                mContactList.firstOrNull { contact ->
                                    contact.groupId == position
                                }?.let { entity ->
                                    val index = mContactList.indexOf(entity)
                                    if (index >= 0 && index < mContactList.size) {
                                        selectDataByPosition(position)
                                        mRvHotline.layoutManager?.run {
                                            if (this is LinearLayoutManager) {
                                                // Offset 0 puts the group's head row at the top of
                                                // the contact list. The reserved gap above that row
                                                // holds the sticky header.
                                                scrollToPositionWithOffset(index, 0)
                                            }
                                        }
                                    }
                                }

                            }
                        }

                    // The adapter gets its own copy, while mContactList holds the same sequence,
                    // so positions in both line up.
                    mRvHotline.adapter = HotlineV2ContactAdapter(it.dataList.toContactList().toMutableList())

                }.onError()
                .onFinal()
        }
    }


    /**
     * Sets the first group's selected flag on the entity itself, then replaces mDataList with the
     * groups. An empty input leaves mDataList empty and returns an empty list.
     */
    internal fun List<HotlineV2Entity>.toGroupList(): List<HotlineV2Entity> {
        mutableListOf<HotlineV2Entity>().apply {
            addAll(this@toGroupList)
            firstOrNull()?.setSelected(true)
            mDataList.clear()
            mDataList.addAll(this)
            return this
        }
    }

    /**
     * Flattens the groups' contacts in order. groupId is the group's list index: for groups A with
     * 2 contacts, B with none and C with 1, the result is A1 (0, head), A2 (0), C1 (2, head). Ids
     * therefore skip empty or null groups. mContactList is replaced with the result.
     */
    internal fun List<HotlineV2Entity>.toContactList(): List<HotlineV2Entity.ContactEntity> {
        val contactList = ArrayList<HotlineV2Entity.ContactEntity>()
        if (isNotEmpty()) {
            forEachIndexed { index, entity ->
                entity.dataList.orEmpty().let { list ->

                    list.firstOrNull()?.setGroupHead(true)

                    list.forEach {
                        it.setGroupId(index)
                    }
                    contactList.addAll(list)
                }

            }

        }

        mContactList.clear()
        mContactList.addAll(contactList)

        return contactList

    }


    /**
     * Inner, so it can read the fragment's mDataList for header names. A header view is inflated
     * from groupHeaderLayoutId each time one is drawn; only the first measured height is cached,
     * and it is used for item offsets.
     */
    inner class ContactHeaderItemDecoration(
        private val groupHeaderLayoutId: Int = -1,
        val dividerHeight: Float = 0.5f.dpf(),
        val dividerColor: Int = color(com.teltavia.newscomponent.R.color.news_hotline_v2_list_divider_color)
    ) :
        RecyclerView.ItemDecoration() {

        /**
         * Measures a header at the list's exact width, with height capped at the list's height,
         * and keeps only its measured height.
         */
        private fun inflateHeaderView(recyclerView: RecyclerView) {
            val layout = LayoutInflater.from(recyclerView.context).inflate(
                groupHeaderLayoutId, recyclerView, false

            )

            val widthSpec = View.MeasureSpec.makeMeasureSpec(
                recyclerView.width,
                View.MeasureSpec.EXACTLY
            )
            val heightSpec = View.MeasureSpec.makeMeasureSpec(
                recyclerView.height,
                View.MeasureSpec.AT_MOST
            )
            layout.measure(widthSpec, heightSpec)
            mHeaderViewHeight = layout.measuredHeight

        }

        /**
         * adapterPosition is the group whose header is drawn, position is the group of the top
         * visible row, and top is that group head's top clamped to 0.
         */
        private fun inflateHeaderViewAndDraw(
            c: Canvas,
            parent: RecyclerView,
            adapterPosition: Int,
            position: Int,
            nextGroupTop: Int,
            left: Int,
            top: Int,
            right: Int
        ) {
            var headerBottom = top
            val layout = LayoutInflater.from(parent.context).inflate(
                groupHeaderLayoutId, parent, false

            )

            //根据索引绑定组名
            layout.findViewById<TextView>(R.id.tvName)?.let {
                // If the group index falls outside mDataList, the header keeps the layout's
                // default text.
                if (adapterPosition >= 0 && adapterPosition < mDataList.size) {
                    mDataList[adapterPosition].name.orEmpty().apply {
                        it.text = this
                    }
                }
            }

            //获取组布局的高度
            val widthSpec = View.MeasureSpec.makeMeasureSpec(
                parent.width,
                View.MeasureSpec.EXACTLY
            )
            val heightSpec = View.MeasureSpec.makeMeasureSpec(
                parent.height,
                View.MeasureSpec.AT_MOST
            )
            layout.measure(widthSpec, heightSpec)
            /*如果是当前悬浮的组头，用下一组的位置计算底部，
			 限制在0到组头高度之间，实现被下一组头推走的效果*/
            if (position == adapterPosition) {
                // For the top group, top is usually 0 and nextGroupTop is the bottom of that
                // group's lowest visible row. With a 40 px header and that bottom at 25,
                // headerBottom becomes 25 and the header spans -15 to 25, sliding up as the group
                // leaves. At 60 it stays fully shown from 0 to 40.
                val offset = nextGroupTop - headerBottom
                headerBottom = if (offset > layout.measuredHeight) {
                    layout.measuredHeight
                } else if (offset < 0) {
                    0
                } else {
                    offset
                }
            }

            //布局组布局
            layout.layout(
                left,
                headerBottom - layout.measuredHeight,
                right,
                headerBottom
            )

            //移动画布，对子View或者Child进行偏移
            c.save()
            // View.draw paints in the view's own coordinates, so the canvas is shifted to the
            // header's top; save and restore keep the shift from affecting later drawing.
            c.translate(0f, (headerBottom - layout.measuredHeight).toFloat())

            //绘制在Decoration的画布上，随着偏移显示出来
            layout.draw(c)

            //还原画布
            c.restore()
        }

        /**
         * With STROKE and strokeWidth set to dividerHeight, each drawLine makes a band
         * dividerHeight thick, centred on its y, so the band sits just inside the row's bottom.
         */
        private val mPaint by lazy {
            Paint().apply {
                color = dividerColor
                strokeWidth = dividerHeight
                style = Paint.Style.STROKE
                isAntiAlias = true
            }
        }
        /**
         * 0 means not yet measured, so getItemOffsets calls inflateHeaderView until a non-zero
         * height comes back.
         */
        private var mHeaderViewHeight = 0

        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // A list without a HotlineV2ContactAdapter gets no offsets.
            val adapter = parent.adapter as? HotlineV2ContactAdapter ?: return
            val adapterPosition = parent.getChildAdapterPosition(view)

            if (adapterPosition >= 0 && adapterPosition < adapter.itemCount) {

                val item = adapter.getItem(adapterPosition)

                //获取头部局高度，并保存起来
                if (mHeaderViewHeight == 0) {
                    inflateHeaderView(parent)
                }
                //组头预留头部高度
                outRect.top = if (item.groupHead) mHeaderViewHeight else 0
            }

        }


        /**
         * Runs after the rows are drawn, so headers and dividers paint over them. A first pass
         * over the visible children fills the maps; a second pass draws each group's header once
         * and draws the dividers.
         */
        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDrawOver(c, parent, state)
            val adapter = parent.adapter as? HotlineV2ContactAdapter ?: return
            /*因为顶部要悬浮和平移显示，至少需要2个组的位置关系（相对一个悬浮），使用2个Map保存位置。
            * 核心：
            * onDrawOver引导区域超过Item的范围是不显示绘制的，只有Margin或Padding范围内的绘制才显示
            *
            * */
            val structureMap = SparseIntArray()//key 是组索引，顶部位置关系。
            val structureMapLast = SparseIntArray() //key是组索引，bottom位置关系
            val drawMap = SparseBooleanArray()//保存是否已经绘制过

            //记录各组的顶部和底部位置
            for (index in 0 until parent.childCount) {
                parent.getChildAt(index)?.let {
                    val adapterPosition = parent.getChildAdapterPosition(it)
                    if (adapterPosition >= 0 && adapterPosition < adapter.itemCount) {
                        val item = adapter.getItem(adapterPosition)
                        // A group keeps the first positive top it gets; otherwise the entry is
                        // rewritten, with -1 when the row is not the head or sits above the list
                        // top. A group whose head is off-screen therefore ends at -1, which later
                        // clamps to 0.
                        if (!(structureMap.indexOfKey(item.groupId) >= 0 && structureMap.get(item.groupId) > 0)) {
                            structureMap.put(item.groupId, if (it.top < 0 || !item.groupHead) -1 else it.top)
                        }
                        // Overwritten for each visible row of the group, so it ends as the bottom
                        // of the group's lowest visible row.
                        structureMapLast.put(item.groupId, it.bottom)
                    }
                }

            }

            // Group of the first valid visible row; only that group's header is pushed by
            // nextGroupTop.
            var topItemPosition = -1
            parent.children.forEach {
                val adapterPosition = parent.getChildAdapterPosition(it)

                if (adapterPosition in 0 until adapter.itemCount) {
                    val item = adapter.getItem(adapterPosition)
                    val groupId = item.groupId

                    val realTop = structureMap.get(groupId)
                    if(topItemPosition == -1){
                        topItemPosition = groupId
                    }

                    if (!drawMap.get(groupId)) {
                        // The first pass put every valid child's group into structureMapLast, so
                        // this takes the bottom of the group's lowest visible row.
                        val nextGroupTop =
                            if (structureMapLast.indexOfKey(groupId) >= 0) structureMapLast[groupId] else if (
                                structureMap.indexOfKey(
                                    groupId + 1
                                ) >= 0) {
                                structureMap.get(groupId + 1)
                            } else {
                                0.coerceAtLeast(realTop)
                            }

                        //绘制头部局
                        inflateHeaderViewAndDraw(
                            c,
                            parent,
                            groupId,
                            topItemPosition,
                            nextGroupTop,
                            it.left,
                            0.coerceAtLeast(realTop),
                            it.right

                        )
                        // Later rows of the same group skip drawing its header again.
                        drawMap.put(groupId, true)
                    }

                    //绘制Item之间的底部线
                    if (adapterPosition < adapter.itemCount - 1
                    ) {
                        if (adapterPosition + 1 in 0 until adapter.itemCount) {
                            val next = adapter.getItem(adapterPosition + 1)
                            // No line is drawn under a row whose next item is a group head,
                            // because the gap below it holds that next group's header; the last
                            // item gets no line either.
                            if (!next.groupHead) {
                                c.drawLine(
                                    it.left.toFloat(),
                                    it.bottom - dividerHeight,
                                    it.right.toFloat(),
                                    it.bottom - dividerHeight,
                                    mPaint
                                )
                            }
                        } else {
                            c.drawLine(
                                it.left.toFloat(),
                                it.bottom - dividerHeight,
                                it.right.toFloat(),
                                it.bottom - dividerHeight,
                                mPaint
                            )
                        }

                    }
                }
            }

        }

    }
}
