/*
 * Error callback of the site-config request; it performs no action.
 */
package com.obbero.zijingcommentary.http.helper

/**
 * 站点配置错误处理器
 */
internal object SiteConfigErrorAction : () -> Unit {
    override fun invoke() {}
}
