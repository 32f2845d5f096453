/*
 * Ignores the given throwable and shows a long toast saying the video upload failed.
 */
package com.teltavia.circlecomponent.publishpost

import com.blankj.utilcode.util.ToastUtils

private object AfterSelectVideoErrorCallback : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = ToastUtils.showLong("视频上传失败")
}
