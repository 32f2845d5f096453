/*
 * Lets the user attach either up to nine images or a single video, shows a preview, and uploads
 * the chosen files on request. The inflated layout has three states, toggled by visibility: the
 * picker row (photo and video entries), the image grid backed by ImageAdapter, and the video
 * preview frame. Images from the camera or album go through loadImageList into the adapter. The
 * adapter's list holds the real items plus one trailing "addition" placeholder tile while fewer
 * than nine are chosen. A video from the recorder or picker goes through loadVideo into
 * mVideoFilePath. setModifyImageList and setModifyVideoInfo preload remote URLs, and
 * uploadPhotoOrVideo either uploads local files or reports the stored URLs through its callbacks.
 */
package com.teltavia.governancecomponent.customview

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.dialog.BottomChoiceDialogFragment
import com.teltavia.basecomponent.entity.component.PictureBrowsingEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.getImplActivity
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.isUrl
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.runWithContext
import com.teltavia.basecomponent.extension.saveToLocalPath
import com.teltavia.basecomponent.extension.stringArray
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.XHLToastUtil
import com.teltavia.basecomponent.util.XHLUploadFileUtil
import com.teltavia.basecomponent.util.image.LoadOptions
import com.teltavia.basecomponent.util.photo.XHLPhotoUtil
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.governancecomponent.R
import com.teltavia.governancecomponent.config.GovernanceComponentConfigs
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult

class SendImageVideo : LinearLayout, View.OnClickListener {
    private lateinit var mRootView: View
    private lateinit var mRvImageList: XHLRecycleview
    private lateinit var ivShowVideo: ImageView
    private lateinit var flShowVideo: FrameLayout
    private lateinit var iv_deletepicture: ImageView
    /**
     * Created anew on every showMyDialog call. dismissMyDialog reads it, which works because its
     * callers are buttons inside that dialog.
     */
    private lateinit var dialog: Dialog
    private lateinit var ll_photo_add: LinearLayout
    private lateinit var ll_video_add: LinearLayout
    private lateinit var ll_send_image_video: LinearLayout
    /**
     * Stays null until images are loaded or preset, so every reader uses safe calls and treats
     * null as "no images".
     */
    var mListAdapter: ImageAdapter? = null
    /**
     * Limit on real images. The placeholder tile is only present while the real count is below
     * this.
     */
    private val mMaxImageCount = 9
    /**
     * Local path of the picked or recorded video. A non-empty value makes uploadPhotoOrVideo
     * upload the video.
     */
    private var mVideoFilePath: String = ""
    /**
     * Remote video URL set by setModifyVideoInfo. Playback passes it first, with the local path
     * given as the alternative.
     */
    private var mModifyVideoFileUrl = ""
    /**
     * Gets every URL from setModifyImageList and is not cleared anywhere here. Being non-empty
     * only selects the branch that reports existing image URLs.
     */
    private val mImageUrlList = arrayListOf<String>()
    /**
     * Holds the cover image URL followed by the video URL, in the order setModifyVideoInfo adds
     * them. Cleared when the video is deleted.
     */
    private val mImageAndVideoUrlList = arrayListOf<String>()

