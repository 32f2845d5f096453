/*
 * Handles taps on JPush notifications. On first creation and on each new intent, it reads the
 * message from the intent's data URI, or from the "JMessageExtra" extra when that is empty. It
 * parses the message into a push entity and reports the open to JPush. It then prepares the
 * embedded news item and sends it to a native page or, failing that, to the web service. The news
 * text fields arrive Base64-encoded and are decoded before any page sees them. The activity closes
 * itself two seconds after routing.
 */
package com.teltavia.pushcomponent.ui

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import cn.jpush.android.api.JPushInterface

import com.blankj.utilcode.util.LogUtils
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.base64Decode
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.orFalse
import com.teltavia.basecomponent.extension.toIntOrDefault
import com.teltavia.basecomponent.extension.toObjectSafely
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.pushcomponent.R
import com.teltavia.pushcomponent.entity.PushMessageEntity
import com.xiaojinzi.component.impl.service.ServiceManager

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class AbstractJPushWhiteMessageActivity : AppCompatActivity() {
    companion object {
        private const val TAG = "JIGUANG"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jpush_white_message)
        handleOpenClick()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that handleOpenClick reads the new message; without this,
        // a second tap would replay the first one.
        setIntent(intent);
        handleOpenClick();
    }

    /**
     * 极光点击推送消息跳转关键类
     */
    private fun handleOpenClick() {
        //获取点击消息
        val intentStr = (intent?.data?.toString() ?: "").ifEmpty {
            intent?.extras?.getString("JMessageExtra") ?: ""
        }
        LogUtils.iTag(TAG, "收到离线推送消息：$intentStr")
        // With nothing to parse, no report, jump or finish happens, so the activity stays open;
        // the same holds when parsing fails or extra is null.
        if (intentStr.isEmpty()) {
            return
        }
        val entity = intentStr.toObjectSafely(PushMessageEntity::class.java)
        if (entity != null) {
            LogUtils.iTag(TAG, "标题：${entity.title.orEmpty()}")
            LogUtils.iTag(TAG, "推送平台：${entity.romType.toPlatformName()}")
            // romType is converted with a default of 0 and narrowed to a byte for the report; for
            // example "2" is reported as 2.
            JPushInterface.reportNotificationOpened(
                this,
                entity.messageId.orEmpty(),
                entity.romType.toIntOrDefault(0).toByte()
            )
            this@AbstractJPushWhiteMessageActivity.toWebPage(entity.extra)
        } else {
            LogUtils.eTag(TAG, "无法打开推送通知，消息体为空")
        }
    }

    // 点击通知栏的平台类型
    private fun String?.toPlatformName() = when (toIntOrDefault(0)) {
        1 -> "xiaomi"
        2 -> "huawei"
        3 -> "meizu"
        4 -> "oppo"
        5 -> "vivo"
        6 -> "fcm"
        else -> "jpush"
    }


    private fun toWebPage(newsEntity: NewsEntity?) {
        if (newsEntity == null) {
            LogUtils.eTag(TAG, "打开消息通知失败，extra为空")
            return
        }
        //设置详情标题
        newsEntity.title = newsEntity.title.base64Decode()
        newsEntity.shareTitle = newsEntity.shareTitle.base64Decode()
        newsEntity.synopsis = newsEntity.synopsis.base64Decode()
        //没有频道id时使用新闻id
        if (newsEntity.infoClassifyId.isNullOrEmpty()) {
            // A missing or empty channel id falls back to the news id.
            newsEntity.infoClassifyId = newsEntity.id
        }
        //标注此新闻详情信息是从 消息推送而来的
        newsEntity.fromPush = true

        // The web page is opened only when NewsJumpUtils does not report the item as handled; a
        // result that is not true counts as unhandled.
        if (!NewsJumpUtils.jumpToTargePage(newsEntity).orFalse()) {
            val webService = ServiceManager.get(WebService::class.java)
            webService?.startWebActivityByPush(
                this@AbstractJPushWhiteMessageActivity,
                newsEntity,
                WebViewIntentParam.of {
                    // The share button and bottom bar stay visible only when sourceType is exactly
                    // "1".
                    hideTopShareButton = newsEntity.sourceType != "1"
                    hideBottomBar = newsEntity.sourceType != "1"
                    titleTop = newsEntity.title.orEmpty()
                }
            )
        }

        // Closes the activity after 2000 ms, whether or not a page was opened.
        GlobalScope.launch {
            delay(2000)
            finish()
        }
    }

}
