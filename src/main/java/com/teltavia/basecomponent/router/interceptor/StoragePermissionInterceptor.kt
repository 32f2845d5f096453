/*
 * Holds a route until the storage permission request completes, then continues it with the
 * unchanged request.
 */
package com.teltavia.basecomponent.router.interceptor

import com.teltavia.basecomponent.permission.XHLPermissionManager
import com.teltavia.basecomponent.permission.core.PermissionType
import com.xiaojinzi.component.impl.RouterInterceptor

class StoragePermissionInterceptor : RouterInterceptor {
    override fun intercept(chain: RouterInterceptor.Chain) {
        XHLPermissionManager.request(PermissionType.Storage) {
            // Navigation continues only from this callback, after the permission flow has run.
            chain.proceed(chain.request())
        }
    }
}
