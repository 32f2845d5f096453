/*
 * Wraps the Facebook ShareDialog in one process-wide instance for sharing a link or a photo.
 * with(activity) must run first: it builds the dialog and registers it on a single shared
 * CallbackManager, and without it share and sharePosterImage do nothing. Each share stores its
 * callback. The registered listener calls that callback with true on success, null on cancel and
 * false on error, and a later share replaces an earlier callback.
 */
package com.obbero.zijingcommentary.share.helper

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import com.blankj.utilcode.util.LogUtils
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.teltavia.basecomponent.extension.toJson
import java.lang.ref.WeakReference

class FaceBookHelper private constructor() {

    private var weakRef: WeakReference<Activity>? = null
    private var shareDialog: ShareDialog? = null
    /**
     * Created once and reused, so the dialogs from every later with() call report to the same
     * manager.
     */
    private val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }
    private var callback: ((result: Boolean?) -> Unit)? = null

    companion object {
        fun get() = SingleLoader.single
    }

    private object SingleLoader {
        val single = FaceBookHelper()
    }

    fun with(activity: Activity): FaceBookHelper {
        // Held weakly so the singleton does not keep the activity from being garbage-collected.
        this.weakRef = WeakReference(activity)
        shareDialog = ShareDialog(activity)
        shareDialog?.registerCallback(callbackManager, object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) {
                callback?.let { it(true) }
                LogUtils.e("onSuccess",result.toJson())
            }

            override fun onCancel() {
                callback?.let { it(null) }
                LogUtils.e("onCancel")
            }

            override fun onError(error: FacebookException) {
                LogUtils.e("onError",error.toJson())
                callback?.let { it(false) }
            }

        })
        return this
    }

    fun share(url: String,callback: ((result: Boolean?) -> Unit)? = null) {
        shareDialog?.let {
            // Stored before showing so that this share's result reaches this callback.
            this.callback = callback
            val linkContent = ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(url))
                .build()
            it.show(linkContent)
        }
    }

    fun sharePosterImage(bitmap: Bitmap, callback: ((result: Boolean?) -> Unit)? = null) {
        shareDialog?.let {
            this.callback = callback
            val photo = SharePhoto.Builder()
                .setBitmap(bitmap)
                .build()
            val content = SharePhotoContent.Builder()
                .addPhoto(photo)
                .build()
            // AUTOMATIC lets the SDK choose how to present the photo share.
            it.show(content, ShareDialog.Mode.AUTOMATIC)
        }
    }

}
