/*
 * Lets the user arrange column entries loaded from the local database into two grids: selected
 * columns on top and unselected ones below. Remove and follow callbacks move an entity between the
 * two working lists, and both grids are refreshed after each move. In edit mode an ItemTouchHelper
 * lets the top grid be reordered by long-press drag, but the leading limitChangePosition slots
 * never move. On back, saveChannel writes selection flags and sort numbers to the database only
 * when the selected list differs from the one loaded.
 */
package com.obbero.zijingcommentary.ui.home.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.ui.home.adapter.ColumnNormalAdapter
import com.obbero.zijingcommentary.ui.home.adapter.ColumnRemoveAdapter
import com.obbero.zijingcommentary.widget.dialog.PublicityDialog
import com.teltavia.basecomponent.extension.resortBySortIds
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.dbcomponent.extension.columnInfo

class ChannelManageActivity : BaseAppActivity() {

    override fun getLayoutId(): Int = R.layout.activity_home_channel_manage

    private val topBar: XHLTopBar? by lazy { findViewById<XHLTopBar>(R.id.topBar) }
    private val tvEdit: TextView by lazy { findViewById(R.id.column_normal_view_edit) }
    private val normalRecycler: RecyclerView by lazy {
        findViewById(R.id.column_normal_view_recycler_view)
    }
    /**
     * Because this is lazy, the adapter gets limitChangePosition as it is at first access, so the
     * intent override reaches it only if init ran before that.
     */
    private val normalAdapter: ColumnNormalAdapter by lazy { ColumnNormalAdapter(limitChangePosition) }
    /**
     * Snapshot of the selected columns, used both to fill sourceColumnList and as the baseline
     * that saveChannel compares against.
     */
    private val mListData: List<ColumnInfoEntity> by lazy {
        getColumnsDataFromDb("1")
    }


    /**
     * Working list behind the top grid; it starts with the same entity objects as mListData, so
     * the two can drift apart in order and membership.
     */
    private val sourceColumnList: MutableList<ColumnInfoEntity> = mutableListOf()

    private val touchHelper: ItemTouchHelper by lazy { ItemTouchHelper(callback) }
    private val removeRecycler: RecyclerView by lazy {
        findViewById(R.id.column_remove_view_recycler_view)
    }
    private val removeAdapter: ColumnRemoveAdapter by lazy { ColumnRemoveAdapter() }
    private val mListOtherData: List<ColumnInfoEntity> by lazy {
        getColumnsDataFromDb("0")
    }


    private val targetColumnList: MutableList<ColumnInfoEntity> = mutableListOf()

    private var exitDialog: PublicityDialog? = null

    private var isEdit: Boolean = false

    /**
     * A null or empty value makes getColumnsDataFromDb fall back to the parentId of the first menu
     * entry.
     */
    private var parentCode: String? = ""

    // Items before this position are fixed and cannot be dragged or replaced
    private var limitChangePosition: Int = 8

    /**
     * Queries the columns under parentCode whose selected flag equals (isSelected == "1"), then
     * reorders them with resortBySortIds. A missing parentCode is filled in and stored on the
     * first call, so the second query uses the same parent.
     */
    private fun getColumnsDataFromDb(isSelected: String): List<ColumnInfoEntity> {
        val manager = XHLDb.columnInfo()
        if (parentCode.isNullOrEmpty()) {
            parentCode = manager.menuList[0].parentId
        }
        return manager.getListByParentId(parentCode!!, isSelected == "1")
            .resortBySortIds()
    }

    /**
     * parentCode must be set before the lists below are filled, because filling them triggers the
     * lazy database loads. If the intent lacks "index", the default of 8 is kept.
     */
    override fun init() {
        if (intent != null && intent.hasExtra("parentCode")) {
            parentCode = intent.getStringExtra("parentCode")
        }
        if (intent != null) {
            limitChangePosition = intent.getIntExtra("index", limitChangePosition)
        }
        sourceColumnList.addAll(mListData)
        targetColumnList.addAll(mListOtherData)
    }

