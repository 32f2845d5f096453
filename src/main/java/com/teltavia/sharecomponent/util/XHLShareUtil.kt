/*
 * Wraps Umeng sharing and third-party sign-in behind static calls usable from Java. The share
 * panel is delegated to whatever ShareService the component ServiceManager returns. Web sharing
 * and platform login go straight to the Umeng API after toShareMedia maps the app's ShareItemType
 * onto a SHARE_MEDIA value. The consent dialog writes the user's choice into the shareOn setting
 * before the caller gets the result.
 */
package com.teltavia.sharecomponent.util

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.teltavia.basecomponent.entity.component.ShareDialogEntity
import com.teltavia.basecomponent.entity.component.ShareItemType
import com.teltavia.basecomponent.entity.component.ShareWebEntity
import com.teltavia.basecomponent.service.share.ShareService
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.setting
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * 分享、第三方登录（友盟）
 */
object XHLShareUtil {

    /** 分享平台对应的友盟平台 */
    private fun ShareItemType.toShareMedia(): SHARE_MEDIA = when (this) {
        ShareItemType.Weixin -> SHARE_MEDIA.WEIXIN
        ShareItemType.WXCircle -> SHARE_MEDIA.WEIXIN_CIRCLE
        ShareItemType.QZone -> SHARE_MEDIA.QZONE
        // Any ShareItemType not matched above falls through to QQ.
        ShareItemType.Sina -> SHARE_MEDIA.SINA
        else -> SHARE_MEDIA.QQ
    }

    /**
     * 显示分享面板（仅分享项），由分享服务 ShareService 展示；服务未注册时不显示
     */
    @JvmStatic
    fun showShareDialogFragment(
        shareBean: ShareDialogEntity,
        shareItem: ArrayList<ShareItemType>,
        spanCount: Int = 5,
        showMask: Boolean = true,
        dismissCallback: (ShareDialogEntity) -> Unit = {}
    ) {
        ServiceManager.get(ShareService::class.java)
            ?.showShareDialogFragment(shareBean, shareItem, spanCount, showMask, dismissCallback)
    }

    /**
     * 分享网页到 entity.media 对应的平台，结果回调到 listener
     */
    @JvmStatic
    fun shareWeb(entity: ShareWebEntity, listener: UMShareListener) {
        val web = UMWeb(entity.webUrl).apply {
            title = entity.title
            description = entity.description
        }
        // The share is hosted by whichever activity ActivityUtils reports as top at call time; the
        // caller passes no activity.
        ShareAction(ActivityUtils.getTopActivity())
            .setPlatform(entity.media.toShareMedia())
            .withMedia(web)
            .setCallback(listener)
            .share()
    }

    /**
     * 第三方授权登录，取得该平台的用户信息
     */
    @JvmStatic
    fun loginWithThirdParty(activity: Activity, type: ShareItemType, listener: UMAuthListener) {
        // The same activity serves as the context for UMShareAPI.get and as the host for
        // getPlatformInfo, and the platform's user info arrives through listener.
        UMShareAPI.get(activity).getPlatformInfo(activity, type.toShareMedia(), listener)
    }

    /**
     * 开启一键分享登录前的授权确认，结果保存到设置并回调
     */
    @JvmStatic
    fun showAuthenticationDialog(callback: (Boolean) -> Unit) {
        MessageDialog.show("一键分享登录", "开启后，分享时将使用当前登录的账号信息，是否开启？", "开启", "取消")
            .setOkButton { _, _ ->
                XHLDb.setting().shareOn = true
                // The setting is written before callback runs, so the callback can already read
                // the new shareOn value.
                callback(true)
                // Returning false lets DialogX close the dialog after the click; returning true
                // would keep it open. The cancel button follows the same rule.
                false
            }
            .setCancelButton { _, _ ->
                XHLDb.setting().shareOn = false
                callback(false)
                false
            }
    }
}
