/*
 * Stores SearchType as an ObjectBox integer column; a null or unrecognized number reads back as
 * News.
 */
package com.teltavia.dbcomponent.entity.converter

import com.teltavia.dbcomponent.entity.type.SearchType
import io.objectbox.converter.PropertyConverter

class SearchTypeConverter : PropertyConverter<SearchType, Int> {
	override fun convertToEntityProperty(databaseValue: Int?): SearchType {
		return if (databaseValue == null) {
			SearchType.defaultOption()
		} else {
			SearchType.fromInt(databaseValue)
		}
	}

	override fun convertToDatabaseValue(entityProperty: SearchType?): Int {
		// Null is stored as the default's value, 0, which reads back as News.
		return entityProperty?.value ?: SearchType.defaultOption().value
	}
}
