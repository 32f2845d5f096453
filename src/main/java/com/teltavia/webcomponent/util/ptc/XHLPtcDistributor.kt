package com.teltavia.webcomponent.util.ptc

import com.teltavia.basecomponent.extension.orFalse

import java.util.HashMap

object XHLPtcDistributor {

    /**
     * 正文页 PUSH事件 字符串简单参数 统一 Key
     */
    const val PARAM_STRING_SIMPLE = "PARAM_STRING_SIMPLE"

    /**
     * PUSH事件 回调
     */
    var pushCallback: ((String, HashMap<String, String>) -> Boolean)? = null
        set(value) {
            field = value
        }

    /**
     * 通知 服务 Ptc PUSH事件
     *
     * @param key ptc事件
     * @param params ptc事件参数Map [key(参数名)] - [value(参数值)]
     */
    internal fun notifyPushEvent(key: String, params: HashMap<String, String>): Boolean {
        // With no registered callback, the event counts as not handled and this returns false.
        return pushCallback?.invoke(key, params).orFalse()
    }

    fun onDestroy() {
        // Later events return false until a new callback is set.
        pushCallback = null
    }
}
