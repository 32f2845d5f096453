/*
 * Lets the user compose a post from text, up to nine pictures or one video, and an optional place,
 * then uploads the media and submits the post. Selected pictures live in picList, followed by a
 * placeholder entry whose picAddress is ADDPICTURETAG while there is room for more; addLastPic and
 * removeLastPic keep that entry at the end, and PicAdapter draws it as the add tile. PicAdapter
 * reports taps through PicAdapterCallBack. Publishing runs dealPic, then either the picture upload
 * or upLoadVideo, then request, which fills RequestListBean, validates it and sends it. The
 * publish button stays unclickable while this runs, and the failure paths make it clickable again.
 */
package com.teltavia.newscomponent.activity

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.baidu.location.Poi
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.activity.location.LocationListActivity
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.dialog.BottomChoiceDialogFragment
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.saveToLocalPath
import com.teltavia.basecomponent.extension.startLogin
import com.teltavia.basecomponent.extension.stringArray
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.permission.XHLPermissionManager
import com.teltavia.basecomponent.permission.core.PermissionType
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.XHLUploadFileUtil
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.util.image.XHLImageUtil
import com.teltavia.basecomponent.util.photo.PhotoOptions
import com.teltavia.basecomponent.util.photo.XHLPhotoUtil
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.universal.XHLEditText
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.videoview.activity.FullVideoActivity
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.config.NewsComponentConfigs
import com.teltavia.newscomponent.entity.PicEntity
import com.teltavia.newscomponent.request.NewsRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 随手拍发布页面
 */
class ReleaseConvenientlyTakeActivity : BaseActivity() {


    /**
     * Marks the placeholder entry in picList. PicAdapter compares against the literal "add"
     * itself, so the two values must stay equal.
     */
    private val ADDPICTURETAG = "add"
    /**
     * Holds the video cover and its delete button. It is shown instead of the picture grid once a
     * video is chosen.
     */
    private val clVideoLayout: ConstraintLayout by lazy {
        findViewById(R.id.clVideoLayout)
    }
    private val ivVideoCover: XHLImageView by lazy {
        findViewById(R.id.ivVideoCover)
    }
    private val ivDeleteVideo: XHLImageView by lazy {
        findViewById(R.id.ivDeleteVideo)
    }
    /**
     * An empty string means no video is attached. upLoadVideo branches on this, and ivDeleteVideo
     * resets it to empty.
     */
    private var locationVideoPath: String = ""

    /**
     * Holds the entry to the description page. It is shown once a real picture is added and hidden
     * when only the placeholder remains.
     */
    private val groupDes: Group by lazy {
        findViewById(R.id.group_des)
    }

    /**
     * 输入框
     */
    private val et: XHLEditText by lazy { findViewById(R.id.etshootContent) }

    /**
     * 图片列表
     */
    private val rc_pics: XHLRecycleview by lazy { findViewById(R.id.rc_release) }

    /**
     * 图片适配器
     */
    private val ada: PicAdapter by lazy { PicAdapter() }

    /**
     * 数据源
     */
    private val picList: MutableList<PicEntity> by lazy { mutableListOf<PicEntity>() }

    /**
     * 请求数据
     */
    private val requestBean: RequestListBean by lazy { RequestListBean() }

    /**
     * 发送动态
     */
    private lateinit var tvRelease: TextView
    /**
     * Assigned in initView from iv_delete_location. The location result callback reads it, so that
     * view must exist or the lateinit access throws.
     */
    lateinit var ivDeleteLocation: View

    /**
     * Registered in goToLocationActivity during onCreate; registerForActivityResult must run
     * before the activity is started.
     */
    lateinit var startActivity: ActivityResultLauncher<Intent>

    /**
     * 获取后续描述信息的跳转页面
     */
    private lateinit var startDescribeActivity: ActivityResultLauncher<Intent>
    /**
     * 点击获取位置
     */
    private val tvLocation: TextView by lazy { findViewById<TextView>(R.id.tvplaceposition) }

