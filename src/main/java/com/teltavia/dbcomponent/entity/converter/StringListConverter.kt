package com.teltavia.dbcomponent.entity.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

/**
 * Stores a string list as JSON text: ObjectBox 2.9.1 has no string list property type.
 */
class StringListConverter : PropertyConverter<List<String?>?, String?> {
	override fun convertToEntityProperty(databaseValue: String?): List<String?>? {
		if (databaseValue.isNullOrEmpty()) return null
		return kotlin.runCatching {
			Gson().fromJson<List<String?>>(databaseValue, object : TypeToken<List<String?>>() {}.type)
		}.getOrNull()
	}

	override fun convertToDatabaseValue(entityProperty: List<String?>?): String? {
		return entityProperty?.let { Gson().toJson(it) }
	}
}
