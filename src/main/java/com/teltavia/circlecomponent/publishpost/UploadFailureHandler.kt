/*
 * Image upload failure callback: ignores the error and shows a toast asking the user to publish
 * again.
 */
package com.teltavia.circlecomponent.publishpost

import com.blankj.utilcode.util.ToastUtils

internal object UploadFailureHandler : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        ToastUtils.showShort("图片上传失败，请重新发布")
    }

}
