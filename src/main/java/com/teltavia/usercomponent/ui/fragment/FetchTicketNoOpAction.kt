package com.teltavia.usercomponent.ui.fragment

/**
 * 无操作回调
 */
private val fetchTicketNoOpAction: () -> Unit = { }
