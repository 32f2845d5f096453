/*
 * Shows a long toast saying the video upload failed; the throwable's details are not shown.
 */
package com.teltavia.circlecomponent.publishpost

import com.blankj.utilcode.util.ToastUtils

/**
 * 选视频后上传失败回调-显示视频上传失败的内容
 */
internal object AfterSelectVideoFailureToast : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        ToastUtils.showLong("视频上传失败")
    }
}
