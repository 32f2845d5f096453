/*
 * Stand-in for the xiaojinzi Component router library, which no registry here serves: only the
 * members this app calls.
 *
 * Written in Kotlin because callers use the reified form ServiceManager.get<WebService>() and
 * the index form ServiceManager[WebService::class.java].
 */
package com.xiaojinzi.component.impl.service

import com.xiaojinzi.component.support.Callable

/**
 * The service table: a service interface to the Callable that supplies its implementation
 * (a SingletonCallable builds it once, on first use).
 */
object ServiceManager {

    private val services = HashMap<Class<*>, Callable<*>>()

    @JvmStatic
    fun <T> register(tClass: Class<T>, callable: Callable<out T>) {
        synchronized(services) { services[tClass] = callable }
    }

    @JvmStatic
    fun unregister(tClass: Class<*>) {
        synchronized(services) { services.remove(tClass) }
    }

    /** The implementation of tClass, or null when none is registered; also ServiceManager[tClass]. */
    @JvmStatic
    operator fun <T> get(tClass: Class<T>): T? {
        val callable = synchronized(services) { services[tClass] } ?: return null
        return tClass.cast(callable.get())
    }

    inline fun <reified T : Any> get(): T? = get(T::class.java)
}
