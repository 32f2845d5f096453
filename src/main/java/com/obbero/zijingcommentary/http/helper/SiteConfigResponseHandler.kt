/*
 * Forwards the site-config entity to the optional callback; with no callback the entity is
 * dropped.
 */
package com.obbero.zijingcommentary.http.helper

import com.obbero.zijingcommentary.entity.SiteEntity

/**
 * 站点配置响应处理器
 */
internal class SiteConfigResponseHandler(
    private val callback: ((SiteEntity) -> Unit)?
) : (SiteEntity) -> Unit {
    override fun invoke(entity: SiteEntity) {
        callback?.invoke(entity)
    }
}
