/*
 * Runs the screen for writing and publishing a news tip made of a text body, a contact name, a
 * phone number, up to nine photos and up to three videos. Each of the two media lists is shared by
 * reference with its grid adapter and ends with an "add" tile entity (isAdd) while it holds fewer
 * entries than its limit; removeAdd, addLast and setListWithSelect keep that tile in place as
 * picks are added or deleted. Publishing runs in a fixed order: the release click validates the
 * fields into bean, uploadPhotos, then uploadVideos, then request. A failure at any step
 * re-enables the button and puts the add tiles back.
 */
package com.teltavia.usercomponent.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.dialog.BottomChoiceDialogFragment
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.showInTopActivity
import com.teltavia.basecomponent.extension.stringArray
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.XHLUploadFileUtil
import com.teltavia.basecomponent.util.photo.PhotoOptions
import com.teltavia.basecomponent.util.photo.XHLPhotoUtil
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.config.UserConfig
import com.teltavia.usercomponent.http.Request
import com.teltavia.usercomponent.ui.databean.PhotoAndVideoEntity
import com.teltavia.webcomponent.extension.startWebActivity
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.launch

class WriteBreakNewsActivity : BaseActivity() {

    /**
     * Lazily created API client for the user module; only request() uses it, for the final save
     * call.
     */
    private val request by lazy {
        XHLNet.create(Request::class.java)
    }

    /**
     * Limits shared by the pickers, setListWithSelect, getSelectSize and addLast;
     * MAX_VIDEO_SECONDS caps both picked and recorded clips.
     */
    companion object{
        const val MAX_PHOTO_COUNT = 9
        const val MAX_VIDEO_COUNT = 3
        const val MAX_VIDEO_SECONDS = 60
    }

