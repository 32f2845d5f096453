package com.teltavia.pushcomponent.core

import cn.jpush.android.service.JCommonService

/**
 * 极光服务相关
 */
class XHLCommonService : JCommonService() {
}
