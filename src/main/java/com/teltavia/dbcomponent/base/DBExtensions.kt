/*
 * Provides one lazily created shared XHLDBManager and a typed lookup that throws for unregistered
 * managers.
 */
package com.teltavia.dbcomponent.base

import com.teltavia.dbcomponent.XHLDBManager

/**
 * @Description XHLDBManager的扩展属性及方法
 */
val XHLDb: XHLDBManager by lazy { XHLDBManager() }

inline fun <reified T : ITableManager> XHLDBManager.get(cls: Class<T>): T = getManager(cls) as? T
        ?: throw RuntimeException("database manager ${cls.simpleName} is not exist")
