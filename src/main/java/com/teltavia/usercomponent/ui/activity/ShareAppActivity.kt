/*
 * Shows the app's download QR image, lets the user share the app link to one of five social
 * targets, and offers to save the QR image to the gallery on long press. Each share button stores
 * a numeric platform code in `platform`, then builds a web-share entity from config values and
 * passes it to XHLShareUtil with one shared listener. When a share succeeds, a logged-in user with
 * a phone number triggers a share-log request that reads the stored code; other users just get a
 * success toast. So `platform` must be set before `doShare` runs.
 */
package com.teltavia.usercomponent.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.ShareItemType
import com.teltavia.basecomponent.entity.component.ShareWebEntity
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.saveUrlImage
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.util.image.XHLImageUtil
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.user
import com.teltavia.sharecomponent.util.XHLShareUtil
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.config.UserConfig
import com.teltavia.usercomponent.http.Request
import kotlinx.coroutines.launch
import java.util.TreeMap

class ShareAppActivity: BaseActivity(), View.OnClickListener {
    private val showAppImage by lazy { findViewById<XHLImageView>(R.id.showAppImage) }
    private val shareQQ by lazy { findViewById<XHLTextView>(R.id.shareQQ) }
    private val shareQQZone by lazy { findViewById<XHLTextView>(R.id.shareQQZone) }
    private val shareWX by lazy { findViewById<XHLTextView>(R.id.shareWX) }
    private val shareWXCircle by lazy { findViewById<XHLTextView>(R.id.shareWXCircle) }
    private val shareSina by lazy { findViewById<XHLTextView>(R.id.shareSina) }


    /**
     * Reassigned on every long press by showSaveImgDialog; reading it before the first long press
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var customViewDialog: CustomDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_center_activity_share_app)

        XHLImageUtil.load(showAppImage, UserConfig.qRDownAppUrl)

        shareQQ.setOnClickListener(this)
        shareQQZone.setOnClickListener(this)
        shareWX.setOnClickListener(this)
        shareWXCircle.setOnClickListener(this)
        shareSina.setOnClickListener(this)
        showAppImage.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                showSaveImgDialog()

                // Returning false leaves the long press unconsumed, so the view's other long-click
                // handling may still run after the dialog opens.
                return false
            }
        })
    }


    //region 保存二维码图片到相册
    private fun showSaveImgDialog() {
        // A fresh dialog is built each time, and this field keeps only the most recent one.
        customViewDialog = CustomDialog.build().setCustomView(object : OnBindView<CustomDialog>(R.layout.user_dialog_double_click_hint) {
            override fun onBind(dialog: CustomDialog?, v: View) {
                val hintMessage = v.findViewById<XHLTextView>(R.id.hintMessage)
                val tvHintMessageContent = v.findViewById<XHLTextView>(R.id.tvHintMessageContent)
                val tvSure = v.findViewById<XHLTextView>(R.id.tvSure)
                val tvCancel = v.findViewById<XHLTextView>(R.id.tvCancel)
                tvCancel.setOnClickListener {
                    dialog?.dismiss()
                }
                tvHintMessageContent.text = "是否保存图片到相册"
                tvSure.setOnClickListener {
                    // Saves from the same URL that was loaded into showAppImage, not from the
                    // bitmap on screen.
                    UserConfig.qRDownAppUrl.saveUrlImage()
                    dialog?.dismiss()
                }

                tvHintMessageContent.gravity = Gravity.CENTER
            }
        })
        customViewDialog.setMaskColor(color(R.color.user_center_dialog_bg))
        customViewDialog.show()
    }

    //endregion 保存二维码图片到相册

    override fun onClick(v: View) {
        // Codes sent to the server per target: WXCircle 0, Weixin 1, QZone 2, QQ 3, Sina 4. Clicks
        // on any other view id do nothing.
        when (v.id) {
            R.id.shareQQ -> {
                platform = 3
                doShare(ShareItemType.QQ)
            }
            R.id.shareQQZone -> {
                platform = 2
                doShare(ShareItemType.QZone)
            }
            R.id.shareWX -> {
                platform = 1
                doShare(ShareItemType.Weixin)
            }
            R.id.shareWXCircle -> {
                platform = 0
                doShare(ShareItemType.WXCircle)
            }
            R.id.shareSina -> {
                platform = 4
                doShare(ShareItemType.Sina)
            }
        }
    }

    private fun doShare(shareItemType: ShareItemType) {
        val shareWebEntity = ShareWebEntity()
        shareWebEntity.shareIconUrl = Configs.shareImageUrl
        shareWebEntity.webUrl = UserConfig.shareAppUrl
        shareWebEntity.title = UserConfig.shareTitle
        shareWebEntity.description = UserConfig.shareContent
        shareWebEntity.media = shareItemType
        XHLShareUtil.shareWeb(shareWebEntity, umShareListener)
    }

    /**
     * Starts at -1 and keeps the last clicked code until another share button is pressed; only
     * sendShareLogServer reads it.
     */
    private var platform = -1

    /**
     * One listener instance serves every share, so its callbacks cannot tell shares apart except
     * through `platform`.
     */
    private val umShareListener = object : UMShareListener {
        override fun onStart(p0: SHARE_MEDIA?) {

        }

        override fun onResult(p0: SHARE_MEDIA?) {
            // Both checks must pass. A logged-in user with an empty telephone gets the plain toast
            // and no share log is sent.
            if (XHLDb.user().login && XHLDb.user().telephone.isNotEmpty()) {
                sendShareLogServer()
            } else {
                toast("分享成功")
            }
        }

        override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
            toast("分享失败")
        }

        override fun onCancel(p0: SHARE_MEDIA?) {
            toast("分享已取消")
        }
    }

    //region 分享成功后向后台发送分享记录
    private fun sendShareLogServer() {
        // TreeMap iterates its keys in sorted order, so the parameters come out alphabetically
        // regardless of insertion order.
        val dataMap = TreeMap<String, Any>()
        val userInfo = XHLUserUtil.userInfo
        dataMap["appId"] = Configs.appId
        dataMap["sessionId"] = userInfo.sessionId
        dataMap["token"] = userInfo.token
        // `v`, `sourceId` and `sourceType` are fixed values sent with every share of the app.
        dataMap["v"] = 1
        dataMap["platform"] = platform
        dataMap["sourceId"] = 0
        dataMap["sourceType"] = 60
        dataMap["place"] = Configs.location
        dataMap["lat"] = Configs.lat
        dataMap["lng"] = Configs.lng

        // The request runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // before it completes.
        lifecycleScope.launch {
            XHLNet
                .create(Request::class.java)
                .sendShareLog(dataMap)
                .onSuccess {
                    // The points prompt appears only when the code is 0 and a point value is
                    // present. Any other successful response, for example code 0 with a null
                    // point, falls back to the plain toast.
                    if (it.code == 0 && it.data != null && it.data?.point != null) {
                        XHLUserUtil.showIntegralAcquiredPrompt("分享成功", it.data?.point!!)
                    } else {
                        toast("分享成功")
                    }
                }
                .onError()
                .onFinal()
        }
    }

    //endregion 分享成功后向后台发送分享记录
}
