/*
 * Shows a toast telling the user the image upload failed and that they should publish again.
 */
package com.teltavia.circlecomponent.publishpost

import com.blankj.utilcode.util.ToastUtils

internal object UploadFailedHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        ToastUtils.showShort("图片上传失败，请重新发布")
    }
}
