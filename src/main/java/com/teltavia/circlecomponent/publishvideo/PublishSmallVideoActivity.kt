/*
 * Lets the user pick or record a short video, choose a cover image, write a description, and then
 * publish the post. onCreate calls initView, which reads the limits and a preset video from the
 * intent and layout tags and uses the first frame as the default cover. onClick sends each tap to
 * playing, picking, recording, cover selection or deletion. All of these share the local paths
 * videoUrl and videoImg. Publishing runs check, then uploadFile for the video, then uploadFile for
 * the cover, then publish. onDestroy clears Glide's disk cache and the pickCover cache folder.
 */
package com.teltavia.circlecomponent.publishvideo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.dialog.BottomChoiceDialogFragment
import com.teltavia.basecomponent.extension.catchWithDefaultValue
import com.teltavia.basecomponent.extension.dismissLoadingDialog
import com.teltavia.basecomponent.extension.getScreenshotAtSecond
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.saveToLocalPath
import com.teltavia.basecomponent.extension.setClickListeners
import com.teltavia.basecomponent.extension.showInTopActivity
import com.teltavia.basecomponent.extension.stringArray
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.SpannableStringUtils
import com.teltavia.basecomponent.util.XHLUploadFileUtil
import com.teltavia.basecomponent.util.image.XHLImageUtil
import com.teltavia.basecomponent.util.photo.PhotoOptions
import com.teltavia.basecomponent.util.photo.XHLPhotoUtil
import com.teltavia.basecomponent.view.universal.XHLEditText
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.circlecomponent.FriendCircleConstans
import com.teltavia.circlecomponent.R
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.RouterResult
import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * The activity is its own click listener: initView registers it for the add, preview, cover,
 * delete and publish views, and onClick tells them apart by view identity or id.
 */
class PublishSmallVideoActivity : BaseActivity(), View.OnClickListener {
    private lateinit var topbar: XHLTopBar
    private lateinit var publishVideoCoverAddImg : XHLImageView
    private lateinit var publishVideoAddImg: XHLImageView
    /**
     * Nullable and always reached through safe calls, so a layout without this play icon still
     * works.
     */
    private var iv_icon_play: XHLImageView?=null
    private lateinit var publishVideoDelImg: XHLImageView
    lateinit var publishVideoCoverDelImg: XHLImageView
    private lateinit var contentEt: XHLEditText
    /**
     * Nullable; showMaxInput does nothing with the counter when the layout has no such view.
     */
    private var leftTextSizeTv: XHLTextView? = null       //剩余输入字数View


    private var videoUploaded = false
    private var videoImgUploaded = false

    /**
     * Local path of the chosen video. An empty string means no video, which switches onClick from
     * playing to picking and makes check refuse to publish.
     */
    private var videoUrl = ""
    /**
     * Local path of the cover. It is set from the extracted first frame, the album, the camera or
     * the cover-pick screen, and cleared by the cover delete button.
     */
    var videoImg = ""
    /**
     * Stays -1 until showMaxInput finds a LengthFilter on contentEt; after that it is never
     * searched again.
     */
    private var maxLength = -1  //默认为不可输入字数，不显示提示文字。View的Visibility属性为Gone

    /**
     * 拍摄视频限制时长
     */
    private var recordTimeLimit = FriendCircleConstans.PUBLISH_SMALL_VIDEO_TIME_LIMIT

