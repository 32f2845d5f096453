/*
 * Lets the user write a materials report with optional attached images or a video, then submit it.
 * onCreate builds the views and fetches a server config that can cap the text length and decide
 * whether a report without attachments may be sent. Media is chosen through a bottom choice
 * dialog, whose callbacks fill the image adapter and set two flags that record whether the
 * attachment is images or video. submit uploads any attached files first, and request then posts
 * the text with the comma-joined uploaded paths, placed in the img or video field according to
 * those flags.
 */
package com.teltavia.newscomponent.activity

import android.os.Bundle
import android.text.InputFilter
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.dialog.BottomChoiceDialogFragment
import com.teltavia.basecomponent.entity.component.PictureBrowsingEntity
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.dismissLoadingDialog
import com.teltavia.basecomponent.extension.finishWithDelay
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.runSuspend
import com.teltavia.basecomponent.extension.showInTopActivity
import com.teltavia.basecomponent.extension.showLoadingDialog
import com.teltavia.basecomponent.extension.spannableString
import com.teltavia.basecomponent.extension.stringArray
import com.teltavia.basecomponent.extension.times
import com.teltavia.basecomponent.extension.toArrayList
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.http.request
import com.teltavia.basecomponent.http.requestBody
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.XHLUploadFileUtil
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.util.photo.PhotoOptions
import com.teltavia.basecomponent.util.photo.XHLPhotoUtil
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.adapter.MaterialsReportImageAdapter
import com.teltavia.newscomponent.config.NewsComponentConfigs
import com.teltavia.newscomponent.entity.BaoLiaoConfigBeanBaseEntity
import com.teltavia.newscomponent.request.NewsRequest
import com.teltavia.webcomponent.extension.startWebActivity
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.launch

class MaterialsReportActivity : BaseActivity() {

    companion object {
        /**
         * Upper limit on attached files, shared by the adapter's remaining-slot function and by
         * selectableImageCount.
         */
        private const val MAX_IMAGE_COUNT = 9
    }

    private val mTopBar: XHLTopBar by lazy { findViewById(R.id.topBar) }
    private val mRvImage: RecyclerView by lazy { findViewById(R.id.rvList) }
    private val mEtContent: EditText by lazy { findViewById(R.id.etContent) }
    private val mTvReportNotice: TextView by lazy { findViewById(R.id.tvReportNotice) }
    private val mBtnSubmit: TextView by lazy { findViewById(R.id.btnSubmit) }
    private val mImageAdapter: MaterialsReportImageAdapter by lazy {
        // The adapter gets a function from the current count to the slots left, so with 3 files
        // attached it yields 6.
        MaterialsReportImageAdapter(arrayListOf(), { MAX_IMAGE_COUNT - it }).apply {
            // Tapping a picture opens the base module's picture browser with every attached path
            // serialized as JSON, starting at the tapped index and with saving disabled; nothing
            // happens when no file is attached.
            onPictureClicked = { index ->
                val fileDataList = mImageAdapter.fileData()
                if (fileDataList.isNotEmpty()) {
                    Router.with(context)
                        .host("base")
                        .path("PictureBrowsingActivity")
                        .putString("PictureBrowsingActivity.imageJson", PictureBrowsingEntity
                            .fromUrlList(fileDataList.map { it.filePath }).toJson())
                        .putInt("PictureBrowsingActivity.imageIndex", index)
                        .putBoolean("PictureBrowsingActivity.saveEnabled", false)
                        .forward()
                }
            }
        }
    }

