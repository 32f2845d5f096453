/*
 * Applies a child column's image placeholder by passing the load options, with the column, to
 * ChildColumnIconPlaceholder.
 */
package com.teltavia.governancecomponent.rcprovider

import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.util.image.LoadOptions
import com.teltavia.dbcomponent.entity.ColumnEntity

internal class ChildColumnLoadBinder(private val item: ColumnEntity) : (LoadOptions) -> Unit {
    override fun invoke(load: LoadOptions) {
        // ifNotEmpty decides whether the placeholder callback runs with item.code.
        item.code.ifNotEmpty(ChildColumnIconPlaceholder(item, load))
    }
}