    override fun initWidget() {
        topBar?.operationClickCallback = {
            onBackPressed()
        }
        // Leaving edit mode attaches the helper to null, which detaches it, so drag reordering
        // only works while editing. The adapter is then given the new flag and fully redrawn.
        tvEdit.setOnClickListener {
            if (isEdit) {
                isEdit = false
                touchHelper.attachToRecyclerView(null)
                tvEdit.setBackgroundResource(R.drawable.shape_category_manage_edit_normal)
                tvEdit.text = getString(R.string.edit)
                tvEdit.setTextColor(ContextCompat.getColor(this, R.color.c29))
            } else {
                isEdit = true
                touchHelper.attachToRecyclerView(normalRecycler)
                tvEdit.setBackgroundResource(R.drawable.shape_category_manage_edit_focused)
                tvEdit.text = getString(R.string.finish)
                tvEdit.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
            normalAdapter.isEdit = isEdit
            normalAdapter.notifyDataSetChanged()
        }
        normalRecycler.layoutManager = GridLayoutManager(this, 3)
        normalRecycler.adapter = normalAdapter
        normalAdapter.setNewInstance(sourceColumnList)
        // Moves the entity at this position to the end of the unselected list and clears its flag.
        // Both grids are refreshed because both lists changed.
        normalAdapter.removeColumn = { position ->
            val entity = sourceColumnList.removeAt(position)
            entity.selected = false
            targetColumnList.add(entity)
            normalAdapter.notifyDataSetChanged()
            removeAdapter.notifyDataSetChanged()
        }

        removeRecycler.layoutManager = GridLayoutManager(this, 3)
        removeRecycler.adapter = removeAdapter
        removeAdapter.setNewInstance(targetColumnList)
        // Mirror of removeColumn: the entity is appended after the last selected column, so it
        // never lands inside the fixed leading slots.
        removeAdapter.followColumn = { position ->
            val entity = targetColumnList.removeAt(position)
            entity.selected = true
            sourceColumnList.add(entity)
            normalAdapter.notifyDataSetChanged()
            removeAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Supports dragging only; swipe flags are always zero, so onSwiped is never reached.
     */
    private val callback = object : ItemTouchHelper.Callback() {

        override fun getMovementFlags(
            view: RecyclerView, holder: RecyclerView.ViewHolder
        ): Int {
            // Fixed items return no flags and cannot be picked up. With a limit of 8, positions 0
            // through 7 stay put.
            return if (holder.bindingAdapterPosition < limitChangePosition) {
                makeMovementFlags(0, 0)
            } else {
                val layoutManager = view.layoutManager
                // In a grid the neighbouring cell can lie sideways, so all four directions are
                // allowed; a linear list only needs up and down.
                val dragFlags =
                    if (layoutManager is GridLayoutManager || layoutManager is StaggeredGridLayoutManager) {
                        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                    } else {
                        ItemTouchHelper.UP or ItemTouchHelper.DOWN
                    }
                makeMovementFlags(dragFlags, 0)
            }
        }

        override fun onMove(
            view: RecyclerView,
            holder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Stops a dragged item from displacing a fixed slot. Dragging position 10 onto
            // position 3 returns false, and nothing moves.
            if (target.bindingAdapterPosition < limitChangePosition) {
                return false
            }
            // Returning true tells ItemTouchHelper that the adapter reordered the item, so the
            // drag continues from the new position.
            normalAdapter.move(holder.bindingAdapterPosition, target.bindingAdapterPosition)
            return true
        }

        override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {}

        override fun canDropOver(
            recyclerView: RecyclerView, current: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            return true
        }

        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        // Highlights the title of the item being dragged; clearView restores the normal background
        // when the drag ends.
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder is BaseViewHolder) {
                val textView = viewHolder.getViewOrNull<View>(R.id.column_manage_child_item_title) as? TextView
                textView?.setBackgroundResource(R.drawable.shape_category_manage_item_bg_focused)
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder is BaseViewHolder) {
                val textView = viewHolder.getViewOrNull<View>(R.id.column_manage_child_item_title) as? TextView
                textView?.setBackgroundResource(R.drawable.shape_category_manage_item_bg_normal)
            }
            super.clearView(recyclerView, viewHolder)
        }
    }

    /**
     * The dialog is built once and reused. Confirming it leaves through the default back handling
     * without calling saveChannel.
     */
    override fun onBackPressed() {
        if (isEdit) {
            if (exitDialog == null) {
                exitDialog = PublicityDialog(this)
                    .setContent(getString(R.string.column_edit_exit_hint))
                exitDialog?.setClickListener {
                    super.onBackPressed()
                }
            }
            exitDialog?.show()
        } else {
            // RESULT_OK is set only when saveChannel reports a change, so the caller can skip
            // reloading otherwise.
            if (saveChannel()) {
                setResult(Activity.RESULT_OK)
            }
            super.onBackPressed()
        }
    }

    /**
     * Detects a change by comparing the JSON of the adapter's current list with mListData. If they
     * differ, every selected entity is stored with selected = true and its index as sortNo ("0",
     * "1", ...), and every unselected entity is stored with selected = false and its sortNo left
     * unchanged.
     */
    private fun saveChannel(): Boolean {
        val sourceList = normalAdapter.data
        val targetList = removeAdapter.data
        val isDiff = sourceList.toJson() != mListData.toJson()
        if (isDiff) {
            if (sourceList.isNotEmpty()) {
                sourceList.forEachIndexed { index, entity ->
                    entity.selected = true
                    entity.sortNo = index.toString()
                    XHLDb.columnInfo().add(entity)
                }
            }
            if (targetList.isNotEmpty()) {
                targetList.forEach { entity ->
                    entity.selected = false
                    XHLDb.columnInfo().add(entity)
                }
            }
        }
        return isDiff
    }

}
