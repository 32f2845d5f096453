package com.teltavia.pushcomponent.config

/**
 * 推送组件相关配置。需要在使用之前进行配置
 */
object PushConfig {

    /**
     * 是否复制推送id。
     * 说明：默认为true，在测试环境打开并复制到剪切板，以便查询push调试
     */
    var copyPushId = true

}
