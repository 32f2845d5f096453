package com.teltavia.dyvideobusiness

/**
 * 短视频业务的常量
 */
object DYConstants {
    /** 点击视频作者头像时进入其个人空间（津友圈） */
    const val CLICK_HEAD_GOTO_ZONE = true
}