    /**
     * 选择视频限制时长
     */
    private var pickVideoTimeLimit= FriendCircleConstans.PUBLISH_SMALL_VIDEO_PICK_VIDEO_TIME_LIMIT
    /**
     * 0 opens the album/camera choice dialog when the cover is tapped, 1 opens the cover-pick
     * screen for the video, and any other value makes the tap do nothing.
     */
    private var selectCoverType = 0

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.publish_video_activity_layout)
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView(){
        // Sends clicks of the six listed ids to onClick.
        setClickListeners(
            this,
            this,
            R.id.publishVideoAddImg,
            R.id.previewImg,
            R.id.coverPickCl,
            R.id.publishVideoDelImg,
            R.id.publishVideoCoverDelImg,
            R.id.publishTv
        )

        topbar = findViewById(R.id.topBar)
        publishVideoCoverAddImg = findViewById(R.id.publishVideoCoverAddImg)
        publishVideoAddImg = findViewById(R.id.publishVideoAddImg)
        iv_icon_play = findViewById(R.id.iv_icon_play)
        publishVideoDelImg = findViewById(R.id.publishVideoDelImg)
        publishVideoCoverDelImg = findViewById(R.id.publishVideoCoverDelImg)
        contentEt = findViewById(R.id.contentEt)
        leftTextSizeTv = findViewById(R.id.leftTextSizeTv)
        // The top bar's operation button runs the same validation and upload chain as the
        // publishTv button.
        topbar.operationClickCallback = {
            check()
        }


        // A caller may pass a video in advance; a missing extra becomes "", so the screen starts
        // with no video.
        videoUrl = intent.getStringExtra("videoPath") ?: ""
        // Intent extras override the constant defaults for both limits; the record limit is passed
        // on unchanged to the recorder in gotoCamera.
        recordTimeLimit = intent.getIntExtra("video/record.activity.videoMaxSeconds", recordTimeLimit)
        pickVideoTimeLimit = intent.getIntExtra("selectLocalVideoMaxSec", pickVideoTimeLimit)
        // Tag views run after the intent extras, so a numeric tag in the layout takes priority
        // over both the extra and the constant.
        findViewById<View?>(R.id.pickVideoTimeLimitTagView)?.let {
            pickVideoTimeLimit = it.tag?.toString()?.toInt() ?: pickVideoTimeLimit
        }
        findViewById<View?>(R.id.recordVideoTimeLimitTagView)?.let {
            recordTimeLimit = it.tag?.toString()?.toInt() ?: recordTimeLimit
        }

        // When the caller does not pass this extra, the cover is chosen through the album/camera
        // dialog (type 0).
        selectCoverType = intent.getIntExtra("publishSmallVideoSelectCoverType", 0)

        /*视频文件不为空,填充第一帧图片*/
        if (videoUrl.isNotBlank()) {
            // Any exception thrown while grabbing the frame goes to this handler and is logged, so
            // it does not reach the activity.
            lifecycleScope.launch(CoroutineExceptionHandler { _, t -> LogUtils.e(t) }) {
                // The frame at time 0 fills both the video thumbnail and the default cover. A null
                // frame leaves both images unchanged and videoImg empty.
                getScreenshotAtSecond(videoUrl, 0L)?.run {
                    publishVideoAddImg.load(this@run)
                    publishVideoCoverAddImg.load(this@run)
                    // The frame is saved asynchronously, so videoImg is only set when this
                    // callback fires; a publish tap before then fails the cover check.
                    this.saveToLocalPath(lifecycleScope) {
                        videoImg = it
                    }
                }
            }
            // The delete and play icons appear at once, without waiting for the frame to load.
            publishVideoDelImg.visibility = View.VISIBLE
            iv_icon_play?.visibility = View.VISIBLE
        }


        //添加EditText输入改变的监听器
        initEtListener()
        //显示最大输入
        showMaxInput()
    }


    /**
     *  添加EditText输入改变的监听器
     */
    @SuppressLint("SetTextI18n")
    private fun initEtListener() {
        //添加输入改变的监听器
        contentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                showMaxInput()
            }
        })
    }

    /**
     *  显示最大输入
     */
    @SuppressLint("SetTextI18n")
    private fun showMaxInput() {
        // If the field has no LengthFilter, this scan runs again on every text change and the
        // counter stays hidden.
        if (maxLength == -1) {
            //获取到EditText能输入的最大字符数
            for (filter in contentEt.filters) {
                if (filter is InputFilter.LengthFilter) {
                    maxLength = filter.max
                    break
                }
            }
        }
        leftTextSizeTv?.run {
            if (maxLength == -1) {
                visibility = View.GONE
            } else {
                // The counter is shown again only if it was GONE; other visibility states are left
                // alone.
                if (visibility == View.GONE) {
                    visibility = View.VISIBLE
                }
                // Example: with a 200-character limit and 37 characters typed, the counter reads
                // 您还可以输入163字 with "163" in the highlight colour.
                val count = maxLength - (contentEt.text?.length ?: 0)
                SpannableStringUtils.setBaseStr("您还可以输入${count}字")
                    .setTvForegroundColor(
                        ColorUtils.getColor(R.color.publish_small_video_left_text_color),
                        "$count"
                    )
                    .setSpan(this@run)
            }
        }
    }

    override fun onClick(v: View) {
        // With a video selected, tapping the thumbnail plays it through the router; without one,
        // it offers a choice between album and camera.
        if (v == publishVideoAddImg) {
            //查看/选择视频
            if (videoUrl.isNotBlank()) {
                //查看视频
                Router.with(this).host("video").path("video/normalplayeractivity")
                    .putString("playUrl", videoUrl).forward()
            } else {
                val list: MutableList<String> = mutableListOf()
                list.add("选择小视频")
                list.add("拍摄")
                // The dialog is created through the router-like navigate call and cast. If the
                // result is not a BottomChoiceDialogFragment, dialog is null and nothing is shown.
                val dialog =
                    PrivacyReplaceMethodUtils.with("BottomChoiceDialogFragment")
                        .putStringArray(
                            "BottomChoiceDialogFragment.choiceList",
                            list.toTypedArray()
                        ).navigate() as? BottomChoiceDialogFragment
                dialog?.show(supportFragmentManager, "BottomChoiceDialogFragment")
                // The option is matched by its label text, not by index. The dialog is dismissed
                // before the album or recorder opens.
                dialog?.fullChoiceCallback = { index, name: String ->
                    if(name == "选择小视频"){
                        dialog?.dismiss()
                        gotoAlbum()
                    }else if(name == "拍摄") {
                        dialog?.dismiss()
                        gotoCamera()
                    }
                }
            }
        } else if (v == findViewById<View>(R.id.previewImg) || v == findViewById<View>(R.id.coverPickCl)) {
            when (selectCoverType) {
                0 -> {
                    //发圈选择封面流程
                    PrivacyReplaceMethodUtils.with("BottomChoiceDialogFragment")
                        .putStringArray(
                            "BottomChoiceDialogFragment.choiceList", stringArray(com.teltavia.basecomponent.R.array.choose_location_picture)
                        ).navigate<DialogFragment?>()?.also { it.showInTopActivity("BottomChoiceDialogFragment") }
                        ?.let {
                            (it as BottomChoiceDialogFragment).fullChoiceCallback = { index, name: String ->
                                when (name) {
                                    // Dialog labels come from string resources and are compared
                                    // with the tapped name to decide between album and camera.
                                    it.getString(com.teltavia.basecomponent.R.string.choose_location_video_or_pic_choose_albums) -> {
                                        // Only one image may be picked; an empty result keeps the
                                        // current cover.
                                        XHLPhotoUtil.pickFromStorage(PhotoOptions.of {
                                            count = 1
                                        }
                                        ) {
                                            if (it.size > 0) {
                                                videoImg = it[0]
                                                Glide.with(publishVideoCoverAddImg).load(videoImg)
                                                    .into(publishVideoCoverAddImg)
                                                publishVideoCoverDelImg.visibility = View.VISIBLE
                                            }
                                        }
                                    }

                                    it.getString(com.teltavia.basecomponent.R.string.choose_location_video_or_pic_take_photo) -> {
                                        // An empty photo path is ignored, so cancelling the camera
                                        // keeps the current cover.
                                        XHLPhotoUtil.takePhoto {
                                            if(it.length > 0){
                                                videoImg = it
                                                Glide.with(publishVideoCoverAddImg).load(videoImg)
                                                    .into(publishVideoCoverAddImg)
                                                publishVideoCoverDelImg.visibility = View.VISIBLE
                                            }
                                        }
                                    }
                                }
                            }
                        }
                }
                // The current videoUrl is passed as is, even when it is empty.
                1 -> {
                    //从视频中选择封面
                    Router.with(this)
                        .host("dy")
                        .path("dy/CoverPickActivity")
                        .putString("filePath",videoUrl)
                        .requestCodeRandom()
                        .forwardForIntent(object :
                            BiCallback.BiCallbackAdapter<Intent>() {
                            override fun onSuccess(result: RouterResult, t: Intent) {
                                super.onSuccess(result, t)
                                // The returned intent's coverImgPath replaces the cover and is
                                // shown at once.
                                videoImg = "${t.getStringExtra("coverImgPath")}"
                                Glide.with(publishVideoCoverAddImg).load(videoImg).into(publishVideoCoverAddImg)
                                publishVideoCoverDelImg.visibility = View.VISIBLE
                            }
                        })
                }
            }
        } else if (v == publishVideoDelImg) {
            //删除视频
            videoUrl = ""
            Glide.with(publishVideoAddImg).load(R.drawable.publish_video_add_pic).into(publishVideoAddImg)
            publishVideoDelImg.visibility = View.GONE
            iv_icon_play?.visibility = View.GONE
        } else if(v == publishVideoCoverDelImg){
            //删除封面
            videoImg = ""
            Glide.with(publishVideoCoverAddImg).load(R.drawable.publish_video_add_pic).into(publishVideoCoverAddImg)
            publishVideoCoverDelImg.visibility = View.GONE
        }
        // This is a separate if rather than another else branch; the publish button is matched by
        // id, not by view reference.
        if (v.id == R.id.publishTv) {
            check()
        }
    }

    /**
     * 拍摄视频
     */
    internal fun gotoCamera() {
        // The limit is sent under the same extra key that initView reads, so a limit passed into
        // this screen reaches the recorder.
        Router.with(this).host("video").path("video/record.activity")  //小视频
            .putInt("video/record.activity.videoMaxSeconds",recordTimeLimit)
            .requestCodeRandom().forwardForIntentAndResultCodeMatch(object :
            BiCallback<Intent> {
            override fun onSuccess(result: RouterResult, t: Intent) {
                // A new recording replaces the previous video but does not touch videoImg, so an
                // earlier cover is kept.
                videoUrl = t.getStringExtra("filePath") ?: ""
                XHLImageUtil.showPositionPic(publishVideoAddImg, videoUrl, 0)
                publishVideoDelImg.visibility = View.VISIBLE
                iv_icon_play?.visibility = View.VISIBLE
            }

            // Errors and cancellations leave the current video and icons unchanged.
            override fun onError(error: RouterErrorResult) {
            }

            override fun onCancel(request: RouterRequest?) {
            }
        }, -1)
    }

    /**
     * 从相册选择视频
     */
    internal fun gotoAlbum() {
        // The limit is turned into whole seconds by integer division, for example 15500 becomes
        // 15; only one video can be picked.
        XHLPhotoUtil.pickVideo(
            1,
            { pickVideoTimeLimit / 1000 }.catchWithDefaultValue(15)
        ) { filePaths ->
            if (filePaths.size > 0) {
                // Only the first returned path is used. As with recording, the cover is not
                // refreshed from the new video.
                videoUrl = filePaths[0]
                XHLImageUtil.showPositionPic(
                    publishVideoAddImg,
                    videoUrl, 0)
                publishVideoDelImg.visibility = View.VISIBLE
                iv_icon_play?.visibility = View.VISIBLE
            }
        }
    }


    /**
     * 处理点击发布事件
     */
    private fun check() {
        //内容
        if (ObjectUtils.isEmpty(contentEt.text.toString())) {
            // The checks run in the order description, cover, video; the first one that fails
            // shows its toast and stops the publish.
            ToastUtils.showLong("视频描述不能为空")
            return
        }

        //视频封面
        if (ObjectUtils.isEmpty(videoImg)) {
            ToastUtils.showLong("请选择视频封面")
            return
        }
        //视频
        if (ObjectUtils.isEmpty(videoUrl)) {
            ToastUtils.showLong("请选择视频")
            return
        }
        // Count 1 marks this call as the video upload, which starts the chain that uploads the
        // cover next.
        uploadFile(videoUrl,1)
    }

    /**
     * 上传视频文件和封面
     * @param filePath 文件路径
     * @param count 1 为视频, 其他为封面
     */
    internal fun uploadFile(filePath: String, count: Int){
        // Each call uploads a single file. A failure at either step shows 上传失败 and ends the chain
        // without publishing.
        XHLUploadFileUtil.uploadMultipleFiles(arrayListOf(filePath),{
            ToastUtils.showLong("上传失败")
        },{
            if (count == 1) {
                // The video URL is stored before the cover upload starts, so publish can read both
                // URL fields after the second upload.
                remoteVideoUrl = it[0]
                uploadFile(videoImg, 0)
            } else {
                // The second upload's result completes the pair, and only then does publish run.
                remoteVideoImgUrl = it[0]
                publish()
            }
        }
        )
    }

    /**
     * These fields hold server URLs filled by uploadFile and read by publish; changing the local
     * video or cover does not reset them.
     */
    var remoteVideoUrl = ""
    var remoteVideoImgUrl = ""

    internal fun publish(){
        // The request runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            FriendCircleConstans.FCRequest.publishVideo(
                contentEt.text.toString(),
                remoteVideoImgUrl,
                remoteVideoUrl
            ).onSuccess{
                // The server's message is shown when present, otherwise a default success toast.
                // The caller then gets RESULT_OK and the screen closes.
                if (!ObjectUtils.isEmpty(it.message)) {
                    ToastUtils.showLong(it.message)
                } else {
                    ToastUtils.showLong("发布成功")
                }
                setResult(Activity.RESULT_OK)
                finish()
            }.onError {
            }.onFinal{
                // The loading dialog is dismissed whether the request succeeds or fails.
                dismissLoadingDialog()
            }
        }

    }

    override fun onDestroy() {
        // Glide's clearDiskCache must run off the main thread, so it is started on a new plain
        // thread.
        thread {
            Glide.get(this@PublishSmallVideoActivity).clearDiskCache()
        }
        super.onDestroy()
        // The pickCover cache folder is deleted on every destroy, including rotations.
        clearPickCoverDir()
    }

    private fun clearPickCoverDir(){
        // The folder sits directly under the app's cache directory, and the whole folder is
        // deleted with its contents.
        val pickCoverDir = File(Utils.getApp().getCacheDir().toString() + File.separator + "pickCover")
        if (pickCoverDir.exists()) FileUtils.delete(pickCoverDir)

    }

}
