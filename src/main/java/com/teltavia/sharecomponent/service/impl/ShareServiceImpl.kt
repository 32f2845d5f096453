/*
 * Implements the share service by showing a PosterShareDialogFragment for every panel request and
 * by turning UMeng share and sign-in listeners into success and failure lambdas. The
 * showShareDialogFragment overloads go through showSharePanel, which builds a NewsEntity and the
 * dialog. showPanel then finds a FragmentManager, watches for the dialog's destruction so it can
 * call dismissCallback, and shows the dialog. setShareData stores poster data that shareImage
 * falls back on, and image sharing goes through WeChatHelper to WeChat only.
 */
package com.teltavia.sharecomponent.service.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ActivityUtils
import com.obbero.zijingcommentary.share.PosterShareDialogFragment
import com.obbero.zijingcommentary.share.PosterShareNewsFragment
import com.obbero.zijingcommentary.util.PlatformUtil
import com.obbero.zijingcommentary.util.WeChatHelper
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.teltavia.basecomponent.entity.component.ShareDialogEntity
import com.teltavia.basecomponent.entity.component.ShareImageEntity
import com.teltavia.basecomponent.entity.component.ShareItemType
import com.teltavia.basecomponent.entity.component.ShareWebEntity
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.showInTopActivity
import com.teltavia.basecomponent.service.share.ShareService
import com.teltavia.sharecomponent.util.XHLShareUtil
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import java.util.ArrayList

/**
 * 分享服务：分享面板（壳工程的分享弹框）、分享与第三方登录（XHLShareUtil）
 */
class ShareServiceImpl : ShareService {

    companion object {
        /**
         * One tag for the panel, whichever way it is shown.
         */
        const val TAG_SHARE_DIALOG = "ShareServiceImpl.shareDialog"
    }

    // 海报（setShareData 设置）
    private var posterBase64 = ""
    /**
     * shareImage uses this path when the entity gives an empty imageFilePath.
     */
    private var posterFilePath = ""

    /** 分享面板要分享的新闻：链接、标题、图片取自 shareParams，配置取自 otherParams */
    private fun ShareDialogEntity.toNewsEntity() = NewsEntity().also {
        // A null shareParams or otherParams leaves the matching fields null.
        it.url = shareParams?.shareUrl
        it.title = shareParams?.shareTitle
        it.images = shareImageUrl()
        it.globalConfig = otherParams?.globalConfig
    }

