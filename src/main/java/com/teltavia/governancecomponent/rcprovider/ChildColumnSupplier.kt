/*
 * Supplies the second entry of a child column list on demand.
 */
package com.teltavia.governancecomponent.rcprovider

import com.teltavia.dbcomponent.entity.ColumnEntity

internal class ChildColumnSupplier(private val childColumnList: List<ColumnEntity>) :
    () -> ColumnEntity {
    override fun invoke(): ColumnEntity {
        // Index 1 needs at least two entries, so a shorter list throws IndexOutOfBoundsException.
        return childColumnList[1]
    }
}