    /**
     * Stays null until the config request succeeds, so a failed or slow request makes submit
     * refuse reports without attachments, since config1 is then not 1.
     */
    private var config: BaoLiaoConfigBeanBaseEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_materials_report)
        initView()
        initConfig()
    }

    private fun initConfig() {
        runSuspend {
            XHLNet.create(NewsRequest::class.java).explosionConfig().request {
                onSuccess {
                    config = it.data?.toObject(BaoLiaoConfigBeanBaseEntity::class.java)
                    // When config0 carries a value it becomes the maximum content length;
                    // assigning the filters array replaces any filters the field already had.
                    config?.config0?.value?.let { value ->
                        mEtContent.filters = arrayOf(InputFilter.LengthFilter(value))
                    }
                }
            }
        }
    }

    private fun initView() {
        // The top bar's operation button opens the report rules page in the web component.
        mTopBar.operationClickCallback = {
            it.startWebActivity(Configs.getMaterialsReportUrl(), getString(R.string.news_materials_report_rules))
        }

        mImageAdapter.onAdd = { pickUpImageOrVideo() }
        mRvImage.adapter = mImageAdapter

        // The notice is built from three string parts and only the second part is coloured: with
        // parts of 4 and 6 characters, the span covers positions 4 to 10.
        mTvReportNotice.text = getString(R.string.news_materials_report_report_notice_p1).times(getString(R.string.news_materials_report_report_notice_p2))
            .times(getString(R.string.news_materials_report_report_notice_p3))
            .spannableString { spannable, parts ->
                spannable.color(parts[0].length, parts[0].length + parts[1].length, color(R.color.news_materials_report_report_notice_highlight))
            }

        // 提交
        onClick(R.id.btnSubmit) {
            submit()
        }
    }

    /**
     * Slots still free, for example 9 minus 3 attached gives 6; it is used both as the album
     * picker's count and to trim what the picker returns.
     */
    private fun selectableImageCount(): Int = MAX_IMAGE_COUNT - mImageAdapter.fileCount()

    /** 图片或视频选择器 */
    private var mImagePickup = false
    private var mVideoPickup = false
    private fun pickUpImageOrVideo() {
        // A different choice list is offered once at least one file is attached than when the list
        // is empty.
        val choiceList = if (mImageAdapter.fileCount() > 0) stringArray(com.teltavia.basecomponent.R.array.choose_location_picture) else stringArray(com.teltavia.basecomponent.R.array.choose_location_video_or_pic)
        val tag = "BottomChoiceDialogFragment"
        // The dialog is created through the router with the choice list and shown on the top
        // activity; the cast below expects the routed fragment to be a BottomChoiceDialogFragment.
        PrivacyReplaceMethodUtils.with(tag)
            .putStringArray("BottomChoiceDialogFragment.choiceList", choiceList)
            .navigate<DialogFragment>()
            ?.also { it.showInTopActivity(tag) }
            ?.apply {
                this as BottomChoiceDialogFragment
                // The selected entry is matched by its display text against string resources, so
                // the array entries and these strings must stay identical; the position is not
                // used.
                fullChoiceCallback = { position, selectedName ->
                    when (selectedName) {
                        // The video picker is asked for one video within the configured length,
                        // and only the first result is added, marked as video.
                        getString(com.teltavia.basecomponent.R.string.choose_location_video_or_pic_small_video) -> XHLPhotoUtil.pickVideo(
                            1,
                            NewsComponentConfigs.MAX_VIDEO_SECONDS
                        ) {
                            it.firstOrNull()?.let {
                                mImageAdapter.addPickupData(it, true)
                                mVideoPickup = true
                                mImagePickup = false
                            }
                        }
                        getString(com.teltavia.basecomponent.R.string.choose_location_video_or_pic_record_video) -> XHLPhotoUtil.recordVideo(
                            NewsComponentConfigs.MAX_VIDEO_SECONDS
                        ) {
                            if (it.isNotEmpty()) {
                                mImageAdapter.addPickupData(it, true)
                                mVideoPickup = true
                                mImagePickup = false
                            }
                        }
                        // The album picker is limited to the free slots, and the result is trimmed
                        // again with take, so the adapter never holds more than MAX_IMAGE_COUNT
                        // files.
                        getString(com.teltavia.basecomponent.R.string.choose_location_video_or_pic_choose_albums) -> XHLPhotoUtil.pickFromStorage(
                            PhotoOptions.of { count = selectableImageCount() }
                        ) {
                            it.take(selectableImageCount()).let { filtered ->
                                if (filtered.isNotEmpty()) {
                                    mImageAdapter.addPickupDataList(filtered)
                                    mVideoPickup = false
                                    mImagePickup = true
                                }
                            }
                        }
                        getString(com.teltavia.basecomponent.R.string.choose_location_video_or_pic_take_photo) -> XHLPhotoUtil.takePhoto {
                            if (it.isNotEmpty()) {
                                mImageAdapter.addPickupData(it)
                                mVideoPickup = false
                                mImagePickup = true
                            }
                        }
                    }
                }
            }
    }

    /**
     * Empty content stops with a hint toast. Otherwise the button is disabled to block repeated
     * submits, and every failure path below enables it again.
     */
    private fun submit() {
        // 内容不能为空
        if (mEtContent.text.orEmpty().isEmpty()) return toast(R.string.news_materials_report_content_hint)

        mBtnSubmit.isEnabled = false

        // 上传文件
        if (mImageAdapter.fileCount() > 0) {
            // 上传
            XHLUploadFileUtil.uploadMultipleFiles(mImageAdapter.fileData().map { it.filePath.orEmpty() }.toArrayList(), {
                mBtnSubmit.isEnabled = true
                toast("上传失败")
            }) {
                toast("上传成功")
                request(filePath = it.joinToString(","))
            }
        } else if (config?.config1?.value == 1) {
            // 允许空爆料
            request()
        } else {
            // 没有图片 && 不允许空图片爆料
            mBtnSubmit.isEnabled = true
            toast(R.string.not_allowed_to_baoliao)
        }
    }

    /**
     * The default empty filePath covers reports without attachments. The title is always sent
     * empty, and the reporter's name and phone come from the current user info.
     */
    private fun request(filePath: String = "") {
        showLoadingDialog("正在保存")
        lifecycleScope.launch {
            XHLNet.requestBody(NewsRequest::class.java) {
                saveMaterialsReport(paramMap(
                    "title" to "",
                    "content" to mEtContent.text.orEmpty(),
                    "img" to if (mImagePickup) filePath else "",
                    "video" to if (mVideoPickup) filePath else "",
                    "explosioner" to XHLUserUtil.userInfo.nickname.orEmpty(),
                    "phone" to XHLUserUtil.userInfo.telephone.orEmpty()
                ))
            }.request {
                // Success shows the server message or a default text, then closes the screen after
                // 500 ms, leaving the button disabled.
                onSuccess {
                    toast(it.message.alternative("发布成功"))
                    finishWithDelay(500)
                }
                // Only the second error argument, the message, is shown, falling back to a default
                // text.
                onError { _, s1, _ ->
                    mBtnSubmit.isEnabled = true
                    toast(s1.alternative("发布失败"))
                }
                // Runs after either outcome, so the loading dialog opened above is always
                // dismissed.
                onFinal {
                    dismissLoadingDialog()
                }
            }
        }
    }
}
