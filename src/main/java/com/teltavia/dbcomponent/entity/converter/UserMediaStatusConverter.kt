/*
 * Stores UserMediaStatus as an ObjectBox integer column; a null or unrecognized number reads back
 * as Unauthorized.
 */
package com.teltavia.dbcomponent.entity.converter

import com.teltavia.dbcomponent.entity.type.UserMediaStatus
import io.objectbox.converter.PropertyConverter

class UserMediaStatusConverter: PropertyConverter<UserMediaStatus, Int> {

    override fun convertToEntityProperty(databaseValue: Int?): UserMediaStatus {
        return if (databaseValue == null) {
            UserMediaStatus.defaultType()
        } else {
            UserMediaStatus.fromInt(databaseValue)
        }
    }

    override fun convertToDatabaseValue(entityProperty: UserMediaStatus?): Int {
        // Null is stored as 0, which reads back as Authorising, not as the null default
        // Unauthorized.
        return entityProperty?.value ?: 0
    }
}
