/*
 * Fills a RecyclerView with the child columns stored under a parent id, and shows it when any
 * exist.
 */
package com.teltavia.governancecomponent.rcprovider

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.column

internal class ColumnListUpdater(private val view: RecyclerView) :
    (String) -> Unit {
    override fun invoke(parentId: String) {
        val childColumnList = XHLDb.column().getListByParentId(parentId)
        // On a null or empty result the adapter and visibility are left as they were, so a hidden
        // list stays hidden.
        if (!childColumnList.isNullOrEmpty()) {
            MainGovernanceHeaderProvider.ChildColumnAdapter().apply {
                setNewInstance(childColumnList)
            }.let(view::setAdapter)
            view.visibility = View.VISIBLE
        }
    }
}
