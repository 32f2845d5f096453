/*
 * Shows a protocol image slot with a title, a delete button and a template download link, and
 * tracks the image's path until it is uploaded. loadProtocol sets imageUrl and switches between
 * the loaded image with its delete button and a placeholder without one. Deleting just calls
 * loadProtocol with an empty string. Image clicks go to the registered ProtocolInputViewListener,
 * to pick an image while none is set or to browse the current one. Before submitting,
 * checkInputData requires a non-empty imageUrl, and uploadProtocolFile turns a local path into the
 * uploaded URL before running its callback.
 */
package com.obbero.zijingcommentary.ui.bauhinia.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.http.helper.BauhiniaHelper
import com.obbero.zijingcommentary.ui.bauhinia.listener.ProtocolInputViewListener
import com.teltavia.basecomponent.extension.load

import java.util.Locale

/**
 * 协议信息
 */
class InfoProtocolInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs), View.OnClickListener {

    /**
     * 协议图片路径，上传成功后替换为网络地址，同一份文件不会被上传多次
     */
    var imageUrl: String? = ""
        private set
    private var inputViewListener: ProtocolInputViewListener? = null
    private val title: TextView
    private val protocol: ImageView
    private val delete: ImageView

    init {
        LinearLayout.inflate(context, R.layout.widget_bauhinia_info_protocol_input, this)
        title = findViewById(R.id.info_protocol_input_title)
        protocol = findViewById(R.id.info_protocol_input_image)
        delete = findViewById(R.id.info_protocol_input_delete)
        val download: View = findViewById(R.id.info_protocol_input_download)
        // All three child views share this view as their click handler, and onClick tells them
        // apart by id.
        setViewClickListener(protocol, delete, download)
    }

    /**
     * 设置监听器
     */
    fun setInputViewListener(inputViewListener: ProtocolInputViewListener) {
        this.inputViewListener = inputViewListener
    }

    /**
     * 设置点击事件的监听器
     */
    private fun setViewClickListener(vararg views: View) {
        for (view in views) { view.setOnClickListener(this) }
    }

    /**
     * 加载协议图片
     */
    fun loadProtocol(imageUrl: String) {
        this.imageUrl = imageUrl
        // An empty path means no image, so the placeholder returns and the delete button is
        // removed from the layout with GONE.
        if (!TextUtils.isEmpty(imageUrl)) {
            protocol.load(imageUrl)
            delete.visibility = VISIBLE
        } else {
            protocol.setImageResource(R.mipmap.ic_bauhinia_add_data_certify)
            delete.visibility = GONE
        }
    }

    /**
     * 检测输入值是否合理
     */
    fun checkInputData(): Boolean {
        // Only emptiness is checked here; a local path counts as filled even before it has been
        // uploaded.
        if (TextUtils.isEmpty(imageUrl)) {
            var start = 0
            var end = title.text.length - 1
            var findValue = false
            while (start <= end) {
                val index = if (!findValue) start else end
                val space = title.text[index] <= ' '
                if (!findValue) {
                    if (!space) findValue = true else start++
                } else {
                    if (!space) break else end--
                }
            }
            val titleString = title.text.subSequence(start, end + 1).toString()
            ToastUtils.showShort(String.format(context.getString(R.string.check_must_hint), titleString))
            return false
        }
        return true
    }

    /**
     * 上传本身的文件
     */
    fun uploadProtocolFile(callback: (() -> Unit)? = null) {
        // A null path returns at once without invoking the callback.
        val filePath = imageUrl ?: return
        if (filePath.lowercase(Locale.getDefault()).startsWith("http://")
            || filePath.lowercase(Locale.getDefault()).startsWith("https://")) {
            callback?.invoke()
        } else {
            BauhiniaHelper.get().uploadFile(getContext(), filePath) {
                imageUrl = it.url
                callback?.invoke()
            }
        }
    }

    override fun onClick(view: View?) {
        when {
            view == null -> return
            view.id == R.id.info_protocol_input_image -> {
                // Without a listener, clicks on the image do nothing.
                if (inputViewListener != null) {
                    if (TextUtils.isEmpty(imageUrl)) inputViewListener?.selectProtocol() else inputViewListener?.browseImage(imageUrl!!)
                }
            }
            view.id == R.id.info_protocol_input_delete -> loadProtocol("")
            // Opens a fixed template document with ACTION_VIEW, leaving it to whichever app on the
            // device handles the link.
            view.id == R.id.info_protocol_input_download -> {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse("https://res.files-cdn.example/document/protocol_template.docx")
                context.startActivity(intent)
            }
        }
    }
}
