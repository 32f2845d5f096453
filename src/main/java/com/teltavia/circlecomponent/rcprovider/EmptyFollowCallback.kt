package com.teltavia.circlecomponent.rcprovider

// 不做任何处理的空回调
internal val EmptyFollowCallback: () -> Unit = {}
