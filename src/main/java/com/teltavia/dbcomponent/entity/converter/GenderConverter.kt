/*
 * Stores Gender as an ObjectBox integer column; a null or unrecognized number reads back as
 * Secret.
 */
package com.teltavia.dbcomponent.entity.converter

import com.teltavia.dbcomponent.entity.type.Gender
import io.objectbox.converter.PropertyConverter

class GenderConverter : PropertyConverter<Gender, Int> {
	override fun convertToEntityProperty(databaseValue: Int?): Gender {
		return if (databaseValue == null) {
			Gender.Secret
		} else {
			Gender.fromInt(databaseValue)
		}
	}

	override fun convertToDatabaseValue(entityProperty: Gender?): Int {
		// Null is stored as 0, which reads back as Secret.
		return entityProperty?.value ?: 0
	}
}
