/*
 * Describes one column's id, name, image and autoplay flags, with an id getter that drops a
 * trailing ".0".
 */
package com.teltavia.basecomponent.entity.http

class ColumnData {
    var columnId: String? = ""
        get() {
            // ids parsed as numbers come back like "12.0"; strip the fraction
            val columnId = field
            if (columnId != null && columnId.endsWith(".0")) {
                // Writes back to the field, so "12.0" becomes "12" permanently.
                field = columnId.substring(0, columnId.indexOf(".0"))
            }
            return field
        }
    var isAutoPlayVideo: Boolean? = false
    var isContinuousAutoPlayVideo: Boolean? = false
    var columnName: String? = ""
    var columnImgUrl: String? = ""
}
