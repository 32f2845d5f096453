/*
 * Shows a two-level category picker: the left list holds the first-level columns and the right
 * list holds all of their child columns, joined in left-list order. onViewCreated loads both from
 * XHLDb and records where each group starts in the right list, then initAdapter wires up the
 * adapters. Tapping a left row highlights it and scrolls the right list to that group's start
 * offset. Scrolling the right list makes the item decoration report the current group title, which
 * selects and scrolls the matching left row.
 */
package com.teltavia.newscomponent.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.dbcomponent.extension.column
import com.teltavia.dbcomponent.extension.columnInfo
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.interface_.OnDecorationCallback
import com.teltavia.newscomponent.view.ItemDecoration
import com.xiaojinzi.component.impl.Router

class LinkageListFragment : BaseGenerateFragment() {

    /**
     * 左侧(一级分类)recyclerView
     */
    private lateinit var recyclerViewStart: RecyclerView

    /**
     * 右侧(二级分类)recyclerView
     */
    private lateinit var recyclerViewEnd: RecyclerView

    private lateinit var mStartListAdapter: StartListAdapter

    private lateinit var mEndListAdapter: EndListAdapter

    /**
     * Children of every left column, in left-list order; the right adapter gets a copy at init,
     * while the decoration callbacks index this list directly by adapter position.
     */
    private val columnEndList: MutableList<ColumnInfoEntity> = mutableListOf()

    /**
     * Start index in columnEndList of each left column's children, one entry per left row. With
     * left columns A (2 children) and B (3 children) it holds [0, 2]; a column with no children
     * gets the same offset as the next one.
     */
    private val startColumnUnderColumn: MutableList<Int> = mutableListOf()

    /**
     * Title last pushed to the left list from scrolling; it stops repeated decoration callbacks
     * for the same group from re-selecting and re-scrolling the left list.
     */
    private var mCurrentTitle: String = ""

    override var mCustomLayoutRes = R.layout.fragment_linkage_list

