/*
 * Shares a title, text, image and link to one of five social platforms through ShareSDK, then
 * shows a toast with the result. Callers fill static fields on the companion Builder, and build
 * copies them into a new instance. share picks the platform and stops early if the WeChat client
 * is missing. It copies only the values that were set into ShareParams, attaches a listener and
 * starts the share. Listener callbacks post codes 0, -1 or 1 through UIHandler with this instance
 * as the callback, and handleMessage turns each code into a toast.
 */
package com.obbero.zijingcommentary.util

import android.graphics.Bitmap
import android.os.Handler
import android.os.Message
import cn.sharesdk.facebook.Facebook
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.twitter.Twitter
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.blankj.utilcode.util.ToastUtils
import com.obbero.zijingcommentary.R
import com.mob.tools.utils.UIHandler

/**
 * The constructor ignores the builder argument. Fields are copied from the companion's static
 * defaults at construction, and build resets those defaults afterwards, so each build starts clean.
 */
class ShareUtils private constructor(builder: ShareUtils.Builder) : Handler.Callback {


    private var desc: String? = defaultDesc

    private var url: String? = defaultUrl
    private var shareType: Int = defaultShareType

    enum class PlatformType {
        WeChat, SinaWeibo, Twitter, Facebook, WeChatMoments
    }

    private var imageUrl: String? = defaultImageUrl

    private var title: String? = defaultTitle

    private var imageData: Bitmap? = defaultImageData

    /**
     * Codes 0, 1 and -1 mean success, failure and cancel, and any other code shows nothing.
     * Returning false leaves the message unconsumed under the Handler.Callback contract.
     */
    override fun handleMessage(msg: Message?): Boolean {
        when (msg?.what) {
            0 -> ToastUtils.showShort(R.string.share_success)
            1 -> ToastUtils.showShort(R.string.share_failed)
            -1 -> ToastUtils.showShort(R.string.cancel_share)
        }
        return false
    }

    /**
     * The setters return the companion itself, so calls chain. Their values live in static fields
     * shared by every caller until build clears them.
     */
    companion object Builder {

        private var defaultTitle: String? = null
        private var defaultDesc: String? = null
        private var defaultImageUrl: String? = null
        private var defaultUrl: String? = null
        /**
         * 0 means no share type was chosen, and share then leaves ShareParams' own share type
         * untouched.
         */
        private var defaultShareType: Int = 0
        private var defaultImageData: Bitmap? = null

        fun setTitle(mTitle: String): Builder {
            defaultTitle = mTitle
            return this
        }

        fun setDesc(mDesc: String): Builder {
            defaultDesc = mDesc
            return this
        }

        fun setImageUrl(mImageUrl: String): Builder {
            defaultImageUrl = mImageUrl
            return this
        }

        fun setUrl(mUrl: String): Builder {
            defaultUrl = mUrl
            return this
        }

        fun setShareType(shareType: Int): Builder {
            defaultShareType = shareType
            return this
        }

        fun setImageData(mImageData: Bitmap): Builder {
            defaultImageData = mImageData
            return this
        }

        /**
         * The instance must be created before the reset, because its field initializers read these
         * defaults during construction. Resetting first would give an instance with every field
         * empty and a share type of 0.
         */
        fun build(): ShareUtils {
            val shareUtils = ShareUtils(this)
            defaultTitle = null
            defaultDesc = null
            defaultImageUrl = null
            defaultUrl = null
            defaultShareType = 0
            defaultImageData = null
            return shareUtils
        }
    }

    fun share(type: PlatformType) {
        val oks = Platform.ShareParams()
        var platform: Platform? = null
        // The when covers every enum value, so platform is always assigned before the non-null
        // assertion below.
        when (type) {
            PlatformType.WeChat -> platform = ShareSDK.getPlatform(Wechat.NAME)
            PlatformType.SinaWeibo -> platform = ShareSDK.getPlatform(SinaWeibo.NAME)
            PlatformType.Twitter -> platform = ShareSDK.getPlatform(Twitter.NAME)
            PlatformType.Facebook -> platform = ShareSDK.getPlatform(Facebook.NAME)
            PlatformType.WeChatMoments -> platform = ShareSDK.getPlatform(WechatMoments.NAME)
        }

        // The installed-client check applies only to WeChat and WeChat Moments. The other
        // platforms go ahead to the share even without their client.
        if (!platform!!.isClientValid && (platform.name == Wechat.NAME || platform.name == WechatMoments.NAME)) {
            //判断是否存在微信客户端
            ToastUtils.showShort(R.string.ssdk_wechat_client_inavailable)
            return
        }

        // Null or empty strings are skipped, so ShareParams keeps its own values for those fields.
        if (!title.isNullOrEmpty()) oks.title = title//标题
        if (!desc.isNullOrEmpty()) oks.text = desc//内容
        if (!imageUrl.isNullOrEmpty()) oks.imageUrl = imageUrl//图片地址
        if (!url.isNullOrEmpty()) oks.url = url//路径地址
        // Image data is copied from the companion at build, like the other fields.
        if (imageData != null) oks.imageData = imageData!!//默认图
        if (shareType != 0) oks.shareType = shareType
        // Each call to share replaces the platform's listener. The callbacks post codes instead of
        // showing toasts directly, and handleMessage maps the codes to messages.
        platform.platformActionListener = object : PlatformActionListener {
            override fun onComplete(platform1: Platform?, i: Int, stringObjectHashMap: HashMap<String, Any>?) {
                UIHandler.sendEmptyMessage(0, this@ShareUtils)
            }

            override fun onCancel(platform1: Platform?, i: Int) {
                UIHandler.sendEmptyMessage(-1, this@ShareUtils)
            }

            override fun onError(platform1: Platform?, i: Int, throwable: Throwable?) {
                UIHandler.sendEmptyMessage(1, this@ShareUtils)
                // The failure code is posted first, and then the error is printed.
                throwable?.printStackTrace()
            }
        }
        // 执行图文分享
        platform.share(oks)
    }
}