    /**
     * imagePath is a local file for newly picked images and imageUrl a remote address. addition
     * marks the add-button tile rather than an image.
     */
    class ImagePickerData(
        var imagePath: String = "",
        var imageUrl: String = "",
        var addition: Boolean = false,
    )

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * The root is inflated without attaching and given explicit params before addView. Its width
     * is the screen width minus 30dp when IS_NEW_PUBLISH_GOV is set, otherwise the full screen
     * width.
     */
    private fun initView() {
        mRootView =
            LayoutInflater.from(context)
                .inflate(R.layout.layout_governance_send_image_video, this, false)
        mRvImageList = mRootView.findViewById(R.id.rvImageList)
        ivShowVideo = mRootView.findViewById(R.id.ivShowVideo)
        flShowVideo = mRootView.findViewById(R.id.flShowVideo)
        iv_deletepicture = mRootView.findViewById(R.id.iv_deletepicture)
        ll_photo_add = mRootView.findViewById(R.id.ll_photo_add)
        ll_video_add = mRootView.findViewById(R.id.ll_video_add)
        ll_send_image_video = mRootView.findViewById(R.id.ll_send_image_video)
        iv_deletepicture.setOnClickListener(this)
        ivShowVideo.setOnClickListener(this)
        mRootView.layoutParams = RelativeLayout.LayoutParams(if (GovernanceComponentConfigs.IS_NEW_PUBLISH_GOV) ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30f) else ScreenUtils.getScreenWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT)
        ll_photo_add.setOnClickListener { addImageData() }
        ll_video_add.setOnClickListener { showMyDialog(R.layout.layout_send_image_video_choice_video) }
        addView(mRootView)
    }

    /**
     * Serves both this view's own children and the dialog's leaf views, which dialogControlClick
     * registers, dispatching on the view id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivShowVideo -> {
                Router.with(context)
                    .host("video")
                    .path("video/normalplayeractivity")
                    .putString("playUrl", mModifyVideoFileUrl.alternative(mVideoFilePath))
                    .forward()
            }
            // Resets the path, the remote URL and the preset URL pair, so a later
            // uploadPhotoOrVideo neither uploads nor reports the removed video.
            R.id.iv_deletepicture -> {
                flShowVideo.visibility = View.GONE
                ll_send_image_video.visibility = View.VISIBLE
                mVideoFilePath = ""
                mModifyVideoFileUrl = ""
                mImageAndVideoUrlList.clear()
            }
            R.id.btn_cancel -> {
                dismissMyDialog()
            }
            R.id.btn_pick_video -> {
                goToReadLocalVideoActivity()
                dismissMyDialog()
            }
            // The callback fires only when the result code equals RESULT_OK. A missing filePath
            // extra becomes an empty string, which loadVideo treats as "no video". The dialog is
            // dismissed right after launching, without waiting for the result.
            R.id.btn_take_video -> {
                Router.with(context)
                    .host("video")
                    .path("video/record.activity")
                    .requestCodeRandom()
                    .forwardForIntentAndResultCodeMatch(object: BiCallback.BiCallbackAdapter<Intent>() {
                        override fun onSuccess(result: RouterResult, intent: Intent) {
                            super.onSuccess(result, intent)
                            loadVideo(intent.getStringExtra("filePath") ?: "")
                        }
                    }, Activity.RESULT_OK)
                dismissMyDialog()
            }
        }
    }

    /**
     * A non-empty path switches to the video state and shows the file through Glide; an empty path
     * returns to the picker row. The path is stored either way, so an empty one also cancels the
     * pending upload.
     */
    private fun loadVideo(path: String) {
        if (path.isNotEmpty()) {
            flShowVideo.visibility = View.VISIBLE
            mRvImageList.visibility = View.GONE
            ll_send_image_video.visibility = View.GONE
            Glide.with(context).load(path).into(ivShowVideo)
        } else {
            flShowVideo.visibility = View.GONE
            ll_send_image_video.visibility = View.VISIBLE
        }
        mVideoFilePath = path
    }

    /**
     * Merges newly chosen paths into the existing real items and rebuilds the list with the
     * placeholder re-added at the end. For example, 7 selected plus 4 new paths gives
     * allowSelectCount 2, so 9 images and no placeholder. With 5 selected plus 2 new, the result
     * is 7 images plus the placeholder, 8 items in all.
     */
    private fun loadImageList(pathList: List<String>) {
        if (pathList.isEmpty()) {
            mRvImageList.visibility = View.GONE
            return
        }
        flShowVideo.visibility = View.GONE
        ll_send_image_video.visibility = View.GONE
        mRvImageList.visibility = View.VISIBLE
        // Counts only real images, excluding the placeholder. Counts 0 when no adapter exists yet.
        val alreadySelectedCount = mListAdapter?.data?.count { !it.addition } ?: 0
        val allowSelectCount = mMaxImageCount - alreadySelectedCount
        val imageDataList: MutableList<ImagePickerData> = mutableListOf()
        mListAdapter?.run {
            imageDataList.addAll(this.data.filter { !it.addition })
        }
        // 跳过空路径和已选过的图片，最多补到上限
        imageDataList.addAll(
            pathList
                .filter { path ->
                    path.isNotEmpty() && imageDataList.none { it.imagePath == path }
                }
                .take(allowSelectCount)
                .map { ImagePickerData(imagePath = it) }
        )
        // The placeholder is always appended last and only while the list is below the limit;
        // removeImageData relies on this order.
        if (imageDataList.size < mMaxImageCount) {
            imageDataList.add(ImagePickerData(addition = true))
        }
        // The first call creates the adapter and wires its callbacks. Later calls only replace its
        // list.
        mListAdapter.let {
            if (it == null) {
                mListAdapter = ImageAdapter(imageDataList).apply {
                    onAdditionClick = { addImageData() }
                    onRemoveClick = { removeImageData(it) }
                }
                mRvImageList.setAdapter(mListAdapter)
            } else {
                it.setList(imageDataList)
            }
        }
    }

    private fun addImageData() {
        selectImage()
    }

    /**
     * ImagePickerData is not a data class, so indexOf finds the exact instance the adapter passed
     * back.
     */
    private fun removeImageData(data: ImagePickerData) {
        mListAdapter?.apply {
            val position = this.data.indexOf(data)
            val check = position >= 0 && position < this.data.size
            if (check) {
                val oldSize = this.data.size
                remove(position)
                // 删除前已选满时，补回添加按钮
                if (oldSize == mMaxImageCount) {
                    // After removal from a full list of nine real images, eight remain. If the
                    // last one is a real image, the placeholder comes back. The return skips the
                    // empty-list check below.
                    val check = this.data.last().run { imagePath.isNotEmpty() || imageUrl.isNotEmpty() }
                    if (check) addData(ImagePickerData(addition = true))
                    return
                }

                // 只剩添加按钮时，恢复为初始的选择布局
                if (oldSize == 2) {
                    if (oldSize < mMaxImageCount) {
                        setList(mutableListOf())
                        mRvImageList.visibility = View.GONE
                        ll_send_image_video.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Builds a bottom-anchored dialog that spans the full width and wraps its height. Every leaf
     * view in the given layout gets this view as its click listener, so its buttons arrive in
     * onClick by id.
     */
    private fun showMyDialog(layoutInt: Int) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(layoutInt, null)
        dialog = Dialog(context, R.style.take_photo_anim)
        dialog.setContentView(view)
        dialogControlClick(view as ViewGroup)
        val window = dialog.window
        window?.run {
            setGravity(Gravity.BOTTOM)
            val lp = attributes
            // Used only to supply the MATCH_PARENT and WRAP_CONTENT constants for the window
            // attributes.
            val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            lp.width = layoutParams.width
            lp.height = layoutParams.height
            attributes = lp
        }

        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * Descends into nested ViewGroups without making them clickable themselves; only leaf views
     * get the listener.
     */
    private fun dialogControlClick(viewGroup: ViewGroup?) {
        viewGroup?.apply {
            for (index in 0 until childCount) {
                val childView = getChildAt(index)
                if (childView is ViewGroup) {
                    dialogControlClick(childView)
                } else {
                    childView.setOnClickListener(this@SendImageVideo)
                }
            }
        }
    }

    private fun goToReadLocalVideoActivity() {
        // Requests at most one video and loads the first path. An empty result leaves the current
        // state unchanged.
        XHLPhotoUtil.pickVideo(1) { videoPathList ->
            if (videoPathList.size > 0) loadVideo(videoPathList[0])
        }
    }

    private fun dismissMyDialog() {
        // Dismisses only if the dialog is still showing, so a second dismissal does nothing.
        if (dialog.isShowing) dialog.dismiss()
    }

    /**
     * Shows a bottom choice sheet only when the context resolves to a FragmentActivity. The
     * selection is matched by comparing the returned text with the localized photo and album
     * strings.
     */
    private fun selectImage() {
        runWithContext {
            val navigator = PrivacyReplaceMethodUtils
                .with("BottomChoiceDialogFragment")
                .putStringArray("BottomChoiceDialogFragment.choiceList", this@runWithContext.stringArray(com.teltavia.basecomponent.R.array.base_choose_photo))
            (this@runWithContext.getImplActivity() as? FragmentActivity)?.let { activity ->
                (navigator.navigate() as? BottomChoiceDialogFragment)?.run {
                    show(activity.supportFragmentManager, "BottomChoiceDialogFragment")
                    fullChoiceCallback = { _, choice ->
                        when (choice) {
                            getString(com.teltavia.basecomponent.R.string.base_take_photo) -> {
                                XHLPhotoUtil.takePhoto { photo ->
                                    photo.ifNotEmpty {
                                        loadImageList(arrayListOf(photo))
                                    }
                                }
                            }
                            getString(com.teltavia.basecomponent.R.string.base_album) -> {
                                var mPhotoCount = this@SendImageVideo.mMaxImageCount
                                // Remaining album slots: with 6 items and the placeholder last, 9
                                // - 6 + 1 = 4. With 9 real items and no placeholder, 9 - 9 = 0.
                                // With no adapter or an empty list, it stays 9.
                                mListAdapter?.data?.takeIf { it.isNotEmpty() }?.apply { mPhotoCount = if (this.last().addition) this@SendImageVideo.mMaxImageCount - size + 1 else this@SendImageVideo.mMaxImageCount - size }
                                XHLPhotoUtil.pickImage(mPhotoCount) { pathList ->
                                    if (pathList.isNotEmpty()) loadImageList(pathList)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only items with a local path are uploaded. The returned URLs are written back by index, so
     * the result order must match the input order. The success callback then gets the imageUrl of
     * every real item in display order, preset remote ones included. Does nothing when no adapter
     * exists.
     */
    private fun uploadImageList(
        uploadSucceedCallback: (List<String>) -> Unit,
        uploadFailureCallback: (String) -> Unit
    ) {
        mListAdapter?.let { adapter ->
            val selectedImageList: MutableList<String> = mutableListOf()
            val uploadImageList = adapter.data.filter { !it.addition && it.imagePath.isNotEmpty() }
            val selectImageList = adapter.data.filter { !it.addition }
            selectedImageList.addAll(uploadImageList.map { it.imagePath })
            XHLUploadFileUtil.uploadMultipleFiles(
                ArrayList(selectedImageList),
                {
                    // The toast and the failure callback both receive the same fixed message.
                    XHLToastUtil.toast("上传失败")
                    uploadFailureCallback.invoke("上传失败")
                },
                { imageUrlList ->
                    imageUrlList.forEachIndexed { index, url -> uploadImageList[index].imageUrl = url }
                    val selectImageUrlList = selectImageList.map { it.imageUrl }
                    uploadSucceedCallback.invoke(ArrayList(selectImageUrlList))
                }
            )
        }
    }

    /**
     * Uploads two files: a frame taken from the video as its cover, then the video itself. The
     * success callback receives the upload result list unchanged. Returns without invoking any
     * callback when no local video is set.
     */
    private fun uploadVideo(
        uploadSucceedCallback: (List<String>) -> Unit,
        uploadFailureCallback: (String) -> Unit
    ) {
        if (mVideoFilePath.isEmpty()) return
        val selectVideoFileList: MutableList<String> = mutableListOf()
        val mMediaMetadataRetriever =
            MediaMetadataRetriever().apply { setDataSource(mVideoFilePath) }
        // If no frame can be extracted, an empty string takes the cover's place in the list.
        selectVideoFileList.add(mMediaMetadataRetriever.frameAtTime?.saveToLocalPath() ?: "")
        // The retriever is released as soon as the frame is taken, before the upload starts.
        mMediaMetadataRetriever.release()
        selectVideoFileList.add(mVideoFilePath)
        XHLUploadFileUtil.uploadMultipleFiles(
            ArrayList(selectVideoFileList),
            {
                XHLToastUtil.toast("上传失败")
                uploadFailureCallback.invoke("上传失败")
            },
            uploadSucceedCallback
        )
    }

    /**
     * 有照片或视频需要上传则分别上传，否则回调已有的图片或视频地址
     */
    fun uploadPhotoOrVideo(
        nothingUploading: () -> Unit,
        uploadImageSucceedCallback: (List<String>) -> Unit,
        uploadVideoSucceedCallback: (List<String>) -> Unit,
        uploadImageFailureCallback: (String) -> Unit,
        uploadVideoFailureCallback: (String) -> Unit,
    ) {
        // A real item counts as pending when its imageUrl fails isUrl, which is the case for
        // freshly picked items with an empty imageUrl. The image and video uploads start
        // independently and report through separate callbacks.
        val hasImageUpload = mListAdapter?.data?.any { !it.addition && !it.imageUrl.isUrl() } ?: false
        val hasVideoUpload = mVideoFilePath.isNotEmpty()
        if (hasImageUpload || hasVideoUpload) {
            if (hasImageUpload) {
                uploadImageList(uploadImageSucceedCallback, uploadImageFailureCallback)
            }
            if (hasVideoUpload) {
                uploadVideo(uploadVideoSucceedCallback, uploadVideoFailureCallback)
            }
        } else {
            // With nothing to upload, preset images take priority. They are reported from the
            // adapter's current items, so removals made by the user are reflected. Otherwise the
            // preset cover/video pair is reported, and failing both, nothingUploading is called.
            if (mImageUrlList.isNotEmpty()) {
                val newList = arrayListOf<String>()
                mListAdapter?.data?.filter { !it.addition && it.imageUrl.isNotEmpty() }?.map { it.imageUrl }?.let {
                    newList.addAll(it)
                }
                uploadImageSucceedCallback.invoke(newList)
            } else if (mImageAndVideoUrlList.isNotEmpty()) {
                uploadVideoSucceedCallback.invoke(mImageAndVideoUrlList)
            } else nothingUploading.invoke()
        }
    }

    fun setModifyVideoInfo(imageUrl: String, videoUrl: String?) {
        // Ignored when the video URL is null or empty. Each accepted call appends another cover
        // and video pair to the list.
        if (videoUrl.isNullOrEmpty()) return
        mImageAndVideoUrlList.add(imageUrl)
        mImageAndVideoUrlList.add(videoUrl)
        flShowVideo.visibility = View.VISIBLE
        mRvImageList.visibility = View.GONE
        ll_send_image_video.visibility = View.GONE
        mModifyVideoFileUrl = videoUrl
        Glide.with(context).load(videoUrl).into(ivShowVideo)
    }

    /**
     * Splits a comma-separated list and always builds a fresh adapter, replacing any existing one.
     * For example, "a,b,c" gives three remote items plus the placeholder.
     */
    fun setModifyImageList(images: String?) {
        if (images.isNullOrEmpty()) return
        val imgs = images.split(",")
        if (imgs.isNotEmpty()) {
            flShowVideo.visibility = View.GONE
            ll_send_image_video.visibility = View.GONE
            mRvImageList.visibility = View.VISIBLE
            val imageList: MutableList<ImagePickerData> = mutableListOf()
            for (pos in imgs.indices) {
                mImageUrlList.add(imgs[pos])
                imageList.add(ImagePickerData(imageUrl = imgs[pos]))
            }
            // The placeholder is added only for fewer than nine URLs, but all given URLs are kept
            // even beyond the limit.
            if (imgs.size < mMaxImageCount) imageList.add(ImagePickerData(addition = true))
            mListAdapter = ImageAdapter(imageList).apply {
                onAdditionClick = { addImageData() }
                onRemoveClick = { removeImageData(it) }
            }
            mRvImageList.setAdapter(mListAdapter)
        }
    }

    fun hideVideo() {
        // Hides only the video entry in the picker row; the video preview and upload logic are
        // untouched.
        ll_video_add.visibility = View.GONE
    }

    /**
     * The owning view sets the two callbacks; tiles only forward clicks to them.
     */
    class ImageAdapter(data: MutableList<ImagePickerData>) :
        BaseQuickAdapter<ImagePickerData, BaseViewHolder>(R.layout.rc_item_governance_send_image_video_imgs, data) {
        var onAdditionClick: (() -> Unit)? = null
        var onRemoveClick: ((ImagePickerData) -> Unit)? = null

        /**
         * Placeholder tiles show only btnMore, while real tiles show the image and its remove
         * button. The click listeners are reassigned on every bind because views are recycled.
         */
        override fun convert(helper: BaseViewHolder, item: ImagePickerData) = helper.run {
            getView<View>(R.id.btnMore)
                .let {
                    it.visibility = if (item.addition) View.VISIBLE else View.GONE
                    it.setOnClickListener { onAdditionClick?.invoke() }
                }

            val ivImage = getView<ImageView>(R.id.image)
            val btnRemove = getView<ImageView>(R.id.btnRemove)

            ivImage.visibility = if (item.addition) View.GONE else View.VISIBLE
            btnRemove.visibility = if (item.addition) View.GONE else View.VISIBLE

            if (!item.addition) {
                // The same value picked from imagePath and imageUrl feeds both the thumbnail and
                // the browser.
                val image = item.imagePath.alternative(item.imageUrl)
                ivImage.load(image) {
                    placeholder = com.teltavia.basecomponent.R.drawable.icon_default4x3
                }
                btnRemove.setOnClickListener {
                    onRemoveClick?.invoke(item)
                }
                // Opens the picture browser with a single-item list at index 0, so only the tapped
                // image is viewable.
                ivImage.setOnClickListener {
                    val photo = PictureBrowsingEntity().apply {
                        imageUrl = image
                        detailSuffix = ""
                    }
                    val list = arrayListOf(photo)
                    Router.with(ActivityUtils.getTopActivity())
                        .host("base")
                        .path("PictureBrowsingActivity")
                        .putString("PictureBrowsingActivity.imageJson", list.toJson())
                        .putInt("PictureBrowsingActivity.imageIndex", 0)
                        .forward()
                }
            }

            // Every tile is made square, sized to 30% of the screen width.
            itemView.layoutParams.apply {
                width = (ScreenUtils.getScreenWidth() * 0.3).toInt()
                height = width
            }.let {
                itemView.layoutParams = it
            }
        }
    }
}
