/*
 * Shows a titled avatar picker. Taps on the avatar go to the HeadImageListener, and loadAvatar
 * stores and displays the chosen value. checkInputData shows a required-field toast when nothing
 * was loaded. uploadAvatar sends a non-http value to BauhiniaHelper and stores the returned url
 * before running the callback.
 */
package com.obbero.zijingcommentary.ui.bauhinia.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.http.helper.BauhiniaHelper
import com.obbero.zijingcommentary.ui.bauhinia.listener.HeadImageListener
import com.teltavia.basecomponent.extension.load
import java.util.Locale

class InfoHeadImageView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private var headImageListener: HeadImageListener? = null

    /**
     * Stays null until loadAvatar runs. A non-http value here is replaced by the uploaded url
     * inside uploadAvatar.
     */
    private var avatarUrl: String? = null//头像网址
    private var title: TextView
    private var avatar: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_bauhinia_info_head_imgage_input, this)
        title = findViewById(R.id.head_image_title)
        avatar = findViewById(R.id.head_image_avatar)
        avatar.setOnClickListener {
            headImageListener?.clickHeadImage()
        }
    }

    fun loadAvatar(imageUrl: String) {
        avatarUrl = imageUrl
        // The app icon is shown both while the image loads and when loading fails.
        avatar.load(imageUrl) {
            placeholder = R.mipmap.ic_app_icon_locus
            error = R.mipmap.ic_app_icon_locus
        }
    }

    fun setHeadImageListener(headImageListener: HeadImageListener?) {
        this.headImageListener = headImageListener
    }

    fun checkInputData(): Boolean {
        if (TextUtils.isEmpty(avatarUrl)) {
            // The title text, trimmed of spaces and control characters, fills the check_must_hint
            // format, so the toast names the field it belongs to.
            val name = title.text.toString().trim { it <= ' ' }
            val suffix = context.resources.getString(R.string.check_must_hint)
            val hint = String.format(suffix, name)
            ToastUtils.showShort(hint)
            return false
        }
        return true
    }


    fun getAvatarUrl(): String? {
        return avatarUrl
    }

    fun uploadAvatar(callback: (() -> Unit)? = null) {
        // With no avatar loaded nothing happens, and the callback is never invoked.
        avatarUrl?.run {
            if (!lowercase(Locale.getDefault()).startsWith("http://")
                && !lowercase(Locale.getDefault()).startsWith("https://")
            ) {
                BauhiniaHelper.get().uploadFile(context, this) {
                    avatarUrl = it.url
                    callback?.invoke()
                }

            } else {
                callback?.invoke()
            }
        }
    }
}