    /**
     * The layout must be set before initView, because every lazy view field calls findViewById on
     * its first access.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_release_conveniently_take)
        initView()
    }

    /**
     * 给数据源增加最后一个添加的item
     */
    fun addLastPic() {
        // Caps the grid at nine real pictures. With 8 pictures the size is 8, so the placeholder
        // is added and the list holds 9 entries. With 9 pictures nothing is added and the add tile
        // disappears.
        if (picList.size < 9) {
            // Prevents a second placeholder when the list already ends with one.
            if (picList.isEmpty() || ADDPICTURETAG != picList.last().picAddress) {

                picList.add(PicEntity().apply {
                    picAddress = ADDPICTURETAG
                })

            }
        }

    }

    /**
     * 移除数据源末尾的添加item
     */
    fun removeLastPic() {
        // Removes only a trailing placeholder, so a repeated call leaves real pictures untouched.
        if (picList.isNotEmpty() && ADDPICTURETAG == picList.last().picAddress) {
            picList.removeLast()
        }
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // Starts the list with just the placeholder, so the grid opens showing only the add tile.
        addLastPic()

        ada.setCallback(object : PicAdapterCallBack {
            override fun deleteCallback(pos: Int) {
                // Ignores a position beyond the list, such as a stale one from a click during a
                // rebind.
                if (pos < picList.size) {
                    picList.removeAt(pos)
                    // Deleting from a full list of nine brings the add tile back: 9 pictures minus
                    // 1 leaves 8, and the placeholder is appended for 9 entries.
                    addLastPic()
                    ada.setList(picList)
                }
                // Only the placeholder left means no real pictures, so the description entry is
                // hidden.
                if (picList.size == 1 && ADDPICTURETAG == picList[0].picAddress) {
                    groupDes.visibility = View.GONE
                }
            }

            override fun addPicCallback() {

                // Builds the bottom choice dialog with its choice list. A size above 1 means at
                // least one real picture beside the placeholder, so only picture choices are
                // offered. Otherwise video choices are offered too, because a video and pictures
                // are not combined.
                PrivacyReplaceMethodUtils
                    .with("BottomChoiceDialogFragment")
                    .putStringArray(
                        "BottomChoiceDialogFragment.choiceList",
                        if (picList.size > 1) this@ReleaseConvenientlyTakeActivity.stringArray(
                            com.teltavia.basecomponent.R.array.choose_location_picture
                        )
                        else this@ReleaseConvenientlyTakeActivity.stringArray(
                            com.teltavia.basecomponent.R.array.choose_location_video_or_pic
                        )
                    )
                    .navigate()
                    ?.let { fragment ->
                        if (fragment is BottomChoiceDialogFragment) {
                            fragment.show(
                                this@ReleaseConvenientlyTakeActivity.supportFragmentManager,
                                "BottomChoiceDialogFragment"
                            )

                            // Picks the action by comparing the chosen text with the dialog's
                            // string resources, so the array entries must equal those strings
                            // exactly.
                            fragment.fullChoiceCallback = { _, text: String ->
                                when (text) {
                                    fragment.getString(com.teltavia.basecomponent.R.string.choose_location_video_or_pic_small_video) -> {
                                        // Picks one video no longer than MAX_VIDEO_SECONDS. A
                                        // non-empty first path switches the page to video mode:
                                        // the grid is hidden and the cover is shown.
                                        XHLPhotoUtil.pickVideo(1, NewsComponentConfigs.MAX_VIDEO_SECONDS) {
                                            if (it.isNotEmpty() && it.first().isNotEmpty()){
                                                locationVideoPath = it.first()
                                                rc_pics.visibility = View.GONE
                                                clVideoLayout.visibility = View.VISIBLE
                                                XHLImageUtil.load(ivVideoCover, locationVideoPath)
                                            }
                                        }

                                    }

                                    // Records a video with the same length limit. A non-empty path
                                    // switches to video mode the same way as picking one.
                                    fragment.getString(com.teltavia.basecomponent.R.string.choose_location_video_or_pic_record_video) -> {
                                        XHLPhotoUtil.recordVideo(NewsComponentConfigs.MAX_VIDEO_SECONDS) { it: String ->
                                            it.ifNotEmpty {
                                                locationVideoPath = it
                                                rc_pics.visibility = View.GONE
                                                clVideoLayout.visibility = View.VISIBLE
                                                XHLImageUtil.load(ivVideoCover, locationVideoPath)
                                            }
                                        }
                                    }

                                    fragment.getString(com.teltavia.basecomponent.R.string.choose_location_video_or_pic_choose_albums) -> {
                                        // Limits the album selection to the slots left, as
                                        // computed by selectedPicSize.
                                        XHLPhotoUtil.pickFromStorage(PhotoOptions.of {
                                            count = selectedPicSize()
                                        }) {
                                            if (it.size > 0) {
                                                // The placeholder is removed first so new pictures
                                                // are appended before it. addLastPic then puts it
                                                // back at the end, unless the list has reached nine.
                                                removeLastPic()
                                                it.forEach {
                                                    it.ifNotEmpty {
                                                        val picEntity = PicEntity().apply {
                                                            picAddress = it
                                                        }
                                                        picList.add(picEntity)
                                                    }

                                                }
                                                addLastPic()
                                                ada.setList(picList)
                                                groupDes.visibility = View.VISIBLE
                                            }

                                            // Dismisses the dialog whether or not anything was
                                            // picked.
                                            fragment.dismiss()
                                        }
                                    }

                                    fragment.getString(com.teltavia.basecomponent.R.string.choose_location_video_or_pic_take_photo) -> {
                                        /**
                                         * 拍照
                                         */
                                        XHLPhotoUtil.takePhoto {
                                            if (it.isNotEmpty()) {
                                                // Same placeholder handling as the album path, for a
                                                // single new photo.
                                                removeLastPic()

                                                picList.add(PicEntity().apply {
                                                    picAddress = it
                                                })
                                                addLastPic()
                                                ada.setList(picList)
                                                groupDes.visibility = View.VISIBLE
                                            }
                                            fragment.dismiss()
                                        }

                                    }

                                }
                            }
                        }
                    }


            }

        })

        // Shows the pictures in a grid of three columns.
        rc_pics?.let {
            val manager = GridLayoutManager(this, 3)
            it.layoutManager = manager
            it.adapter = ada
        }
        ada.setList(picList)
        // Fills the video length hint from the same MAX_VIDEO_SECONDS limit used when picking or
        // recording.
        findViewById<TextView>(R.id.tvVideoHint)?.text = getString(
            R.string.news_conveniently_take_publish_video_length_tip_template,
            NewsComponentConfigs.MAX_VIDEO_SECONDS
        )
        /**
         * 返回按钮
         */
        findViewById<View>(R.id.iv_back)?.setOnClickListener { finish() }

        /**
         * 发布按钮触发事件
         */
        findViewById<TextView>(R.id.tv_right)?.apply {
            // Kept in a field so the upload and request paths can make the button clickable again
            // when they fail.
            tvRelease = this
            setOnClickListener {
                if (XHLUserUtil.isLogin()) {
                    // Disabling the button stops repeated taps from starting parallel uploads. It
                    // is re-enabled only on failure, because success finishes the activity.
                    isClickable = false
                    dealPic()
                } else {
                    // A user who is not logged in is sent to login first, and the publish runs in
                    // the login callback.
                    this@ReleaseConvenientlyTakeActivity.startLogin {
                        isClickable = false
                        dealPic()
                    }
                }
            }
        }

        /**
         * 获取定位
         */
        findViewById<View>(R.id.ll_location)?.setOnClickListener {
            // The location list opens only after the location permission request grants access.
            XHLPermissionManager.request(PermissionType.Location) {
                val intent = Intent(this, LocationListActivity::class.java)
                startActivity.launch(intent)
            }
        }
        findViewById<View>(R.id.tvdescs)?.setOnClickListener {
            // The placeholder is removed so only real pictures are passed on. The describe
            // launcher's callback appends it again on return.
            removeLastPic()
            if (picList.size > 0) {
                val intentDescribeActivity=Intent(this,ConvenientlyTakeDescribeActivity::class.java)
                intentDescribeActivity.putExtras(Bundle().apply {
                    // mutableListOf yields an ArrayList on the JVM, so the cast holds and the list
                    // can travel as a Serializable extra.
                    putSerializable("add_description_pic_list",picList as ArrayList<PicEntity>)
                })
                startDescribeActivity.launch(intentDescribeActivity)
            }
        }
        /**
         * 删除定位
         */
        findViewById<View>(R.id.iv_delete_location)?.apply {
            ivDeleteLocation = this
            setOnClickListener {
                // Restores the placeholder text. request treats exactly this text as no place.
                tvLocation.text = "点击获取位置"
                visibility = View.GONE
            }
        }

        // Drops the video and returns to the picture grid.
        ivDeleteVideo.setOnClickListener {
            locationVideoPath = ""
            clVideoLayout.visibility = View.GONE
            rc_pics.visibility = View.VISIBLE
        }

        clVideoLayout.setOnClickListener {
            // Opens the full-screen player on the local video path with the landscape flag set.
            startActivityForResult(Intent(this,FullVideoActivity::class.java).apply {
                putExtra("videoUrl",locationVideoPath)
                putExtra("isLand",true)

            },2000)
        }

        //获取带描述信息的对象
        goToPicDesActivity()
        //获取位置
        goToLocationActivity()
    }

