/*
 * Error callback of a user-detail request; it performs no action.
 */
package com.obbero.zijingcommentary.http.helper

/**
 * 用户详情错误处理器
 */
internal object UserDetailErrorAction : () -> Unit {
    override fun invoke() {}
}
