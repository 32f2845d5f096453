/*
 * Builds a file manager over the files in a per-app reader temp folder: it scans that folder,
 * keeps files with known document, archive and image extensions, sorts them newest first and shows
 * them in a RecyclerView. mData is the one shared backing list. getFilePathList refills it,
 * resetListForCreateTime rewrites it in sorted order, and the adapter is handed that same list.
 * Edit mode is tracked only by the top bar button text. With the edit label, a row tap opens a
 * preview; with the done label, rows show select marks and the bottom bar offers delete and
 * single-file share. Storage permission is requested before scanning.
 */
package com.teltavia.usercomponent.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.permission.XHLPermissionManager
import com.teltavia.basecomponent.permission.core.PermissionType
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.ui.adapter.MyFileManagerAdapter
import com.teltavia.usercomponent.ui.databean.FileModel
import com.teltavia.usercomponent.ui.databean.MyFileDataClass
import com.teltavia.webcomponent.util.FileSystemShareByChannelHelper
import com.xiaojinzi.component.impl.Router
import java.io.File
import java.io.FileFilter

class EnclosureManagerActivity : BaseActivity() {
    private lateinit var rvEnclosureList: RecyclerView
    private lateinit var groupEmptyList: Group
    private lateinit var groupDataList: Group
    private lateinit var topBar: XHLTopBar
    private lateinit var bottomView: LinearLayout
    private var mFileManagerAdapter: MyFileManagerAdapter? = null
    /**
     * Computed once when the activity is constructed, from the external-first files path plus a
     * subfolder named by Configs.appId.
     */
    private val tbsReaderTemp =
        "${PathUtils.getFilesPathExternalFirst()}/TbsReaderTemp/${Configs.appId}"
    private val mData = arrayListOf<MyFileDataClass>()
    /**
     * Keeps only files whose name does not contain ".TbsReaderTempcom"; a null entry compares null
     * == false, so it is dropped as well.
     */
    private val mFilter = FileFilter {
        it?.name?.contains(".TbsReaderTempcom") == false
    }
    /**
     * Reused between shares; shareFileChannel clears it so it holds only the current target
     * package.
     */
    private val shareFilter = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enclosure_manager)
        rvEnclosureList = findViewById(R.id.rvEnclosureList)
        groupEmptyList = findViewById(R.id.groupEmptyList)
        groupDataList = findViewById(R.id.groupDataList)
        topBar = findViewById(R.id.topBar)
        bottomView = findViewById(R.id.bottomView)
        topBar.operationButtonVisible = false
        // Flips between the two labels and shows or hides the bottom bar. Every item's selection
        // is cleared and its isShowSelect flipped, so select marks appear only while the done
        // label is shown, given that items start hidden.
        topBar.operationClickCallback = {
            if (topBar.operationButtonText == "完成") {
                topBar.operationButtonText = "编辑"
                bottomView.visibility = View.GONE
            } else {
                topBar.operationButtonText = "完成"
                bottomView.visibility = View.VISIBLE
            }
            mData.forEachIndexed { index, _ ->
                mData[index].isSelect = false
                mData[index].isShowSelect = !mData[index].isShowSelect
            }
            mFileManagerAdapter?.setList(mData)
        }

        //控制默认页面展示
        if (mData.isNotEmpty()) {
            groupEmptyList.visibility = View.GONE
            groupDataList.visibility = View.VISIBLE
            topBar.operationButtonVisible = true
        }
        //附件列表Adapter
        mFileManagerAdapter = MyFileManagerAdapter(R.layout.item_enclosure_manager_list, mData)
        rvEnclosureList.adapter = mFileManagerAdapter
        mFileManagerAdapter?.setOnItemClickListener { _, _, position ->
            if (topBar.operationButtonText == "编辑") {
                val fileModel = FileModel()
                fileModel.path = FileUtils.getFileByPath(mData[position].filePath.toString())
                    .toString()
                // Storage permission is requested first; the resolved path goes to the "web"
                // host's FilePreviewActivity as the localFilePath extra.
                XHLPermissionManager.request(PermissionType.Storage) {
                    Router.with(ActivityUtils.getTopActivity())
                        .host("web")
                        .path("FilePreviewActivity")
                        .putString("XHLWebActivity.localFilePath", fileModel.path)
                        .forward()
                }
            }
        }
        mFileManagerAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivSelect -> {//选择按钮
                    // Toggles the one row and redraws only that position.
                    mData[position].isSelect = !mData[position].isSelect
                    adapter.notifyItemChanged(position)
                }
            }
        }
        //删除按钮
        findViewById<XHLTextView>(R.id.tvDel).setOnClickListener {
            var isDel = false
            // Iterates a snapshot copy of mData. Only entries that are both selected and a regular
            // file are deleted. isDel only records that a deletion was requested; it does not
            // check whether the delete succeeded.
            mData.toList().forEach {
                if (it.isSelect && FileUtils.isFile(it.filePath)) {
                    FileUtils.delete(it.filePath)
                    isDel = true
                }
            }
            if (!isDel) {
                ToastUtils.showShort("请选择要删除的文件")
                return@setOnClickListener
            }
            // Rescans the folder, which refills mData, then sorts it. The adapter gets the sorted
            // copy, and mData now holds the same items. The screen then leaves edit mode.
            mFileManagerAdapter?.setList(resetListForCreateTime(getFilePathList()))
            topBar.operationButtonText = "编辑"
            bottomView.visibility = View.GONE
        }
        //QQ分享
        findViewById<XHLTextView>(R.id.QQFriend).setOnClickListener {
            shareFile("QQ")
        }
        //微信分享
        findViewById<XHLTextView>(R.id.WeChatFriend).setOnClickListener {
            shareFile("WECHAT")
        }
        initData()
    }

    /**
     * The first callback only hands the current list to the adapter. The second rescans, sets the
     * empty or data views, and sorts.
     */
    private fun initData() {
        XHLPermissionManager.request(
            PermissionType.Storage,
            {
                mFileManagerAdapter?.setList(mData)
            },
            {
                getFilePathList()
                if (mData.isNotEmpty()) {
                    groupEmptyList.visibility = View.GONE
                    groupDataList.visibility = View.VISIBLE
                    topBar.operationButtonVisible = true
                } else {
                    groupEmptyList.visibility = View.VISIBLE
                    groupDataList.visibility = View.GONE
                    topBar.operationButtonVisible = false
                }

                // The return value is not needed because the sort writes its result back into
                // mData.
                resetListForCreateTime(mData)
                mFileManagerAdapter?.setList(mData)
            }
        )
    }
    /**
     * Clears mData and forces edit mode off before scanning, so stale selections never survive a
     * rescan. The extension check is case-sensitive: "report.docx" is kept, but "REPORT.PDF" and
     * "notes.md" are skipped.
     */
    private fun getFilePathList(): MutableList<MyFileDataClass> {
        mData.clear()
        topBar.operationButtonText = "编辑"
        bottomView.visibility = View.GONE
        val files = FileUtils.listFilesInDirWithFilter(tbsReaderTemp, mFilter)
        for (i in files.indices) {
            val fileBean = MyFileDataClass()
            fileBean.filePath = files[i]
            fileBean.isSelect = false
            fileBean.isShowSelect = false
            fileBean.createTime =
                FileUtils.getFileLastModified(files[i])//获取文件的最后修改时间作为创建时间
            val s = files[i].name
            if (
                s.endsWith(".pdf") || s.endsWith(".zip") || s.endsWith(".rar") || s.endsWith(
                    ".7z"
                )
                || s.endsWith(".doc") || s.endsWith(".docx") || s.endsWith(".xls")
                || s.endsWith(".xlsx") || s.endsWith(".ppt") || s.endsWith(".pptx")
                || s.endsWith(".txt") || s.endsWith(".gif") || s.endsWith(".jpg")
                || s.endsWith(".png") || s.endsWith(".bmp")
            ) {
                mData.add(fileBean)
            }
        }
        // Shows the data group when at least one file matched, otherwise the empty group. The top
        // bar button is hidden in the empty case.
        if (mData.size > 0) {//控制默认页面展示
            groupDataList.visibility = View.VISIBLE
            groupEmptyList.visibility = View.GONE
            topBar.operationButtonVisible = true
        } else {
            groupEmptyList.visibility = View.VISIBLE
            groupDataList.visibility = View.GONE
            topBar.operationButtonVisible = false
        }
        return mData
    }
    /**
     * 分享
     */
    private fun shareFile(type: String) {
        // Selected entries with a null filePath are skipped by return@forEach instead of being
        // added.
        val files = arrayListOf<File>()
        mData.forEach {
            if (it.isSelect) {
                files.add(it.filePath ?: return@forEach)
            }
        }
        if (files.size == 0) {
            ToastUtils.showShort("请选择需要分享的文件")
            return
        }
        // Exactly one selected file is required; zero or two or more only show a toast.
        if(files.size > 1) {
            ToastUtils.showShort("一次只能分享一个文件")
            return
        }

        // Any type other than the two handled strings does nothing.
        if (type == "QQ") {
            shareFileChannel(
                files[0],
                "com.tencent.mobileqq",
                "com.tencent.mobileqq.activity.JumpActivity"
            )
        } else if (type == "WECHAT") {
            shareFileChannel(
                files[0],
                "com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareImgUI"
            )
        }

    }
    /**
     * 分享到指定渠道
     */
    private fun shareFileChannel(file: File, packageName: String, className: String) {
        shareFilter.clear()
        shareFilter.add(packageName)
        // Passes the file as a Uri, together with the target package and activity as an explicit
        // component and the filter list, to the helper's system share.
        FileSystemShareByChannelHelper.ShareBuilder(this)
            .setTitle("我是标题")
            .setShareFileUri(UriUtils.file2Uri(file))
            .setTextContent("我是Content")
            .setShareToComponent(packageName, className)
            .setShareFilter(shareFilter)
            .build()
            .shareBySystem()
    }
    /**
     * 按照创建时间,从大到小排序
     */
    private fun resetListForCreateTime(dataList: MutableList<MyFileDataClass>): MutableList<MyFileDataClass> {
        // An empty input is returned as is and leaves mData untouched.
        if (dataList.isEmpty()) {
            return dataList
        }
        val datas = ArrayList<MyFileDataClass>()
        datas.addAll(dataList)
        // Bubble sort, descending by createTime. A pair is swapped only when the later item is
        // strictly newer, so equal times keep their order. Example [10, 30, 20]: in the first
        // pass, 30 > 10 gives [30, 10, 20], then 20 > 10 gives [30, 20, 10]. Each swap is done
        // with remove and insert at j and j+1.
        for (i in 0 until datas.size) {
            for (j in 0 until datas.size - 1 - i) {
                if (datas[j + 1].createTime > datas[j].createTime) {
                    val temp = datas[j + 1]
                    datas.removeAt(j + 1)
                    datas.add(j + 1, datas[j])
                    datas.removeAt(j)
                    datas.add(j, temp)
                }
            }
        }
        // The copy made above matters here: when dataList is mData, clearing mData first would
        // have lost the items.
        mData.clear()
        mData.addAll(datas)
        return datas
    }

    /**
     * Does nothing beyond the superclass, so the list is not rescanned when the activity resumes.
     */
    override fun onResume() {
        super.onResume()

    }
}
