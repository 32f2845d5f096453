/*
 * Shares text or an image file to WhatsApp through ACTION_SEND intents from one process-wide
 * instance. Callers call with() first to store a context; both share methods do nothing if it is
 * unset or already collected.
 */
package com.obbero.zijingcommentary.share.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ActivityUtils
import com.teltavia.basecomponent.extension.runInLifecycleScope
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class WhatsAppShareHelper private constructor() {
    /**
     * Held weakly, so the singleton never keeps the context from being garbage-collected.
     */
    private var weakRef: WeakReference<Context>? = null

    companion object {
        fun get(): WhatsAppShareHelper {
            return SingleLoader.single
        }
    }

    /**
     * Initialised on first access through get().
     */
    private object SingleLoader {
        val single = WhatsAppShareHelper()
    }

    fun with(context: Context): WhatsAppShareHelper {
        weakRef = WeakReference(context)
        return this
    }

    fun share(url: String) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, url)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "")
        shareIntent.setPackage("com.whatsapp")
        // Required when the stored context is not an Activity.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Throws ActivityNotFoundException if no installed app handles the intent.
        weakRef?.get()?.startActivity(shareIntent)
    }

    fun sharePoster(file: File) {
        weakRef?.get()?.let {
            it.runInLifecycleScope { scope ->
                scope.launch {
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.type = "image/*"
                    shareIntent.putExtra(Intent.EXTRA_STREAM, getFileUri(file))
                    shareIntent.setPackage("com.whatsapp")
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Lets the receiving app read the content URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    it.startActivity(shareIntent)
                }
            }
        }
    }

    private fun getFileUri(file: File): Uri {
        // The authority must match a manifest-declared provider, and the file must lie within its
        // configured paths.
        return FileProvider.getUriForFile(
            ActivityUtils.getTopActivity(),
            "com.obbero.zijingcommentary.provider",
            file
        )
    }
}
