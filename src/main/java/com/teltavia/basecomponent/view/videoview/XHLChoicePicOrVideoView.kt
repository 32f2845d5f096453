/*
 * Provides a form field that shows either a grid of pictures or one video cover, lets the user add
 * media through a bottom choice dialog, and uploads the chosen files on request. Pictures live in
 * pictureDataList, which PictureAdapter draws. When adding is allowed, the list ends with an add
 * tile marked by DefaultPicMark, and each new picture goes just before that tile. A chosen video
 * replaces the grid: one frame is saved and uploaded as the cover, then the video itself is
 * uploaded into videoParams. Callers read results through the suspend getters, which upload local
 * pictures and resume with URLs or an empty list.
 */
package com.teltavia.basecomponent.view.videoview

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.dialog.BottomChoiceDialogFragment
import com.teltavia.basecomponent.entity.component.PictureBrowsingEntity
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.getImplActivity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.runOnUiThread
import com.teltavia.basecomponent.extension.saveToLocalPath
import com.teltavia.basecomponent.extension.startActivity
import com.teltavia.basecomponent.extension.stringArray
import com.teltavia.basecomponent.extension.toArrayList
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.XHLToastUtil
import com.teltavia.basecomponent.util.XHLUploadFileUtil
import com.teltavia.basecomponent.util.photo.PhotoOptions
import com.teltavia.basecomponent.util.photo.XHLPhotoUtil
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.basecomponent.view.videoview.activity.FullVideoActivity
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import java.io.Serializable

/**
 * des: 图片 or 视频，展示选择控件
 */
class XHLChoicePicOrVideoView : ConstraintLayout {
    /**
     * Result entry of getPicParamsData: width and height are read from the local file as text, and
     * url is then replaced by the uploaded address.
     */
    class ImageParams {
        var url: String? = ""
        var width = ""
        var height = ""
    }

    /**
     * Holds the shown video's cover and file addresses, filled by the uploads in setVideoFromPath
     * or copied in by setVideoData. setVideoFromPath sets the direction to 1 or 2.
     */
    class VideoParams {
        var videoUrl: String? = ""
        var videoImg: String? = ""
        var videoImgDirection: Int = 0//视频方向 1 横向 其他竖向
    }

    companion object {
        /**
         * Value of imageUrl that marks the add tile. Every check on the list tells the tile from a
         * real picture by comparing against this text.
         */
        const val DefaultPicMark: String = "add"
    }

    private var rvPicList: RecyclerView? = null
    /**
     * Pictures in display order. When adding is allowed and fewer than picCount pictures are held,
     * the last entry is the add tile. The list is public and mutable, and the adapter is refreshed
     * only through setList calls in this class.
     */
    val pictureDataList = mutableListOf<PictureBrowsingEntity>()
    /**
     * getVideoData hands out this same instance, so later uploads and the delete button change
     * what a caller already holds.
     */
    private val videoParams by lazy { VideoParams() }
    private var clShowVideo: ConstraintLayout? = null
    private var ivBgPicHorizontal: XHLImageView? = null
    private var ivBgPicVertical: XHLImageView? = null
    private var ivDeleteVideo: XHLImageView? = null
    /**
     * When false, no add tile is created, the video delete button is hidden, and PictureAdapter
     * hides the delete button on every picture.
     */
    private var isCanAdd = true
    /**
     * Longest video, in seconds, that the gallery picker may return.
     */
    private var videoTime = 15

