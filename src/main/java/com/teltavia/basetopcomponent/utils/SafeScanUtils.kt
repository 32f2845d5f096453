package com.teltavia.basetopcomponent.utils

/**
 * 安全整改开关，0 为关闭
 * NEW_CERTIFICATION: 发帖、我的空间、举报走新的实名认证流程
 * NEW_USER_ZONE_CENTER: 他人空间走新的用户中心
 */
object SafeScanUtils {

    @JvmField
    var NEW_CERTIFICATION: Int = 0

    @JvmField
    var NEW_USER_ZONE_CENTER: Int = 0
}