    /**
     * 返回正确计算还能选择图片的个数
     */
    internal fun selectedPicSize(): Int {

        // Counts the slots left out of nine. For [a, b, add] the size is 3, so 10 - 3 = 7. Nine
        // pictures with no placeholder give 9 - 9 = 0, and an empty list gives 9.
        return if (picList.isNotEmpty()) {
            if (ADDPICTURETAG == picList.last().picAddress) 10 - picList.size
            else
                9 - picList.size
        } else {
            9
        }
    }

    /**
     * 获取定位
     */
    private fun goToLocationActivity() {
        // On RESULT_OK, reads a Poi from the "locationInfoResult" extra. A non-empty name is shown
        // and the delete icon is revealed. lat and lng in requestBean keep the Configs values read
        // when the bean was created.
        startActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback {
                if (it.resultCode == Activity.RESULT_OK) {
                    val poi =
                        (it.data?.getParcelableExtra<Parcelable>("locationInfoResult") as? Poi)
                    poi?.let { location ->
                        location.name.ifNotEmpty { name ->
                            tvLocation.text = name
                            ivDeleteLocation.visibility = View.VISIBLE
                        }
                    }
                }
            })
    }

    private fun goToPicDesActivity(){
        // On RESULT_OK, the list is replaced by the returned one, which carries each picture's
        // describe text. addLastPic runs whatever the result code is, so the placeholder removed
        // before launching comes back even on cancel.
        startDescribeActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback {

                if (it.resultCode == Activity.RESULT_OK) {
                    picList.clear()
                    (it.data?.getSerializableExtra("add_description_pic_list") as? ArrayList<PicEntity>)?.let { t ->
                        picList.addAll(t)
                    }

                }
                addLastPic()
            })
    }

    /**
     * 批量上传图片
     */
    internal fun dealPic() {
        // Keeps the placeholder out of the upload.
        removeLastPic()
        // When pictures exist, only they are uploaded and any video path is ignored. Otherwise the
        // video path is taken.
        if (picList.size > 0) {
            val descriptions = mutableListOf<String>()
            val url = mutableListOf<String>()
            // Fills url and descriptions in the same order, so the nth description belongs to the
            // nth uploaded picture.
            for (item in picList) {
                url.add(item.picAddress)
                descriptions.add(item.describe)
            }
            // Joins the descriptions with the literal separator shown. Two pictures described "x"
            // and "" give "x", the separator, then an empty string, so positions are kept.
            requestBean.imgDescs = descriptions.joinToString("фи")

            //批量上传图片，返回的 imageUrls 就是上传成功的 URL 列表
            XHLUploadFileUtil.uploadMultipleFiles(
                ArrayList(url),
                { _ ->
                    tvRelease.isClickable = true

                    ToastUtils.showShort("图片上传失败")
                },
                { imageUrls ->

                    if (imageUrls.isNotEmpty()) {
                        // Joins the uploaded URLs with commas, in the order the upload returned
                        // them.
                        requestBean.imgs = imageUrls.joinToString(",")
                        request()
                    }else{
                        ToastUtils.showShort("图片上传失败")
                        tvRelease.isClickable = true
                    }

                }
            )
        } else {
            upLoadVideo()
        }

    }

    /**
     * 上传视频
     */
    private fun upLoadVideo(){
        // With no video, the request goes straight to validation, which rejects it unless imgs or
        // videoUrl is already set.
        if (locationVideoPath.isEmpty()){
            request()
        }else{
            // Grabs a frame from the local video and saves it as the cover file. The finally block
            // releases the retriever even if saving throws.
            val metadataRetriever = MediaMetadataRetriever().apply {
                setDataSource(locationVideoPath)
            }
            val coverPath = try {
                metadataRetriever.frameAtTime?.saveToLocalPath()
            } finally {
                metadataRetriever.release()
            }
            // The cover is uploaded first, then the video, and only then is request called, so
            // both videoImg and videoUrl are set. A missing frame aborts and re-enables the
            // button.
            coverPath?.let {
                //上传封面
                loadVideo(it){ url->
                    requestBean.videoImg = url
                    //上传视频
                    loadVideo(locationVideoPath){
                        requestBean.videoUrl = it
                        request()
                    }
                }
            } ?: run {
                ToastUtils.showShort("视频上传失败")
                tvRelease.isClickable = true
            }

        }
    }

    /**
     * Uploads one file, either a cover or a video. Success passes the URL to option, and failure
     * shows a toast and re-enables the publish button.
     */
    private fun loadVideo(str:String,option:(String)->Unit = {}){
        XHLUploadFileUtil.uploadFile(str,object : XHLUploadFileUtil.UploadListener{
            override fun onSuccess(fileUrl: String) {
                option(fileUrl)
            }

            override fun onFailure(error: Throwable) {
                ToastUtils.showShort("视频上传失败")
                tvRelease.isClickable = true
            }
        })
    }


    /**
     * 校验并提交发布内容
     */
    fun request() {
        // Reads the text at submit time, after the media URLs are already stored in requestBean.
        requestBean.content = et.text.toString()
        // The placeholder text means no location was chosen, so an empty place is sent.
        if ("点击获取位置" == tvLocation.text.toString()) {
            requestBean.place = ""
        } else {
            requestBean.place = tvLocation.text.toString()
        }

        // Text is required first. Then at least one uploaded picture or video URL is required.
        if (requestBean.content.isEmpty()) {
            ToastUtils.showShort("请输入要发送的内容")
            tvRelease.isClickable = true
        }else if (requestBean.imgs.isEmpty() && requestBean.videoUrl.isEmpty()){
            ToastUtils.showShort("请添加图片或者说点什么")
            tvRelease.isClickable = true
        }
        else {
            // Runs the network call in lifecycleScope, so it is cancelled if the activity is
            // destroyed.
            lifecycleScope.launch {

                XHLNet.create(NewsRequest::class.java)
                    .saveConvenientlyTake(
                        paramMap(
                            "v" to "2",
                            "place" to requestBean.place,
                            "lat" to requestBean.lat,
                            "lng" to requestBean.lng,
                            "content" to requestBean.content,
                            "shootType" to "0",
                            "imgs" to requestBean.imgs,
                            "imgDescs" to requestBean.imgDescs,
                            "videoUrl" to requestBean.videoUrl,
                            "videoImg" to requestBean.videoImg,
                            "videoImgvideoImgDirection" to requestBean.videoImgDirection
                        )
                    )
                    .onSuccess(mutableListOf(1)) { resp ->
                        with(XHLUserUtil) { resp.showIntegralTip("发布成功", this@ReleaseConvenientlyTakeActivity) }

                        // RESULT_OK is set only when the response code is 0. The activity still
                        // finishes after a 2000 ms delay, which leaves the tip shown above visible
                        // first.
                        if (resp.code == 0) {
                            setResult(Activity.RESULT_OK)
                        }
                        lifecycleScope.launch {
                            delay(2000)

                            finish()
                        }

                    }
                    .onError {
                        // Re-enables publishing so the user can retry after a failed request.
                        tvRelease.isClickable = true
                    }
                    .onFinal()
            }


        }
    }

    /**
     * 发送请求数据
     */
    class RequestListBean(

        var place: String = "",
        var lat: String = Configs.lat,
        var lng: String = Configs.lng,
        var content: String = "",
        var imgs: String = "",
        var imgDescs: String = "",
        var videoUrl: String = "",
        var videoImg: String = "",
        var videoImgDirection: String = "",
    )

    /**
     * 展示图片
     */
    class PicAdapter(
        layoutResId: Int = R.layout.item_rc_pic_release_conveniently_take,
        data: MutableList<PicEntity> = mutableListOf<PicEntity>(),
    ) : BaseQuickAdapter<PicEntity, BaseViewHolder>(layoutResId, data) {
        /**
         * Set by the activity in initView. Taps are ignored while it is null.
         */
        private var picCallback: PicAdapterCallBack? = null

        fun setCallback(callback: PicAdapterCallBack) {
            picCallback = callback
        }

        /**
         * Rows are recycled, so each bind sets the delete visibility and click listeners again for
         * the current item.
         */
        override fun convert(holder: BaseViewHolder, item: PicEntity) {
            val ivDelete = holder.getViewOrNull<ImageView>(R.id.iv_delete)
            ivDelete?.let {
                it.setOnClickListener {
                    // Reads layoutPosition when the tap happens rather than when the row is bound,
                    // so the index matches the current list after removals.
                    picCallback?.deleteCallback(holder.layoutPosition)
                }
            }

            holder.getViewOrNull<ImageView>(R.id.iv_show)?.let { img ->
                item.picAddress?.let {
                    if (it.isNotEmpty()) {
                        // Must match ADDPICTURETAG in the activity for the placeholder to render
                        // as the add tile.
                        if ("add" == item.picAddress) {
                            ivDelete?.let {
                                it.visibility = View.GONE
                            }
                            // The add tile shows the add icon, hides delete, and opens the choice
                            // dialog through the callback.
                            img.load(R.drawable.icon_addpicture_send)


                            img.setOnClickListener {

                                picCallback?.addPicCallback()


                            }

                        } else {
                            ivDelete?.let {
                                it.visibility = View.VISIBLE
                            }
                            // Clears a listener a recycled add tile may have left, so tapping a
                            // picture does nothing.
                            img.setOnClickListener(null)
                            img.load(item.picAddress)
                        }
                    }
                }
            }
        }
    }

    /**
     * Implemented by the activity: deleteCallback receives the tapped row's position, and
     * addPicCallback opens the media choice dialog.
     */
    interface PicAdapterCallBack {
        fun deleteCallback(pos: Int)
        fun addPicCallback()
    }


}