    /**
     * Largest number of real pictures. When an insert pushes the list past this size, the last
     * entry, which is the add tile, is dropped.
     */
    private var picCount = 9
    /**
     * Only gates the whole-item click in PictureAdapter. A tap on the picture view itself opens
     * the browser regardless.
     */
    private var preViewPic = true
    /**
     * When false, changeDesStatus returns at once and the description row is never shown or wired.
     */
    private var showPicDes = false
    private var groupDes: Group? = null
    private var tvDes: XHLTextView? = null
    /**
     * Labels offered in the bottom dialog. showDialog and its callback pick actions by comparing
     * these labels with string resources, so each entry must equal one of those strings to do
     * anything.
     */
    private var bottomDialogArray = arrayOf<String>()
    private var pictureAdapter: PictureAdapter? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    /**
     * The other three constructors chain here. Attributes are read before initView because the
     * adapter and the first add tile depend on isCanAdd and preViewPic.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        getParams(context, attrs, defStyleAttr, defStyleRes)
        initView(context)
    }

    /**
     * Fills the settings from XML with defaults of true, 15 seconds, 9 pictures, true, false and
     * the choice_view_ability array. The typed array is recycled at the end and must not be read
     * afterwards.
     */
    private fun getParams(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val typeArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.XHLChoicePicOrVideo,
            defStyleAttr,
            defStyleRes
        )
        isCanAdd = typeArray.getBoolean(R.styleable.XHLChoicePicOrVideo_is_can_add_pic_or_video, true)
        videoTime = typeArray.getInt(R.styleable.XHLChoicePicOrVideo_xhl_choice_view_video_time, 15)
        picCount = typeArray.getInt(R.styleable.XHLChoicePicOrVideo_xhl_choice_view_pic_count, 9)
        preViewPic = typeArray.getBoolean(R.styleable.XHLChoicePicOrVideo_is_can_preview_pic, true)
        showPicDes =
            typeArray.getBoolean(R.styleable.XHLChoicePicOrVideo_is_show_pic_des, false) //默认false 状态的话
        bottomDialogArray =
            stringArray(typeArray.getResourceId(R.styleable.XHLChoicePicOrVideo_xhl_choice_view_ability, R.array.choice_view_ability))
        typeArray.recycle()
    }


    private fun initView(context: Context) {
        // Inflated without attaching and added at the end, so any earlier children are cleared
        // first and the layout is added only once.
        removeAllViews()
        val view = LayoutInflater.from(context).inflate(
            R.layout.choice_pic_or_video,
            this,
            false
        )
        rvPicList = view.findViewById(R.id.rvPicList)
        clShowVideo = view.findViewById(R.id.clShowVideo)
        ivBgPicHorizontal = view.findViewById(R.id.ivBgPicHorizontal)
        ivBgPicVertical = view.findViewById(R.id.ivBgPicVertical)
        ivDeleteVideo = view.findViewById(R.id.ivDeleteVideo)
        // Set once, so a video chosen here or shown through setVideoData can be cleared. Clearing
        // the video resets the URLs but leaves videoImgDirection as it was.
        ivDeleteVideo?.setOnClickListener {
            rvPicList?.visibility = View.VISIBLE
            clShowVideo?.visibility = View.GONE
            videoParams.videoUrl = ""
            videoParams.videoImg = ""
        }
        groupDes = view.findViewById(R.id.group_des)
        tvDes = view.findViewById(R.id.tvdescs)
        pictureAdapter =
            PictureAdapter(isCanAdd, preViewPic).apply { addChildClickViewIds(R.id.ivsendpicture, R.id.ivdeletepicture) }
        rvPicList?.adapter = pictureAdapter
        if (isCanAdd) {
            // Starts with only the add tile, so checkUpLoadPic is false until a picture is added.
            pictureDataList.add(getDefaultPic())
            pictureAdapter?.setList(pictureDataList)
        } else {
            ivDeleteVideo?.visibility = View.GONE
        }
        pictureAdapter?.setOnItemChildClickListener { _, view1, position ->
            when (view1.id) {
                R.id.ivsendpicture -> {
                    // A real picture opens the browser at its position. The JSON is the whole
                    // list, so it includes the add tile entry when one is present.
                    if (pictureDataList[position].imageUrl != DefaultPicMark) {
                        //这里调用 base 模块的图片列表预览页面
                        Router.with(context)
                            .host("base")
                            .path("PictureBrowsingActivity")
                            .putString(
                                "PictureBrowsingActivity.imageJson",
                                pictureDataList.toJson()
                            )
                            .putInt("PictureBrowsingActivity.imageIndex", position)
                            .forward()
                    } else {
                        if (isCanAdd) showDialog(context)
                    }
                }
                R.id.ivdeletepicture -> {
                    // After the removal, a list that was full and had no tile gets the tile back.
                    // For example, with picCount 9 and nine pictures, deleting one leaves eight,
                    // and the tile is appended to make nine entries.
                    pictureDataList.removeAt(position)
                    if (pictureDataList.isNotEmpty() && pictureDataList[pictureDataList.size - 1].imageUrl != DefaultPicMark) {
                        pictureDataList.add(getDefaultPic()) //表示需要手动添加
                    }
                    if (pictureDataList.size != 8 || pictureDataList[pictureDataList.size - 1].imageUrl == DefaultPicMark) {
                        // If nothing is left at all, the add tile is put back so the user can
                        // still add.
                        if (pictureDataList.isEmpty()) pictureDataList.add(getDefaultPic())
                    } else {
                        pictureDataList.add(getDefaultPic())
                    }
                    pictureAdapter?.setList(pictureDataList)
                    // The row must be re-evaluated because deleting the last picture should hide
                    // it.
                    changeDesStatus() //修改添加描述那里的状态
                }
            }
        }
        addView(view)
    }


    /**
     * Builds the dialog choices from bottomDialogArray. While the list holds fewer than two
     * entries (only the add tile), every label is kept. Once a picture exists, the three video
     * labels are removed so a video cannot be added alongside pictures.
     */
    private fun showDialog(context: Context) {
        val array = mutableListOf<String>()
        if (bottomDialogArray.isNotEmpty()) {
            bottomDialogArray.forEachIndexed { index, s ->
                if (pictureDataList.size < 2) {
                    array.add(bottomDialogArray[index])
                } else {
                    if (bottomDialogArray[index] != context.getString(R.string.base_take_video) &&
                        bottomDialogArray[index] != context.getString(R.string.base_choice_video) &&
                        bottomDialogArray[index] != context.getString(R.string.base_choice_video2)
                    ) {
                        array.add(bottomDialogArray[index])
                    }
                }
            }
        }
        // The dialog is obtained from this navigator. If the result is not a
        // BottomChoiceDialogFragment, or the context does not resolve to a FragmentActivity,
        // nothing is shown.
        val navigator = PrivacyReplaceMethodUtils.with("BottomChoiceDialogFragment")
            .putStringArray(
                "BottomChoiceDialogFragment.choiceList",
                array.toTypedArray()
            )
        (context.getImplActivity() as? FragmentActivity)?.let { fragmentActivity ->
            val supportFragmentManager = fragmentActivity.supportFragmentManager
            (navigator.navigate() as? BottomChoiceDialogFragment)?.let {
                it.show(supportFragmentManager, "BottomChoiceDialogFragment")
                // The callback dispatches on the chosen label text, not its position, so it works
                // however the list was filtered.
                it.fullChoiceCallback = { position, value ->
                    when (value) {
                        //拍摄
                        it.getString(R.string.base_take_video) -> {
                            // An empty recording path is ignored. Otherwise the video goes through
                            // the same cover-and-upload path as a picked one.
                            XHLPhotoUtil.recordVideo { path ->
                                path.ifNotEmpty { setVideoFromPath(path) }
                            }
                        }
                        //从相册选择
                        it.getString(R.string.base_choice_video),
                        it.getString(R.string.base_choice_video2) -> {
                            // Exactly one video, capped at videoTime seconds.
                            XHLPhotoUtil.pickFromStorage(PhotoOptions.of {
                                videoMaxSeconds = videoTime
                                video = true
                                count = 1
                            }) { photo ->
                                if (photo.isNotEmpty()) {
                                    setVideoFromPath(photo[0])
                                }
                            }
                        }
                        //拍照
                        it.getString(R.string.base_take_photo) -> {
                            // An empty path is ignored. The photo goes just before the last entry,
                            // which is the tile.
                            XHLPhotoUtil.takePhoto { path ->
                                if (path.isNotEmpty())
                                    PictureBrowsingEntity().apply {
                                        imageUrl = path
                                        pictureDataList.add(pictureDataList.size - 1, this)
                                        // For example, with picCount 9, eight pictures plus the
                                        // tile make nine entries; the ninth photo makes ten, and
                                        // the tile is dropped so exactly nine pictures remain.
                                        if (pictureDataList.size > picCount) {
                                            pictureDataList.removeAt(pictureDataList.size - 1)
                                        }
                                        pictureAdapter?.setList(pictureDataList)
                                        changeDesStatus()//修改添加描述那里的状态
                                    }
                            }
                        }
                        //选择图片数量根据前面的是否包含添加图片来确定
                        it.getString(R.string.base_album) -> {
                            XHLPhotoUtil.pickFromStorage(PhotoOptions.of {
                                // Asks only for the free slots, not counting the tile. For
                                // example, with picCount 9 and [p1, p2, tile] (size 3), count is 9
                                // − 3 + 1 = 7.
                                count = if (pictureDataList.last().imageUrl
                                        == DefaultPicMark
                                ) {
                                    this@XHLChoicePicOrVideoView.picCount - pictureDataList.size + 1
                                } else {
                                    this@XHLChoicePicOrVideoView.picCount - pictureDataList.size
                                }
                            }) { photos ->
                                if (photos.size > 0) {
                                    // Each path is inserted before the last entry, so the tile
                                    // stays at the end and the pictures keep the picker's order.
                                    photos.forEach { path ->
                                        PictureBrowsingEntity().apply {
                                            imageUrl = path
                                            pictureDataList.add(
                                                pictureDataList.size - 1,
                                                this
                                            )
                                        }
                                    }
                                    // Only one entry is removed, so this keeps the list within
                                    // picCount only when the picker returns at most the requested
                                    // count.
                                    if (pictureDataList.size > picCount) {
                                        pictureDataList.removeAt(pictureDataList.size - 1)
                                    }
                                    pictureAdapter?.setList(pictureDataList)
                                    changeDesStatus()//修改添加描述那里的状态
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Shows the description row unless the add tile is the only entry. It also re-wires the row's
     * click each time it is called, replacing any earlier listener.
     */
    internal fun changeDesStatus() {
        if (!showPicDes) return

        // Reads last() and so expects a non-empty list, which the delete and add paths that call
        // this guarantee.
        groupDes?.visibility = if (pictureDataList.last().imageUrl == DefaultPicMark
            && pictureDataList.size <= 1
        ) View.GONE else View.VISIBLE
        tvDes?.setOnClickListener {
            // The list is sent to the description screen and read back after a matching result.
            // Only descriptions are copied, by index, onto the existing entries, so the returned
            // list must hold at least as many entries in the same order.
            Router.with(context)
                .host("news")
                .path("/ConvenientlyTakeDescribeActivity")
                .putSerializable(
                    "add_description_pic_list",
                    pictureDataList as Serializable
                )
                .requestCodeRandom()
                .forwardForIntentAndResultCodeMatch(object :
                    BiCallback.BiCallbackAdapter<Intent>() {
                    override fun onSuccess(result: RouterResult, t: Intent) {
                        super.onSuccess(result, t)
                        //获取结果
                        val data: ArrayList<PictureBrowsingEntity> = GsonUtils.fromJson(
                            t.getSerializableExtra("add_description_pic_list")?.toJson(), object :
                                TypeToken<ArrayList<PictureBrowsingEntity>>() {}.type
                        )
                        pictureDataList.forEachIndexed { index, pictureBrowsingEntity ->
                            pictureBrowsingEntity.description = data[index].description
                        }
                    }
                }, -1)
        }
    }

    /**
     * 通过一个视频文件路径，生成视频预览页面
     */
    internal fun setVideoFromPath(filePath: String?) {
        // A missing path shows a toast and leaves the current display untouched.
        if (filePath.isNullOrEmpty()) {
            context?.toast("视频获取失败")
            return
        }
        // The retriever is released even when reading the file throws, and the exception still
        // propagates to the caller.
        val retriever = MediaMetadataRetriever()
        val frame = try {
            retriever.setDataSource(filePath)
            retriever.getFrameAtTime()
        } finally {
            retriever.release()
        }
        // If no frame is obtained or saving it fails, nothing is uploaded and the display does not
        // change. The click listener below is still set.
        frame?.saveToLocalPath()?.let { picPath ->
            upLoadFile(picPath) { str ->
                videoParams.videoImg = str
                //用户体检是否满足，横向视频或者竖向视频
                runOnUiThread {
                    // The frame is known non-null here, since this runs inside its let. Strictly
                    // wider counts as horizontal: 1920×1080 gives direction 1, while 1080×1920 and
                    // square frames give 2.
                    val isHorizontal = frame!!.width > frame.height
                    ivBgPicHorizontal?.visibility = if (isHorizontal) View.VISIBLE else View.GONE
                    ivBgPicVertical?.visibility = if (isHorizontal) View.GONE else View.VISIBLE
                    if (isHorizontal) {
                        videoParams.videoImgDirection = 1
                        ivBgPicHorizontal?.load(videoParams.videoImg) {
                            placeholder = R.drawable.icon_default4x3
                            error = R.drawable.icon_default4x3
                        }
                    } else {
                        videoParams.videoImgDirection = 2
                        ivBgPicVertical?.load(videoParams.videoImg) {
                            placeholder = R.drawable.icon_default4x3
                            error = R.drawable.icon_default4x3
                        }
                    }
                    // The cover replaces the picture grid, matching what the delete button
                    // reverses.
                    clShowVideo?.visibility = View.VISIBLE
                    rvPicList?.visibility = View.GONE
                }

                // videoUrl is filled only when this second upload succeeds. Until then
                // getVideoData and the full-screen click see the earlier value; if it fails, the
                // preview is taken away again.
                upLoadFile(filePath) { str ->
                    videoParams.videoUrl = str
                }
            }
        }


        //点击跳转到全屏播放页面
        clShowVideo?.setOnClickListener {
            val intent = Intent(context, FullVideoActivity::class.java)
            intent.putExtra("videoUrl", videoParams.videoUrl)
            intent.putExtra("isLand", videoParams.videoImgDirection != 1)
            startActivity(intent)
        }
    }


    /**
     * option runs only on success. A failed upload (the cover or the video) is told, and the video
     * is taken away as its delete button does, so no half-uploaded video stays shown or is handed on.
     */
    private fun upLoadFile(str: String, option: (String) -> Unit = {}) {
        // Uploads one local file by path. Only the success callback passes the remote URL on.
        XHLUploadFileUtil.uploadFile(str, object : XHLUploadFileUtil.UploadListener {
            override fun onSuccess(fileUrl: String) {
                option.invoke(fileUrl)
            }

            override fun onFailure(error: Throwable) {
                // Failure handling is posted to the UI thread because it touches views.
                runOnUiThread {
                    XHLToastUtil.toast(context.getString(R.string.upload_error))
                    ivDeleteVideo?.callOnClick()
                }
            }
        })
    }


    /**
     * Each call gives a new tile object, so the list never holds the same tile instance twice.
     */
    private fun getDefaultPic(): PictureBrowsingEntity {
        return PictureBrowsingEntity().apply {
            imageUrl = DefaultPicMark
        }
    }

    /**
     * True only when the first entry is a real picture. Since the tile is always last, [tile]
     * gives false and [p1, tile] gives true.
     */
    fun checkUpLoadPic(): Boolean {
        return pictureDataList.size > 0 && pictureDataList[0].imageUrl != DefaultPicMark
    }

    /**
     * 获取上传的图片链接地址 (附带图片的宽高)
     */
    suspend fun getPicParamsData(): List<ImageParams> {
        if (!checkUpLoadPic()) return ArrayList()
        return suspendCoroutine { coroutine ->
            val picParams = mutableListOf<ImageParams>()
            // The add tile is skipped, so only real pictures are sized and sent.
            pictureDataList.filter { it.imageUrl != DefaultPicMark }.forEach {
                picParams.add(ImageParams().apply {
                    url = it.imageUrl.toString()
                    // getSize returns the width at index 0 and the height at index 1, which are
                    // stored as text.
                    val size = ImageUtils.getSize(it.imageUrl)
                    width = size[0].toString()
                    height = size[1].toString()
                })
            }
            val paramList = mutableListOf<String>()
            picParams.forEach {
                paramList.add(it.url.toString())
            }
            XHLUploadFileUtil.uploadMultipleFiles(paramList.toArrayList(),
                {
                    XHLToastUtil.toast(context.getString(R.string.upload_error))
                    coroutine.resume(ArrayList())
                },
                {
                    it.forEachIndexed { index, s ->
                        picParams[index].url = s
                    }
                    coroutine.resume(picParams)
                })
        }
    }


    /**
     * 获取上传路径
     */
    suspend fun getPicData(): List<String> {

        if (!checkUpLoadPic()) return ArrayList()

        return suspendCoroutine { coroutine ->
            //上传完毕获取返回结果
            val picUploadList = arrayListOf<String>()
            pictureDataList.forEach {
                if (it.imageUrl.toString() != DefaultPicMark)
                    picUploadList.add(it.imageUrl.toString())
            }
            XHLUploadFileUtil.uploadMultipleFiles(picUploadList, {
                XHLToastUtil.toast(context.getString(R.string.upload_error))
                coroutine.resume(ArrayList())
            }, {
                coroutine.resume(it)
            })
        }
    }

    /**
     * 获取图片描述（拍照的地方过滤掉）
     */
    fun getPicDes(): List<String> {
        if (!checkUpLoadPic()) return ArrayList()
        val picDesList = mutableListOf<String>()
        pictureDataList.forEach {
            if (it.imageUrl.toString() != DefaultPicMark)
                picDesList.add(it.description.toString())
        }
        return picDesList
    }


    /**
     * Returns the live instance, not a copy.
     */
    fun getVideoData() = videoParams


    /**
     * 给已有图片赋初值
     */
    fun setPicData(picList: ArrayList<ImageParams>) {
        setPicData(picList.map {
            it.url.toString()
        })
    }


    /**
     * 给已有图片赋初值
     */
    fun setPicData(picList: List<String>) {
        pictureDataList.clear()
        // 可添加时保留末尾的添加按钮
        if (isCanAdd) pictureDataList.add(getDefaultPic())
        rvPicList?.visibility = View.VISIBLE
        clShowVideo?.visibility = View.GONE
        picList.forEach {
            pictureDataList.add(
                if (isCanAdd) pictureDataList.size - 1 else pictureDataList.size,
                PictureBrowsingEntity().apply {
                    imageUrl = it
                }
            )
        }
        pictureAdapter?.setList(pictureDataList)
    }

    /**
     * 赋初值给视频
     */
    fun setVideoData(videoParams: VideoParams) {
        this.videoParams.videoImg = videoParams.videoImg
        this.videoParams.videoUrl = videoParams.videoUrl
        this.videoParams.videoImgDirection = videoParams.videoImgDirection

        rvPicList?.visibility = View.GONE
        clShowVideo?.visibility = View.VISIBLE
        // Any direction other than 1 is shown with the vertical cover.
        if (videoParams.videoImgDirection == 1) {
            ivBgPicHorizontal?.visibility = View.VISIBLE
            ivBgPicVertical?.visibility = View.GONE

            ivBgPicHorizontal?.load(videoParams.videoImg) {
                placeholder = R.drawable.icon_default4x3
                error = R.drawable.icon_default4x3
            }
        } else {
            ivBgPicVertical?.visibility = View.VISIBLE
            ivBgPicHorizontal?.visibility = View.GONE

            ivBgPicVertical?.load(videoParams.videoImg) {
                placeholder = R.drawable.icon_default4x3
                error = R.drawable.icon_default4x3
            }
        }
        // Inside this method, videoParams names the argument, not the field. The full-screen click
        // therefore reads the caller's object, and clearing the video does not change what it
        // plays.
        clShowVideo?.setOnClickListener { _ ->
            val intent = Intent(context, FullVideoActivity::class.java)
            intent.putExtra("videoUrl", videoParams.videoUrl)
            intent.putExtra("isLand", videoParams.videoImgDirection != 1)
            startActivity(intent)
        }
    }


    /**
     * Binds each entry: the add tile gets the add icon and no delete button, while real pictures
     * load their path and show delete only when adding is allowed.
     */
    class PictureAdapter(private val isCanAdd: Boolean, private val preViewPic: Boolean) :
        BaseRcAdapter<PictureBrowsingEntity, BaseViewHolder>(R.layout.item_addpicture) {
        override fun convert(holder: BaseViewHolder, item: PictureBrowsingEntity) {
            val ivsendpicture = holder.getView<XHLImageView>(R.id.ivsendpicture)
            if (item.imageUrl != DefaultPicMark) {
                holder.setGone(R.id.ivdeletepicture, !isCanAdd)
                ivsendpicture.load(item.imageUrl)
            } else {
                holder.setGone(R.id.ivdeletepicture, true)
                ivsendpicture.load(R.drawable.addpicture_send)
            }
            holder.itemView.setOnClickListener {
                // Opens the browser with the adapter's whole data list, including any tile entry,
                // at this holder's current layout position.
                if (!preViewPic) return@setOnClickListener
                Router.with(context)
                    .host("base")
                    .path("PictureBrowsingActivity")
                    .putString(
                        "PictureBrowsingActivity.imageJson",
                        data.toJson()
                    )
                    .putInt("PictureBrowsingActivity.imageIndex", holder.layoutPosition)
                    .forward()
            }
        }

    }


}
