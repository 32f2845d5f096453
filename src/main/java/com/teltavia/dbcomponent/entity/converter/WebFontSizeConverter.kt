/*
 * Stores WebFontSize as an ObjectBox integer column; a null or unrecognized number reads back as
 * Medium.
 */
package com.teltavia.dbcomponent.entity.converter

import com.teltavia.dbcomponent.entity.type.WebFontSize
import io.objectbox.converter.PropertyConverter

class WebFontSizeConverter: PropertyConverter<WebFontSize, Int> {
    override fun convertToEntityProperty(databaseValue: Int?): WebFontSize {
        return if (databaseValue == null) {
            WebFontSize.defaultOption()
        } else {
            WebFontSize.fromInt(databaseValue)
        }
    }

    override fun convertToDatabaseValue(entityProperty: WebFontSize?): Int {
        // Null is stored as the default's value, 2, which reads back as Medium.
        return entityProperty?.value ?: WebFontSize.defaultOption().value
    }
}
