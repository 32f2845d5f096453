package com.teltavia.usercomponent.ui.fragment

/**
 * 无操作点击事件
 */
private val ucNoOpAction: () -> Unit = {}
