/*
 * Runs the screen where a user writes a post with a title, content capped at 500 characters,
 * pictures or one uploaded video, an optional topic and place, and a public or private choice. The
 * top bar action starts publishing in onTopBarMoreClick, which checks the title and content and
 * uploads the pictures. It then either calls saveTiezi directly or, when
 * SafeScanUtils.NEW_CERTIFICATION is non-zero, first requests the review type and shows a confirm
 * dialog whose OK button calls saveTiezi. saveTiezi reads the shared state (mListPicture,
 * mUploadedImageUrlList, videoUrl, videoImg, isPrivate, topicData) into one request map and closes
 * the screen once the request succeeds. publishButton is disabled while publishing, and the
 * failure and cancel paths make it clickable again.
 */
package com.teltavia.circlecomponent.publishpost

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.dismissLoadingDialog
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.saveToLocalPath
import com.teltavia.basecomponent.extension.setClickListeners
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.showLoadingDialog
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.permission.XHLPermissionManager
import com.teltavia.basecomponent.permission.core.PermissionType
import com.teltavia.basecomponent.util.XHLUploadFileUtil
import com.teltavia.basecomponent.util.image.XHLImageUtil
import com.teltavia.basecomponent.util.location.XHLLocationUtil
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.universal.XHLEditText
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.basetopcomponent.utils.SafeScanUtils
import com.teltavia.circlecomponent.FriendCircleBuilder
import com.teltavia.circlecomponent.FriendCircleConstans
import com.teltavia.circlecomponent.R
import com.teltavia.circlecomponent.bean.MomentsTopicDataClass
import com.teltavia.circlecomponent.bean.PictureOarameterDataClass
import com.teltavia.webcomponent.extension.startWebActivity
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import java.io.ByteArrayOutputStream
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

