/*
 * Stand-in for the xiaojinzi Component router library, which no registry here serves: only the
 * members this app calls.
 */
package com.xiaojinzi.component.support;

import com.xiaojinzi.component.impl.RouterInterceptor;

import java.util.HashMap;
import java.util.Map;

/** One shared instance per interceptor class, made with its no-argument constructor. */
public final class RouterInterceptorCache {

    private static final Map<Class<?>, RouterInterceptor> CACHE = new HashMap<>();

    private RouterInterceptorCache() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T extends RouterInterceptor> T getInterceptorByClass(Class<T> clazz) {
        RouterInterceptor interceptor = CACHE.get(clazz);
        if (interceptor == null) {
            try {
                interceptor = clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create interceptor " + clazz.getName(), e);
            }
            CACHE.put(clazz, interceptor);
        }
        return (T) interceptor;
    }
}