    /**
     * Set from the boolean "index" extra and copied into UserConfig.PARAM_HOME_JUMP, which
     * request() reads after a successful save.
     */
    private var jumpFromHOME = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_write_break_news)
        initView()

        // The shared UserConfig flag is written only when the extra is present; otherwise it keeps
        // whatever value it already held.
        intent?.apply {
            if (hasExtra("index")){
                jumpFromHOME = getBooleanExtra("index", false)
                UserConfig.PARAM_HOME_JUMP = jumpFromHOME
            }
        }
    }

    /**
     * Filled step by step by the release click and the upload callbacks, then read by request();
     * the same instance is reused if the user retries after a failure.
     */
    private var bean = BeanRequest()
    private fun initView() {
        findViewById<TextView>(R.id.tv_tip)?.apply {
            text = Html.fromHtml(getString(R.string.write_break_news_bottom_des,
                getString(R.string.write_break_news_bottom_des_left),
                getString(R.string.write_break_news_bottom_des_right)))
        }
        findViewById<View>(R.id.iv_back)?.setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.iv_mine)?.setOnClickListener {
            startActivity(Intent(this, MyBreakNewsActivity::class.java))
        }
        findViewById<View>(R.id.iv_info)?.setOnClickListener {
            it.startWebActivity(Configs.baseBreakNewsUrl,"报料规则")
        }
        // Fields are checked in order: content, then name, then phone. The first one that is blank
        // after trimming shows a toast, takes focus and stops the click. Stored values are the
        // untrimmed text.
        btnRelease.setOnClickListener {

            //获取内容长度
            val length = edittextContent.text.toString().trim().length
            if (length == 0) {
                ToastUtils.showShort("请填写详细说明！")
                edittextContent.requestFocus()
                return@setOnClickListener
            }

            bean.content = edittextContent.text.toString()

            if (edittextName.text.toString().trim().isEmpty()){
                ToastUtils.showShort("请填写姓名")
                edittextName.requestFocus()
                return@setOnClickListener
            }

            bean.linkman = edittextName.text.toString()

            if (edittextTel.text.toString().trim().isEmpty()){
                ToastUtils.showShort("请填写手机")
                edittextTel.requestFocus()
                return@setOnClickListener
            }

            bean.linkmanPhone = edittextTel.text.toString()

            // Blocks repeat submits while uploads run; only the failure callbacks and onError make
            // the button clickable again.
            it.isClickable = false

            uploadPhotos()

        }
        edittextContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Cuts the text back to 500 characters. setText fires this watcher again, but the
            // second pass sees exactly 500 and does nothing more.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (edittextContent.text.toString().length > 500) edittextContent.setText(
                    edittextContent.text.toString().substring(0, 500))
            }

            // Shows the current length against the cap, e.g. "123/500".
            override fun afterTextChanged(s: Editable?) {
                val length: Int = edittextContent.text.toString().length
                tvContentSize.text = "$length/500"
            }

        })

        // Seeds each empty list with its add tile, so both grids first show a single add button.
        addLast(MAX_PHOTO_COUNT, mListPhots)
        addLast(MAX_VIDEO_COUNT,mListVideos)

        // The adapter is built on mListPhots itself, so the callbacks below change that list
        // directly and then call setList to redraw.
        val photoAdapter = PhotoAndVideoAdapter(mListPhots)
        photoAdapter.apply {
            setCallback(object : PhotoAndVideoAdapterCallBack {
                // pos comes from the tapped holder's layoutPosition and is bounds-checked. addLast
                // brings the add tile back if the list was full: 9 photos with no tile, delete
                // one, leaves 8 photos plus the tile.
                override fun delete(pos: Int) {
                    if (pos < mListPhots.size) {
                        mListPhots.removeAt(pos)
                        addLast(MAX_PHOTO_COUNT,mListPhots)
                        setList(mListPhots)
                    }
                }

                override fun addPhotoOrVideo() {

                    // Builds the choice sheet with the photo option labels. If navigate() does not
                    // return a BottomChoiceDialogFragment, nothing is shown and no callback is
                    // set.
                    var bottomChoiceDialogFragment : BottomChoiceDialogFragment? = PrivacyReplaceMethodUtils
                        .with("BottomChoiceDialogFragment")
                        .putStringArray("BottomChoiceDialogFragment.choiceList",
                            this@WriteBreakNewsActivity.stringArray(com.teltavia.basecomponent.R.array.choose_location_picture))
                        .navigate() as? BottomChoiceDialogFragment

                    bottomChoiceDialogFragment?.apply {
                        showInTopActivity("BottomChoiceDialogFragment")
                    }

                    // Picks are matched against the same string resources used to build the sheet;
                    // any other choice does nothing.
                    bottomChoiceDialogFragment?.fullChoiceCallback = { position, text ->
                        when(text){
                            getString(com.teltavia.basecomponent.R.string.choose_location_video_or_pic_choose_albums)->{
                                XHLPhotoUtil.pickFromStorage(
                                    PhotoOptions.of {
                                        //选择图片
                                        count = getSelectSize(MAX_PHOTO_COUNT,mListPhots)
                                    }){
                                    if (it.isNotEmpty()){
                                        setList(setListWithSelect(MAX_PHOTO_COUNT, mListPhots, it))
                                    }
                                }
                            }
                            getString(com.teltavia.basecomponent.R.string.choose_location_video_or_pic_take_photo)->{
                                XHLPhotoUtil.takePhoto {
                                    if (it.isNotEmpty()){
                                        setList(setListWithSelect(MAX_PHOTO_COUNT,
                                            mListPhots, arrayListOf(it)))
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }

        rvPhotos.adapter = photoAdapter

        //视频
        val videoAdapter = PhotoAndVideoAdapter(mListVideos)
        videoAdapter.apply {
            setCallback(object : PhotoAndVideoAdapterCallBack {
                override fun delete(pos: Int) {
                    if (pos < mListVideos.size) {
                        mListVideos.removeAt(pos)
                        addLast(MAX_VIDEO_COUNT,mListVideos)
                        setList(mListVideos)
                    }
                }

                override fun addPhotoOrVideo() {

                    // These literal labels are matched again in the when below, so the two must
                    // stay identical.
                    var fm = ArrayList<String>().apply {
                        add("选择小视频")
                        add("拍摄")
                    }

                    var bottomChoiceDialogFragment: BottomChoiceDialogFragment? = PrivacyReplaceMethodUtils
                        .with("BottomChoiceDialogFragment")
                        .putStringArray("BottomChoiceDialogFragment.choiceList", fm.toTypedArray())
                        .navigate() as? BottomChoiceDialogFragment
                    // Unlike the photo sheet, this one is shown through this activity's own
                    // fragment manager.
                    bottomChoiceDialogFragment?.apply {
                        show(this@WriteBreakNewsActivity.supportFragmentManager, "BottomChoiceDialogFragment")
                    }

                    bottomChoiceDialogFragment?.fullChoiceCallback = { position, text ->
                        when(text){
                            "选择小视频"->{
                                XHLPhotoUtil.pickFromStorage(PhotoOptions.of{
                                    //选择视频
                                    video = true
                                    videoMaxSeconds = MAX_VIDEO_SECONDS
                                    count = getSelectSize(MAX_VIDEO_COUNT,mListVideos)
                                }){
                                    if (it.isNotEmpty()){
                                        videoAdapter.setList(
                                            setListWithSelect(MAX_VIDEO_COUNT, mListVideos, it))
                                    }
                                }
                            }
                            "拍摄"->{
                                //录制视频
                                XHLPhotoUtil.recordVideo(MAX_VIDEO_SECONDS){
                                    // A single recorded path is wrapped in a one-item list so it
                                    // goes through the same merge as picked files.
                                    it.ifNotEmpty {
                                        videoAdapter.setList(
                                            setListWithSelect(MAX_VIDEO_COUNT, mListVideos,
                                                arrayListOf(it)))
                                    }

                                }
                            }
                        }
                    }
                }
            })
        }

        rvVideos.adapter = videoAdapter

    }

    /**
     * The lazy view lookups below are first read inside initView, after setContentView; lazy
     * caches that first result.
     */
    private val btnRelease by lazy {
        findViewById<Button>(R.id.btn_release)
    }
    private val edittextContent by lazy {
        findViewById<EditText>(R.id.edittext_content)
    }
    private val edittextName by lazy {
        findViewById<EditText>(R.id.edittext_name)
    }
    private val edittextTel by lazy {
        findViewById<EditText>(R.id.edittext_tel)
    }
    private val tvContentSize by lazy {
        findViewById<TextView>(R.id.tv_content_size)
    }

    private val rvPhotos by lazy {
        findViewById<RecyclerView>(R.id.rv_photos)
    }
    /**
     * Same instance as the photo adapter's data. Besides real entries it may hold one trailing add
     * tile, which upload strips before sending.
     */
    private val mListPhots by lazy {
        ArrayList<PhotoAndVideoEntity>()
    }

    private val rvVideos by lazy {
        findViewById<RecyclerView>(R.id.rv_videos)
    }
    private val mListVideos by lazy {
        ArrayList<PhotoAndVideoEntity>()
    }

    /**
     * 发布
     */
    private fun uploadPhotos(){
        // Removes the add tile first so getUrlList sends only real media. With no photos, it goes
        // straight to the video step.
        removeAdd(mListPhots)
        if (mListPhots.isNotEmpty()){
            XHLUploadFileUtil.uploadMultipleFiles(getUrlList(mListPhots),{
                btnRelease.isClickable = true
                restoreAdd()
                ToastUtils.showShort("图片上传失败")
            },{
                if (it.isNotEmpty()){
                    // URLs are joined with commas. An empty result leaves imageUrl as it was.
                    bean.imageUrl = it.joinToString(",")
                }
                // Videos upload only after the photo upload succeeds, which keeps the steps in
                // order.
                uploadVideos()
            })
        }else{
            uploadVideos()
        }
    }
    private fun uploadVideos(){
        // Same pattern as uploadPhotos: strip the tile, upload, store comma-joined URLs in
        // videoMp4, then call request().
        removeAdd(mListVideos)
        if (mListVideos.isNotEmpty()){
            XHLUploadFileUtil.uploadMultipleFiles(getUrlList(mListVideos),{
                btnRelease.isClickable = true
                restoreAdd()
                ToastUtils.showShort("视频上传失败")
            },{
                if (it.isNotEmpty()){
                    bean.videoMp4 = it.joinToString(",")
                }
                request()
            })
        }else{
            request()
        }
    }

    /**
     * 发送
     */
    private fun request(){
        // Keeps a reference to the activity for the Toast and Router calls inside the coroutine
        // lambdas, where this is not the activity.
        val context = this
        // lifecycleScope ties the save call to this activity's lifecycle.
        lifecycleScope.launch {
            // Empty imageUrl and videoMp4 are sent as null instead of "". title is always
            // BeanRequest's default, since nothing in this class changes it.
            request
                .saveMyBreakNews(paramMap(
                    "content" to bean.content,
                    "linkman" to bean.linkman,
                    "linkmanPhone" to bean.linkmanPhone,

                    "imageUrl" to bean.imageUrl.ifEmpty {
                        null
                    },
                    "videoMp4" to bean.videoMp4.ifEmpty {
                        null
                    },
                    "title" to bean.title
                ))
                .onSuccess {
                    // Only code 0 counts as published; other codes take no action in this block.
                    if (it.code == 0){
                        Toast.makeText(context, null, Toast.LENGTH_LONG).apply {
                            setText("发布成功")
                            show()
                        }

                        // When the screen was opened with the home flag, it routes to the shell
                        // MainActivity and finishes once that start has run; otherwise it just
                        // closes.
                        if (UserConfig.PARAM_HOME_JUMP){
                            Router.with(context)
                                .host("shell")
                                .path("MainActivity")
                                .afterStartAction { finish() }
                                .forward()
                        }else{
                            finish()
                        }
                    }

                }
                .onError(false) {
                    // After a failed save, makes the button clickable again and restores the add
                    // tiles that the upload steps removed.
                    btnRelease.isClickable = true
                    restoreAdd()
                }
                .onFinal()
        }
    }

    /**
     * 获取地址集合
     */
    private fun getUrlList(list:List<PhotoAndVideoEntity>):ArrayList<String>{
        // Maps every entry to its url, including an add tile if one is still present, so callers
        // run removeAdd first.
        var urlList = ArrayList<String>()
        list.forEach {
            urlList.add(it.url)
        }
        return urlList
    }

    /**
     * Removes the last entry only when it is the add tile; real media are never removed here.
     */
    private fun removeAdd(list: MutableList<PhotoAndVideoEntity>){
        if (list.isNotEmpty()){
            if (list.last().isAdd) list.removeLast()
        }
    }

    /**
     * Puts the add tiles back and refreshes both lists.
     */
    private fun restoreAdd(){
        // Puts back the add tiles removed before upload and redraws both grids.
        addLast(MAX_PHOTO_COUNT, mListPhots)
        addLast(MAX_VIDEO_COUNT, mListVideos)
        rvPhotos.adapter?.notifyDataSetChanged()
        rvVideos.adapter?.notifyDataSetChanged()
    }

    /**
     * 转换数据
     * @param list 数据源
     * @param selectedList 选择到的结果
     */
    private fun setListWithSelect(
        maxSize : Int,
        list: MutableList<PhotoAndVideoEntity>,
        selectedList:ArrayList<String>):List<PhotoAndVideoEntity>{
        // Drops the tile, appends picks until maxSize, ignores any extras, then re-adds the tile
        // if room remains. Example with max 9: 7 photos plus the tile, then 3 picks, gives 9
        // photos; the third pick is dropped and no tile is added back. Returns the same list
        // object it was given.
        removeAdd(list)
        for (k in selectedList){
            if (list.size < maxSize){
                list.add(PhotoAndVideoEntity(k))
            }
        }
        addLast(maxSize,list)
        return list
    }
    /**
     * 获取选取的数量
     * @param maxSize 总长度
     * @param list 数据源
     */
    private fun getSelectSize(maxSize: Int,list: List<PhotoAndVideoEntity>):Int{
        // Counts free slots, treating a trailing add tile as free. Empty list gives maxSize. With
        // max 9, [p1, p2, tile] gives 9-3+1 = 7. Nine photos and no tile gives 0.
        if (list.isEmpty()) return maxSize
        else{
            return if (list.last().isAdd){
                (maxSize-list.size)+1
            }else{
                maxSize-list.size
            }
        }

    }

    /**
     * 添加最后一个位置集合
     */
    private fun addLast(maxSize: Int, list: MutableList<PhotoAndVideoEntity>) {
        // Appends a tile only below maxSize and only if the list does not already end with one.
        // Eight photos plus the tile therefore make 9 entries.
        if (list.size < maxSize) {
            if (list.isEmpty()){
                list.add(PhotoAndVideoEntity(isAdd = true))
            }else{
                if (!list.last().isAdd) list.add(PhotoAndVideoEntity(isAdd = true))
            }
        }
    }

    /**
     * Request body built up during publishing; empty strings mean the step had no data.
     */
    class BeanRequest(
        var content:String = "",
        var linkman:String = "",
        var linkmanPhone:String = "",
        var imageUrl:String = "",
        var videoMp4:String = "",
        var title:String = "开州报料"
    )

    /**
     * One adapter class serves both the photo grid and the video grid; what each add tile does
     * comes from the callback set on it.
     */
    class PhotoAndVideoAdapter(data : MutableList<PhotoAndVideoEntity> = ArrayList()) :
        BaseQuickAdapter<PhotoAndVideoEntity, BaseViewHolder>(R.layout.item_rc_photo_and_video,
            data){
        private var picCallback : PhotoAndVideoAdapterCallBack? = null

        fun setCallback(callback: PhotoAndVideoAdapterCallBack?) {
            picCallback = callback
        }

        /**
         * Hides the delete icon on the add tile, so delete positions always refer to real media.
         * The click listener on iv_show is cleared for media entries because recycled holders
         * would otherwise keep the add action. Delete reads layoutPosition at click time, not at
         * bind time.
         */
        override fun convert(holder: BaseViewHolder, item: PhotoAndVideoEntity) {

            val iv = holder.getViewOrNull<ImageView>(R.id.iv_delete)?.apply {
                setOnClickListener {
                    picCallback?.delete(holder.layoutPosition)
                }

            }
            holder.getViewOrNull<ImageView>(R.id.iv_show)?.let { iv_show->
                if (item.isAdd){
                    iv?.visibility = View.GONE

                    iv_show.load(R.drawable.icon_add)
                    iv_show.setOnClickListener {
                        picCallback?.addPhotoOrVideo()
                    }
                }else{
                    iv?.visibility = View.VISIBLE
                    iv_show.setOnClickListener(null)
                    // The add icon also serves as the placeholder while a media thumbnail loads.
                    iv_show.load(item.url){
                        placeholder = R.drawable.icon_add
                    }
                }
            }

        }
    }

    /**
     * Connects a grid to this activity: a tap on the add tile opens a picker, and a tap on delete
     * removes that position from the list.
     */
    interface PhotoAndVideoAdapterCallBack{
        fun addPhotoOrVideo()
        fun delete(pos:Int)
    }

}
