package com.teltavia.basecomponent.entity.component

/**
 * A column in the column home list: its parent and its sibling columns.
 */
class ColumnHomeEntity {
    var id: String? = ""
    var name: String? = ""
}
