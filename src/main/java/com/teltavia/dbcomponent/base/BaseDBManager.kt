/*
 * Keeps a registry of table managers keyed by their runtime class name, holding at most one
 * manager per class for lookup by that class.
 */
package com.teltavia.dbcomponent.base

import android.content.Context

abstract class BaseDBManager {

    private val mManagerMap: HashMap<String, ITableManager> = HashMap()

    abstract fun init(context: Context, shouldResolveConflict: Boolean, resolveSucceed: () -> Unit)

    fun registerManager(vararg manager: ITableManager) {
        for (i in manager) {
            i.javaClass.name.let {
                // Both branches store i under its name, so registering the same class again
                // replaces the earlier manager.
                mManagerMap[it]?.let { _ -> mManagerMap[it] = i } ?: mManagerMap.put(it, i)
            }
        }
    }

    fun unregisterManager(vararg manager: ITableManager) {
        for (i in manager) {
            i.javaClass.name.let {
                mManagerMap[it]?.run { mManagerMap.remove(it) }
            }
        }
    }

    /**
     * Returns null when no manager with that exact class name is registered.
     */
    fun <T> getManager(cls: Class<T>): ITableManager? = mManagerMap[cls.name]
}
