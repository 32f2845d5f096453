/*
 * Opens one message passed in the intent, shows its content and sender as the title, and then
 * reports it to the server as read.
 */
package com.teltavia.usercomponent.ui.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.teltavia.basecomponent.base.BaseVBActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.usercomponent.databinding.UserActivityUserMessageDetailsBinding
import com.teltavia.usercomponent.http.Request
import com.teltavia.usercomponent.ui.databean.UserMessageBean
import java.util.TreeMap
import kotlinx.coroutines.launch

/**
 * 消息详情
 */
class UserMessageDetailsActivity:
    BaseVBActivity<UserActivityUserMessageDetailsBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? yields null if the extra is missing or of another type; each use below then falls
        // back through the null-safe calls.
        val msg = intent.getSerializableExtra("userMessage") as? UserMessageBean
        vb.tvMessageDetails.text = msg?.content
        // A nickname of "1" or null shows the app name, so "1" → app name and "Amy" → "Amy".
        vb.userCenterTopBar.titleText = if("1" == msg?.senderUserNickname) AppUtils.getAppName() else msg?.senderUserNickname ?: AppUtils.getAppName()
        // The read report is sent only when the message has an id.
        msg?.id?.let { hasReadMessage(it) }
    }

    /**
     * 设置消息已读
     */
    private fun hasReadMessage(messageId:String){
        // TreeMap iterates keys in sorted order: appId, id, readStatus, sessionId, token.
        val map = TreeMap<String,Any>()
        val userInfo = XHLUserUtil.userInfo
        map["appId"] = Configs.appId
        map["sessionId"] = userInfo.sessionId
        map["token"] = userInfo.token
        map["id"] = messageId
        map["readStatus"] = 1

        lifecycleScope.launch {
            val base = XHLNet.create(Request::class.java).hasReadMessage(map)
            // Success needs no UI work here, so its block is empty.
            base.onSuccess(listOf(0)){

            }.onError().onFinal()
        }

    }
}
