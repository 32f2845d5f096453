/*
 * Manages two required identity-card photos, the avatar side and the emblem side, each with its
 * own stored value, image view and delete button. One onClick routes all four views: an empty slot
 * asks the OperatorInfoViewListener to pick an image, a filled one asks it to browse that single
 * image, and delete restores the placeholder. Callers fill slots with loadAvatarImage and
 * loadEmblemImage and validate with checkInputData. They then run uploadIdCardAvatar and
 * uploadIdCardEmblem to swap non-http values for uploaded urls before reading getIdentityCard.
 */
package com.obbero.zijingcommentary.ui.bauhinia.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ToastUtils
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.http.helper.BauhiniaHelper
import com.obbero.zijingcommentary.ui.bauhinia.listener.OperatorInfoViewListener
import com.teltavia.basecomponent.extension.load
import java.util.ArrayList
import java.util.Locale

class InfoIdentityCardView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs),
    View.OnClickListener {

    private var viewListener: OperatorInfoViewListener? = null
    /**
     * Null before any load and an empty string after a delete; TextUtils.isEmpty treats both as
     * missing.
     */
    private var avatarImageUrl: String? = null
    private var emblemImageUrl: String? = null


    private var avatarImage: ImageView
    private var avatarDelete: ImageView
    private var emblemImage: ImageView
    private var emblemDelete: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_bauhinia_info_identity_card, this)
        avatarImage = findViewById(R.id.identity_card_avatar_image)
        avatarDelete = findViewById(R.id.identity_card_avatar_delete)
        emblemImage = findViewById(R.id.identity_card_emblem_image)
        emblemDelete = findViewById(R.id.identity_card_emblem_delete)
        avatarImage.setOnClickListener(this)
        avatarDelete.setOnClickListener(this)
        emblemImage.setOnClickListener(this)
        emblemDelete.setOnClickListener(this)
    }

    fun setViewListener(viewListener: OperatorInfoViewListener?) {
        this.viewListener = viewListener
    }

    /**
     * One listener serves all four views, so the branch is chosen by view id.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.identity_card_avatar_image) {
            viewListener?.run {
                if (TextUtils.isEmpty(avatarImageUrl)) {
                    onClickAvatarImage()
                } else {
                    // The non-null assertion holds because the isEmpty check just ruled out null.
                    browseImage(0, strToList(avatarImageUrl!!))
                }
            }
        } else if (v?.id == R.id.identity_card_avatar_delete) {
            deleteAvatarImage()
        } else if (v?.id == R.id.identity_card_emblem_image) {
            if (TextUtils.isEmpty(emblemImageUrl)) {
                viewListener!!.onClickEmblemImage()
            } else {
                viewListener!!.browseImage(0, strToList(emblemImageUrl!!))
            }
        } else if (v?.id == R.id.identity_card_emblem_delete) {
            deleteEmblemImage()
        }
    }

    fun getIdentityCard(): String {
        // Joins both values with a comma, so "a.jpg" and "b.jpg" give "a.jpg,b.jpg". Read after
        // both upload callbacks have fired, the parts are the returned urls.
        return java.lang.String.format("%s,%s", avatarImageUrl, emblemImageUrl)
    }

    fun loadAvatarImage(imageUrl: String) {
        // Empty input is ignored, so a slot can be cleared only through its delete button.
        if (!TextUtils.isEmpty(imageUrl)) {
            avatarImageUrl = imageUrl
            avatarImage.load(imageUrl)
            avatarDelete.visibility = View.VISIBLE
        }
    }

    private fun deleteAvatarImage() {
        // Uses an empty string rather than null, so uploadIdCardAvatar reaches its empty branch
        // and shows the hint instead of skipping silently.
        avatarImageUrl = ""
        avatarImage.setImageResource(R.mipmap.ic_bauhinia_apply_card_avatar)
        avatarDelete.visibility = View.GONE
    }

    fun loadEmblemImage(imageUrl: String) {
        if (!TextUtils.isEmpty(imageUrl)) {
            emblemImageUrl = imageUrl
            emblemImage.load(imageUrl)
            emblemDelete.visibility = View.VISIBLE
        }
    }

    private fun deleteEmblemImage() {
        emblemImageUrl = ""
        emblemImage.setImageResource(R.mipmap.ic_bauhinia_apply_card_emblem)
        emblemDelete.visibility = View.GONE
    }

    /**
     * Wraps one url in a one-element list to match browseImage's list parameter, opened at index
     * 0.
     */
    private fun strToList(url: String): List<String> {
        return ArrayList<String>().apply {
            add(url)
        }
    }

    /**
     * The avatar is checked first, so with both photos missing only the avatar hint is shown.
     */
    fun checkInputData(): Boolean {
        if (TextUtils.isEmpty(avatarImageUrl)) {
            val name = context.resources.getString(R.string.bauhinia_id_card_avatar)
            val suffix = context.resources.getString(R.string.check_must_hint)
            val hint = String.format(suffix, name)
            ToastUtils.showShort(hint)
            return false

        }
        if (TextUtils.isEmpty(emblemImageUrl)) {
            val name = context.resources.getString(R.string.bauhinia_id_card_emblem)
            val suffix = context.resources.getString(R.string.check_must_hint)
            val hint = String.format(suffix, name)
            ToastUtils.showShort(hint)
            return false
        }
        return true
    }

    fun uploadIdCardAvatar(callback: (() -> Unit)? = null) {
        // Null (never loaded) skips everything without invoking the callback. Empty (deleted)
        // shows the validation toast and also returns without invoking it.
        avatarImageUrl?.run {
            if (isEmpty(this)) {
                checkInputData()
                return
            }
            // The scheme match ignores case. Any other value goes to uploadFile, and the stored
            // value is replaced by the returned url before the callback runs.
            if (!lowercase(Locale.getDefault()).startsWith("http://")
                && !lowercase(Locale.getDefault()).startsWith("https://")
            ) {
                BauhiniaHelper.get().uploadFile(context, this) {
                    avatarImageUrl = it.url
                    callback?.invoke()
                }

            } else {
                callback?.invoke()
            }
        }
    }

    private fun notEmpty(data: String): Boolean = !isEmpty(data)
    private fun isEmpty(data: String): Boolean = TextUtils.isEmpty(data)

    fun uploadIdCardEmblem(callback: (() -> Unit)? = null) {
        emblemImageUrl?.run {
            // Same flow as uploadIdCardAvatar, applied to the emblem slot. The two methods'
            // callbacks are independent, so a caller must wait for both before reading
            // getIdentityCard.
            if (isEmpty(this)) {
                checkInputData()
                return
            }
            if (!lowercase(Locale.getDefault()).startsWith("http://")
                && !lowercase(Locale.getDefault()).startsWith("https://")
            ) {
                BauhiniaHelper.get().uploadFile(context, this) {
                    emblemImageUrl = it.url
                    callback?.invoke()
                }

            } else {
                callback?.invoke()
            }
        }
    }
}