    /** 显示分享面板；面板关闭时回调 dismissCallback */
    private fun showPanel(
        fragmentManager: FragmentManager?,
        shareDialogEntity: ShareDialogEntity,
        dialog: PosterShareDialogFragment,
        dismissCallback: (ShareDialogEntity) -> Unit
    ) {
        // An explicit manager wins; otherwise the top activity's manager is used when that
        // activity is a FragmentActivity, and the result is null in any other case.
        val manager = fragmentManager ?: (ActivityUtils.getTopActivity() as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager
        if (manager == null) {
            // With no manager, the dialog goes to showInTopActivity and no destruction watcher is
            // registered here.
            dialog.showInTopActivity(TAG_SHARE_DIALOG)
            return
        }
        // Registered before show so the destruction is seen; false limits the watcher to fragments
        // of this manager, not their children.
        manager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                // The identity check keeps another fragment's destruction, even one with the same
                // tag, from firing the callback.
                if (f === dialog) {
                    // Unregistering first makes the callback fire once and stops watchers from
                    // piling up on the manager across panels.
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    dismissCallback(shareDialogEntity)
                }
            }
        }, false)
        dialog.show(manager, TAG_SHARE_DIALOG)
    }

    private fun showSharePanel(
        fragmentManager: FragmentManager?,
        shareDialogEntity: ShareDialogEntity,
        generatePoster: Boolean,
        dismissCallback: (ShareDialogEntity) -> Unit
    ) {
        val news = shareDialogEntity.toNewsEntity()
        // With a poster, two PosterShareNewsFragment pages are built from the same news with
        // indexes 0 and 1; without one, the dialog gets no pages and the simpleShare flag.
        val dialog = if (generatePoster) {
            PosterShareDialogFragment(listOf(PosterShareNewsFragment(0, news), PosterShareNewsFragment(1, news)), news, isPoster = true)
        } else {
            PosterShareDialogFragment(emptyList(), news, simpleShare = true)
        }
        showPanel(fragmentManager, shareDialogEntity, dialog, dismissCallback)
    }

    /**
     * Like the next three overloads, this one passes only the manager, entity and callback on,
     * always with generatePoster false.
     */
    override fun showShareDialogFragment(
        fragmentManager: FragmentManager,
        shareDialogEntity: ShareDialogEntity,
        typeArrayList: ArrayList<ShareItemType>,
        spanCount: Int,
        showMask: Boolean,
        dismissCallback: (ShareDialogEntity) -> Unit
    ) = showSharePanel(fragmentManager, shareDialogEntity, false, dismissCallback)

    /**
     * A null manager makes showPanel look up the top activity.
     */
    override fun showShareDialogFragment(
        shareDialogEntity: ShareDialogEntity,
        typeArrayList: ArrayList<ShareItemType>,
        spanCount: Int,
        showMask: Boolean,
        dismissCallback: (ShareDialogEntity) -> Unit
    ) = showSharePanel(null, shareDialogEntity, false, dismissCallback)

    override fun showShareDialogFragment(
        shareDialogEntity: ShareDialogEntity,
        typeMatrix: List<List<ShareItemType>>,
        gridSizePair: Pair<Int, Int>,
        showMask: Boolean,
        dismissCallback: (ShareDialogEntity) -> Unit
    ) = showSharePanel(null, shareDialogEntity, false, dismissCallback)

    override fun showShareDialogFragment(
        fragmentManager: FragmentManager,
        shareDialogEntity: ShareDialogEntity,
        typeMatrix: List<List<ShareItemType>>,
        gridSizePair: Pair<Int, Int>,
        showMask: Boolean,
        dismissCallback: (ShareDialogEntity) -> Unit
    ) = showSharePanel(fragmentManager, shareDialogEntity, false, dismissCallback)

    /**
     * The only overload that lets the caller ask for a poster.
     */
    override fun showShareDialogFragment(
        fragmentManager: FragmentManager,
        shareDialogEntity: ShareDialogEntity,
        typeArrayList: ArrayList<ShareItemType>,
        spanCount: Int,
        showMask: Boolean,
        generatePoster: Boolean,
        dismissCallback: (ShareDialogEntity) -> Unit
    ) = showSharePanel(fragmentManager, shareDialogEntity, generatePoster, dismissCallback)

    override fun showShareDialogFragmentForHLCore(
        fragmentManager: FragmentManager,
        newsEntity: NewsEntity,
        configFromTopBar: Boolean,
        dismissCallback: (ShareDialogEntity) -> Unit
    ) {
        // The entity is built here so dismissCallback gets one, marked hlCoreShare, while the
        // dialog shows newsEntity itself rather than news rebuilt from the entity.
        val shareDialogEntity = ShareDialogEntity(
            ShareDialogEntity.OtherParams(globalConfig = newsEntity.globalConfig, hlCoreShare = true),
            ShareDialogEntity.ShareParams(shareUrl = newsEntity.url, shareTitle = newsEntity.title)
        )
        // The third argument is the inverse of configFromTopBar.
        showPanel(fragmentManager, shareDialogEntity, PosterShareDialogFragment(emptyList(), newsEntity, !configFromTopBar), dismissCallback)
    }

    /**
     * Overwrites any earlier poster; both values stay until the next call.
     */
    override fun setShareData(posterBase64: String, posterFilePath: String) {
        this.posterBase64 = posterBase64
        this.posterFilePath = posterFilePath
    }

    override fun shareWeb(
        shareData: ShareWebEntity,
        successCallback: () -> Unit,
        failureCallback: (Throwable) -> Unit
    ) {
        // onStart is ignored and onResult reports success, while error and cancel both go to
        // failureCallback, a cancel as an IllegalStateException naming the platform.
        XHLShareUtil.shareWeb(shareData, object : UMShareListener {
            override fun onStart(platform: SHARE_MEDIA) {}

            override fun onResult(platform: SHARE_MEDIA) = successCallback()

            override fun onError(platform: SHARE_MEDIA, t: Throwable) = failureCallback(t)

            override fun onCancel(platform: SHARE_MEDIA) = failureCallback(IllegalStateException("$platform share cancelled"))
        })
    }

    override fun shareImage(
        shareData: ShareImageEntity,
        successCallback: () -> Unit,
        failureCallback: (Throwable) -> Unit
    ) {
        // The top activity can be null, which the second check turns into a failure.
        val activity = ActivityUtils.getTopActivity()
        val path = shareData.imageFilePath.ifEmpty { posterFilePath }
        // decodeFile gives null for a missing or unreadable file, which the third check catches.
        val bitmap = BitmapFactory.decodeFile(path)
        // Checks run in order and the first match wins, e.g. a Weixin share with WeChat missing
        // and no file reports that WeChat is not installed, not that the image is missing. Weixin
        // goes to the chat scene and WXCircle to the timeline scene.
        when {
            shareData.media != ShareItemType.Weixin && shareData.media != ShareItemType.WXCircle ->
                failureCallback(UnsupportedOperationException("image share to ${shareData.media}"))
            activity == null || !PlatformUtil.get().weChatIsInstall(activity) ->
                failureCallback(IllegalStateException("WeChat is not installed"))
            bitmap == null -> failureCallback(IllegalArgumentException("no image at $path"))
            else -> WeChatHelper.get().with(activity)
                .callback { successCallback() }
                .sharePosterImage(bitmap, if (shareData.media == ShareItemType.Weixin) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline)
        }
    }

    /**
     * Builds the dialog from the entity's news with no pages, passing type == 1 as its third
     * argument.
     */
    override fun showPosterShareDialog(
        fragmentManager: FragmentManager,
        shareDialogEntity: ShareDialogEntity,
        type: Int,
        dismissCallback: (ShareDialogEntity) -> Unit
    ) {
        // 1：底部栏分享，其余为顶部栏分享
        showPanel(fragmentManager, shareDialogEntity,
            PosterShareDialogFragment(emptyList(), shareDialogEntity.toNewsEntity(), type == 1), dismissCallback)
    }

    override fun loginWithThirdParty(
        platform: ShareItemType,
        failureCallback: (Throwable) -> Unit,
        successCallback: (ShareItemType, Map<String, String>) -> Unit
    ) {
        // Without a top activity, the sign-in fails at once instead of reaching UMeng.
        val activity = ActivityUtils.getTopActivity()
        if (activity == null) {
            failureCallback(IllegalStateException("no activity to sign in from"))
            return
        }
        loginWithThirdParty(activity, platform, failureCallback, successCallback)
    }

    override fun loginWithThirdParty(
        activity: Activity,
        platform: ShareItemType,
        failureCallback: (Throwable) -> Unit,
        successCallback: (ShareItemType, Map<String, String>) -> Unit
    ) {
        // onComplete reports the ShareItemType that was asked for, not the UMeng media, together
        // with UMeng's data map; error and cancel both go to failureCallback.
        XHLShareUtil.loginWithThirdParty(activity, platform, object : UMAuthListener {
            override fun onStart(media: SHARE_MEDIA) {}

            override fun onComplete(media: SHARE_MEDIA, action: Int, data: Map<String, String>) = successCallback(platform, data)

            override fun onError(media: SHARE_MEDIA, action: Int, t: Throwable) = failureCallback(t)

            override fun onCancel(media: SHARE_MEDIA, action: Int) = failureCallback(IllegalStateException("$media sign-in cancelled"))
        })
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent) {
        // Hands the activity result to UMeng so that share and sign-in flows started from that
        // activity can deliver to their listeners.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data)
    }
}
