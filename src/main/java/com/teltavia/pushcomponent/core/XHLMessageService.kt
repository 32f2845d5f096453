/*
 * Receives JPush callbacks. Tag/alias operation results are rebroadcast on the default EventBus.
 * An opened notification has its extras string parsed into a NewsEntity, its base64-encoded text
 * fields decoded in place, and display options derived from the entity. The entity is then handed
 * to WebService to open a web page.
 */
package com.teltavia.pushcomponent.core

import android.content.Context
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageService
import com.blankj.utilcode.util.LogUtils
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.base64Decode
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.service.web.WebService
import com.xiaojinzi.component.impl.service.ServiceManager
import org.greenrobot.eventbus.EventBus

/**
 * 极光携带信息服务
 */
class XHLMessageService : JPushMessageService() {

    /**
     * 接收TagAlias 信息回调。
     */
    override fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onTagOperatorResult(context, jPushMessage)
        // The result is posted after the superclass has handled it, so any JPushMessage subscriber
        // on the default bus sees every tag/alias result.
        EventBus.getDefault().post(jPushMessage)
    }

    override fun onNotifyMessageOpened(context: Context, notificationMessage: NotificationMessage) {
        LogUtils.iTag("JIGUANG", "收到推送消息：${notificationMessage.notificationExtras}")
        val notifyEntity: NewsEntity = notificationMessage.notificationExtras.toObject(NewsEntity::class.java)
        // 处理base64解码的问题
        notifyEntity.title = notifyEntity.title.base64Decode()
        notifyEntity.shareTitle = notifyEntity.shareTitle.base64Decode()
        notifyEntity.synopsis = notifyEntity.synopsis.base64Decode()

        // With no WebService registered, the safe call skips the launch and the tap opens nothing.
        ServiceManager.get(WebService::class.java)?.startWebActivityByPush(
            context, notifyEntity, WebViewIntentParam.of {
                // Only a sourceType of exactly "1" keeps the top share button and bottom bar; "2",
                // an empty value or any other string hides both.
                hideTopShareButton = notifyEntity.sourceType != "1"
                hideBottomBar = notifyEntity.sourceType != "1"
                titleTop = notifyEntity.title.orEmpty()
            }
        )
    }
}
