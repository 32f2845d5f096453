/*
 * Opens the shared fragment generator route for a child column, sending the column as the
 * serializable "columnInfo" extra.
 */
package com.teltavia.governancecomponent.rcprovider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.dbcomponent.entity.ColumnEntity
import com.xiaojinzi.component.impl.Router
import kotlin.jvm.internal.Ref

internal class ChildColumnOpenAction(
    private val holder: BaseViewHolder,
    private val itemCopy: Ref.ObjectRef<ColumnEntity>
) :
    () -> Unit {
    override fun invoke() {
        // The entity is read from itemCopy.element only when the action runs, and the holder's
        // item view supplies the context.
        Router.with(holder.itemView.context)
            .hostAndPath("base/fragment_generator_activity")
            .putSerializable("columnInfo", itemCopy.element)
            .forward()
    }
}
