/*
 * Stores UserType as an ObjectBox integer column; a null or unrecognized number reads back as
 * Consumer.
 */
package com.teltavia.dbcomponent.entity.converter

import com.teltavia.dbcomponent.entity.type.UserType
import io.objectbox.converter.PropertyConverter

class UserTypeConverter: PropertyConverter<UserType, Int> {
    override fun convertToEntityProperty(databaseValue: Int?): UserType {
        return if (databaseValue == null) {
            UserType.defaultType()
        } else {
            UserType.fromInt(databaseValue)
        }
    }

    override fun convertToDatabaseValue(entityProperty: UserType?): Int {
        // Null is stored as 0, which reads back as Staff, not as the default Consumer.
        return entityProperty?.value ?: 0
    }
}
