/*
 * Opens a preview of a file shared from a web page. It routes to FilePreviewActivity under host
 * "web" and passes the entity as a Serializable extra.
 */
package com.teltavia.webcomponent.core.js

import com.blankj.utilcode.util.ActivityUtils
import com.teltavia.webcomponent.entity.WebFileEntity
import com.xiaojinzi.component.impl.Router

/**
 * 分享的文件预览
 */
internal class ShareFileAction(private val webFileEntity: WebFileEntity) : () -> Unit {

    override fun invoke() {
        // 跳到文件预览界面
        Router.with(ActivityUtils.getTopActivity())
                .host("web")
                .path("FilePreviewActivity")
                .putSerializable("XHLWebActivity.webFile", webFileEntity)
                .forward()
    }
}
