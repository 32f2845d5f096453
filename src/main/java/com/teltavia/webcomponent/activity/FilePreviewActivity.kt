/*
 * Shows one file's name, size and type icon, and lets the user open it in another app or share it.
 * onCreate reads the intent extras, then initData fixes up the file name, then initWidget binds
 * the views. This order matters because initWidget reads both the corrected name and the local
 * path. With a local path the file is shown at once. Otherwise it is downloaded first, and the
 * open button stays gray and unclickable until the download callback stores the file in mFile.
 */
package com.teltavia.webcomponent.activity

import android.net.Uri
import android.os.Bundle
import android.text.format.Formatter
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.UriUtils
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.string
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.webcomponent.R
import com.teltavia.webcomponent.entity.WebFileEntity
import com.teltavia.webcomponent.util.DownLoadUtil
import com.teltavia.webcomponent.util.FileSystemOpenHelper
import com.teltavia.webcomponent.util.FileSystemShareByChannelHelper
import java.io.File

/**
 * description 文件预览
 */
class FilePreviewActivity : BaseActivity() {
    private lateinit var webFileEntity: WebFileEntity
    private lateinit var localFilePath: String
    private lateinit var tvFileName: XHLTextView
    private lateinit var tvFileSize: XHLTextView
    private lateinit var ivFileIcon: XHLImageView
    private lateinit var tvOpenFile: XHLTextView
    private lateinit var xhlTopBar: XHLTopBar
    /**
     * Set either from the local path or from the download callback. It stays null until one of
     * them runs, so the share and open handlers check it first.
     */
    private var mFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_preview)
        retrieveParams()
        initData()
        initWidget()
    }

    private fun initWidget() {
        tvOpenFile = findViewById(R.id.tv_open_file)
        tvFileName = findViewById(R.id.tv_file_name)
        tvFileSize = findViewById(R.id.tv_file_size)
        xhlTopBar = findViewById(R.id.top_bar)
        ivFileIcon = findViewById(R.id.iv_file)
        //1.toolbar init
        xhlTopBar.operationButtonVisible = webFileEntity.isShare
        // The share button shows only when isShare is set. Tapping it before mFile exists does
        // nothing.
        xhlTopBar.operationClickCallback = {
            if (ObjectUtils.isNotEmpty(mFile)) {
                initShareSystem(mFile!!)
            }
        }

        //2.open file
        tvOpenFile.setOnClickListener {
            // The local path wins over the downloaded file when both are present.
            if (ObjectUtils.isNotEmpty(localFilePath)) {
                FileSystemOpenHelper.openLocalFile(localFilePath)
            } else if (ObjectUtils.isNotEmpty(mFile)) {
                FileSystemOpenHelper.openLocalFile(mFile!!.path)
            }
        }

        // The button starts disabled, and each branch below enables it once a file is available.
        setFileOpenStyle(false)
        //3.file info init (icon,size and name)
        var iconId: Int = 0
        //本地文件直接显示
        if (ObjectUtils.isNotEmpty(localFilePath)) {
            //相应设置可以点击打开file
            setFileOpenStyle(true)
            iconId = FileSystemOpenHelper.getFileDrawableFromFileName(localFilePath)
            // The name is the text after the last slash, so "/sdcard/a/report.pdf" gives
            // "report.pdf". A path without a slash leaves the name view as the layout set it.
            val index = localFilePath.lastIndexOf("/")
            if (index != -1) {
                tvFileName.text = localFilePath.substring(index + 1)
            }
            mFile = FileUtils.getFileByPath(localFilePath)
            val length = FileUtils.getFileLength(localFilePath)
            tvFileSize.text = Formatter.formatFileSize(this, length)
        }
        //先下载再显示
        else {
            //根据文件名添加对应显示icon
            iconId = FileSystemOpenHelper.getFileDrawableFromFileName(webFileEntity.fileName)
            tvFileName.text = webFileEntity.fileName
            //下载成功后显示大小(文件名已加)
            DownLoadUtil.downLoadWebFile(webFileEntity.fileUrl, webFileEntity.fileName) {
                setFileOpenStyle(true)
                mFile = it
                if (ObjectUtils.isNotEmpty(mFile?.path)) {
                    val length = FileUtils.getFileLength(mFile?.path)
                    tvFileSize.text = Formatter.formatFileSize(this@FilePreviewActivity, length)
                }
            }
        }
        ivFileIcon.load(iconId)
    }

    private fun setFileOpenStyle(mIsClickable: Boolean) {
        tvOpenFile.isClickable = mIsClickable
        // Uses the theme color when clickable and gray otherwise, so the look matches whether a
        // tap will do anything.
        tvOpenFile.setBackgroundColor(color(if (mIsClickable) com.teltavia.basecomponent.R.color.app_theme_color else com.teltavia.basecomponent.R.color.color_gray))
    }

    private fun retrieveParams() {
        // A missing or wrongly typed extra falls back to an empty WebFileEntity, so later reads of
        // webFileEntity never hit an uninitialised property.
        webFileEntity = intent?.getSerializableExtra("XHLWebActivity.webFile") as? WebFileEntity ?: WebFileEntity()
        localFilePath = intent.string("XHLWebActivity.localFilePath")
    }

    private fun initData() {
        //append an extension taken from fileUrl when fileName has none
        if (ObjectUtils.isNotEmpty(webFileEntity.fileUrl)) {
            //fileName not empty
            if (ObjectUtils.isNotEmpty(webFileEntity.fileName)) {
                //fileName has not extension
                if (!webFileEntity.fileName.contains(".")) {
                    //extension starts at the last "." of the last path segment of fileUrl
                    val lastSegment = Uri.parse(webFileEntity.fileUrl).lastPathSegment ?: ""
                    // Only a name that has no dot gets an extension. For example, with fileName
                    // "report" and a fileUrl ending in "/docs/report.pdf?x=1", the last path
                    // segment is "report.pdf" without the query. lastIndex is 6, so the name
                    // becomes "report.pdf". If the segment has no dot, the name is left unchanged.
                    val lastIndex = lastSegment.lastIndexOf(".")
                    if (lastIndex != -1)
                        webFileEntity.fileName = webFileEntity.fileName + lastSegment.substring(lastIndex)
                }
            }
        }

    }

    private fun initShareSystem(file: File) {
        var uri: Uri = UriUtils.file2Uri(file)
        FileSystemShareByChannelHelper.ShareBuilder(this)
                .apply { contentType = "*/*" }
                .setShareFileUri(uri)
                .forcedUseSystemChooser(true)
                .build()
                .shareBySystem()
    }
}
