package com.teltavia.dbcomponent.objectbox

/**
 *
 * @Description: 只存唯一的实体的objectbox表的manager, eg，存一些userInfo, appConfig...
 */
abstract class UniqueEntityTableManager<T> : ObjectBoxTableManager<T>() {

    var unique: T
        get() = uniqueEntity
        set(value) {
            uniqueEntity = value
        }

    abstract var uniqueEntity: T

    fun unique(operation: T.() -> Unit) {
        // The operation runs on the cached entity (a default one while none is stored); save() runs afterwards so changes
        // made inside are kept.
        unique.operation()
        save()
    }

    abstract fun save()

}
