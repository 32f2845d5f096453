/*
 * No-argument action that, when invoked, calls saveTiezi on the held activity.
 */
package com.teltavia.circlecomponent.publishpost

/**
 * 发帖
 */

private class SaveTieziAction(private val activity: PublishFriendCircleReportActivity) :
    () -> Unit {
    override fun invoke() {
        activity.saveTiezi()
    }
}
