/*
 * Initializes JPush, gates that start behind a one-time push privacy prompt, and copies the device
 * registration ID for debugging. showJPushPrivacyDialog checks a shared-preference flag. On first
 * run it shows the PrivacyService push dialog, records that it was shown, stores the choice in
 * pushOn and initializes only on acceptance. On later runs it initializes whenever pushOn is true.
 * In both paths copyJPushId runs one second later in the activity's lifecycle scope. It copies
 * only when enabled in PushConfig, push is on and the network state is not Release.
 */
package com.teltavia.pushcomponent.extension

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import cn.jiguang.api.utils.JCollectionAuth
import cn.jiguang.internal.JConstants
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.service.privacy.PrivacyService
import com.teltavia.basecomponent.util.XHLSPUtil
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.setting
import com.teltavia.pushcomponent.config.PushConfig
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 初始化jPush的拓展方法
 * 说明：建议在隐私同意后再调用
 * @param debugEnabled 是否调试模式。
 */
fun Application.initJPush(debugEnabled: Boolean = true) {
    JCollectionAuth.enableAutoWakeup(this, false)
    JCollectionAuth.setAuth(this, true)
    // 打印所有的log，调试用，Release包需要设置false
    JConstants.CMD_TO_PRINT_ALL_LOG = debugEnabled
    JPushInterface.setDebugMode(debugEnabled)
    JPushInterface.init(this)
}

/**[FragmentActivity]的拓展方法，弹出推送隐私弹窗并按选择初始化jPush。
 * 1. 通过SP记录是否已弹出，防止多次弹出。
 */
fun FragmentActivity.showJPushPrivacyDialog(debugEnabled: Boolean = false) {
    if (XHLSPUtil.spu().getBoolean("PUSH_PERMISSION_DIALOG_SHOWN", false).not()) {
        ServiceManager.get(PrivacyService::class.java)?.showPushPrivacyDialog {
            // The shown flag is written inside the callback, once a choice arrives, and before the
            // choice is acted on.
            XHLSPUtil.spu().put("PUSH_PERMISSION_DIALOG_SHOWN", true)
            XHLDb.setting().pushOn = it
            if (it) {
                application.initJPush(debugEnabled)
                lifecycleScope.launch {
                    // 延迟异步复制id
                    delay(1000)
                    copyJPushId()
                }
            }
        }
    } else if (XHLDb.setting().pushOn) {
        application.initJPush(debugEnabled)
        lifecycleScope.launch {
            // 延迟异步复制id
            delay(1000)
            copyJPushId()
        }
    }
}

// <editor-folder desc="打印设备相关信息">

/**
 * 复制极光推送的设备id
 *
 * @param showToast 是否显示toast
 */
fun Context.copyJPushId(showToast: Boolean = true) {
    if (
    // 设置允许复制id
        PushConfig.copyPushId
        // 设置允许推送
        && XHLDb.setting().pushOn
        // 判断环境
        && Configs.NetState.fromInt(Configs.netState) != Configs.NetState.Release
    ) {
        // with binds the registration ID as this, so the clipboard, log and toast all use the ID
        // string rather than the Context.
        with(JPushInterface.getRegistrationID(this)) {
            ClipboardUtils.copyText(this)
            LogUtils.iTag("JIGUANG", "极光推送设备id: $this")
            if (showToast) {
                ToastUtils.showShort("已复制设备ID（$this）到剪切板")
            }
        }
    }
}

// </editor-folder>
