/*
 * Shows column names and, in edit mode, lets the user remove the ones past the first banMoveCount
 * positions through a confirmation dialog. The dialog only reports the row's position through
 * removeColumn, and the caller does the removal. move reorders the backing list in place. It then
 * notifies the RecyclerView so a drag can be animated.
 */
package com.obbero.zijingcommentary.ui.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.widget.dialog.PublicityDialog
import com.teltavia.dbcomponent.entity.ColumnInfoEntity

class ColumnNormalAdapter(private val banMoveCount : Int = 0,layoutResId: Int = R.layout.adapter_column_manage_normal_item, infoList: MutableList<ColumnInfoEntity> = mutableListOf()) :BaseQuickAdapter<ColumnInfoEntity,BaseViewHolder>(layoutResId,infoList) {

    /**
     * This is a plain field with no notify, so rows only pick up a change after the caller
     * refreshes them.
     */
    var isEdit = false

    /**
     * Receives the adapter position read when the dialog is confirmed; the adapter does not remove
     * the item itself.
     */
    var removeColumn : ((Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: ColumnInfoEntity) {
        // Worked out at bind time, so with banMoveCount 2 the rows at positions 0 and 1 never get
        // the delete icon or the dialog; the default 0 protects none.
        val isDefaultItem = holder.bindingAdapterPosition < banMoveCount
        holder.getViewOrNull<TextView>(R.id.column_manage_child_item_title)?.apply {
            text = item.name
            setOnClickListener {
                if(isEdit && !isDefaultItem) {
                    val title = context.getString(R.string.remove_column_hint)
                    val dialog = PublicityDialog(context)
                    // The hint string is used as a format pattern, with the column name as its
                    // argument.
                    dialog.setContent(String.format(title,item.name))
                    dialog.setClickListener {
                        // The position is read when the confirm click fires, not when the row was
                        // bound.
                        removeColumn?.invoke(holder.bindingAdapterPosition)
                    }
                    dialog.show()
                }
            }
        }
        holder.getViewOrNull<ImageView>(R.id.column_manage_child_item_delete)?.apply {
            // This uses the same condition as the click handler, so the icon is shown exactly
            // where tapping opens the dialog.
            visibility = if(isEdit && !isDefaultItem) View.VISIBLE else View.GONE
        }

    }

   fun move(fromPos : Int,toPos : Int){
       // removeAt returns the removed entity, which becomes the receiver inside run.
       data.removeAt(fromPos).run {
           // After removeAt, every item past fromPos shifts down by one, so inserting at toPos
           // leaves the item at toPos. For example, moving 1 to 4 removes index 1 and inserts at 4.
           val adjustPos = if(toPos > fromPos){
               toPos
           }else{
               toPos
           }
           data.add(adjustPos,this)
       }
       // The original indices are passed so the RecyclerView animates this one row instead of
       // rebinding everything.
       notifyItemMoved(fromPos,toPos)

    }

}
