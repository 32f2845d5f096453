package com.teltavia.usercomponent.ui.fragment

import android.content.Intent
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.service.web.WebService
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * 二维码识别结果处理
 * 作用：解析二维码内容，若为 http/https 链接则打开 Web 页面，否则使用 Toast 提示文本。
 */
internal fun buildQrCodeResultHandler(fragment: UserCenterFragment): (Intent) -> Unit = {
    val content = it.getStringExtra("CaptureActivity.qrDecoded").orEmpty()
    if (content.startsWith("http://") || content.startsWith("https://")) {
        // The service is looked up on each scan; if get returns null, the safe call skips it and
        // the link is not opened.
        val webService = ServiceManager.get(WebService::class.java)
        webService?.startWebActivity(
            fragment.requireContext(),
            NewsEntity.of(buildNewsUrlSetter(content)),
            WebViewIntentParam.of(ScanPageParams)
        )
    } else {
        // Any non-link content, such as plain text, is shown exactly as decoded.
        fragment.toast(content)
    }
}
