/*
 * Wraps a file Uri into an ACTION_SEND intent and launches it, either through the system chooser
 * or at one explicit component. ShareBuilder collects the settings with chained setters, and
 * build() copies them into this helper's fields. shareBySystem then calls createShareIntent and
 * wraps the intent in a chooser when forcedUseSystemChooser is on. It starts the intent only if
 * some activity resolves it, asking for a result when requestCode is not -1.
 */
package com.teltavia.webcomponent.util

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.util.Log
import java.io.Serializable

/**
 * 一个用来调用系统分享给android应用的简单的帮助类。
 */
class FileSystemShareByChannelHelper(builder: ShareBuilder) {

    var shareFilter: List<String> = builder.shareFilter
    private var contentType: String = builder.contentType
    private var title: String? = builder.title
    private var contentText: String? = builder.textContent
    private var componentPackageName: String? = builder.componentPackageName
    private var componentClassName: String? = builder.componentClassName
    /**
     * -1 means launch without a result; any other value is passed to startActivityForResult.
     */
    private var requestCode: Int = builder.requestCode
    var activity: Activity = builder.activity
    private var shareFileUri: Uri = builder.shareFileUri
    private var forcedUseSystemChooser: Boolean = builder.forcedUseSystemChooser

    /**
     * build() reads shareFileUri, so calling it before setShareFileUri throws
     * UninitializedPropertyAccessException.
     */
    class ShareBuilder(
        activity: Activity
    ) : Serializable {

        /**
         * 必须初始化
         */
        var activity: Activity

        /**
         * 分享内容的MIME类型
         */
        var contentType: String = "*/*"

        /**
         * 标题
         */
        var title: String? = ""

        /**
         * shareToComponent需要的参数
         */
        var componentPackageName: String? = ""
        var componentClassName: String? = ""

        /**
         * 分享的内容 文字部分
         */
        var textContent: String? = ""

        /**
         * 分享文件 *** 必须外部定义
         */
        lateinit var shareFileUri: Uri

        /**
         * 分享过滤器
         */
        var shareFilter: List<String> = ArrayList()

        /**
         * 不为 -1 时使用 startActivityForResult 启动分享
         */
        var requestCode: Int = -1

        /**
         * 是否强制使用系统选择器
         */
        var forcedUseSystemChooser: Boolean = true

        /**
         * The constructor argument is only stored here; every other setting keeps its default
         * until a setter runs.
         */
        init {
            this.activity = activity
        }

        /**
         * Each setter returns the builder through apply, so calls can be chained before build().
         */
        fun setTitle(title: String) = apply {
            this.title = title
        }

        fun setShareFileUri(shareFileUri: Uri) = apply {
            this.shareFileUri = shareFileUri
        }

        fun setTextContent(textContent: String) = apply {
            this.textContent = textContent
        }

        fun setShareToComponent(componentPackageName: String, componentClassName: String) =
            apply {
                this.componentPackageName = componentPackageName
                this.componentClassName = componentClassName
            }

        fun setShareFilter(shareFilter: List<String>) = apply {
            this.shareFilter = shareFilter
        }

        fun setOnActivityResult(requestCode: Int) = apply {
            this.requestCode = requestCode
        }

        fun forcedUseSystemChooser(enable: Boolean) = apply {
            this.forcedUseSystemChooser = enable
        }

        fun build() = FileSystemShareByChannelHelper(this)
    }

    fun shareBySystem() {
        var shareIntent = createShareIntent()

        // A null title is turned into an empty one before it is used as the chooser's title.
        if (title == null) {
            title = ""
        }

        if (forcedUseSystemChooser) {
            // The chooser wraps the send intent, so the send intent's own flags, type and stream
            // extra stay on the inner intent.
            shareIntent = Intent.createChooser(shareIntent, title)
        }

        // If nothing resolves the intent, the share is skipped silently, with no callback or
        // error.
        shareIntent.resolveActivity(activity.packageManager)?.let {
            try {
                if (requestCode != -1)
                    activity.startActivityForResult(
                        shareIntent,
                        requestCode
                    )
                else
                    activity.startActivity(shareIntent)

            } catch (e: Exception) {
                // Launch failures are only logged under the tag "share"; the caller gets no
                // signal.
                Log.e("share", Log.getStackTraceString(e))
            }
        }
    }

    private fun createShareIntent(): Intent {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        // This flag is set on the send intent itself, so it stays on the inner intent when a
        // chooser wraps it. It is left off when a result is wanted directly from the target.
        if (requestCode == -1 || forcedUseSystemChooser)
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT)

        // Both names must be non-blank for an explicit component. For example, a package name with
        // an empty class name leaves the intent implicit.
        if (!componentPackageName.isNullOrEmpty()
            && !componentPackageName.isNullOrBlank()
            && !componentClassName.isNullOrEmpty()
            && !componentClassName.isNullOrBlank()
        )
            // orEmpty only satisfies the String parameters; the check above has already excluded
            // null.
            shareIntent.component = ComponentName(
                componentPackageName.orEmpty(),
                componentClassName.orEmpty()
            )

        shareIntent.type = contentType

        shareIntent.putExtra(Intent.EXTRA_STREAM, shareFileUri)
        // Grants the receiving app read access to the content behind shareFileUri for this launch.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return shareIntent
    }
}
