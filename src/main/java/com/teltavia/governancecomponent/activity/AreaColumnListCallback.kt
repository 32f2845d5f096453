package com.teltavia.governancecomponent.activity

import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.column
import com.teltavia.governancecomponent.entity.GovPublishAreaEntity

// Fills the entity's column list with the child columns of the given parent code
private class AreaColumnListCallback(private val entity: GovPublishAreaEntity) : (String) -> Unit {
    override fun invoke(it: String) {
        // Overwrites any earlier columnList, so it holds only children of this code.
        entity.columnList= XHLDb.column().getListByParentCode(it)
    }
}
