/*
 * Runs after permission is obtained and saves the post at once.
 */
package com.teltavia.circlecomponent.publishpost

/**
 * 获取权限后-回调-直接保存帖子
 */
internal class ObtainPermissionSaveCallback(
    private val activity: PublishFriendCircleReportActivity
) : () -> Unit {
    override fun invoke() {
        activity.saveTiezi()
    }
}