class PublishFriendCircleReportActivity : BaseActivity(), View.OnClickListener {
    lateinit var gvaddpicture: XHLRecycleview
    lateinit var lldellocation: LinearLayout
    lateinit var tvplaceposition: XHLTextView
    private lateinit var topbar: XHLTopBar
    /**
     * Starts at the shared constant and is replaced in onCreate by the tag of
     * recordVideoTimeLimitTagView when that view exists; the tag must parse as an Int or toInt
     * throws NumberFormatException.
     */
    var recordTimeLimit = FriendCircleConstans.PUBLISH_TIEZI_VIDEO_TIME_LIMIT
    private val tvNum: TextView by lazy { findViewById<TextView>(R.id.tv_num) }
    private val flShowVideo: FrameLayout by lazy { findViewById(R.id.flShowVideo) }
    /**
     * These lookups are nullable so the screen still works with a layout that lacks these views,
     * which is why every use goes through ?.
     */
    private val et_title: XHLEditText? by lazy { findViewById(R.id.et_title) }
    private val checkbox_publish: CheckBox? by lazy { findViewById(R.id.checkbox_publish) }
    private val ll_bottom_privacy: LinearLayout? by lazy { findViewById(R.id.ll_bottom_privacy) }
    private val tv_bottom: XHLTextView? by lazy { findViewById(R.id.tv_bottom) }
    private val etshootContent: XHLEditText by lazy { findViewById(R.id.etshootContent) }
    private val ivBgPic: XHLImageView by lazy { findViewById(R.id.ivBgPic) }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.friend_circle_publish_report_activty_layout)
        etshootContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Text longer than 500 characters is cut to its first 500, and setText fires this
            // watcher again. On that second pass the length is exactly 500, so the cut does not
            // repeat. Text that trims to empty skips the cut.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (etshootContent.text.toString().trim().isNotEmpty()) {
                    if (etshootContent.text.toString().length > 500) {  // 当输入大于500个字后自动截取。
                        val cs = etshootContent.text.toString().substring(0, 500)
                        etshootContent.setText(cs)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                val length = etshootContent.text.toString().length
                // The counter shows the characters left, e.g. 120 typed characters show 380
                // remaining.
                tvNum.text = "还能输入${500 - length}字"
            }
        })
        topbar = findViewById(R.id.topbar)
        gvaddpicture = findViewById(R.id.gvaddpicture)
        lldellocation = findViewById(R.id.lldellocation)
        tvplaceposition = findViewById(R.id.tvplaceposition)

        // The top bar action button is the publish trigger.
        topbar.operationClickCallback = {
            onTopBarMoreClick(it)
        }

        insertTopic = findViewById(R.id.insertTopic)
        // Removing the topic chip clears topicData, so saveTiezi then sends an empty
        // momentsTopicIds.
        insertTopic.findViewById<View>(R.id.ivDelTopic)?.let {
            (it as XHLImageView).setOnClickListener { view ->
                insertTopic.isVisible = false
                topicData = null
            }
        }
        tvTopicContent = insertTopic.findViewById(R.id.tvTopicContent)
        this.mHandler = Handler()
        // Sends clicks on each listed view id to onClick below.
        setClickListeners(
            this, this,
            R.id.llplaceposition,
            R.id.tvInsertTopic,
            R.id.rldescribe,
            R.id.tvTopicContent,
            R.id.ivBgPic,
            R.id.publish,
            R.id.publishToSquare,
            R.id.attentionView,
            R.id.iv_deletepicture,
            R.id.lldellocation
        )
        // A topic passed in by the caller pre-fills the chip; the cast throws if the extra holds
        // another type.
        intent.getSerializableExtra("topic_detail_obj")?.let {
            topicData = it as MomentsTopicDataClass.MomentsTopicDataListInfo
            tvTopicContent.text = topicData?.name ?: ""
            insertTopic.isVisible = true
        }
        categoryCode = intent.getStringExtra("categoryCode") ?: ""
        findViewById<View>(R.id.recordVideoTimeLimitTagView)?.tag?.let {
            recordTimeLimit = it.toString().toInt()
        }
        // The item whose picAddress equals ADDPICTURETAG is the grid's add cell. It is kept as the
        // last element while fewer than nine pictures are chosen, and later code checks for it by
        // that tag.
        val item = PictureOarameterDataClass().apply {
            picAddress = ADDPICTURETAG
        }

        mListPicture.add(item)
        val pictureAdapter = PictureAdapter(
            this,
            R.layout.friend_component_item_addpicture, mListPicture
        )
        gvaddpicture.adapter = pictureAdapter

        // The agreement line is built only when the new publish flow is on. Each of its two blue
        // spans opens a rules page in the web activity with the top bar shown and the share button
        // hidden.
        if (FriendCircleConstans.IS_SHOW_NEW_PUBLISH) {
            ll_bottom_privacy?.show()
            SpanUtils.with(tv_bottom)
                .append("阅读并同意")
                .setForegroundColor(Color.parseColor("#999999"))
                .append("版规")
                .setForegroundColor(Color.parseColor("#3492F3"))
                .setClickSpan(Color.parseColor("#3492F3"), false) {// 开启点击事件
                    startWebActivity(
                        NewsEntity.fromUrl(FriendCircleConstans.forumUrl),
                        WebViewIntentParam().apply {
                            hideTopBar = false
                            hideTopShareButton = true
                        }
                    )
                }
                .append("和")
                .setForegroundColor(Color.parseColor("#999999"))
                .append("发帖规则")
                .setForegroundColor(Color.parseColor("#3492F3"))
                .setClickSpan(Color.parseColor("#3492F3"), false) {// 开启点击事件
                    startWebActivity(
                        NewsEntity.fromUrl(FriendCircleConstans.postRule),
                        WebViewIntentParam().apply {
                            hideTopBar = false
                            hideTopShareButton = true
                        }
                    )
                }
                .create()
        } else {
            ll_bottom_privacy?.disappear()
        }
    }


    /**
     * Shared by the grid adapter, the description screen, the upload in onTopBarMoreClick and
     * saveTiezi; its last element may be the add placeholder.
     */
    var mListPicture = mutableListOf<PictureOarameterDataClass>()
    val ADDPICTURETAG = "add"
    val INIT_LOCATION_TIPS =
        StringUtils.getString(com.teltavia.basecomponent.R.string.base_bottom_comment_dialog_click_to_locate)
    lateinit var insertTopic: View

    private lateinit var tvTopicContent: TextView

    private var categoryCode: String = ""
    /**
     * A private post also sends an empty place and empty topic ids in saveTiezi.
     */
    private var isPrivate: String = "0" // 1：私密 0：公开

    @Deprecated("字段已废弃, 在FriendCircleBuilder中有个set方法来设置, 一般是在application里面调用这个方法")
    var isNeedUploadPicOrVideo: Boolean = FriendCircleBuilder.instance!!.tieZiPublishOption!!.isMustAddPic

    var videoUrl = ""
    private var videoImgDirection = 1 //1-宽 2-高

    private var videoImg: String = ""
    var videoNativePath = ""

    /** 上传图片后得到的url列表 */
    val mUploadedImageUrlList = ArrayList<String>()

    private var topicData: MomentsTopicDataClass.MomentsTopicDataListInfo? = null
    private lateinit var mHandler: Handler

    override fun onClick(v: View) {
        when (v.id) {
            // Resetting the text to the prompt is what marks the place as empty, because saveTiezi
            // compares the text with INIT_LOCATION_TIPS.
            R.id.lldellocation -> {
                tvplaceposition.text = INIT_LOCATION_TIPS
                lldellocation.isVisible = false
            }

            R.id.attentionView -> {
                startWebActivity(
                    FriendCircleConstans.squareRule,
                    "投稿规则"
                )
            }

            // The two checkboxes act as a radio pair. The tapped one is forced checked even when
            // the tap would uncheck it, and the other is unchecked. Posting to the square also
            // shows activityLl and marks the post public.
            R.id.publishToSquare -> {
                findViewById<CheckBox>(R.id.publish)?.isChecked = false
                (v as CheckBox).isChecked = true
                findViewById<View>(R.id.activityLl)?.isVisible = true
                isPrivate = "0"

            }

            // Private mode hides activityLl and sets isPrivate to "1".
            R.id.publish -> {
                findViewById<CheckBox>(R.id.publishToSquare)?.isChecked = false
                (v as CheckBox).isChecked = true

                isPrivate = "1"
                findViewById<View>(R.id.activityLl)?.isVisible = false

            }

            // Dropping the video clears both its uploaded URL and its local path and brings back
            // the picture grid, so saveTiezi treats the post as a picture post again.
            R.id.iv_deletepicture -> {
                flShowVideo.isVisible = false
                gvaddpicture.isVisible = true
                videoUrl = ""
                videoNativePath = ""
            }

            // Plays the local file, not the uploaded URL.
            R.id.ivBgPic -> {
                Router.with(this)
                    .host("video")
                    .path("video/normalplayeractivity")
                    .putString("playUrl", videoNativePath)
                    .forward()
            }

            // Opens the topic list for this category without topics that have passed. The result
            // is applied only when the picker returns RESULT_OK.
            R.id.tvInsertTopic -> {
                Router.with(this)
                    .host("friendcircle")
                    .path("friend_circle_topic_list_activity")
                    .putString("topicListType", "2")
                    .putString(
                        "categoryCode",
                        categoryCode
                    )
                    .putBoolean("isShowPassedTopic", false)
                    .requestCodeRandom()
                    .forwardForIntentAndResultCodeMatch(
                        object : BiCallback.BiCallbackAdapter<Intent>() {
                            override fun onSuccess(result: RouterResult, intent: Intent) {
                                super.onSuccess(result, intent)
                                topicData =
                                    intent.getSerializableExtra("topic_list_select_result")
                                            as MomentsTopicDataClass.MomentsTopicDataListInfo
                                insertTopic.isVisible = true
                                tvTopicContent.text = topicData?.name ?: ""
                            }
                        },
                        Activity.RESULT_OK
                    )
            }

            // The description screen gets the current list, add placeholder included, and returns
            // the edited list. That list replaces this one, and the placeholder is appended again
            // when fewer than nine items come back. For example, 3 pictures come back as 4 items,
            // while 9 pictures come back with no add cell.
            R.id.rldescribe -> {
                Router.with(this)
                    .host("friendcircle")
                    .path("friend_circle_add_pic_des_activity")
                    .putSerializable("add_description_pic_list", mListPicture as ArrayList<PictureOarameterDataClass>)
                    .requestCodeRandom()
                    .forwardForIntentAndResultCodeMatch(
                        object : BiCallback.BiCallbackAdapter<Intent>() {
                            override fun onSuccess(result: RouterResult, t: Intent) {
                                super.onSuccess(result, t)
                                mListPicture.clear()
                                mListPicture.addAll(t.getSerializableExtra("addedPicDesResult") as MutableList<PictureOarameterDataClass>)
                                if (mListPicture.size < 9) {
                                    mListPicture.add(PictureOarameterDataClass().apply {
                                        picAddress = ADDPICTURETAG
                                    })
                                }
                                gvaddpicture.adapter?.notifyDataSetChanged()
                            }
                        }
                        , Activity.RESULT_OK
                    )


            }

            R.id.llplaceposition -> {
                XHLLocationUtil.locationCallback
                // The location list opens only after location permission is granted, and it gets
                // the current place text so it can mark the current choice.
                XHLPermissionManager.request(PermissionType.Location) {
                    Router.with(this)
                        .host("base")
                        .path("LocationListActivity")
                        .putString("LocationListActivity.selectedLocation", tvplaceposition.text.toString())
                        .requestCodeRandom()
                        .forwardForIntentAndResultCodeMatch(LocationResultCallback(this), Activity.RESULT_OK)
                }

            }

        }
    }

    var lastClickTime: Long = 0
    private var publishButton: View? = null
    /**
     * A click within 1000 ms of lastClickTime is ignored and refreshes lastClickTime.
     */
    private fun onTopBarMoreClick(v: View) {
        if (System.currentTimeMillis() - lastClickTime <= 1000) {
            lastClickTime = System.currentTimeMillis()
            return
        }
        // The button is disabled for the whole publish flow and kept in publishButton, so that
        // later toasts, request errors and dialog cancel can re-enable it.
        v.isClickable = false
        publishButton = v
        if (et_title?.text.orEmpty().trim().isEmpty()) {
            ToastUtils.showLong("请输入标题")
            v.isClickable = true
            dismissLoadingDialog()// 隐藏loading 对话框
            return
        }
        if (etshootContent.text.orEmpty().trim().isEmpty()) {
            ToastUtils.showLong("请输入内容")
            v.isClickable = true
            dismissLoadingDialog()// 隐藏loading 对话框
            return
        }

        // More than one item means at least one real picture besides the add cell. For example,
        // [pic, add] drops the add cell and uploads [pic], while a list holding only [add] skips
        // the upload. The add cell is removed from mListPicture itself, not from a copy.
        if (mListPicture.isNotEmpty() && mListPicture.size > 1) {
            if (mListPicture.last().picAddress == ADDPICTURETAG) {
                mListPicture.removeLast()
            }
            // Null paths are sent to the uploader as empty strings.
            val picList = ArrayList(mListPicture.map { mda -> mda.picAddress ?: "" })
            XHLUploadFileUtil.uploadMultipleFiles(
                picList,
                onFailure = UploadFailureHandler,
                onSucceed = {
                    mUploadedImageUrlList.clear()
                    mUploadedImageUrlList.addAll(it)
                    if (SafeScanUtils.NEW_CERTIFICATION != 0) {
                        obtainPermission()
                    } else {
                        saveTiezi()
                    }
                }
            )
        } else {
            // Without pictures the flow goes straight to the review check or to saving.
            if (SafeScanUtils.NEW_CERTIFICATION != 0) {
                obtainPermission()
            } else {
                saveTiezi()
            }
        }

    }

    /**
     * 保存帖子
     */
    fun saveTiezi() {
        // Builds the request map from the current screen state. It validates content rules before
        // sending, and each early return makes the publish button clickable again.
        KeyboardUtils.hideSoftInput(this@PublishFriendCircleReportActivity)

        val map = HashMap<String, Any>()


        map["content"] = etshootContent.text.orEmpty()
        map["title"] = et_title?.text.orEmpty()
        map["categoryCode"] = categoryCode
        var imgDescs = ""
        var imgStrings = ""
        // Longitude and latitude are always sent empty; only the place text is sent.
        map["lng"] = ""
        map["lat"] = ""

        // The place is empty while the prompt text is still shown or the post is private.
        map["place"] =
            if ((tvplaceposition.text?.toString() == INIT_LOCATION_TIPS) || isPrivate == "1") "" else tvplaceposition.text?.toString() ?: ""

        map["videoImgDirection"] = videoImgDirection

        // The topic id is wrapped in commas, e.g. id "12" becomes ",12,". It is empty when there
        // is no topic, the id is blank or the post is private.
        map["momentsTopicIds"] =
            if ((null != topicData && !topicData!!.id.isNullOrBlank() && isPrivate != "1")) (",${topicData!!.id}," ?: "") else ""

        // These two fields are sent as fixed values.
        map["notUploadImg"] = "1"
        map["v"] = "1"

        map["videoUrl"] = videoUrl
        map["videoImg"] = videoImg
        map["isPrivate"] = isPrivate

        // A video post sends empty image fields; otherwise the picture list builds the
        // descriptions.
        if (videoUrl.isNotBlank()) {
            map["imgs"] = ""
            map["imgDescs"] = ""
        } else {
            // Each picture except the last adds its description, or nothing, followed by the
            // separator string, and the last picture adds no separator. This keeps descriptions in
            // line with picture order: descriptions "a", none, "c" become "a", separator,
            // separator, "c".
            for (pictureDes in mListPicture) {
                if (pictureDes == mListPicture.last()) {
                    if (!pictureDes.describe.isNullOrBlank()) {
                        imgDescs += pictureDes.describe
                    }
                    imgStrings += bitmapToString(pictureDes.picAddress)
                } else {
                    if (!pictureDes.describe.isNullOrBlank()) {
                        imgDescs += pictureDes.describe + "фи"
                    } else {
                        imgDescs += "фи"
                    }
                    imgStrings += bitmapToString(pictureDes.picAddress) + ","
                }

            }
            // imgs comes from the uploaded URLs, not from the local picture paths.
            map["imgs"] = mUploadedImageUrlList.joinToString(",")
            map["imgDescs"] = imgDescs
        }


        // When no text, images or video are present and neither option requires them, the user is
        // told to add text or a picture.
        if (map["content"].toString().isBlank() && map["imgs"].toString().isBlank() && videoUrl.isBlank() && !isNeedUploadPicOrVideo && !FriendCircleBuilder.instance!!.tieZiPublishOption!!.isMustStrContent) {
            ToastUtils.showLong(StringUtils.getString(R.string.friend_circle_publish_text_or_pic_toast_str))
            publishButton?.isClickable = true
            return
        }


        // When pictures are required, the post must have images, descriptions or a video.
        if (isNeedUploadPicOrVideo && map["imgs"].toString().isBlank() && map["imgDescs"].toString().isBlank() && videoUrl.isBlank()) {
            ToastUtils.showLong(StringUtils.getString(R.string.friend_circle_publish_add_pic_toast_str))
            publishButton?.isClickable = true
            dismissLoadingDialog()
            return
        }

        // The loading dialog is shown before the request. Success closes the screen, and an error
        // re-enables the publish button.
        lifecycleScope.launch {

            showLoadingDialog("加载中...")
            FriendCircleConstans.FCRequest.saveFriendTiezi(map)
                .onSuccess(arrayListOf(2)) {
                    dismissLoadingDialog()
                    finish()
                }
                .onErrorFull { _, _, _ ->
                    publishButton?.isClickable = true
                    dismissLoadingDialog()
                }
                .onFinal()
        }

    }


    /**
     * 选择视频后,展示视频的第一帧并上传视频
     */
    fun afterSelectVideo() {
        // Shows the video's first frame in the preview, then takes a frame with
        // MediaMetadataRetriever and releases the retriever at once. The frame's shape sets
        // videoImgDirection, e.g. 1920x1080 gives 1 and 1080x1920 gives 2.
        XHLImageUtil.showPositionPic(ivBgPic, videoNativePath, 0L)
        val retriever = MediaMetadataRetriever()
        //使用视频文件路径设置DataSource
        retriever.setDataSource(videoNativePath)

        val bitmap = retriever.frameAtTime
        retriever.release()
        if (bitmap != null) {
            videoImgDirection =
                if (bitmap.width > bitmap.height) 1 else 2
            val baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos)
            baos.toByteArray()

            val videoFileList = ArrayList<String>()
            // The frame file is listed first and the video second, so the callback reads the frame
            // URL at index 0 and the video URL at index 1. Any result size other than two counts
            // as a failed upload.
            videoFileList.add(bitmap.saveToLocalPath()) // 保存此bitmap的本地路径
            videoFileList.add(videoNativePath)

            XHLUploadFileUtil.uploadMultipleFiles(
                fileList = videoFileList,
                onFailure = AfterSelectVideoFailureToast,
                onSucceed = {
                    if (it.size == 2) {
                        //上传成功
                        videoImg = it[0] // 传给后台的图片的Url
                        setVideoUiAfterUploadVideo(it[1]) // 上传成功mp4的Url
                    } else {
                        ToastUtils.showLong("视频上传失败")
                    }
                }
            )
        }

    }

    /**
     * 视频上传成功后，改变整体的Ui
     */
    private fun setVideoUiAfterUploadVideo(videoUrl: String?) {
        // The URL is stored before the UI switch. runOnUiThread runs the block at once when
        // already on the main thread and otherwise posts it there.
        this.videoUrl = videoUrl ?: ""
        runOnUiThread {
            dismissLoadingDialog()
            flShowVideo.isVisible = true
            ivBgPic.isVisible = true
            gvaddpicture.isVisible = false
        }
    }

    /**
     * The add placeholder gives an empty string. A real path is decoded downsampled, compressed to
     * JPEG at quality 80 and Base64-encoded with DEFAULT flags, which wrap the output in lines.
     */
    fun bitmapToString(filePath: String?): String {
        if (ADDPICTURETAG == filePath) {
            return ""
        }

        val bm = getSmallBitmap(filePath)
        val baos = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.JPEG, 80, baos)
        val bytes = baos.toByteArray()

        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    /**
     * The sample size is the smaller of the rounded height and width ratios, so neither side
     * shrinks below about the requested size. For example, 3000x4000 against 720x1280 gives
     * round(3.125)=3 and round(4.17)=4, which yields 3. An image already inside the bounds keeps
     * 1.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
            val widthRatio = (width.toFloat() / reqWidth.toFloat()).roundToInt()
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
        }
        return inSampleSize
    }

    /**
     * The first decode reads only the bounds, which is enough to choose inSampleSize. The second
     * decode loads the scaled pixels, with the target capped at 720x1280.
     */
    fun getSmallBitmap(filePath: String?): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        options.inSampleSize = calculateInSampleSize(options, 720, 1280)
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(filePath, options)

    }

    //  确认是否提交
    fun initConfirmSubmit() {
        // Shows the confirm dialog used when review is enabled.
        CustomDialog.show(object :
            OnBindView<CustomDialog>(R.layout.layout_publish_friend_circle_confirm_submit) {
            override fun onBind(dialog: CustomDialog?, v: View?) {

                v?.findViewById<XHLTextView>(R.id.tvNewsNoteOk)?.run {
                    // saveTiezi launches its request and returns. The screen closes once the
                    // request succeeds; a validation toast from saveTiezi leaves it open.
                    setOnClickListener {
                        saveTiezi()
                        dismissLoadingDialog()
                        dialog?.dismiss()
                    }
                }


                // Cancel makes the publish button clickable again so the user can edit and retry.
                v?.findViewById<XHLTextView>(R.id.tvNewsNoteCancel)?.run {
                    setOnClickListener {
                        publishButton?.isClickable = true
                        dismissLoadingDialog()
                        dialog?.dismiss()
                    }
                }
            }
        })
    }

    /**
     * Asks for the post review type and shows the confirm dialog on success, whatever the reply
     * contains. An error only hides the loading dialog.
     */
    private fun obtainPermission() {
        lifecycleScope.launch {
            FriendCircleConstans.FCRequest.getPostReviewType()
                .onSuccessSimple {
                    initConfirmSubmit()
                }
                .onError {
                    dismissLoadingDialog()
                }
                .onFinal()
        }

    }
}
