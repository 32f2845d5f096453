/*
 * Gives subclasses ObjectBox read, add and remove helpers for one entity type; each call goes
 * through one Box fetched lazily from the shared XHLObjectBox store.
 */
package com.teltavia.dbcomponent.objectbox

import com.teltavia.dbcomponent.XHLObjectBox
import com.teltavia.dbcomponent.base.ITableManager

abstract class ObjectBoxTableManager<T> : ITableManager {

    abstract fun getEntityClass(): Class<T>

    /**
     * Built on first access, so the shared store must exist by then.
     */
    val mBox by lazy { XHLObjectBox.boxStore.boxFor(getEntityClass()) }

    val all: List<T>
        get() = mBox.all

    fun getOne(id: Long): T? = mBox[id]

    fun add(entity: T) {
        mBox.put(entity)
    }

    fun add(vararg entityList: T): Unit = mBox.put(*entityList)

    fun add(entityList: List<T>): Unit = mBox.put(entityList)

    fun remove(entity: T) {
        mBox.remove(entity)
    }

    fun remove(vararg entityList: T): Unit = mBox.remove(*entityList)

    fun remove(entityList: List<T>): Unit = mBox.remove(entityList)

    fun removeAll(): Unit = mBox.removeAll()
}
