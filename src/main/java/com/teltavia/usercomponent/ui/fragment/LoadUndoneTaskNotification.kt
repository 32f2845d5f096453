/*
 * Requests the undone-task notification data and, on success, updates the task bar and the invite
 * bar from the same response. Each bar is passed with its own enabled flag by reference, so the
 * processing calls can read and change it for the caller. The function suspends while the request
 * chain runs.
 */
package com.teltavia.usercomponent.ui.fragment

import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.view.widget.SettingBar
import com.teltavia.usercomponent.http.Request
import kotlin.jvm.internal.Ref

/**
 * 加载未完成任务提醒
 */
internal suspend fun loadUndoneTaskNotification(
    taskView: SettingBar,
    undoneTaskMsgEnabled: Ref.BooleanRef,
    inviteView: SettingBar,
    inviteCodeMsgEnabled: Ref.BooleanRef
) {
    val builder = XHLNet.create(Request::class.java).getUndoneTaskNotification(paramMap("v" to 1))
        .onSuccessSimple {
            // For each bar, the blur is hidden first and the bar is then filled from the response,
            // in the same order for task and invite.
            hideConvertBlur(taskView, undoneTaskMsgEnabled)
            processUndoneTaskNotification(taskView, undoneTaskMsgEnabled, it)
            hideConvertBlur(inviteView, inviteCodeMsgEnabled)
            processInviteCodeNotification(inviteView, inviteCodeMsgEnabled, it)
        }
    // The success handler is attached before the chain is closed with onError and onFinal.
    builder.onError(false).onFinal()
}