    /**
     * Null when mColumnsInfo is null; the !! calls in the decoration callback then throw, so those
     * callbacks assume it was non-null. A null or empty parentId uses the related column.
     */
    private val columnStartList: List<ColumnInfoEntity>? by lazy{
        val columnsInfo = mColumnsInfo

        if (columnsInfo != null) {
            if (!columnsInfo.parentId.isNullOrEmpty()) {
                XHLDb.columnInfo().getListByParentId(columnsInfo.parentId!!)
            } else {
                XHLDb.columnInfo().getListByParentId(XHLDb.column().getColumnById(columnsInfo.relateColumnId.toString())?.code?:"")
            }
        } else {
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerViewStart = getRootView().findViewById(R.id.recyclerViewStart)
        recyclerViewEnd = getRootView().findViewById(R.id.recyclerViewEnd)
        //获取数据
        startColumnUnderColumn.clear()
        // Both lists are cleared before rebuilding so a recreated view does not append a second
        // copy; each offset is taken before that column's children are added.
        columnEndList.clear()
        columnStartList?.forEach {
            startColumnUnderColumn.add(columnEndList.size)
            columnEndList.addAll(
                XHLDb.columnInfo().getListByParentId(it.id)
            )
        }
        // Adapters are built only after the lists are filled, since both adapters copy their data
        // when constructed.
        initAdapter()
    }

    private fun initAdapter(){
        mStartListAdapter = StartListAdapter(R.layout.item_linkage_list_text, columnStartList)
        mEndListAdapter = EndListAdapter(
            R.layout.item_linkage_list_text,
            startColumnUnderColumn,
            columnEndList
        )
        recyclerViewStart.layoutManager = LinearLayoutManager(requireActivity())
        recyclerViewEnd.layoutManager = LinearLayoutManager(requireActivity())
        recyclerViewStart.adapter = mStartListAdapter
        recyclerViewEnd.adapter = mEndListAdapter

        // The decoration works out group headers from columnEndList; its callbacks map a
        // right-list position to its left column by parentId and feed the visible group back to
        // the left list.
        recyclerViewEnd.addItemDecoration(ItemDecoration(requireActivity(), columnEndList, object :
            OnDecorationCallback {
            // A right-list item belongs to the left column whose id is the item's parentId. Items
            // with an empty name, or with no match, report "-1".
            override fun onGroupId(pos: Int): String {
                if (!TextUtils.isEmpty(columnEndList[pos].name)) {
                    val parent = columnEndList[pos].parentId.toString()
                    columnStartList!!.forEachIndexed { _, columnInfoEntity ->
                        if (parent == columnInfoEntity.id){
                            return columnInfoEntity.name.toString()
                        }
                    }
                }
                return "-1"
            }

            // Same parentId lookup as onGroupId, but it returns an empty string instead of "-1"
            // when the name is empty or no parent matches.
            override fun onGroupFirstStr(pos: Int): String {
                if (!TextUtils.isEmpty(columnEndList[pos].name)) {
                    val parent = columnEndList[pos].parentId.toString()
                    columnStartList!!.forEachIndexed { _, columnInfoEntity ->
                        if (parent == columnInfoEntity.id){
                            return columnInfoEntity.name.toString()
                        }
                    }
                }
                return ""
            }

            // Runs when the decoration reports a group title; a title equal to mCurrentTitle is
            // ignored. On the first left row whose name equals it, the title is stored, that row
            // is highlighted and the left list scrolls to it, so later rows with the same name are
            // skipped.
            override fun onGroupFirstStr(title: String) {
                columnStartList!!.forEachIndexed { pos, columnInfoEntity ->
                    if (mCurrentTitle != title) {
                        if (title == columnInfoEntity.name) {
                            mCurrentTitle = title
                            mStartListAdapter.setSelection(pos)
                            recyclerViewStart.smoothScrollToPosition(pos)
                        }
                    }
                }
            }
        }))
    }

    inner class StartListAdapter(layoutResId: Int, data: List<ColumnInfoEntity>?) :
        BaseQuickAdapter<ColumnInfoEntity, BaseViewHolder>(layoutResId, data?.toMutableList()) {

        /**
         * Index of the highlighted left row; the first row starts highlighted.
         */
        private var mSelection = 0
        override fun convert(holder: BaseViewHolder, item: ColumnInfoEntity) {
            val tv = holder.getView<XHLTextView>(R.id.xHLTextView)
            val iv = holder.getView<XHLImageView>(R.id.xHLHintImageView)
            iv.visibility = View.GONE
            // Each bind recolours the row from mSelection, so a stale highlight clears only when
            // the row is rebound.
            if (mSelection == holder.layoutPosition) {
                tv.setTextColor(
                    ContextCompat.getColor(
                        requireContext() as Context,
                        com.teltavia.basecomponent.R.color.color_white
                    )
                )
                tv.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_c72b2c
                    )
                )
                tv.isSelected = true
            } else {
                tv.setTextColor(
                    ContextCompat.getColor(
                        requireContext() as Context,
                        R.color.color_666
                    )
                )
                tv.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        com.teltavia.basecomponent.R.color.color_white
                    )
                )
                tv.isSelected = false
            }
            tv.text = item.name
            // A tap highlights this row and passes the same index to the right adapter, which uses
            // it as an index into the offset list.
            holder.itemView.setOnClickListener {
                mStartListAdapter.setSelection(holder.layoutPosition)
                mEndListAdapter.setSelection(holder.layoutPosition)
            }
        }

        fun setSelection(pos: Int) {
            mSelection = pos
            // The whole list is rebound so both the previously highlighted row and the new one
            // repaint.
            this.notifyDataSetChanged() //这个千万不能忘
        }
    }

    inner class EndListAdapter(layoutResId: Int, startUnderSize: List<Int>?, data: List<ColumnInfoEntity>?) :
        BaseQuickAdapter<ColumnInfoEntity, BaseViewHolder>(layoutResId, data?.toMutableList()) {

        private var mStartData: List<Int>? = startUnderSize //每个一级分类在右侧列表中的起始位置

        private var mShouldScroll = false

        override fun convert(holder: BaseViewHolder, item: ColumnInfoEntity) {
            val textView = holder.getView<XHLTextView>(R.id.xHLTextView)
            holder.getView<XHLImageView>(R.id.xHLHintImageView).visibility = View.VISIBLE
            textView.text = item.name
            holder.itemView.setOnClickListener {
                // Opens the generator screen with the tapped child column passed as a serializable
                // extra.
                Router.with(context)
                    .hostAndPath("base/fragment_generator_activity")
                    .putSerializable("columnInfo", item)
                    .forward()
            }
        }

        fun setSelection(position: Int) {
            // Indexes past the end of the offset list are ignored, and a null offset list disables
            // jumping.
            if (position < (mStartData?.size ?: 0)) {
                moveToPosition(position)
            }
        }

        /**
         * Brings the first child of left row pos to the top of the right list. With first visible
         * 3 and last visible 8: offset 2 uses scrollToPosition; offset 5 is child 2 of the
         * laid-out views and is scrolled by its top minus 80 px; offset 12 is first scrolled into
         * view, then re-run from the scroll callback, where it falls into the middle case.
         */
        private fun moveToPosition(pos: Int) {
            val firstItem = (recyclerViewEnd.layoutManager as LinearLayoutManager)
                .findFirstVisibleItemPosition()
            val lastItem = (recyclerViewEnd.layoutManager as LinearLayoutManager)
                .findLastVisibleItemPosition()
            //然后区分情况
            val nextPos = mStartData!![pos]
            // Cleared before the listener is set so a flag left over from an earlier far jump
            // cannot trigger a second pass.
            mShouldScroll = false
            // setOnScrollListener replaces the previous listener rather than adding another, so
            // only the latest jump's pos is re-run.
            recyclerViewEnd.setOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var scrollPos = -1
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only the far-jump case sets the flag, and it is cleared before the re-run so
                    // the second pass does not loop.
                    if (mShouldScroll) {
                        //先scrollToPosition后,再次调用moveToPosition定位
                        mShouldScroll = false
                        moveToPosition(pos)
                    }
                }
            })
            if (nextPos <= firstItem) {
                //如果跳转位置在第一个可见项之前,就scrollToPosition()
                recyclerViewEnd.scrollToPosition(nextPos)
            } else if (nextPos <= lastItem) {
                //跳转位置在第一个可见项之后,最后一个可见项之前
                val movePos = nextPos - firstItem
                val top = recyclerViewEnd.getChildAt(movePos).top
                recyclerViewEnd.scrollBy(0, top - 80) //自定义向上滑动距离
            } else {
                //跳转位置在最后可见项之后,则先调用scrollToPosition()然后再调用moveToPosition()执行上一个判断中的方法
                recyclerViewEnd.scrollToPosition(nextPos)
                // Set after scrollToPosition so the scroll it causes re-runs moveToPosition, this
                // time with the target on screen.
                mShouldScroll = true
            }
        }
    }
}
